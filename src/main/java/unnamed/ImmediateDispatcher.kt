/*
 * Reports itself as always active and returns itself as its own state.
 */
package unnamed

class ImmediateDispatcher : kotlinx.coroutines.internal.a(), StatefulSource {
    override val isActive: Boolean
        get() = true
    override val state: ImmediateDispatcher
        get() = this

    override fun toString(): String {
        return super.toString()
    }
}
