/*
 * Shows stickers in a RecyclerView, where an AsyncListDiffer computes list changes off the main
 * thread and sends the updates to this adapter. Callers pass lists in through submitList, and
 * every count, id, view type and bind then reads differ.currentList, the list last committed.
 * StickerDiffCallback matches items by id and compares their shown fields, refreshing each new
 * item's lock flag first. Binding tints the card, toggles a paid badge, loads the 128px image with
 * Glide and wires up clicks.
 */
package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.dravorio.maker.instagram.post.R
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.dravorio.maker.instagram.post.viewmodels.ContentData

class StickersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When non-empty this color overrides every item's own bg_color in onBindViewHolder; the
     * no-argument constructor leaves it empty so each item's color is used.
     */
    val bgColor: String
    var onItemClickListener: AdapterView.OnItemClickListener? = null
    val differ: AsyncListDiffer<ContentData>

    constructor(){
        bgColor = ""
        val itemCallback: DiffUtil.ItemCallback<ContentData> = StickerDiffCallback()
        // Both constructors must create the differ, because every list read goes through it and it
        // notifies this adapter of each committed change.
        differ = AsyncListDiffer(this, itemCallback)
    }

    constructor(mBgColor: String){
        this.bgColor = mBgColor
        val itemCallback: DiffUtil.ItemCallback<ContentData> = StickerDiffCallback()
        differ = AsyncListDiffer(this, itemCallback)
    }

    class StickerDiffCallback : DiffUtil.ItemCallback<ContentData>() {
        override fun areItemsTheSame(
            oldItem: ContentData,
            newItem: ContentData
        ): Boolean {
            // A matching id means the same sticker, so a changed item is rebound in place rather
            // than removed and inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ContentData,
            newItem: ContentData
        ): Boolean {
            // Refresh the lock state of the new item before comparing
            newItem.lock = if (ContentUtils.isUnlocked(MyApplication.instance.applicationContext, newItem)) 0 else 1
            // Since lock is recomputed on newItem just above, a sticker unlocked since the
            // previous list counts as changed and is rebound even when all its other fields match.
            return oldItem.id == newItem.id && oldItem.name == newItem.name
                    && oldItem.created_at == newItem.created_at
                    && oldItem.updated_at == newItem.updated_at
                    && oldItem.sticker_image?.name == newItem.sticker_image?.name
                    && oldItem.paid == newItem.paid
                    && oldItem.lock == newItem.lock
                    && oldItem.color == newItem.color
                    && oldItem.bg_color == newItem.bg_color
        }
    }

    /** The list the diff last committed, as ListAdapter.currentList. */
    val currentList: List<ContentData>
        get() = differ.currentList

    /** Hands the list to the differ; commitCallback runs once it is committed. */
    fun submitList(list: List<ContentData>?, commitCallback: Runnable? = null) {
        differ.submitList(list, commitCallback)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemId(position: Int): Long {
        return differ.currentList[position].id.hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal is the view type; onCreateViewHolder compares it with
        // TYPE_PROGRESS.ordinal to choose the layout.
        return differ.currentList[position].viewType.ordinal
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Progress rows have nothing to bind.
        if (holder is StickerViewHolder) {
            val item = differ.currentList[position]
            // The color is chosen in this order: the adapter's bgColor, then the item's bg_color,
            // then white. The item's normalized bg_color is stored back on the item, so later
            // binds reuse it. For example, an adapter built with no argument and an item with a
            // non-empty bg_color shows that item's color.
            holder.binding.cardViewStickers.setCardBackgroundColor(
                Color.parseColor(
                    if (bgColor.isNotEmpty()) ColorUtils2.normalizeColor(bgColor)
                    else if (item.bg_color.isNotEmpty()) {
                        item.bg_color = ColorUtils2.normalizeColor(item.bg_color)
                        item.bg_color
                    }
                    else "#FFFFFF"
                )
            )
            // The badge shows only when paid is exactly 1 and setup isn't done; any other paid
            // value hides it.
            holder.binding.imageViewStickersPaid.visibility =
                if (item.paid == 1 && !MyApplication.instance.isSetupDone()) View.VISIBLE else View.GONE
            // The URL is folder_path plus PathBuilder.appendSuffix of "128px/" with the webp name,
            // or with name when webp is null or empty. Every "http:" in it becomes "https:". With
            // no sticker_image, an empty string is loaded and the placeholder stays.
            Glide.with(MyApplication.instance.applicationContext)
                .load(
                    if (item.sticker_image != null)
                        (item.sticker_image!!.folder_path + PathBuilder
                            .appendSuffix(
                                "128px/",
                                if (item.sticker_image!!.webp.isNullOrEmpty()) item.sticker_image!!.name else
                                    item.sticker_image!!.webp
                            ))
                            .replace(
                                "http:",
                                "https:"
                            )
                    else ""
                ).apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .placeholder(R.drawable.ic_graphics_ph)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                ).into(holder.binding.imageViewStickers)
            // The position is read when the click happens, because diffs can move the holder after
            // binding. NO_POSITION, seen while the holder is pending or removed, makes the click
            // do nothing.
            holder.binding.root.setOnClickListener { v ->
                val currentPosition = holder.bindingAdapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    StickerClickListener(this, currentPosition).onClick(v)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the progress ordinal inflates a progress row; every other view type gets the
        // sticker layout.
        return if (viewType == AdapterItemTypes.TYPE_PROGRESS.ordinal) {
            val progressBinding = ProgressItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            ProgressViewHolder(progressBinding.root)
        } else {
            val binding = EventBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_item_stickers, parent, false)
            )
            StickerViewHolder(binding)
        }
    }

    inner class StickerViewHolder(val binding: EventBinding) :
        RecyclerView.ViewHolder(binding.root)
    inner class ProgressViewHolder(view: LinearLayout) :
        RecyclerView.ViewHolder(view)
}
