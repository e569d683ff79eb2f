package unnamed

import android.content.Context
import android.net.Uri

/** File helpers of the feedback screen. */
object FileUtils {

    /**
     * The file path behind a picked image: a file: URI's own path, else the "_data" column its
     * provider reports (MediaStore does); null when neither gives one.
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        if ("file".equals(uri.scheme, true)) return uri.path
        try {
            context.contentResolver.query(uri, arrayOf("_data"), null, null, null)?.use {
                val column = it.getColumnIndex("_data")
                if (column != -1 && it.moveToFirst()) return it.getString(column)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
