/*
 * Wraps an Android Handler to post runnables and send messages, and hands out PooledMessage
 * wrappers from one static pool shared by every instance.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class HandlerMessenger implements HandlerApi {

  public static final ArrayList POOL;
  public final Handler handler;

  static {
    POOL = new ArrayList(50);
  }

  public HandlerMessenger(Handler handler) {
    this.handler = handler;
  }

  /**
   * Reuses the last pooled entry when there is one, otherwise creates a new one; the pool is
   * locked because all instances share it.
   */
  public static PooledMessage obtain() {
    synchronized (POOL) {
      return POOL.isEmpty()
          ? new PooledMessage(0)
          : (PooledMessage) POOL.remove(POOL.size() - 1);
    }
  }

  public final boolean post(Runnable runnable) {
    return handler.post(runnable);
  }

  public final PooledMessage obtainMessage(int what, Object obj) {
    PooledMessage message = obtain();
    // Each call fills the wrapper with a fresh Handler message, replacing any message left from
    // earlier use.
    message.message = handler.obtainMessage(what, obj);
    return message;
  }

  public final boolean sendEmptyMessage(int what) {
    return handler.sendEmptyMessage(what);
  }
}
