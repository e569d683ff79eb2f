/*
 * Trampoline scheduler. The scheduler-level b and c methods run the runnable immediately on the
 * caller's thread. Each worker places tasks in a priority queue ordered by execTime and then by a
 * submission count, and the thread whose enqueue finds the worker idle drains that queue while
 * nested or concurrent enqueues only add entries. Worker tasks are wrapped so that they sleep
 * until execTime and check the worker's disposed flag before running. Disposing a worker stops the
 * drain loop and turns later enqueues into no-ops.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TrampolineScheduler extends d12 {
    public static final int ZERO;

    /**
     * Runs its delegate no earlier than execTime. It checks the worker's disposed flag both before
     * and after sleeping, so a dispose that happens during the sleep still prevents the run.
     */
    public static final class SleepingRunnable implements Runnable {
        public final Runnable delegate;
        public final long execTime;
        public final TrampolineWorker worker;

        public SleepingRunnable(Runnable runnable, TrampolineWorker trampolineWorker, long execTime) {
            this.delegate = runnable;
            this.worker = trampolineWorker;
            this.execTime = execTime;
        }

        @Override // java.lang.Runnable
        public final void run() {
            if (this.worker.disposed) {
                return;
            }
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            long now = d12.b.a(timeUnit);
            long execTime = this.execTime;
            // The sleep lasts only for a positive gap, so a time at or before the value just read
            // runs at once.
            if (execTime > now) {
                try {
                    Thread.sleep(execTime - now);
                } catch (InterruptedException e) {
                    // The interrupt flag is restored, the exception is handed to vz1.b, and the
                    // delegate is skipped.
                    Thread.currentThread().interrupt();
                    vz1.b(e);
                    return;
                }
            }
            if (this.worker.disposed) {
                return;
            }
            this.delegate.run();
        }
    }

    /**
     * Queue entry. Ties on execTime are broken by count, which comes from the worker's
     * incrementing counter, so equal times run in submission order. For example, entries at 1000
     * with counts 3 and 4 run 3 first.
     */
    public static final class TimedRunnable implements Comparable<TimedRunnable> {
        public final int count;
        public final long execTime;
        public final Runnable run;
        /**
         * This flag is volatile so that a DisposeTask run on another thread is seen by the drain
         * loop.
         */
        public volatile boolean disposed = false;

        public TimedRunnable(Runnable runnable, Long execTime, int count) {
            this.run = runnable;
            this.execTime = execTime.longValue();
            this.count = count;
        }

        @Override // java.lang.Comparable
        public final int compareTo(TimedRunnable timedRunnable) {
            int result;
            int countResult;
            TimedRunnable other = timedRunnable;
            long execTime = this.execTime;
            long otherExecTime = other.execTime;
            if (execTime < otherExecTime) {
                result = -1;
            } else {
                result = execTime > otherExecTime ? 1 : 0;
            }
            if (result == 0) {
                int count = this.count;
                int otherCount = other.count;
                if (count < otherCount) {
                    countResult = -1;
                } else {
                    countResult = count > otherCount ? 1 : 0;
                }
                return countResult;
            }
            return result;
        }
    }

    public static final class TrampolineWorker extends d12.b {
        public volatile boolean disposed;
        public final PriorityBlockingQueue<TimedRunnable> queue = new PriorityBlockingQueue<>();
        /**
         * wip counts enqueue calls not yet accounted for by the drain. Only the call that raises
         * it from 0 drains the queue.
         */
        public final AtomicInteger wip = new AtomicInteger();
        public final AtomicInteger counter = new AtomicInteger();

        public final class DisposeTask implements Runnable {
            public final TimedRunnable timedRunnable;

            public DisposeTask(TimedRunnable timedRunnable) {
                this.timedRunnable = timedRunnable;
            }

            @Override // java.lang.Runnable
            public final void run() {
                this.timedRunnable.disposed = true;
                TrampolineWorker.this.queue.remove(this.timedRunnable);
            }
        }

        @Override
        public final i60 b(Runnable runnable, TimeUnit timeUnit) {
            long now = d12.b.a(TimeUnit.MILLISECONDS);
            // toMillis(0L) is always 0, so execTime is just the time read above, and the timeUnit
            // argument does not change it.
            long millis = timeUnit.toMillis(0L) + now;
            return enqueue(millis, new SleepingRunnable(runnable, this, millis));
        }

        public final i60 enqueue(long execTime, Runnable runnable) {
            if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            }
            TimedRunnable timedRunnable = new TimedRunnable(runnable, execTime, this.counter.incrementAndGet());
            this.queue.add(timedRunnable);
            if (this.wip.getAndIncrement() == 0) {
                // Only the first caller drains the queue; nested calls just enqueue.
                int missed = 1;
                // missed holds how many enqueue calls this drain has covered. For example, the
                // first call takes wip from 0 to 1, and a nested enqueue raises it to 2. When the
                // queue is then empty, subtracting 1 leaves 1, so the loop polls again. On the
                // next empty poll wip reaches 0 and the drain returns.
                while (!this.disposed) {
                    TimedRunnable polled = this.queue.poll();
                    if (polled == null) {
                        missed = this.wip.addAndGet(-missed);
                        if (missed == 0) {
                            return EmptyDisposable.INSTANCE;
                        }
                        continue;
                    }
                    // Entries flagged by their DisposeTask are skipped if they are still polled.
                    if (!polled.disposed) {
                        polled.run.run();
                    }
                }
                // Once the worker is disposed, any tasks left in the queue are dropped without
                // running.
                this.queue.clear();
                return EmptyDisposable.INSTANCE;
            }
            // Only callers that did not drain reach this point. Their disposable wraps a
            // DisposeTask, which flags the entry and removes it from the queue.
            return io.reactivex.disposables.a.b(new DisposeTask(timedRunnable));
        }

        @Override
        public final void dispose() {
            this.disposed = true;
        }

        @Override
        public final boolean isDisposed() {
            return this.disposed;
        }
    }

    static {
        ZERO = 0;
        new TrampolineScheduler();
    }

    @Override
    public final d12.b a() {
        // Every call creates a fresh worker with its own queue and counter, so the ordering holds
        // only within one worker.
        return new TrampolineWorker();
    }

    @Override
    public final i60 b(Runnable runnable) {
        vz1.c(runnable);
        // The runnable runs synchronously on the calling thread before b returns.
        runnable.run();
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public final i60 c(Runnable runnable, TimeUnit timeUnit) {
        try {
            // A zero timeout makes sleep return without waiting, so the runnable runs immediately
            // on the caller's thread.
            timeUnit.sleep(0L);
            vz1.c(runnable);
            runnable.run();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            vz1.b(e);
        }
        return EmptyDisposable.INSTANCE;
    }
}
