package unnamed

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The view binding of one saved draft of the drafts list (layout adapter_item_cover_draft_1,
 * bound by DraftTemplateAdapter): the card, its clickable body (layoutCardItem), the placeholder
 * cover behind the preview (imageViewCover), the draft's rendered preview (imageViewPreviewCover)
 * and the delete button (imageViewDeleteDraft). The data-binding class of the same name in
 * CoverItemBinding.java is used by nothing and stays out of the build.
 */
class CoverItemBinding(
    @JvmField val rootView: CardView,
    @JvmField val imageViewCover: AppCompatImageView,
    @JvmField val imageViewDeleteDraft: AppCompatImageView,
    @JvmField val imageViewPreviewCover: AppCompatImageView,
    @JvmField val layoutCardItem: ConstraintLayout,
) {
    fun getRoot(): CardView = rootView
}
