/*
 * Wraps a listener payload and prints it as WaiterEB(payload).
 */
package unnamed

class WaiterEvent(@JvmField val payload: OnItemActionListener) {

    override fun toString(): String {
        return "WaiterEB($payload)"
    }
}
