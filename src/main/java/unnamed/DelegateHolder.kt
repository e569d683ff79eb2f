/*
 * Exposes a single read-only delegate, of any type argument, to implementers.
 */
package unnamed

interface DelegateHolder {
    val delegate: Delegate<*>
}
