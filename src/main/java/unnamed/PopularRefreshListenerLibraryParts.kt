// Library internal (a Play services Tasks continuation that counts down a latch, the await helper)
// that R8 merged into the app's PopularRefreshListener. The app uses only the pull-to-refresh
// listener, so this is kept here, out of the build (pom exclusion list).
package unnamed

import java.util.concurrent.CountDownLatch

class PopularRefreshListenerLibraryParts(val owner: Any?) : px {
    override fun h(ud: ud2<*>): Any? {
        (owner as CountDownLatch?)!!.countDown()
        return null
    }
}
