/*
 * Gets the media scanner to index one file. The constructor connects at once, the connected
 * callback scans the file's path, and the completion callback disconnects, so each instance serves
 * one scan.
 */
package unnamed

import android.media.MediaScannerConnection
import android.net.Uri
import android.webkit.MimeTypeMap

import java.io.File

class MediaScanHelper(activity: androidx.appcompat.app.AppCompatActivity?, val file: File?) : MediaScannerConnection.MediaScannerConnectionClient {

    val connection: MediaScannerConnection?

    init {
        connection = MediaScannerConnection(activity, this)
        connection!!.connect()
    }

    override fun onMediaScannerConnected() {
        if (connection != null) {
            val path = file!!.absolutePath
            val ext = file!!.extension
            val obj = MimeTypeMap.getSingleton()
            // An extension with no known mapping gives null, which is passed on to scanFile
            // unchanged.
            val mime = obj.getMimeTypeFromExtension(ext)
            connection!!.scanFile(path, mime)
        }
    }

    override fun onScanCompleted(path: String?, uri: Uri?) {
        if (connection != null) {
            connection!!.disconnect()
        }
    }
}
