/*
 * Exposes a fixed ImmediateDispatcher as the state of a StatefulSource that always reports
 * inactive.
 */
package unnamed

class ForegroundInfoWrapper(val foregroundInfo: ImmediateDispatcher) : StatefulSource {
    override val isActive: Boolean
        get() = false

    override val state: ImmediateDispatcher
        get() = foregroundInfo

    override fun toString(): String = super.toString()
}
