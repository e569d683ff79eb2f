package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object FileHelper {

    /** Copies the source file to the destination, creating the destination's folder if needed. */
    @JvmStatic
    @Throws(IOException::class)
    fun copyFile(source: File, destination: File) {
        destination.parentFile?.mkdirs()
        FileInputStream(source).use { input ->
            FileOutputStream(destination).use { output -> input.copyTo(output) }
        }
    }

    /** The file's name without its last extension, e.g. "Open Sans Bold.ttf" gives "Open Sans Bold". */
    @JvmStatic
    fun getNameWithoutExtension(file: File): String = file.nameWithoutExtension
}
