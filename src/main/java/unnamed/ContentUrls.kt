package unnamed

import com.dravorio.maker.instagram.post.viewmodels.ContentData

/**
 * Addresses of a template's preview picture on the content server: the original is folder_path +
 * name, the small rendition lives in the 25pc folder beside it (folder_path + "/25pc/" + name).
 * Without a preview image both are empty.
 */
object ContentUrls {

    @JvmStatic
    fun imageUrl(data: ContentData): String {
        val image = data.preview_image ?: return ""
        return image.folder_path + image.name
    }

    @JvmStatic
    fun thumbnailUrl(data: ContentData): String {
        val image = data.preview_image ?: return ""
        return image.folder_path + "/25pc/" + image.name
    }
}
