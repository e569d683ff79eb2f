/*
 * A read-only Map contract plus a snapshot call that returns an untyped value.
 */
package unnamed

interface SnapshotMap<K, V> : Map<K, V> {
    fun snapshot(): Any
}
