/*
 * A FunctionBase whose invoke takes three typed arguments and returns R.
 */
package unnamed

interface TriFunction<P1, P2, P3, R> : FunctionBase<R> {
    operator fun invoke(p0: P1, p1: P2, p2: P3): R
}
