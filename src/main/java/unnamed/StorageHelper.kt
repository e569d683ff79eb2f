/*
 * Manages the app's private storage. It lays out named folders (fonts, images, json, previews,
 * stickers, Draft, UserFonts, UserLogos) under one directory from getDir, finds files in them by
 * trying extensions in a fixed order, and reads, writes, sizes and deletes their contents. Font
 * installation runs as FontInstallTask: onPreExecute wipes the font folder, doInBackground copies
 * the bundled font assets and extracts the bundled fonts.zip, and onPostExecute removes the zip
 * copy, has MyApplication load the fonts and records the font version in shared preferences.
 * saveBitmap encodes a bitmap into a file, and saveImageToGallery publishes a file through
 * MediaStore on Android 10 and later or by a plain copy before that. Many methods catch their own
 * exceptions, print them and return a fallback such as "", null, false or 0.0.
 */
package unnamed

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.format.Formatter
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.dravorio.maker.instagram.post.base.CoroutineAsyncTask
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import java.util.Enumeration
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

/**
 * Holds no fields of its own; each method derives its folders afresh from the Context it is given,
 * so the folder getters may be called in any order and create what they need.
 */
object StorageHelper {

    /**
     * Streams every entry of the zip at inputPath into outputPath, keeping the entry's relative
     * path and overwriting existing files because append is false. Read errors inside the loop are
     * printed and stop extraction, leaving earlier entries in place. Only opening inputPath or the
     * final close can throw to the caller.
     */
    @Throws(IOException::class)
    fun unzipFile(inputPath: String?, outputPath: String?) {
        val zip = ZipInputStream(FileInputStream(inputPath))
        try {
            var entry: ZipEntry? = null
            while (zip.nextEntry.also { entry = it } != null) {
                // Entries whose name contains ".." are skipped, so no written path can climb out
                // of outputPath; for example, "../x.ttf" is never written.
                if (entry!!.name.contains("..")) {
                    zip.closeEntry()
                    continue
                }
                val path = File(outputPath, entry!!.name)
                // If directory then create a new directory in uncompressed folder
                if (entry!!.isDirectory) {
                    // Directory entries only create the folder; the files inside them arrive as
                    // their own entries.
                    path.mkdirs()
                } else {
                    var fout: FileOutputStream? = null
                    val parentDir = path.parentFile
                    // Parent folders are made here as well, because an archive may list a file
                    // without a separate entry for its folder.
                    if (!parentDir.exists()) {
                        parentDir.mkdirs()
                    }
                    fout = FileOutputStream(path, false)
                    // Write data
                    val buffer = ByteArray(1024 * 4)
                    var len = 0
                    // ZipInputStream.read returns -1 at the end of the current entry, not of the
                    // archive, so this loop copies exactly one entry in 4 KiB chunks.
                    while (zip.read(buffer).also { len = it } != -1) {
                        fout.write(buffer, 0, len)
                    }
                    fout.close()
                }
                // Close Zip Entry
                zip.closeEntry()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            zip.close()
        }
    }

    /**
     * Acts only on file entries whose name has no underscore. For such an entry it makes the
     * parent folders under outputPath, opens the entry's stream and a FileOutputStream on the
     * target, then closes both; opening the output stream creates or truncates the target file. In
     * FontInstallTask, the unzipFile call that follows writes the entry bytes to the same paths. A
     * failure to create a folder is thrown as RuntimeException and, like any other exception here,
     * printed and swallowed.
     */
    fun extractEntry(entryFile: ZipFile, entry: ZipEntry, outputPath: String?) {
        try {
            if (!entry.isDirectory && !entry.name.contains("_")) {
                var dir: File? = null
                if (entry.isDirectory) {
                    dir = File(outputPath, entry.name)
                    if (!dir.exists() && !dir.mkdirs()) throw RuntimeException("Can not create dir \$dir")
                } else {
                    dir = File(outputPath, entry.name)
                    val parentDir = dir.parentFile
                    if (!parentDir.exists() && !parentDir.mkdirs()) {
                        throw RuntimeException("Can not create dir \$dir")
                    }
                    var inputStream: InputStream? = null
                    var outputStream: OutputStream? = null
                    inputStream = BufferedInputStream(entryFile.getInputStream(entry))
                    outputStream = BufferedOutputStream(FileOutputStream(dir))
                    outputStream.flush()
                    outputStream.close()
                    inputStream!!.close()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Parses source as JSON into a ContentData and compares its zip_file name with that of image.
     * Any failure returns true, including malformed JSON or a null zip_file on either side, so an
     * unreadable source counts as the same zip.
     */
    fun isSameZipFile(image: ContentData, source: String): Boolean {
        return try {
            val newImage =
                FaqHelper.createGson().fromJson(source, ContentData::class.java) as ContentData
            image.zip_file!!.name == newImage.zip_file!!.name
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            true
        }
    }


    fun installFonts(context: Context, message: String?) {
        val task = FontInstallTask(context)
        task.execute("fonts.zip", message)
    }



    /**
     * Installs the bundled fonts in three steps that share only the file system: onPreExecute
     * deletes the font folder, doInBackground refills it from assets and extracts fonts.zip, and
     * onPostExecute cleans up and registers the fonts. Only onPreExecute resolves the folder
     * through MyApplication's application context; the other steps use the context held by the
     * task.
     */
    class FontInstallTask(private val context: Context) : CoroutineAsyncTask<String?, Int, Boolean?>() {
        override fun onPreExecute() {
            try {
                val host = MyApplication.instance
                // Deleting the whole folder lets the emptiness check in doInBackground find it
                // empty, so the fonts are copied again rather than kept from an earlier run.
                deleteRecursively(getFontDirectory(host.applicationContext))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        override fun doInBackground(vararg params: String?): Boolean? {
            // getFontDirectory recreates the folder with a .nomedia marker, so a freshly wiped
            // folder lists one file. Counts of 0 or 1 both lead into the copy steps; a folder
            // already holding, say, 40 files skips all three steps and just returns true.
            if (getFontDirectory(context).listFiles().size == 1 || getFontDirectory(context)
                    .listFiles().size == 0
            ) {

                val destinationPath =
                    getFontDirectory(
                        context
                    ).absolutePath

                try {
                    var files: Array<String>? = null
                    try {
                        // On failure, files stays null and the loop below throws at files!!. The
                        // outer catch prints that error, and the zip steps after it still run.
                        files = context.assets.list("fonts")
                    } catch (ex: IOException) {
                        Log.e("tag", "Failed to get asset file list.", ex)
                    }

                    val folder = File(destinationPath)
                    folder.setReadable(true)
                    folder.setWritable(true, false)
                    // Normally getFontDirectory has already made this folder; this only matters if
                    // it vanished in between.
                    if (!folder.exists()) {
                        folder.mkdirs()
                        folder.mkdir()
                    }
                    // Each asset under fonts/ is copied flat into the font folder under its own
                    // name. A failure on one file is logged, and the remaining files are still
                    // copied.
                    for (filename in files!!) {
                        var `in`: InputStream? = null
                        var out: OutputStream? = null
                        try {
                            `in` = context
                                .assets.open("fonts/$filename")
                            val outFile = File(folder, filename)
                            out = FileOutputStream(outFile)
                            // Transfer bytes from in to out
                            val buf = ByteArray(1024)
                            var len: Int
                            while (`in`.read(buf).also { len = it } != -1) {
                                out.write(buf, 0, len)
                            }
                            `in`.close()
                            out.flush()
                            out.close()
                        } catch (e: java.lang.Exception) {
                            Log.e("FileUtils", "Error file: $filename", e)
                        }
                    }
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }

                try {
                    // The bundled fonts.zip is copied into the private directory from getDir only
                    // when no copy exists. onPostExecute deletes that copy after each run, so the
                    // next run copies it afresh.
                    val name = "fonts.zip"
                    val assetManager = context.assets
                    try {
                        val `in` = assetManager.open(name)
                        val cw = ContextWrapper(context)
                        val directory = cw.getDir(context.filesDir.name, Context.MODE_PRIVATE)
                        val file = File(directory, name)
                        if (!file.exists()) {
                            val out: OutputStream = FileOutputStream(file)
                            // Transfer bytes from in to out
                            val buf = ByteArray(1024)
                            var len: Int
                            while (`in`.read(buf).also { len = it } != -1) {
                                out.write(buf, 0, len)
                            }
                            `in`.close()
                            out.flush()
                            out.close()
                        } else {
                            `in`.close()
                        }
                    } catch (e: java.lang.Exception) {
                        Log.e("FileUtils", "Error file: ", e)
                    }
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }

                // Extraction runs twice over the same archive into the private directory.
                // extractEntry first walks the entries through ZipFile, then unzipFile streams
                // every entry and writes its bytes, overwriting what the first pass created.
                try {
                    val cw = ContextWrapper(context)
                    val directory = cw.getDir(context.filesDir.name, Context.MODE_PRIVATE)
                    val filePath = "$directory/fonts.zip"
                    var destinationPath2: String? = null
                    destinationPath2 = directory.absolutePath
                    val vf = ZipFile(File(filePath))
                    val e: Enumeration<*> = vf.entries()
                    while (e.hasMoreElements()) {
                        val entryIn = e.nextElement() as ZipEntry
                        extractEntry(vf, entryIn, destinationPath2)
                    }
                    unzipFile(filePath, destinationPath2)
                } catch (e1: java.lang.Exception) {
                    e1.printStackTrace()
                }

            }
            // Returns true whether or not any copy or extraction succeeded; failures are only
            // printed.
            return true
        }

        /**
         * Runs even when the copy steps were skipped, and removes the private fonts.zip copy so
         * storage keeps only the extracted files.
         */
        override fun onPostExecute(result: Boolean?) {
            try {
                val cw = ContextWrapper(context)
                val directory = cw.getDir(context.filesDir.name, Context.MODE_PRIVATE)
                val file = File(directory, "fonts.zip")
                if (file.exists()) {
                    file.delete()
                }
                // The installed fonts are registered in the font tables and the font cache is
                // loaded, as MyApplication's start-up does when the font directory is filled.
                MyApplication.instance.importFontsFromDir()
                MyApplication.instance.loadFontTables()
                // The preferences file name is the package name with dots replaced by underscores,
                // lower-cased in the default locale; for example, com.example.App becomes
                // com_example_app. saveImageToGallery reads the same file.
                val host = context.packageName.replace("\\.".toRegex(), "_").lowercase(Locale.getDefault())
                val prefs = context.getSharedPreferences(host, Context.MODE_PRIVATE)!!
                // Constants.FONT_VERSION is stored under KEY_FONT_VERSION after every run, whether
                // or not the copy steps did anything.
                prefs.edit().putInt(Constants.KEY_FONT_VERSION, Constants.FONT_VERSION)
                    .apply()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Deletes children before their folder because File.delete removes only empty directories. If
     * listFiles returns null for a folder, the !! throws, the error is printed and that folder is
     * left in place. A failure inside a child's own call is caught there and does not stop its
     * siblings.
     */
    fun deleteRecursively(file: File) {
        try {
            if (file.isDirectory) for (child in file.listFiles()!!) deleteRecursively(child)
            file.delete()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Deletes the entry named by image.title in the image folder. If that entry is a folder with
     * files in it, delete returns false and the folder stays.
     */
    fun deleteImage(context: Activity, image: ContentData) {
        try {
            val file = File(
                getImageDirectory(context), image.title
            )
            file.delete()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sums the bytes in UserLogos and UserFonts and returns only the number part of
     * Formatter.formatFileSize, so the unit depends on the size: a formatted "1.5 MB" yields 1.5,
     * while "900 B" yields 900.0. It returns 0.0 when both folders are empty, or when anything
     * fails, including a number Double.valueOf cannot read, such as one with a decimal comma.
     */
    fun getUserLogoSize(context: Context): Double {
        var logoSize = 0.0
        return try {
            val cw = ContextWrapper(context)
            val cw1 = ContextWrapper(context)
            val directory = cw.getDir(context.filesDir.name, Context.MODE_PRIVATE)
            val directory2 = cw1.getDir(context.filesDir.name, Context.MODE_PRIVATE)
            val filePath = File(directory2, "UserLogos")
            if (!filePath.exists()) {
                filePath.mkdirs()
                filePath.mkdir()
            }
            val destinationPath: File
            destinationPath = filePath.canonicalFile
            val totalSize =
                getDirectorySize(destinationPath) + getDirectorySize(
                    getUserFontDirectory(
                        context
                    )
                )
            if (totalSize != 0L) {
                val s = Formatter.formatFileSize(context, totalSize).split(" ")
                    .toTypedArray()
                logoSize = java.lang.Double.valueOf(s[0])
            }
            logoSize
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            logoSize
        }
    }

    /**
     * Returns the canonical Context.cacheDir. The private directory from getDir, named after the
     * cache folder, is created as a side effect but not returned.
     */
    fun getCacheDirectory(context: AppCompatActivity): File {
        val cw1: ContextWrapper = ContextWrapper(context)
        val directory: File = cw1.getDir(context.cacheDir.name, Context.MODE_PRIVATE)
        if (!directory.exists()) {
            directory.mkdirs()
            directory.mkdir()
        }
        val destPath = context.cacheDir.canonicalFile
        return destPath
    }



    /**
     * Returns the canonical Draft folder under the private directory, creating it on first use;
     * canonicalFile is the call that can throw IOException.
     */
    @Throws(IOException::class)
    fun getDraftDirectory(context: AppCompatActivity): File {
        val cw1: ContextWrapper = ContextWrapper(context)
        val directory: File = cw1.getDir(context.filesDir.name, Context.MODE_PRIVATE)
        val filePath = File(directory, "Draft")
        if (!filePath.exists()) {
            filePath.mkdirs()
            filePath.mkdir()
        }
        val destPath = filePath.canonicalFile
        return destPath
    }

    /**
     * Counts file bytes, but descends into a folder only when that folder's own name is Saved,
     * images, json, Media, UserLogos or UserFonts; any other folder adds 0, and so do its files.
     * For example, UserLogos/a.png (10 bytes) and UserLogos/old/b.png (20 bytes) total 10, since
     * old is not a listed name. A plain file passed in returns its length. A folder whose
     * listFiles returns null throws NullPointerException to the caller.
     */
    fun getDirectorySize(dir: File): Long {
        var size: Long = 0
        if (dir.isDirectory) {
            for (file in dir.listFiles()) {
                if (dir.name == "Saved" || dir.name == "images" || dir.name == "json" || dir.name == "Media" || dir.name == "UserLogos" || dir.name == "UserFonts") {
                    size += getDirectorySize(file)
                }
            }
        } else {
            size += dir.length()
        }
        return size
    }

    /**
     * Returns the canonical fonts folder under the private directory. On first use it creates the
     * folder with an empty .nomedia file so media scanners skip it; that marker is why
     * FontInstallTask treats one listed file as empty. The permission calls apply only to a folder
     * that already exists at that point.
     */
    fun getFontDirectory(context: Context): File {
        val cw2 = ContextWrapper(context)
        val directory = cw2.getDir(context.filesDir.name, Context.MODE_PRIVATE)
        var picturesDir: File?
        picturesDir = File(directory.absolutePath, "fonts")
        picturesDir.setReadable(true)
        picturesDir.setWritable(true, false)
        if (!picturesDir.exists()) {
            picturesDir.mkdirs()
            picturesDir.mkdir()
            val fos = FileWriter(File(picturesDir, ".nomedia"))
            fos.flush()
            fos.close()
        }
        return picturesDir.canonicalFile
    }

    /**
     * Returns the canonical UserFonts folder, created on first use without a .nomedia marker;
     * getUserLogoSize and findUserFontPath both read from it.
     */
    @Throws(IOException::class)
    fun getUserFontDirectory(context: Context): File {
        val cw = ContextWrapper(context)
        val directory = cw.getDir(context.filesDir.name, Context.MODE_PRIVATE)
        val newFile = File(directory, "UserFonts")
        if (!newFile.exists()) {
            newFile.mkdirs()
            newFile.mkdir()
        }
        val destPath = newFile.canonicalFile
        return destPath
    }

    /**
     * Looks for source in the font folder, trying .ttf, then .ttc, then .otf, and returns the
     * first existing absolute path; with both Lato.ttc and Lato.otf present, "Lato" gives the .ttc
     * path. It returns "" when no file exists or on any error.
     */
    fun findFontPath(context: AppCompatActivity, source: String): String {
        return try {

            val f0 = File(
                getFontDirectory(context).absolutePath + "/" + source + ".ttf"
            )
            val f1 = File(
                getFontDirectory(context).absolutePath + "/" + source + ".ttc"
            )
            val f2 = File(
                getFontDirectory(context).absolutePath + "/" + source + ".otf"
            )
            when {
                f0.exists() -> {
                    getFontDirectory(context).absolutePath + "/" + source + ".ttf"
                }
                f1.exists() -> {
                    getFontDirectory(context).absolutePath + "/" + source + ".ttc"
                }
                f2.exists() -> {
                    getFontDirectory(context).absolutePath + "/" + source + ".otf"
                }
                else -> ""
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Resolves style within the template folder images/<source>, preferring .ttf and then .ttc.
     * Otherwise it returns the .otf path without checking that the file exists, so "" comes back
     * only on an exception.
     */
    fun findTemplateFontPath(context: Activity, source: String, style: String): String {
        return try {

            val f0 = File(
                getImageDirectory(context).absolutePath + "/" + source + "/" + style + ".ttf"
            )
            val f1 = File(
                getImageDirectory(context).absolutePath + "/" + source + "/" + style + ".ttc"
            )
            when {
                f0.exists() -> {
                    getImageDirectory(context).absolutePath + "/" + source + "/" + style + ".ttf"
                }
                f1.exists() -> {
                    getImageDirectory(context).absolutePath + "/" + source + "/" + style + ".ttc"
                }
                else -> getImageDirectory(context).absolutePath + "/" + source + "/" + style + ".otf"
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns the canonical images folder, which holds saved images and the template folders
     * looked up by title or name; it is created on first use with a .nomedia marker.
     */
    fun getImageDirectory(context: Context): File {
        val cw2 = ContextWrapper(context)
        val directory = cw2.getDir(context.filesDir.name, Context.MODE_PRIVATE)
        var picturesDir: File?
        picturesDir = File(directory.absolutePath, "images")
        picturesDir.setReadable(true)
        picturesDir.setWritable(true, false)
        if (!picturesDir.exists()) {
            picturesDir.mkdirs()
            picturesDir.mkdir()
            val fos = FileWriter(File(picturesDir, ".nomedia"))
            fos.flush()
            fos.close()
        }
        return picturesDir.canonicalFile
    }

    /** The text of the file at path (a draft's frame), "{}" when there is none. */
    @JvmStatic
    fun readText(context: Activity, path: String): String {
        val file = File(path)
        // A zero-length file also gives "{}"; any other file is returned as read by Kotlin's
        // readText, which decodes UTF-8.
        return if (file.exists() && file.length() > 0) file.readText() else "{}"
    }

    /**
     * Reads images/<name>/<name>.json by mapping it read-only into memory and decoding it with
     * Charset.defaultCharset; for example, name "promo" reads images/promo/promo.json. A missing
     * file, a failed read or empty contents all give "{}".
     */
    fun readTemplateJson(context: Activity, name: String): String {
        val file = File(
            getImageDirectory(context), "$name/$name.json"
        )
        var jsonString = "{}"
        if (file.exists()) {
            val stream = FileInputStream(file)
            try {
                val fc = stream.channel
                val bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size())
                jsonString = Charset.defaultCharset().decode(bb).toString()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                // Closing in finally releases the stream even when mapping or decoding fails. A
                // failure in the FileInputStream constructor above is not caught and reaches the
                // caller.
                stream.close()
            }
        }
        return if (jsonString.isNotEmpty()) jsonString else "{}"
    }



    /**
     * Returns the canonical json folder, created on first use with a .nomedia marker; json is one
     * of the names getDirectorySize descends into.
     */
    fun getJsonDirectory(context: AppCompatActivity): File {
        val cw2 = ContextWrapper(context)
        val directory = cw2.getDir(context.filesDir.name, Context.MODE_PRIVATE)
        var picturesDir: File?
        picturesDir = File(directory.absolutePath, "json")
        if (!picturesDir.exists()) {
            picturesDir.mkdirs()
            picturesDir.mkdir()
            val fos = FileWriter(File(picturesDir, ".nomedia"))
            fos.flush()
            fos.close()
        }
        return picturesDir.canonicalFile
    }

    /**
     * Returns the canonical previews folder, created on first use with a .nomedia marker; previews
     * is not among the names getDirectorySize descends into.
     */
    @Throws(IOException::class)
    fun getPreviewDirectory(context: Context): File {
        val cw2 = ContextWrapper(context)
        val directory = cw2.getDir(context.filesDir.name, Context.MODE_PRIVATE)
        var previewDir: File?
        previewDir = File(directory.absolutePath, "previews")
        if (!previewDir.exists()) {
            previewDir.mkdirs()
            previewDir.mkdir()
            val fos = FileWriter(File(previewDir, ".nomedia"))
            fos.flush()
            fos.close()
        }
        return previewDir.canonicalFile
    }

    /**
     * Returns the first existing preview for source, trying .png, .jpg, .jpeg and .webp in that
     * order; with both x.jpg and x.webp present, x.jpg is returned. It returns null when no file
     * exists or on any error.
     */
    fun findPreviewFile(context: Context, source: String): File? {
        return try {
            val f0 = File(
                getPreviewDirectory(context).absolutePath + "/" + source + ".png"
            )
            val f1 = File(
                getPreviewDirectory(context).absolutePath + "/" + source + ".jpg"
            )
            val f2 = File(
                getPreviewDirectory(context).absolutePath + "/" + source + ".jpeg"
            )
            val f3 = File(
                getPreviewDirectory(context).absolutePath + "/" + source + ".webp"
            )
            when {
                f0.exists() -> {
                    f0
                }
                f1.exists() -> {
                    f1
                }
                f2.exists() -> {
                    f2
                }
                f3.exists() -> {
                    f3
                }
                else -> null
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns the canonical stickers folder, created on first use with a .nomedia marker;
     * isStickerSaved looks here for files named as the sticker name plus its MIME subtype.
     */
    @Throws(IOException::class)
    fun getStickerDirectory(context: Context): File {
        val cw2 = ContextWrapper(context)
        val directory = cw2.getDir(context.filesDir.name, Context.MODE_PRIVATE)
        var stickerDir: File?
        stickerDir = File(directory.absolutePath, "stickers")
        stickerDir.setReadable(true)
        stickerDir.setWritable(true, false)
        if (!stickerDir.exists()) {
            stickerDir.mkdirs()
            stickerDir.mkdir()
            val fos = FileWriter(File(stickerDir, ".nomedia"))
            fos.flush()
            fos.close()
        }
        return stickerDir.canonicalFile
    }

    /**
     * Uses the same extension order as findPreviewFile, over the sticker folder, and returns null
     * when no file matches or on error.
     */
    fun findStickerFile(context: Activity, source: String): File? {
        return try {
            val f0 = File(
                getStickerDirectory(context).absolutePath + "/" + source + ".png"
            )
            val f1 = File(
                getStickerDirectory(context).absolutePath + "/" + source + ".jpg"
            )
            val f2 = File(
                getStickerDirectory(context).absolutePath + "/" + source + ".jpeg"
            )
            val f3 = File(
                getStickerDirectory(context).absolutePath + "/" + source + ".webp"
            )
            when {
                f0.exists() -> {
                    f0
                }
                f1.exists() -> {
                    f1
                }
                f2.exists() -> {
                    f2
                }
                f3.exists() -> {
                    f3
                }
                else -> null
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * Treats source as a complete file name including its extension, so "MyFont.ttf" maps to
     * UserFonts/MyFont.ttf. Each check tests that same path, so the result is that path when it
     * exists and "" otherwise or on error.
     */
    fun findUserFontPath(context: AppCompatActivity, source: String): String {
        return try {

            val f0 = File(
                getUserFontDirectory(context).getAbsolutePath().toString() + "/" + source
            )
            val f1 = File(
                getUserFontDirectory(context).getAbsolutePath().toString() + "/" + source
            )
            val f2 = File(
                getUserFontDirectory(context).getAbsolutePath().toString() + "/" + source
            )
            when {
                f0.exists() -> {
                    getUserFontDirectory(context).getAbsolutePath().toString() + "/" + source
                }
                f1.exists() -> {
                    getUserFontDirectory(context).getAbsolutePath().toString() + "/" + source
                }
                f2.exists() -> {
                    getUserFontDirectory(context).getAbsolutePath().toString() + "/" + source
                }
                else -> ""
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns true when an entry named image.title exists in the image folder, whether file or
     * folder; errors give false.
     */
    fun isImageSaved(context: Context, image: ContentData): Boolean {
        return try {
            File(
                getImageDirectory(context), image.title
            ).exists()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            false
        }
    }


    fun isTemplateSaved(context: Context, name: String): Boolean {
        return try {
            // An empty name would make File point at the image folder itself, which exists, so it
            // is rejected first.
            if (name.isEmpty()) {
                return false
            }
            val file = File(
                getImageDirectory(context), name
            )
            file.exists()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Derives the extension from the MIME subtype: "image/png" gives "png", so image.name "star"
     * checks stickers/star.png. A mimetype with no slash is used whole, because indexOf gives -1
     * and substring then starts at 0. A null sticker_image throws at the !! and gives false.
     */
    fun isStickerSaved(context: Activity, image: ContentData): Boolean {
        return try {
            val stickerImage = image.sticker_image!!
            val imgFormat =
                stickerImage.mimetype.substring(stickerImage.mimetype.indexOf("/") + 1)
            File(
                getStickerDirectory(context), image.name + "." + imgFormat
            ).exists()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Copies source into destDir under the source's own file name in 1 KiB chunks, creating
     * destDir and removing any existing file of that name first. Every exception is caught with no
     * logging, so the caller is not told whether the copy happened.
     */
    fun copyFileToDirectory(context: StorageHelper, source: String, destDir: String?) {
        try {
            val destDirectory = File(destDir)
            if (!destDirectory.exists()) destDirectory.mkdirs()
            val fileName = File(source).name
            val file = File("$destDir/$fileName")
            if (file.exists()) {
                file.delete()
            }
            val inputStream = FileInputStream(source)
            val target = FileOutputStream(file)
            val buf = ByteArray(1024)
            var length = 0
            while (inputStream.read(buf).also { length = it } != -1) {
                target.write(buf, 0, length)
            }
            inputStream.close()
            target.flush()
            target.close()
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Writes bitmap at quality 100 to destDir/name, replacing any existing file. The format comes
     * from a case-insensitive search of the whole name: webp first, then jpg, then jpeg, else PNG.
     * For example, "cover.JPG" gives JPEG, and "webp_cover.png" gives WEBP because the webp test
     * comes first. Compression errors are printed and the File is still returned; createNewFile
     * can throw IOException to the caller.
     */
    @Throws(IOException::class)
    fun saveBitmap(bitmap: Bitmap, name: String, destDir: File): File {
        val dir = File(destDir.absolutePath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        var file = File(dir, name)
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        try {
            val out = FileOutputStream(file)
            if (name.contains("webp", true)) {
                bitmap.compress(Bitmap.CompressFormat.WEBP, 100, out)
            } else if (name.contains("jpg", true)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            } else if (name.contains("jpeg", true)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            } else {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
            out.flush()
            out.close()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return file
    }

    /**
     * Publishes the image at locationPath and returns true unless an exception escapes. Below
     * Android 10 it copies the file into the folder stored under PREF_FONT_PATH_KEY in the
     * package-named preferences. From Android 10 it writes through MediaStore and uses file for
     * the display name, MIME type and album folder, and to choose the target URI.
     */
    fun saveImageToGallery(context: AppCompatActivity, file: File, locationPath: String): Boolean {
        return try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val host = context.packageName.replace("\\.".toRegex(), "_").lowercase(Locale.getDefault())
                val preferences = context.getSharedPreferences(host, Context.MODE_PRIVATE)!!
                val destPath = preferences.getString(Constants.PREF_FONT_PATH_KEY, "")!!
                copyFileToDirectory(this, locationPath, destPath)
            } else {
                // DATE_ADDED and DATE_MODIFIED are stored in seconds, while DATE_TAKEN is given
                // milliseconds.
                val now: Long = System.currentTimeMillis() / 1000
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DATE_ADDED, now)
                values.put(MediaStore.MediaColumns.DATE_MODIFIED, now)
                values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                values.put(MediaStore.MediaColumns.TITLE, file.nameWithoutExtension)
                values.put(MediaStore.Images.Media.DESCRIPTION, "")
                // The album folder is Pictures/ plus the parent folder's name without extension;
                // for example, /data/x/MyPosts/a.png gives Pictures/MyPosts.
                values.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/" + file.parentFile!!.nameWithoutExtension
                )
                // The MIME type comes from the file extension, so png gives image/png; an unknown
                // extension stores null.
                values.put(
                    MediaStore.MediaColumns.MIME_TYPE,
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
                )
                // IS_PENDING 1 keeps a newly inserted row hidden from other apps until the copy
                // finishes and the flag is reset to 0 below.
                values.put(MediaStore.Images.Media.IS_PENDING, 1)
                val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                } else {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
                var uri: Uri? = null
                // isFileDeleted holds file.exists(). When it is true, the file's FileProvider URI
                // is written to; otherwise a new MediaStore row is inserted, and a null insert
                // result throws at the !! so the method returns false.
                val isFileDeleted = file.exists()
                uri = if (!isFileDeleted) {
                    context.contentResolver.insert(collection, values)!!
                } else {
                    FileProvider.getUriForFile(
                        context,
                        "com.dravorio.maker.for.instagram.post.provider",
                        file
                    )
                }
                if (uri == null) return true
                // Mode "rwt" opens the target for read-write with truncation, so it is overwritten
                // rather than appended to; use closes the descriptor even if the copy fails.
                val descriptor = context.contentResolver.openFileDescriptor(uri, "rwt", null)
                descriptor.use {
                    if (descriptor == null) return@use
                    var `in`: FileInputStream? = null
                    var output: FileOutputStream? = null
                    try {
                        val fd = descriptor.fileDescriptor
                        `in` = FileInputStream(locationPath)
                        output = FileOutputStream(fd)
                        val buf = ByteArray(1024)
                        var len: Int
                        // Copies locationPath into the descriptor in 1 KiB chunks and stops at the
                        // first read that returns 0 or -1. An IOException is printed, and the row
                        // is still published afterwards.
                        while (`in`.read(buf).also { len = it } > 0) {
                            if (len != -1) {
                                output.write(buf, 0, len)
                            }
                        }
                        `in`.close()
                        output.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // Clearing IS_PENDING publishes only a row this method inserted; the FileProvider
                // path never applied these values, so it has no flag to clear.
                if (!isFileDeleted) {
                    values.clear()
                    values.put(MediaStore.Images.Media.IS_PENDING, 0)
                    context.contentResolver.update(uri!!, values, null, null)
                }
            }
            true
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            false
        }
    }
}
