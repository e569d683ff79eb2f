/*
 * Shows saved drafts, plus optional ad and colour-palette cards, in a RecyclerView. The differ
 * holds the current list, and the item count, view types and binding all read from it.
 * getItemViewType turns each item's viewType into 0, 1 or 2, onCreateViewHolder builds the
 * matching holder for that number, and bind fills it by holder class. Draft taps go out through
 * onItemClickListener, delete taps go through a debounced listener, and the palette card starts
 * BrandsActivity.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.DraftTemplateTable
import com.dravorio.maker.instagram.post.main.BrandsActivity
import java.io.File
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes

class DraftTemplateAdapter(val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * submitList on this differ computes the change set and dispatches updates to this adapter;
     * currentList is the list the adapter reads from.
     */
    val differ = AsyncListDiffer(this, DraftTemplateDiffCallback())

    var onItemClickListener: AdapterView.OnItemClickListener? = null
    var clickListener: PositionClickListener? = null

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * These numbers must match the cases in onCreateViewHolder: TYPE_AD gives 1 and so an
     * AdViewHolder, and any unlisted type gives 0 and so a draft row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (differ.currentList[position].viewType) {
            AdapterItemTypes.TYPE_AD -> 1
            AdapterItemTypes.TYPE_COLOR_PALETTE -> 2
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // runOnUiThread runs the block at once when already on the UI thread and otherwise posts
        // it; the bounds check in bind covers a list that changed in between.
        activity.runOnUiThread { bind(holder, position) }
    }

    private fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < 0 || position >= differ.currentList.size) return
        when (holder) {
            is CoverViewHolder -> {
                val draft = differ.currentList[position]
                // Disk and memory caching are both off, so a preview rewritten at the same path is
                // read again instead of showing the old image.
                Glide.with(activity)
                    .load(File(draft.previewPath))
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                    .into(holder.binding.imageViewPreviewCover)
                // A tap opens the draft; the delete button asks first (clicks within 350 ms of the
                // previous one are dropped, the window shared app-wide through lastClickTime).
                holder.binding.layoutCardItem.setOnClickListener { view ->
                    val pos = holder.bindingAdapterPosition
                    // The position is read at tap time, so a row that moved since binding reports
                    // its current index, or RecyclerView.NO_POSITION (-1) if it is gone; the
                    // parent argument is null.
                    onItemClickListener?.onItemClick(null, view, pos, view.id.toLong())
                }
                // A new listener is attached on each bind, replacing the one from the holder's
                // previous item.
                holder.binding.imageViewDeleteDraft.setOnClickListener(DebouncedClickListener(this, holder))
            }

            is PaletteViewHolder -> {
                // The brand kit card (adapter_item_brand_1): title and text; a tap opens the brand
                // kit (BrandsActivity), the hub of the user's fonts, logos and palettes.
                val context = holder.binding.rootView.context
                holder.binding.textViewPaletteOptionTitle.text = context.getString(R.string.title_color_palette)
                holder.binding.textViewPaletteOptionContent.text = context.getString(R.string.color_palette_2)
                holder.binding.rootView.setOnClickListener {
                    // Each tap starts a new BrandsActivity from this adapter's activity.
                    activity.startActivity(Intent(activity, BrandsActivity::class.java))
                }
            }

            is AdViewHolder -> {
                // A native ad fills the slot while the user has no pro, online, and the native ad
                // mode is 1 or 2; the card shows once the ad has loaded.
                try {
                    if (MyApplication.instance.isSetupDone()) return
                    val mode = PreferencesStore(activity).getInt(Constants.NATIVE_AD_MODE)
                    // Any other stored mode, such as 0, leaves the ad slot unloaded.
                    if (mode != 1 && mode != 2) return
                    MyApplication.instance.admobUtils.loadNativeAd(
                        holder.binding.layout as ConstraintLayout,
                        holder.binding.cardView as CardView,
                        activity.getString(R.string.admob_native_list_id)
                    )
                } catch (e: Exception) {
                    // A failed cast or load is only printed, so binding of other rows goes on.
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Type 1: the native ad slot.
            1 -> AdViewHolder(AdBannerBinding.bind(inflater.inflate(R.layout.adapter_item_medium_rect_ad, parent, false)))
            // Type 2: the colour-palette card.
            2 -> PaletteViewHolder(BrandItemBinding.inflate(inflater, parent, false))
            // Any other type: a saved draft.
            else -> CoverViewHolder(bindDraftRow(inflater.inflate(R.layout.adapter_item_cover_draft_1, parent, false)))
        }
    }

    /**
     * Binds a drafts row (adapter_item_cover_draft_1); a missing child throws NullPointerException
     * naming its id.
     */
    private fun bindDraftRow(itemView: View): CoverItemBinding {
        // missingId is set before each lookup, so when the chain falls through it holds the first
        // id not found; for example, with imageViewCover present and imageViewDeleteDraft absent,
        // the exception names imageViewDeleteDraft.
        var missingId = R.id.imageViewCover
        val imageViewCover = ViewBindings.findChildViewById<AppCompatImageView>(itemView, missingId)
        if (imageViewCover != null) {
            missingId = R.id.imageViewDeleteDraft
            val imageViewDeleteDraft = ViewBindings.findChildViewById<AppCompatImageView>(itemView, missingId)
            if (imageViewDeleteDraft != null) {
                missingId = R.id.imageViewPreviewCover
                val imageViewPreviewCover = ViewBindings.findChildViewById<AppCompatImageView>(itemView, missingId)
                if (imageViewPreviewCover != null) {
                    missingId = R.id.layoutCardItem
                    val layoutCardItem = ViewBindings.findChildViewById<ConstraintLayout>(itemView, missingId)
                    if (layoutCardItem != null) {
                        // The root view itself must be a CardView, or the cast throws
                        // ClassCastException instead of the NullPointerException below.
                        return CoverItemBinding(itemView as CardView, imageViewCover, imageViewDeleteDraft, imageViewPreviewCover, layoutCardItem)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
    }

    inner class CoverViewHolder(val binding: CoverItemBinding) : RecyclerView.ViewHolder(binding.rootView)

    inner class AdViewHolder constructor(val binding: AdBannerBinding) :
        RecyclerView.ViewHolder(binding.rootView as ConstraintLayout)

    class PaletteViewHolder constructor(val binding: BrandItemBinding) : RecyclerView.ViewHolder(binding.rootView)

    interface PositionClickListener {
        fun onPositionClicked(position: Int)
    }

    /**
     * DiffUtil calls areContentsTheSame only for pairs that areItemsTheSame accepted.
     */
    class DraftTemplateDiffCallback : DiffUtil.ItemCallback<DraftTemplateTable>() {
        override fun areItemsTheSame(oldItem: DraftTemplateTable, newItem: DraftTemplateTable): Boolean {
            // Identity covers all five fields, so changing any one of them, for example a new
            // previewPath, makes DiffUtil treat the row as removed and inserted rather than
            // changed.
            return oldItem.id == newItem.id &&
                    oldItem.templateName == newItem.templateName &&
                    oldItem.serverId == newItem.serverId &&
                    oldItem.previewPath == newItem.previewPath &&
                    oldItem.templateImage == newItem.templateImage
        }

        override fun areContentsTheSame(oldItem: DraftTemplateTable, newItem: DraftTemplateTable): Boolean {
            // Only the preview path is compared here; differences in other fields do not mark the
            // row as changed.
            return (oldItem.previewPath == newItem.previewPath)
        }

    }

}
