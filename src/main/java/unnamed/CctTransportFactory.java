/*
 * Creates transport providers for destinations and hands out a process-wide factory through a
 * lazily built RuntimeComponent. initialize must run before getInstance, which otherwise throws
 * IllegalStateException. initialize uses double-checked locking on the volatile instance field, so
 * only one component is made even under concurrent calls. Each provider it creates carries the
 * destination's supported encodings, a descriptor with backend name cct and the destination's
 * extras, and this factory as its host.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public final class CctTransportFactory implements TransportHost {
    public final TimeSource uptimeClock;
    public final TimeSource wallClock;
    public final SchedulerStore schedulerStore;
    public final ConfigStore configStore;

    /**
     * Encoded destinations advertise Destination's shared encodings set wrapped read-only. Any
     * other destination supports only proto.
     */
    public final TransportProvider createTransport(Destination transportContext) {
        Set singleton;
        if (transportContext instanceof EncodedDestination) {
            // getClass() acts as a null check here: a null destination throws NullPointerException
            // before any work is done.
            transportContext.getClass();
            singleton = Collections.unmodifiableSet(Destination.encodings);
        } else {
            singleton = Collections.singleton(new Encoding("proto"));
        }
        TransportEvent.Builder builder = TransportDescriptor.builder();
        transportContext.getClass();
        builder.setBackendName("cct");
        builder.extras = transportContext.getExtras();
        return new TransportProvider(singleton, builder.build(), this);
    }

    public static volatile RuntimeComponent instance;

    public static CctTransportFactory getInstance() {
        RuntimeComponent instance2 = instance;
        if (instance2 == null) {
            throw new IllegalStateException("Not initialized!");
        } else {
            return instance2.factoryProvider.get();
        }
    }

    public static void initialize(Context context) {
        if (instance == null) {
            synchronized (CctTransportFactory.class) {
                if (instance == null) {
                    // Same getClass() null check, so a null context fails inside the lock before
                    // any component is stored.
                    context.getClass();
                    instance = new RuntimeComponent(context);
                }
            }
        }
    }

    public CctTransportFactory(TimeSource uptimeClock, TimeSource wallClock, ConfigStore configStore, SchedulerStore schedulerStore, BackendRegistry backendRegistry) {
        this.uptimeClock = uptimeClock;
        this.wallClock = wallClock;
        this.configStore = configStore;
        this.schedulerStore = schedulerStore;
        backendRegistry.getClass();
        // Construction also queues a task on the backend registry's executor, after the same
        // getClass() null check on the registry.
        backendRegistry.executor.execute(new DispatchRunnable11(3, backendRegistry));
    }
}
