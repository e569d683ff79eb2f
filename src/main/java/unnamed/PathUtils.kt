package unnamed

import android.content.Context
import java.io.File

object PathUtils {

    /** The app's private files folder, set by init from MyApplication.attachBaseContext. */
    @JvmStatic
    var filesRoot: File? = null
        private set

    @JvmStatic
    fun init(context: Context) {
        filesRoot = context.filesDir
    }

    /** Joins the parts in order, e.g. concat("Open Sans", " ", "Bold") = "Open Sans Bold". */
    @JvmStatic
    fun concat(vararg parts: Any?): String {
        val builder = StringBuilder()
        for (part in parts) builder.append(part)
        return builder.toString()
    }
}
