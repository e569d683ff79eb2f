/*
 * Combines a delegate with a receiver function, adding a typed getter and a per-receiver delegate
 * lookup.
 */
package unnamed

internal interface DelegatedProperty<T, V> : Delegate<V>, ReceiverFunction<T, V> {
    interface Getter<T, V> : Delegate.Getter<V>, ReceiverFunction<T, V>

    val getter: Getter<T, V>

    fun getDelegate(thisRef: T): Any?
}
