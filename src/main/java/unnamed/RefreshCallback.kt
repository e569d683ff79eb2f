/*
 * Declares a refresh hook on top of the flow interfaces it extends.
 */
package unnamed

interface RefreshCallback<T> : SuspendFlow, FlowEmitter {
    fun onRefresh()
}
