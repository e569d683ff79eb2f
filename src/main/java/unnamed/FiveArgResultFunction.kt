/*
 * Marker interface extending ResultFunction with five parameter types and a result type.
 */
package unnamed

interface FiveArgResultFunction<P1, P2, P3, P4, P5, R> : ResultFunction<R>
