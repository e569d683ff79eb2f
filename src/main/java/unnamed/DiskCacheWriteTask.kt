/*
 * When a written temporary file is closed, it is deleted if its expiryTime is earlier than the
 * cache's last clear time. Otherwise it is moved into the cache directory under the MD5 hash of
 * its key, and one trim task is queued.
 */
package unnamed

import java.io.File
import kotlin.concurrent.withLock

internal class DiskCacheWriteTask(
    private val expiryTime: Long,
    private val cache: DiskFileCache,
    private val file: File,
    private val key: String
) : DiskFileCache.CloseCallback {

    override fun onClose() {
        val now = cache.lastClearCacheTime.get()
        if (expiryTime < now) {
            file.delete()
            return
        }
        val destFile = File(cache.directory, HashUtils.hashWithAlgorithm("MD5", key.toByteArray()))
        // If the rename fails, the temporary file is deleted so it is not left behind.
        if (!file.renameTo(destFile)) {
            file.delete()
        }
        // Start the background task only once
        cache.lock.withLock {
            // The flag is checked and set under the cache lock, so concurrent closes queue at most
            // one trim.
            if (!cache.isTrimScheduled) {
                cache.isTrimScheduled = true
                SdkSettings.getExecutor().execute(TaskRunnable3(0, cache))
            }
        }
    }
}
