/*
 * Downloads a content item's zip into the image directory, extracts it there and reports status
 * codes to ZipDownloadListener. The codes are 1 while downloading with a percentage, 2 while
 * extracting, 3 when done, -2 when cancelled or offline, and -1 on failure. startDownload builds
 * the URL and target path and runs DownloadTask, whose onPostExecute starts UnzipTask unless the
 * template is already saved. Both tasks and cancel share cancelled, zipPath, totalSize and
 * contentData, so one downloader handles one download at a time. listener must be set before
 * startDownload, since both tasks use it with !!.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import com.dravorio.maker.instagram.post.base.CoroutineAsyncTask
import com.dravorio.maker.instagram.post.retrofit.RetrofitHelper
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

class ZipDownloader(activity: Activity) {
    val context: Context
    /**
     * Absolute path of StorageHelper's image directory. Both the zip and its extracted files go
     * here.
     */
    val cacheDir: String
    var contentData: ContentData? = null
    /**
     * Set by cancel and polled by both tasks. DownloadTask.onPreExecute and both onPostExecute
     * methods reset it, so a cancel does not carry into the next run.
     */
    var cancelled = false
    /**
     * Expected size in bytes, used as the divisor for download percentages.
     */
    var totalSize: Long = 0
    var listener: ZipDownloadListener? = null
    /**
     * Set by startDownload. UnzipTask deletes this file when it finishes.
     */
    var zipPath: String? = null

    /**
     * percentage is 0 for every call except status 1 progress updates.
     */
    interface ZipDownloadListener {
        fun onStatusChanged(contentData: ContentData?, status: Int, percentage: Int)
    }

    /**
     * Only raises the flag. The download stops at its next chunk, while extraction checks the flag
     * only once, before the first entry.
     */
    fun cancel() {
        try {
            cancelled = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startDownload(contentData: ContentData) {
        try {
            this.contentData = contentData
            // If zip_file is null, the !! on totalSize throws and the catch swallows it, so no
            // task starts and the listener is never called.
            var url = ""
            if (contentData.zip_file != null) {
                val item = contentData.zip_file
                url = item!!.folder_path + item.name
            }
            // Example: folder_path packs/ and name a.zip give url packs/a.zip, zipName a.zip and
            // zipPath cacheDir/a.zip.
            val zipName = url.substring(url.lastIndexOf('/') + 1)
            zipPath = "$cacheDir/$zipName"
            totalSize = contentData.zip_file!!.size
            // DownloadTask reads the url as strings[0] and the zip path as strings[1].
            DownloadTask().execute(url, zipPath, cacheDir)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class DownloadTask() :
        CoroutineAsyncTask<String?, String?, String?>() {
        var result = ""
        override fun doInBackground(vararg strings: String?): String {
            try {
                // A saved template skips the download, reports 100 percent and returns true, so
                // onPostExecute then reports 3.
                if (!StorageHelper.isTemplateSaved(
                        context,
                        contentData!!.title
                    )
                ) { // check network
                    // An exception in this check leaves the flag false, which ends as false1 and
                    // status -2.
                    var isNetworkAvailable = false
                    try {
                        val connectivityManager =
                            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val networkInfo = connectivityManager.activeNetworkInfo
                        isNetworkAvailable = networkInfo != null && networkInfo.isConnected
                    } catch (ignored: java.lang.Exception) {
                    }
                    if (isNetworkAvailable) { // initiate call
                        // initiate retrofit
                        val apiService = RetrofitHelper().apiService()
                        // The call runs synchronously on this background thread. A null body
                        // throws at !!, which the outer catch turns into -1.
                        val call = apiService.fetchUrl(strings[0].toString())
                        // Execute the request
                        val response = call.execute()
                        // Get the content stream from the response body
                        val contentStream = response.body()!!
                            .byteStream()
                        val input: InputStream = BufferedInputStream(contentStream, 4096)
                        val output: OutputStream = FileOutputStream(strings[1])
                        val data = ByteArray(1024)
                        var count: Long = 0
                        // Copies in 1 KB chunks, checking cancelled after each read. On cancel the
                        // partial file is deleted, so no truncated zip stays at zipPath.
                        while (true) {
                            val read: Int = input.read(data)
                            if (read == -1) break
                            count += read.toLong()
                            if (cancelled) {
                                output.flush()
                                output.close()
                                input.close()
                                cancelled = true
                                if (File(strings[1]).exists()) {
                                    File(strings[1]).delete()
                                }
                                return "false1"
                            }
                            // Bytes so far times 100 over totalSize: 512000 of 1024000 gives 50. A
                            // totalSize of 0 throws on division and ends as -1. A file larger than
                            // totalSize reports over 100.
                            publishProgress((count * 100 / totalSize).toInt().toString())
                            output.write(data, 0, read)
                        }
                        output.close()
                        input.close()
                    } else {
                        return "false1"
                    }
                } else {
                    publishProgress("100")
                }
                result = "true"
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                result = "false"
            }
            return result
        }

        override fun onPreExecute() {
            // Clears a leftover cancel so the new download is not stopped at once, then reports 1
            // at 0 percent.
            cancelled = false
            listener!!.onStatusChanged(contentData, 1, 0)
        }

        override fun onPostExecute(result: String?) {
            cancelled = false
            if (result.equals("true", ignoreCase = true)) {
                try {
                    // Checked again: if already saved, report 3 without extracting. Otherwise
                    // extract zipPath into cacheDir.
                    if (StorageHelper.isTemplateSaved(context, contentData!!.title)) {
                        cancelled = false
                        listener!!.onStatusChanged(contentData, 3, 0)
                    } else {
                        val un = UnzipTask()
                        un.execute(zipPath, cacheDir)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            else if (result.equals("false1", ignoreCase = true)) {
                // false1 comes from a cancel or no network.
                listener!!.onStatusChanged(contentData, -2, 0)
            }
            else {
                // Any other result, including false from an exception, reports -1.
                listener!!.onStatusChanged(contentData, -1, 0)
            }
        }

        override fun onProgressUpdate(vararg values: String?) {
            super.onProgressUpdate(*values)
            // The values are percentage strings from publishProgress, parsed back to Int here.
            val percentage = values[0]
            listener!!.onStatusChanged(contentData, 1, percentage!!.toInt())
        }
    }

    inner class UnzipTask : CoroutineAsyncTask<String?, Void, Boolean?>() {
        override fun doInBackground(vararg params: String?): Boolean? {
            val sourceZipFile = params[0]
            val targetPath = params[1]
            val zipFile = File(sourceZipFile)
            try {
                // A missing or unreadable zip throws here and returns false.
                val decompressor = ZipFile(zipFile)
                val entries = decompressor.entries()
                // Cancel is checked once, before any entry. The zip is deleted, and the false
                // result becomes -2 in onPostExecute.
                if (cancelled) {
                    cancelled = true
                    if (File(sourceZipFile).exists()) {
                        File(sourceZipFile).delete()
                    }
                    return false
                }
                // First pass: extractEntry creates empty files. The unzip call below then streams
                // every entry's contents, overwriting them.
                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement()
                    extractEntry(
                        this@ZipDownloader,
                        decompressor,
                        entry,
                        targetPath!!
                    )
                }
                unzip(
                    this@ZipDownloader,
                    sourceZipFile!!,
                    targetPath!!
                )
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
            return true
        }

        /**
         * Reports 2 at 0 percent as extraction starts.
         */
        override fun onPreExecute() {
            listener!!.onStatusChanged(contentData, 2, 0)
        }

        /**
         * Deletes the zip and reports status 3 on success, -2 if cancelled, otherwise -1. A failed
         * or cancelled extraction also deletes the template folder it began (it runs only for an
         * unsaved template), so a later try does not take the part for a saved template.
         */
        override fun onPostExecute(result: Boolean?) {
            // Read before the reset, since the status chosen below depends on it.
            val wasCancelled = cancelled
            cancelled = false
            try {
                if (File(zipPath!!).exists()) {
                    File(zipPath!!).delete()
                }
                val title = contentData?.title
                // Skipped when the title is null or empty.
                if (result != true && !title.isNullOrEmpty()) {
                    StorageHelper.deleteRecursively(File(cacheDir, title))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            listener!!.onStatusChanged(
                contentData,
                if (result == true) 3 else if (wasCancelled) -2 else -1,
                0
            )
        }
    }

    companion object {
        /**
         * Streams every entry to destPath, making directories with mkdirs and overwriting files.
         * Names containing .. are skipped, so parent references are not followed.
         */
        @Throws(IOException::class)
        fun unzip(downloader: ZipDownloader, zipFilePath: String, destPath: String) {
            val zipIs = ZipInputStream(FileInputStream(zipFilePath))
            try {
                // Each nextEntry moves the stream to that entry's data, so the inner loop copies
                // exactly one entry. closeEntry then moves past the rest of it.
                var entry: ZipEntry?
                while (zipIs.nextEntry.also { entry = it } != null) {
                    if (!entry!!.name
                            .contains("..")
                    ) {
                        if (entry!!.isDirectory) File(
                            destPath,
                            entry!!.name
                        ).mkdirs() else {
                            val file = File(destPath, entry!!.name)
                            if (!file.parentFile
                                    .exists()
                            ) {
                                // Parents are made here for file entries whose directory entries
                                // come later or are absent.
                                file.parentFile.mkdirs()
                            }
                            // false truncates, replacing the empty file extractEntry made.
                            val fout = FileOutputStream(file, false)
                            val bytes = ByteArray(1024 * 4)
                            while (true) {
                                val read: Int = zipIs.read(bytes)
                                if (read == -1) break
                                fout.write(bytes, 0, read)
                            }
                            fout.close()
                        }
                    }
                    zipIs.closeEntry()
                }
            } catch (e: IOException) {
                // Rethrown so UnzipTask returns false. finally closes the zip stream on both
                // paths.
                e.printStackTrace()
                throw e
            } finally {
                zipIs.close()
            }
        }

        /**
         * Makes an empty target file and any missing parents for each file entry whose name has
         * neither _ nor .. in it. Directory entries are passed over.
         */
        @Throws(IOException::class)
        fun extractEntry(
            downloader: ZipDownloader,
            decompressor: ZipFile,
            entry: ZipEntry,
            targetPath: String
        ) {
            val entryStream: BufferedInputStream
            if (!entry.isDirectory) {
                if (!entry.name.contains("_") && !entry.name.contains("..")) {
                    if (entry.isDirectory) {
                        createDirectory(File(targetPath, entry.name))
                    } else {
                        val targetFile = File(targetPath, entry.name)
                        if (!targetFile.parentFile.exists()) {
                            createDirectory(targetFile.parentFile)
                        }
                        // only creates the file empty; unzip() writes the contents
                        entryStream = BufferedInputStream(decompressor.getInputStream(entry))
                        // Opening a FileOutputStream truncates any existing file at this path.
                        val fos = FileOutputStream(targetFile)
                        val dest = BufferedOutputStream(fos)
                        dest.flush()
                        dest.close()
                        entryStream.close()
                    }
                }
            }
        }

        /**
         * Returns quietly if dir already exists. A failed mkdirs throws RuntimeException, which
         * UnzipTask's catch of Exception still handles.
         */
        fun createDirectory(dir: File) {
            if (dir.exists()) {
                return
            }
            if (!dir.mkdirs()) {
                throw RuntimeException("Can not create dir $dir")
            }
        }
    }

    init {
        context = activity
        // The image directory is resolved once here, so cacheDir stays fixed for this downloader's
        // life.
        cacheDir = StorageHelper.getImageDirectory(activity).absolutePath
    }
}
