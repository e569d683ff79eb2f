package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.dravorio.maker.instagram.post.db.DraftTemplateTable
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes

/**
 * Adapter over DraftTemplateTable rows; the list held by differ is the single source for item
 * count, view types and bound positions.
 */
class DraftTemplateAdapter(val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Lists are diffed off the main thread and dispatched to this adapter, so getItemCount always
     * reflects differ.currentList.
     */
    val differ = AsyncListDiffer(this, DraftTemplateDiffCallback())

    var onItemClickListener: AdapterView.OnItemClickListener? = null
    var clickListener: PositionClickListener? = null

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * View type codes: 1 for ads, 2 for colour palettes, 0 for everything else; onCreateViewHolder
     * branches on these same numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return when (differ.currentList[position].viewType) {
            AdapterItemTypes.TYPE_AD -> 1
            AdapterItemTypes.TYPE_COLOR_PALETTE -> 2
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding runs through runOnUiThread, which runs at once on the UI thread and posts
        // otherwise; the position is captured here, at bind time.
        activity.runOnUiThread(PositionRunnable(position, 3, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 inflates the medium rectangle ad layout.
        if (viewType == 1) {
            return AdViewHolder(
                AdBannerBinding.bind(
                    LayoutInflater.from(parent.getContext()).inflate(LayoutIds.adapter_item_medium_rect_ad, parent, false)
                )
            )
        }
        // Palette layout: imageView1 and imageView2 must exist but are not kept in the binding.
        if (viewType == 2) {
            val itemView: View =
                LayoutInflater.from(parent.getContext()).inflate(LayoutIds.adapter_item_brand_1, parent, false)
            val root = itemView as CardView
            // Every required child must be present; the first missing one is reported by its resource name.
            var missingId = ViewIds.imageView1
            if ((ColorUtils2.findChildViewById(itemView, missingId) as AppCompatImageView?) != null) {
                missingId = ViewIds.imageView2
                if ((ColorUtils2.findChildViewById(itemView, missingId) as AppCompatImageView?) != null) {
                    missingId = ViewIds.textViewPaletteOptionContent
                    val textViewContent = ColorUtils2.findChildViewById(itemView, missingId) as AppCompatTextView?
                    if (textViewContent != null) {
                        missingId = ViewIds.textViewPaletteOptionTitle
                        val textViewTitle = ColorUtils2.findChildViewById(itemView, missingId) as AppCompatTextView?
                        if (textViewTitle != null) {
                            return PaletteViewHolder(PaletteItemBinding3(root, textViewContent, textViewTitle))
                        }
                    }
                }
            }
            // Reached only when a required child is absent; the message names the first missing
            // one.
            throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
            )
        }
        // Any type other than 1 or 2 falls through to the cover draft layout.
        val itemView: View =
            LayoutInflater.from(parent.getContext()).inflate(LayoutIds.adapter_item_cover_draft_1, parent, false)
        // Every required child must be present; the first missing one is reported by its resource name.
        var missingId = ViewIds.imageViewCover
        val imageViewCover = ColorUtils2.findChildViewById(itemView, missingId) as AppCompatImageView?
        if (imageViewCover != null) {
            missingId = ViewIds.imageViewDeleteDraft
            val imageViewDeleteDraft = ColorUtils2.findChildViewById(itemView, missingId) as AppCompatImageView?
            if (imageViewDeleteDraft != null) {
                missingId = ViewIds.imageViewPreviewCover
                val imageViewPreviewCover = ColorUtils2.findChildViewById(itemView, missingId) as AppCompatImageView?
                if (imageViewPreviewCover != null) {
                    missingId = ViewIds.layoutCardItem
                    val layoutCardItem = ColorUtils2.findChildViewById(itemView, missingId) as ConstraintLayout?
                    if (layoutCardItem != null) {
                        missingId = ViewIds.layoutContents
                        // layoutContents, layoutContents1 and progressBarPrivacy are checked for
                        // presence only and are not stored in CoverItemBinding.
                        if ((ColorUtils2.findChildViewById(itemView, missingId) as ConstraintLayout?) != null) {
                            missingId = ViewIds.layoutContents1
                            if ((ColorUtils2.findChildViewById(itemView, missingId) as ConstraintLayout?) != null) {
                                missingId = ViewIds.progressBarPrivacy
                                if ((ColorUtils2.findChildViewById(itemView, missingId) as LottieAnimationView?) != null) {
                                    return CoverViewHolder(
                                        binding = CoverItemBinding(
                                            itemView as CardView,
                                            imageViewCover,
                                            imageViewDeleteDraft,
                                            imageViewPreviewCover,
                                            layoutCardItem
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
        )
    }

    inner class CoverViewHolder(val binding: CoverItemBinding) : RecyclerView.ViewHolder(binding.rootView)

    inner class AdViewHolder constructor(val binding: AdBannerBinding) :
        RecyclerView.ViewHolder(binding.rootView as ConstraintLayout)

    class PaletteViewHolder constructor(val binding: PaletteItemBinding3) : RecyclerView.ViewHolder(binding.rootView) {
        companion object {
            @JvmField
            val viewType: Int = 0
        }
    }

    interface PositionClickListener {
        fun onPositionClicked(position: Int)
    }

    class DraftTemplateDiffCallback : DiffUtil.ItemCallback<DraftTemplateTable>() {
        /**
         * Items match only when id, name, serverId, previewPath and templateImage are all equal; a
         * change to any of them diffs as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: DraftTemplateTable, newItem: DraftTemplateTable): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.templateName == newItem.templateName &&
                    oldItem.serverId == newItem.serverId &&
                    oldItem.previewPath == newItem.previewPath &&
                    oldItem.templateImage == newItem.templateImage
        }

        /**
         * DiffUtil calls this only after areItemsTheSame holds, which already requires equal
         * previewPath.
         */
        override fun areContentsTheSame(oldItem: DraftTemplateTable, newItem: DraftTemplateTable): Boolean {
            return (oldItem.previewPath == newItem.previewPath)
        }

    }

}
