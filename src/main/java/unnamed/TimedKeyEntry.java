/*
 * Pairs a FutureHolder with an absolute deadline fixed at construction; for example, now() of 1000
 * plus an offset of 500 gives 1500.
 */
package unnamed;

public final class TimedKeyEntry {
    public final FutureHolder holder;
    public final long deadline;
    public final AnalyticsLogger key;

    public TimedKeyEntry(FutureHolder holder, long offsetMs, AnalyticsLogger timeProvider) {
        this.holder = holder;
        this.key = timeProvider;
        this.deadline = timeProvider.now() + offsetMs;
    }
}
