/*
 * Stream contract with one suspending collect that takes a FlowEmitter.
 */
package unnamed

public interface Flow<out T> {
    public suspend fun collect(collector: FlowEmitter<in T>)
}
