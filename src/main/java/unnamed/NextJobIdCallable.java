/*
 * Hands out the next job scheduler id from the work database's preference store, keeping it inside
 * an inclusive range from minId to the maxId given at construction.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;

public final class NextJobIdCallable implements Callable {
    public final TypedCallbackWrapper workManager;
    public final int minId;
    public final int maxId;

    /**
     * minId is fixed at 0, so only the upper bound can be chosen by the caller.
     */
    public NextJobIdCallable(TypedCallbackWrapper workManager2, int i) {
        this.workManager = workManager2;
        this.minId = 0;
        this.maxId = i;
    }

    @Override
    public final Object call() {
        TypedCallbackWrapper workManager2 = this.workManager;
        Intrinsics.f("this$0", workManager2);
        // When the value read falls outside [minId, maxId], the stored preference is overwritten
        // with minId + 1 and minId is returned; e.g. with maxId 5 and a read of 6 the call yields
        // 0 and stores 1 for the next read.
        int i = PreferenceUtils.nextId((WorkDatabase) workManager2.payload, "next_job_scheduler_id");
        int minId = this.minId;
        // Out of range: restart the sequence at minId.
        if (!(minId <= i && i <= this.maxId)) {
            ((WorkDatabase) workManager2.payload).r().insert(new Preference("next_job_scheduler_id", Long.valueOf((long) (minId + 1))));
            i = minId;
        }
        return Integer.valueOf(i);
    }
}
