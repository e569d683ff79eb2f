/*
 * Builds the destination File for a cropped image from the request's name, extension and storage
 * type. The internal and external choices first create a fixed subfolder with mkdirs and return a
 * path that is not created yet. The cache choice creates an empty temp file right away.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.os.Environment
import com.dravorio.maker.instagram.post.croppy.main.StorageType
import java.io.File

object CropFileFactory {

    @JvmStatic
    fun createCropFile(request: FileOperationRequest, context: Context): File {
        val extension = request.fileExtension
        val name = request.fileName
        return when (request.storageType) {
            // getDir creates a private directory if needed, named after filesDir's own name; the
            // file name is prefixed with "Crop".
            StorageType.INTERNAL -> {
                File(
                    File(
                        ContextWrapper(context).getDir(context.filesDir.name, 0),
                        "Media"
                    )
                        .apply { mkdirs() },
                    "Crop" + name + extension.getFileExtensionName()
                )
            }
            StorageType.EXTERNAL -> {
                File(
                    File(
                        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        "croppy"
                    )
                        .apply { mkdirs() },
                    name + extension.getFileExtensionName()
                )
            }
            StorageType.CACHE -> {
                // createTempFile puts a random number between "img" and the suffix, so repeated
                // calls give distinct files; it throws IOException if creation fails.
                File.createTempFile(
                    "img", name + extension.getFileExtensionName(),
                    context.cacheDir
                )
            }
        }
    }
}
