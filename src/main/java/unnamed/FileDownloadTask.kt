package unnamed

import android.os.AsyncTask
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLConnection

/**
 * Represents an asynchronous task to download a file and notify its
 * receiver, which is called when a file is downloaded.
 */
internal class FileDownloadTask(
    val uriStr: String,
    val outputFile: File,
    val listener: DownloadListener
) : AsyncTask<Any?, Any?, Any?>() {

    /**
     * Defines callbacks methods to notify when a file is downloaded.
     */
    interface DownloadListener {

        /**
         * The callback executed when a file is downloaded.
         *
         * @param downloadedFile The file which has just been downloaded.
         */
        fun onDownloaded(downloadedFile: File)
    }

    @Deprecated("Deprecated in Java")
    override fun doInBackground(vararg params: Any?): Any? {
        if (CrashLogger.isObjectCrashing(this)) {
            return null
        }

        return try {
            if (CrashLogger.isObjectCrashing(this)) {
                return null
            }

            try {
                downloadFile(*params as Array<out String>)
            } catch (th: Throwable) {
                CrashLogger.handleThrowable(
                    this,
                    th
                )
                null
            }
        } catch (th: Throwable) {
            CrashLogger.handleThrowable(
                this,
                th
            )
            null
        }
    }

    /**
     * Downloads the file from the task's URL and saves it to the
     * given output file.
     * This method is invoked on a background thread when the
     * task was executed.
     *
     * @param args Not used; the URL given to the task is downloaded.
     * @return True if the file was successfully downloaded, false
     * otherwise, or null if the task is blocked by the crash handler.
     */
    private fun downloadFile(vararg args: String): Boolean? {
        if (CrashLogger.isObjectCrashing(this)) {
            return null
        }

        return try {
            if (CrashLogger.isObjectCrashing(this)) {
                return null
            }

            try {
                try {
                    val url = URL(uriStr)

                    //Open a connection to that URL.
                    val ucon = FirebasePerfUrlConnection.instrument(
                        url.openConnection()
                    ) as URLConnection
                    val contentLength = ucon.contentLength

                    //Define input stream to read from the URL.
                    val stream =
                        DataInputStream(
                            FirebasePerfUrlConnection.openStream(
                                url
                            )
                        )
                    val buffer = if (contentLength < 0) {
                        stream.readBytes()
                    } else {
                        ByteArray(contentLength).also { stream.readFully(it) }
                    }
                    stream.close()

                    //Define output stream to write to file.
                    val output = DataOutputStream(
                        FileOutputStream(outputFile)
                    )
                    output.write(buffer)
                    output.flush()
                    output.close()
                    true
                } catch (e: Exception) {
                    false
                }
            } catch (th: Throwable) {
                CrashLogger.handleThrowable(
                    this,
                    th
                )
                null
            }
        } catch (th: Throwable) {
            CrashLogger.handleThrowable(
                this,
                th
            )
            null
        }
    }

    /**
     * Notifies the receiver when the file is downloaded.
     *
     * @param result The result if the operation.
     */
    override fun onPostExecute(result: Any?) {
        if (CrashLogger.isObjectCrashing(this)) {
            return
        }

        try {
            if (CrashLogger.isObjectCrashing(this))
                return
            val completed = result as Boolean

            if (CrashLogger.isObjectCrashing(this))
                return
            if (CrashLogger.isObjectCrashing(this))
                return
            if (!completed)
                return

            //Notifies the receiver that the file has been downloaded.
            try {
                listener.onDownloaded(outputFile)
            } catch (th: Throwable) {
                CrashLogger.handleThrowable(
                    this,
                    th
                )
            }

        } catch (th: Throwable) {
            CrashLogger.handleThrowable(
                this,
                th
            )
        }
    }
}
