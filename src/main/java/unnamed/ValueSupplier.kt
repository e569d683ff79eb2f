/*
 * Single-method interface that returns a RegisteredValue on request.
 */
package unnamed

fun interface ValueSupplier {
    fun getRegisteredValue(): RegisteredValue
}
