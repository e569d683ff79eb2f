/*
 * Binds sticker rows in a RecyclerView list adapter: each row gets a paid badge, a background
 * color from the sticker record and a Glide-loaded image sized to the screen width, and row clicks
 * go to the shared item click listener. All rows use one layout and one view holder type, and
 * items are read from extraItems, which the constructor fills with the given stickers.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.StickerTable
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes

class StickerAdapter(
    activity: Activity,
    stickers: ArrayList<StickerTable>,
    recyclerView: RecyclerView,
    adapterItemTypes: AdapterItemTypes,
    floatingActionButton: FloatingActionButton,
    totalSortColumn: Int
) : ItemListAdapter<StickerTable>(
    activity, stickers, recyclerView,
    adapterItemTypes, floatingActionButton, totalSortColumn
) {

    /**
     * Clearing first means extraItems ends up holding exactly the passed stickers, dropping any
     * entries already present.
     */
    init {
        // Replace the adapter's items with the given stickers
        extraItems.clear()
        extraItems.addAll(stickers)
    }


    /**
     * Every item maps to the same layout id, so only StickerViewHolder rows are created.
     */
    override fun getItemType(item: Any?): Int {
        return R.layout.adapter_item_stickers
    }

    override fun createHolder(view: View?, viewType: Int): RecyclerView.ViewHolder {
        return StickerViewHolder(view!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is StickerViewHolder) {

                // The badge shows only for paid == 1 while isSetupDone is false; every other case
                // hides it.
                if ((extraItems[position] as StickerTable).paid == 1) {
                    if (!MyApplication.instance.isSetupDone) {
                        holder.binding.imageViewStickersPaid.visibility = View.VISIBLE
                    } else holder.binding.imageViewStickersPaid.visibility =
                        View.GONE
                } else holder.binding.imageViewStickersPaid.visibility = View.GONE

                if ((extraItems[position] as StickerTable).bgColor.length > 0) {
                    var backgroundColor =
                        (extraItems[position] as StickerTable).bgColor
                    // Adds a missing hash, e.g. "FF8800" becomes "#FF8800", so Color.parseColor
                    // accepts it; an unparsable value throws, and the catch below skips the rest
                    // of this bind.
                    if (!backgroundColor.startsWith("#", false)) backgroundColor =
                        "#$backgroundColor"
                    holder.binding.cardViewStickers.setBackgroundColor(
                        Color.parseColor(
                            backgroundColor
                        )
                    )
                } else {
                    holder.binding.cardViewStickers.setBackgroundColor(
                        ContextCompat.getColor(
                            activity, ColorResources.white
                        )
                    )
                }

                val request = Glide.with(MyApplication.instance.applicationContext)
                    .load((extraItems[position] as StickerTable).path)
                // The same path is requested again as a thumbnail request that runs alongside the
                // main one.
                val requestWithThumbnail = request.thumbnail(
                    Glide.with(MyApplication.instance.applicationContext)
                        .load((extraItems[position] as StickerTable).path)
                )
                val options = RequestOptions()
                // Load the image at the full screen width
                val metrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(metrics)
                val widthPixels = metrics.widthPixels
                // Requests a square target of widthPixels on each side, e.g. 1080 x 1080 on a
                // 1080-pixel-wide screen, and fitCenter keeps the aspect ratio inside it.
                val sizedOptions = options.override(widthPixels, widthPixels)
                requestWithThumbnail.apply(
                    sizedOptions.fitCenter()
                        .placeholder(DrawableIds.ic_graphics_ph)
                        .error(DrawableIds.ic_graphics_ph)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                ).transition(DrawableTransitionOptions.withCrossFade()).into(holder.binding.imageViewStickers)

                // Captures the bound position and passes it, with the view id, to
                // itemClickListener if one is set.
                holder.binding.root.setOnClickListener { view ->
                    itemClickListener?.onItemClick(null, view, position, view.id.toLong())
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class StickerViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding: EventBinding = EventBinding.bind(v)

    }
}
