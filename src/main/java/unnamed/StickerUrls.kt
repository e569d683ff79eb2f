package unnamed

import com.dravorio.maker.instagram.post.viewmodels.ContentData

/**
 * Address of a sticker's original file on the content server, the one a download saves:
 * sticker_image.folder_path + sticker_image.name, as the server gives it (StickersAdapter loads
 * the 128px rendition from the same folder). Without a sticker image it is empty.
 */
object StickerUrls {

    @JvmStatic
    fun getStickerUrl(data: ContentData): String {
        val image = data.sticker_image ?: return ""
        return image.folder_path + image.name
    }
}
