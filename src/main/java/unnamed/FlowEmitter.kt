/*
 * Receives values one by one through a suspending emit.
 */
package unnamed

interface FlowEmitter<T> {
    suspend fun emit(value: T)
}
