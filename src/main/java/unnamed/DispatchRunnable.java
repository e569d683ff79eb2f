/*
 * Runs one of two jobs chosen by kind: kind 0 sends the payload runnable to a shared executor,
 * wrapped in a TargetRunnable with its target, and any other kind passes the string payload to the
 * dispatcher's consumer.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchRunnable(final Object target, final int kind, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Object payload = this.payload;
        final Object target = this.target;
        // Only 0 is tested, so 1 or 5 both take the string path; target and payload must match the
        // kind, or the casts throw ClassCastException.
        switch (kind) {
            case 0: {
                final ExecutionTarget executionTarget = (ExecutionTarget) target;
                final Runnable runnable = (Runnable) payload;
                com.google.android.gms.internal.ads.c1.e.execute(new TargetRunnable(executionTarget, 1, runnable));
                return;
            }
            default: {
                final StringDispatcher dispatcher = (StringDispatcher) target;
                final String s = (String) payload;
                dispatcher.consumer.accept(s);
                return;
            }
        }
    }
}
