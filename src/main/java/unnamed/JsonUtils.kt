package unnamed

import com.dravorio.maker.instagram.post.model.Image

/**
 * Addresses of a server image (a sale's home, pro or setting picture): the original is
 * folder_path + name, the small rendition lives in the 25pc folder beside it, as for the template
 * previews of ContentUrls. The small one is what a caller shows until the original has loaded.
 */
object JsonUtils {

    @JvmStatic
    fun getImageUrl(image: Image, thumbnail: Boolean): String {
        return if (thumbnail) image.folder_path + "/25pc/" + image.name else image.folder_path + image.name
    }
}
