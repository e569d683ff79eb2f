// A library sync step that the decompiler merged into DeferredTask.kt. The app does not use it; this
// file is left out of the build (pom exclusion list).
package unnamed

class DeferredTaskLibraryParts(private val target: Any, private val kind: Int, private val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val job = target as SyncTask
                // If check throws, sync never runs.
                ResultChecker.check(argument)
                job.sync()
            }

        }
    }
}
