// appcompat and library result-queue internals that the decompiler merged into DispatchRunnable8.kt.
// The app does not use them; this file is left out of the build (pom exclusion list).
package unnamed

class DispatchRunnable8LibraryParts(val instance: Any?, val num: Int, val obj: Any?) : Runnable {
    override fun run() {
        when (num) {
            0 -> {
                val runnable = obj as Runnable?
                val listener = instance as androidx.appcompat.app.e.a
                try {
                    // a() runs after the runnable even when it throws.
                    runnable!!.run()
                } finally {
                    listener.a()
                }
            }
            1 -> {
                val requestHelper = instance as PendingResults?
                val query = obj as ValueProvider<*>?
                synchronized(requestHelper!!) {
                    if (requestHelper.results == null)
                        requestHelper.pending.add(query!!)
                    else
                        requestHelper.results!!.add(query!!.get())
                }
            }
        }
    }
}
