/*
 * Routes coroutine work to a shared unbounded I/O dispatcher. Parallelism is capped by a system
 * property that defaults to the larger of 64 and the processor count. The object also serves as a
 * plain Executor, so execute forwards to dispatch with an empty context, and closing it always
 * raises an error.
 */
package unnamed

import java.util.concurrent.Executor

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher

object IoDispatcher : ExecutorCoroutineDispatcher(), Executor {

    val dispatcher: CoroutineDispatcher

    init {
        val coroutineDispatcher = UnboundedIoDispatcher.instance
        // The default is max(64, processor count): 8 processors give 64, and 128 processors give
        // 128.
        val properties = MathUtils.systemProp("kotlinx.coroutines.io.parallelism", 64.coerceAtLeast(Concurrency.AVAILABLE_PROCESSORS),0,0,12
        )
        ParallelismUtils.checkParallelism(properties)
        // A cap that already reaches Schedulers.maxPoolSize needs no limiting wrapper, so the
        // unbounded dispatcher is used directly.
        dispatcher = if (properties >= Schedulers.maxPoolSize) {
            coroutineDispatcher
        } else {
            ParallelismUtils.checkParallelism(properties)
            LimitedParallelismDispatcher(coroutineDispatcher, properties)
        }
    }

    override val executor: Executor
        get() = this

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        dispatcher.dispatch(context, block)
    }

    override fun close() {
        error("Cannot be invoked on Dispatchers.IO")
    }

    override fun execute(block: Runnable) = dispatch(EmptyCoroutineContext, block)

    override fun toString(): String = "Dispatchers.IO"
}
