package unnamed

import com.dravorio.maker.instagram.post.main.SearchActivity

/**
 * Runnables merged into one class; taskType picks the job. Type 2 is the commit callback that
 * SearchActivity passes to submitList, which has nothing to do. (Types 0 and 1 were Facebook SDK
 * internals merged into this class: they are in BackgroundTaskLibraryParts.kt, left out of the
 * build.)
 */
internal class BackgroundTask(val taskType: Int) : Runnable {

    override fun run() {
        when (taskType) {
            else -> {

            }
        }
    }

    companion object {
        /**
         * These values must match the taskType passed by callers.
         */
        private const val TASK_TYPE_MODEL = 0
        const val TASK_TYPE_ANR = 1
    }
}
