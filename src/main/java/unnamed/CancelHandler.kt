/*
 * Abstract cancellation callback, also a function taking a nullable Throwable.
 */
package unnamed

abstract class CancelHandler : mg1, (Throwable?) -> Unit {
    abstract fun handle(cause: Throwable?)
}
