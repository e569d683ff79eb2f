/*
 * Adapts a plain lambda to CancelHandler; both overrides pass the cause, possibly null, straight
 * to it.
 */
package unnamed

class InvokeOnCancel(
        val handler: (Throwable?) -> Unit
) : CancelHandler() {
    override fun handleCancellation(cause: Throwable?) {
        handler.invoke(cause)
    }

    override fun invoke(cause: Throwable?) {
        handleCancellation(cause)
    }

    override fun toString() = "InvokeOnCancel[${handler.javaClass.simpleName}@${hexAddress}]"
}
