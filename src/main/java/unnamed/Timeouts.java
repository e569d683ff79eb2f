/*
 * Three minutes in milliseconds (180,000), computed once when the class loads.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class Timeouts {
    
    public static final long CACHE_EXPIRY_MILLIS = TimeUnit.MINUTES.toMillis(3);
}
