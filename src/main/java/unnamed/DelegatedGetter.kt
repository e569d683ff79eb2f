/*
 * Joins Delegate and Action into one interface that exposes a delegate object and a matching
 * getter.
 */
package unnamed

interface DelegatedGetter<V>:Delegate<V>, Action<V> {
    val delegate:Any?
    val getter:Getter<V>


    interface Getter<V>:Delegate.Getter<V>, Action<V>
}
