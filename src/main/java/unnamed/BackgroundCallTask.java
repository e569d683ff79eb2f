/*
 * Runs a callable on whichever thread executes this task, then posts the result through a
 * ResultDispatcher to the given Handler, so the callback runs on that handler's thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;

/**
 * The constructor's parameters are cast unchecked, so the callable and callback types must agree
 * with T.
 */
public final class BackgroundCallTask<T> implements Runnable {
    public final Callable<T> callable;
    public final ResultCallback2<T> callback;
    public final Handler handler;

    public BackgroundCallTask(Handler handler, BackgroundCallable backgroundCallable, ResultConsumer resultConsumer) {
        this.callable = (Callable<T>) backgroundCallable;
        this.callback = (ResultCallback2<T>) resultConsumer;
        this.handler = handler;
    }

    public final void run() {
        Object obj = null;
        try {
            obj = this.callable.call();
        } catch (Exception unused) {
        }
        // If call() throws, obj stays null and the callback still runs with null, so a failure
        // looks the same as a null result.
        this.handler.post(new ResultDispatcher(this.callback, obj));
    }
}
