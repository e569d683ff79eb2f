/*
 * Wraps an output stream for a request batch, counting every byte written and raising progress
 * callbacks. Each write goes to the underlying stream first; addProgress then updates both the
 * per-request entry chosen by onRequest and the batch total. Batch callbacks fire once the total
 * has grown by at least threshold since the last report, or reaches maxProgress. close flushes
 * every per-request entry and then the batch total.
 */
package unnamed

import com.facebook.GraphRequest
import java.io.FilterOutputStream
import java.io.IOException

class ProgressOutputStream(
        out: FilterOutputStream?,
        @JvmField val request: RequestBatch,
        progressMap: HashMap<GraphRequest, RequestProgress>,
        @JvmField val maxProgress: Long,
) : FilterOutputStream(out), GraphRequestCallback {
    @JvmField val progressMap: Map<GraphRequest, RequestProgress> = progressMap
    @JvmField val threshold: Long
    @JvmField var lastReportedProgress: Long = 0
    @JvmField var progress: Long = 0
    /**
     * Null until onRequest picks a request found in progressMap; while null, bytes count only
     * toward the batch total.
     */
    @JvmField var current: RequestProgress? = null
    fun addProgress(size: Long) {
        val currentProgress = current
        if (currentProgress != null) {
            currentProgress.progress += size
            if (currentProgress.progress >= currentProgress.lastReportedProgress + currentProgress.threshold ||
                currentProgress.progress >= currentProgress.maxProgress) {
                currentProgress.report()
            }
        }
        progress += size
        // Example: threshold 8192, last report at 0; writes of 5000 and 4000 bytes trigger a
        // report after the second, at 9000.
        if (progress >= lastReportedProgress + threshold || progress >= maxProgress) {
            reportProgress()
        }
    }

    fun reportProgress() {
        // Skips duplicate callbacks when nothing was written since the last report, such as at
        // close right after a threshold report.
        if (progress > lastReportedProgress) {
            for (callback in request.callbacks) {
                if (callback is RequestBatch.OnProgressCallback) {
                    val callbackHandler = request.callbackHandler
                    // With a handler, callbacks run on its thread; without one they run inline on
                    // the writing thread.
                    callbackHandler?.post(ProgressCallbackRunnable(
                        callback, 0,
                        this
                    )) ?: callback.onProgress()
                }
            }
            lastReportedProgress = progress
        }
    }

    @Throws(IOException::class)
    override fun close() {
        // If super.close throws, the final reports below are skipped.
        super.close()
        for (p in progressMap.values) {
            p.report()
        }
        reportProgress()
    }

    @Throws(IOException::class)
    override fun write(buffer: ByteArray) {
        out.write(buffer)
        addProgress(buffer.size.toLong())
    }

    @Throws(IOException::class)
    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        out.write(buffer, offset, length)
        addProgress(length.toLong())
    }

    @Throws(IOException::class)
    override fun write(oneByte: Int) {
        out.write(oneByte)
        addProgress(1)
    }

    override fun onRequest(request: GraphRequest?) {
        current = if (request != null) progressMap[request] else null
    }

    init {
        SdkChecks.ensureInitialized()
        threshold = AppContextHolder.defaultThreshold.get()
    }
}
