// Facebook SDK internals (the disk cache trim of FileLruCache) that the decompiler merged into
// TaskRunnable3.kt. The app does not use them; this file is left out of the build (pom exclusion list).
package unnamed

import com.facebook.LoggingBehavior
import java.util.PriorityQueue

/**
 * Only mode 0 does anything: it trims a file cache directory to size and count limits.
 */
internal class TaskRunnable3LibraryParts(
    val mode: Int,
    val commonDir: Any
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val fileCache = commonDir as FileCache
                val dir = fileCache.directory
                val condition = fileCache.condition
                val ref_lock = fileCache.lock

                // The trimming flag is cleared under the cache lock before any file is touched.
                ref_lock.lock()
                try {
                    fileCache.isCurrentlyTrimming = false
                } finally {
                    ref_lock.unlock()
                }
                try {
                    Logger.log(LoggingBehavior.CACHE, "kf0", "trim started")
                    val ref = "kf0"
                    val files = PriorityQueue<FileCache.Entry>()
                    var totalSize: Long = 0
                    var fileCount: Long = 0
                    // listFiles returns null when the directory cannot be listed, in which case
                    // the totals stay 0 and nothing is deleted.
                    val filesToDelete = dir.listFiles(FileCache.Filter.filter)
                    if (filesToDelete != null) {
                        val fileList = filesToDelete
                        val count = filesToDelete.size
                        for (index in 0 until count) {
                            val cachedFile = fileList[index]
                            val fentry = FileCache.Entry(cachedFile)
                            files.add(fentry)
                            Logger.log(
                                LoggingBehavior.CACHE,
                                ref,
                                "  trim considering time=" + fentry.modified + " name=" + cachedFile.name
                            )
                            // Size and count are summed only over files the filter accepts, so
                            // other files in the directory never count toward the limits.
                            totalSize += cachedFile.length()
                            fileCount += 1
                        }
                    }
                    // Remove the oldest files until the cache holds at most 1 MB and 1024 files.
                    while (totalSize > 1048576 || fileCount > 1024) {
                        // Example: 1100 files of 1024 bytes make 1,126,400 bytes; removing 76
                        // leaves 1024 files and exactly 1,048,576 bytes, where both checks fail
                        // and the loop stops. The totals drop even when delete returns false.
                        val entry = files.remove() as FileCache.Entry
                        val file = entry.file
                        Logger.log(LoggingBehavior.CACHE, ref, "  trim removing " + file.name)
                        totalSize -= file.length()
                        --fileCount
                        file.delete()
                    }
                } finally {
                    // Waiters on the condition are woken under the lock in finally, so they are
                    // released even when trimming throws.
                    ref_lock.lock()
                    try {
                        condition.signalAll()
                    } finally {
                        ref_lock.unlock()
                    }
                }
            }
        }
    }
}
