/*
 * Passes decoder counters to a renderer listener by posting a task on the given handler, and drops
 * the event when no handler was supplied.
 */
package unnamed;

import android.os.Handler;

public final class EventDispatcher {
    public final Handler handler;
    public final RendererEventListener listener;

    public EventDispatcher(Handler handler, RendererEventListenerImpl listener) {
        this.handler = handler;
        this.listener = listener;
    }

    public final void handleException(DecoderCounters counters) {
        synchronized (counters) {}
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new EventDispatchRunnable(this, counters, 4));
        }
    }
}
