package unnamed

import java.util.concurrent.TimeUnit

object TimeConstants {
    /**
     * 86,400,000 milliseconds, exposed as a static field for Java callers.
     */
    @JvmField
    val oneDayMillis = TimeUnit.DAYS.toMillis(1)
}
