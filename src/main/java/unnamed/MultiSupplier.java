/*
 * On each get call, builds one of three objects chosen by caseId. It pulls its inputs from the
 * stored suppliers and from the AsyncExecutor in c1.a, which requireNonNullProvides checks first.
 * Case 0 wraps a signal source picked by a config flag in an ExecutorBoundTask, and case 1
 * assembles a ListenerDispatcher. Any other id, including the 2 set by the second constructor,
 * returns the set made by MathUtils.createSet.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class MultiSupplier implements Provider2 {



    public final Supplier first;
    public final Supplier second;
    /**
     * Held as Object because the second constructor stores a MathUtils here. Only cases 0 and 1
     * cast it to Supplier; the default case never reads it.
     */
    public final Object source;
    public final int caseId;


    public MultiSupplier(Supplier first, Supplier second, Supplier source, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.source = source;
    }

    public MultiSupplier(MathUtils source, Supplier first) {
        // second is filled with FaqHelper.TWO_LIMIT, which the default case chosen by caseId 2
        // does not read.
        SingleLock limit = FaqHelper.TWO_LIMIT;
        this.caseId = 2;
        this.source = source;
        this.first = first;
        this.second = limit;
    }


    @Override
    public final Object get() {

        switch (caseId) {
            case 0:
                // Both candidate sources are taken from their suppliers before the flag is read.
                // Each get call therefore runs both suppliers, and one result is dropped.
                DefaultSignalSource defaultSource = (DefaultSignalSource) first.get();
                AsyncExecutor executor = com.google.android.gms.internal.ads.c1.a;
                GeneralHelper.requireNonNullProvides(executor);
                Supplier source = (Supplier) this.source;
                FlaggedSignalSource flaggedSource =(FlaggedSignalSource) source.get();
                BooleanFlag booleanFlag = AdsFlags.FLAGGED_SOURCE_ENABLED;
                // The flag value from AdsConfig must be a Boolean. When it is true the flagged
                // source is bound to the executor, otherwise the default one is.
                boolean enabled = ((Boolean) AdsConfig.instance.flags.getValue(booleanFlag)).booleanValue();

                if (enabled) {
                    return new ExecutorBoundTask(flaggedSource, executor);
                } else {
                    return new ExecutorBoundTask(defaultSource, executor);
                }
            case 1:

                AsyncExecutor executor1 = com.google.android.gms.internal.ads.c1.a;
                GeneralHelper.requireNonNullProvides(executor1);
                ScheduledExecutorService executorService = (ScheduledExecutorService) this.second.get();
                Supplier source2 = (Supplier) this.source;
                // source must be a SetFactoryProvider here. Its factory supplies the Set that the
                // new ListenerSet wraps, and the dispatcher also gets the scheduled executor from
                // second.
                SetFactoryProvider provider = (SetFactoryProvider) source2;
                SetFactory factory = (SetFactory) provider.factory;
                Set set = (Set) factory.get();
                ListenerSet listenerSet = new ListenerSet(set);
                return new ListenerDispatcher(executor1, executorService, listenerSet);
            default:

                ViewSignalSource viewSignalSource = (ViewSignalSource) first.get();
                AsyncExecutor executor2 = com.google.android.gms.internal.ads.c1.a;
                GeneralHelper.requireNonNullProvides(executor2);
                Set set1 = MathUtils.createSet(viewSignalSource, executor2);
                GeneralHelper.requireNonNullProvides(set1);
                return set1;
        }
    }
}
