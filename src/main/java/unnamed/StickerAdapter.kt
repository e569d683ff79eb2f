package unnamed

import android.app.Activity
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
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

    init {
        // Replace the adapter's items with the given stickers
        extraItems.clear()
        extraItems.addAll(stickers)
    }


    override fun getItemType(item: StickerTable): Int {
        return LayoutIds.adapter_item_stickers
    }

    override fun createHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return StickerViewHolder(view)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is StickerViewHolder) {

                if ((extraItems[position] as StickerTable).paid == 1) {
                    if (!MyApplication.instance.isSetupDone) {
                        holder.binding.boundaryListener!!.visibility = View.VISIBLE
                    } else holder.binding.boundaryListener!!.visibility =
                        View.GONE
                } else holder.binding.boundaryListener!!.visibility = View.GONE

                if ((extraItems[position] as StickerTable).bgColor.length > 0) {
                    var backgroundColor =
                        (extraItems[position] as StickerTable).bgColor
                    if (!StringChecks.startsWith(backgroundColor, "#", false)) backgroundColor =
                        "#$backgroundColor"
                    holder.binding.owner!!.setBackgroundColor(
                        Color.parseColor(
                            backgroundColor
                        )
                    )
                } else {
                    holder.binding.owner!!.setBackgroundColor(
                        CompatHelper.ColorImpl.getColor(
                            activity!!, ColorResources.white
                        )
                    )
                }

                val request = com.bumptech.glide.a.e(MyApplication.instance.applicationContext)
                    .n((extraItems[position] as StickerTable).path)
                val requestWithThumbnail = request.S(
                    com.bumptech.glide.a.e(MyApplication.instance.applicationContext)
                        .n((extraItems[position] as StickerTable).path)
                )
                val options = ix1()
                // Load the image at the full screen width
                val metrics = DisplayMetrics()
                activity!!.windowManager.defaultDisplay.getMetrics(metrics)
                val widthPixels = metrics.widthPixels
                val sizedOptions = options.p(widthPixels, widthPixels).A() as ix1
                requestWithThumbnail.H(
                    ((sizedOptions.u(DownsampleStrategy.a, nh0(), true) as ix1)
                        .q(DrawableIds.ic_graphics_ph)
                        .j(DrawableIds.ic_graphics_ph)
                        .e(t50.b)
                        .g() as ix1)
                        .h()
                ).T(s70.c()).M(holder.binding.eventListener as AppCompatImageView)

                holder.binding.tag!!.setOnClickListener(StickerClickListener(this, position))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class StickerViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding: EventBinding = EventBinding.bind(v)

    }
}
