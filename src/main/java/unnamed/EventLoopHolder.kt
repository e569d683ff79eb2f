/*
 * Keeps one EventLoop per thread, created on that thread's first request and reused on its later
 * calls.
 */
package unnamed

object EventLoopHolder {
    val eventLoopLocal = ThreadLocal<EventLoop?>()

    fun getEventLoop(): EventLoop {
        var loop = eventLoopLocal.get()
        if (loop == null) {
            loop = kotlinx.coroutines.a(Thread.currentThread())
            eventLoopLocal.set(loop)
        }
        return loop
    }
}
