/*
 * Bundles the storage type, file name and extension for one file operation, compared by value.
 */
package unnamed

import com.dravorio.maker.instagram.post.croppy.main.StorageType
import com.dravorio.maker.instagram.post.croppy.util.file.FileExtension

data class FileOperationRequest(
    val storageType: StorageType,
    val fileName: String,
    val fileExtension: FileExtension
)
