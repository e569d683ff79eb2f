/*
 * Chains an ad step. apply() passes a non-null ComponentHolder to the handler, then returns what
 * n1.q gives for the stored next future, the renderingTimeoutMillis value in milliseconds and the
 * runner's scheduled executor.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimeoutChainFunction implements RequestHandler2 {
    public final TaskRunner scheduler;
    public final UriListListener handler;
    public final AdFuture next;

    public TimeoutChainFunction(
            TaskRunner scheduler,
            UriListListener handler,
            AdFuture next) {
        this.scheduler = scheduler;
        this.handler = handler;
        this.next = next;
    }

    @Override
    public final AdFuture apply(Object obj) {
        ComponentHolder component = (ComponentHolder) obj;
        TaskRunner scheduler = this.scheduler;
        // A null input skips the handler, but the n1.q result is still returned.
        if (component != null) {
            this.handler.handle(component);
        }
        return com.google.android.gms.internal.ads.n1.q(
                this.next,
                ((Long) RenderingTimeoutConfig.renderingTimeoutMillis.getValue()).longValue(),
                TimeUnit.MILLISECONDS,
                scheduler.scheduledExecutor);
    }
}
