/*
 * Runnable with a mutable delay and scheduler; the no-arg constructor uses zero delay and
 * TaskSchedulers.DEFAULT.
 */
package unnamed

abstract class DelayedRunnable(
        var delayMillis: Long,
        var scheduler: TaskScheduler) : Runnable {

    constructor() : this(0L, TaskSchedulers.DEFAULT)
}
