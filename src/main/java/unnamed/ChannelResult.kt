/*
 * Inline wrapper around one untyped holder that is either a plain value or a Failed marker, with
 * Closed carrying an optional cause.
 */
package unnamed

@JvmInline
public value class ChannelResult<out T>(private val holder: Any?) {
    override fun toString(): String = when (holder) {
        is Closed -> holder.toString()
        else -> "Value($holder)"
    }

    public companion object {
        val failed = Failed()
    }
    open class Failed {
        override fun toString(): String = "Failed"
    }

    public class Closed(cause: Throwable?) : Failed() {

        public val cause: Throwable? = cause

        override fun equals(other: Any?): Boolean =
            other is Closed && cause == other.cause

        /**
         * A null cause hashes to 0 through Kotlin's nullable hashCode, which keeps this consistent
         * with equals.
         */
        override fun hashCode(): Int =
            cause.hashCode()

        override fun toString(): String = "Closed($cause)"
    }
}
