package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import unnamed.ViewIds
import unnamed.ViewIds as ResourceIds

/**
 * Binding for one sticker of the stickers grid (layout adapter_item_stickers): the card, which is
 * also the root, the sticker image and the "paid" mark. (The library internals that the decompiler
 * merged into this class are in EventBindingLibraryParts.kt, left out of the build.)
 */
class EventBinding internal constructor(
    val root: CardView,
    val imageViewStickers: AppCompatImageView,
    val imageViewStickersPaid: AppCompatImageView,
    val cardViewStickers: CardView
) {

    companion object {
        /**
         * Both sticker image views are required. A missing one throws NullPointerException naming
         * the resource, and rootView must be a CardView.
         */
        @JvmStatic
        fun bind(rootView: View): EventBinding {
            val id = ResourceIds.imageViewSticker
            val imageViewSticker =
                ViewBindings.findChildViewById(rootView, id) as AppCompatImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            rootView.resources.getResourceName(
                                id
                            )
                        )
                    )
            val imageViewStickerPaid =
                ViewBindings.findChildViewById(rootView, ViewIds.imageViewStickersPaid) as AppCompatImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            rootView.resources.getResourceName(
                                ResourceIds.imageViewStickersPaid
                            )
                        )
                    )
            return EventBinding(rootView as CardView, imageViewSticker, imageViewStickerPaid, rootView)
        }
    }
}
