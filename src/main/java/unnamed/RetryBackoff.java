/*
 * Tracks consecutive request failures and the time until which retries should wait. updateBackoff
 * resets the count on 2xx, 401 or 404. Any other code counts as a failure and sets
 * backoffUntilMillis: a capped, randomized backoff for 429 and 5xx, and a 24-hour block for every
 * other code.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class RetryBackoff {
    public static final long BLOCK_DURATION_MS = TimeUnit.HOURS.toMillis(24);
    public static final long MAX_BACKOFF_MS = TimeUnit.MINUTES.toMillis(30);
    public long backoffUntilMillis;
    public int failureCount;
    public final BackoffUtils store;

    /**
     * Creates the shared TimeSource and BackoffUtils singletons on first use, without locking, and
     * reuses them afterwards.
     */
    public RetryBackoff() {
        if (TimeSource.instance == null) {
            Pattern pattern = BackoffUtils.PATTERN;
            TimeSource.instance = new TimeSource(0);
        }
        TimeSource timeSource = TimeSource.instance;
        if (BackoffUtils.instance == null) {
            BackoffUtils.instance = new BackoffUtils(timeSource);
        }
        this.store = BackoffUtils.instance;
    }

    public final synchronized void updateBackoff(int httpStatusCode) {
        double min;
        if (httpStatusCode == 401 || (httpStatusCode >= 200 && httpStatusCode < 300) || httpStatusCode == 404) {
            // The method already holds this lock, so the nested blocks simply re-enter it.
            synchronized (this) {
                this.failureCount = 0;
            }
        } else {
            this.failureCount++;
            synchronized (this) {
                if (httpStatusCode != 429 && (httpStatusCode < 500 || httpStatusCode >= 600)) {
                    min = BLOCK_DURATION_MS;
                } else {
                    // Example: after 3 failures with a random part of 250, the delay is 2^3 + 250
                    // = 258 ms. The 30-minute cap only binds once 2^failureCount reaches about 1.8
                    // million, from 21 failures on.
                    double pow = Math.pow(2.0d, this.failureCount);
                    this.store.getClass();
                    min = Math.min(pow + (((long) (Math.random() * 1000.0d)) + 0), MAX_BACKOFF_MS);
                }
            }
            this.store.timeSource.getClass();
            // Uses wall-clock time, so the deadline shifts if the device clock changes.
            this.backoffUntilMillis = (long) (System.currentTimeMillis() + min);
        }
    }
}
