package unnamed

/**
 * A function that takes 6 arguments.
 */
public interface SixArgFunction<P1, P2, P3, P4, P5, P6, R> : BaseFunction<R>
