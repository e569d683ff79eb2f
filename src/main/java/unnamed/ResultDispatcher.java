/*
 * Runnable that passes one stored value to a ResultCallback2 when run; BackgroundCallTask posts it
 * to a Handler.
 */
package unnamed;

public final class ResultDispatcher implements Runnable {
    public final ResultCallback2 callback;
    public final Object v;

    public ResultDispatcher(ResultCallback2 resultCallback2, Object obj) {
        this.callback = resultCallback2;
        this.v = obj;
    }

    public final void run() {
        this.callback.accept(this.v);
    }
}
