/*
 * Holds six values copied from a ComponentBuilder at construction. The builder fields map in
 * order, for example owner to dataSource and eventSink to clock.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class ServiceConfig2 {

    public final Context context;
    public final ResponseData dataSource;
    public final Bundle extras;
    public final UsageTracker tracker;
    public final ClockSource clock;
    public final TaskExecutor executor;

    public ServiceConfig2(ComponentBuilder builder) {

        context = builder.context;
        dataSource = builder.owner;
        extras = builder.savedState;
        tracker = builder.registry;
        clock = builder.eventSink;
        executor = builder.dispatcher;
    }
}
