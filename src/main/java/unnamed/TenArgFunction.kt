/*
 * Function type that takes ten contravariant parameters, returns R and extends BaseFunction.
 */
package unnamed

public interface TenArgFunction<in P1, in P2, in P3, in P4, in P5, in P6, in P7, in P8, in P9, in P10, R> :
    BaseFunction<R>
