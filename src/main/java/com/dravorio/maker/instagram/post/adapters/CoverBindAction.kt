/*
 * Binds a cover image into a RecyclerView view holder for one DataBean, and is itself a function
 * that takes an AsyncContext. If a saved cover file exists for the bean's title, the holder's
 * label becomes the file's absolute path and the image loads from that file. Otherwise the label
 * becomes the bean's image URL and the image loads from it, with a separate thumbnail URL. Both
 * branches skip loading when the activity is destroyed, use standard caching and a cross-fade,
 * keep one listener and draw into the holder's imageViewCover view. The holder's Ref must already
 * hold a CoverViewHolder when invoke runs, or the casts throw.
 */
package com.dravorio.maker.instagram.post.adapters

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.internal.ManufacturerUtils
import com.dravorio.maker.instagram.post.model.DataBean
import com.dravorio.maker.instagram.post.utils.FileUtils

import kotlin.jvm.internal.Ref

import org.jetbrains.anko.AsyncKt

import unnamed.AsyncContext
import unnamed.CacheStrategy
import unnamed.DataBeanUrls
import unnamed.FadeTransitionOptions
import unnamed.ImageOptions
import unnamed.ImageRequest
import unnamed.ViewIds

/**
 * The holder is held through a Ref and read only inside invoke, so a holder assigned to the Ref
 * after construction is the one bound.
 */
class CoverBindAction(
    private val adapter: CoverAdapter,
    private val dataBean: DataBean,
    private val itemViewHolder: Ref.ObjectRef<RecyclerView.ViewHolder?>
) : (AsyncContext<CoverAdapter>) -> Unit {

    override fun invoke(receiver: AsyncContext<CoverAdapter>) {
        AsyncKt.b(receiver) {
            // The adapter's activity must be set here, since the file lookup needs it as the
            // context.
            val context = adapter.activity!!
            val file = FileUtils.getCoverFile(context, dataBean.title)
            // A null lookup result and a missing file both go to the URL branch.
            if (file != null && file.exists()) {
                (itemViewHolder.element as CoverAdapter.CoverViewHolder).label =
                    file.absolutePath

                // The label is set even when a destroyed activity causes the image load to be
                // skipped.
                adapter.activity?.takeIf { !it.isDestroyed }?.let { activity ->
                    // The saved cover file is loaded both as the image and as its thumbnail
                    val request = ManufacturerUtils.N1(activity).newRequest() as ImageRequest
                    request.model = file
                    request.isModelSet = true
                    val thumbnail = ManufacturerUtils.N1(adapter.activity!!).newRequest() as ImageRequest
                    thumbnail.model = file
                    thumbnail.isModelSet = true
                    request.thumbnail = thumbnail
                    val builder = request.apply(
                        (ImageOptions().prepare() as ImageOptions).cacheStrategy(CacheStrategy.STANDARD)
                    )
                    val transition = FadeTransitionOptions()
                    transition.crossFade()
                    builder.transition(transition)
                    // Clearing the listeners first leaves the FileLoadListener as the only one on
                    // this request.
                    builder.requestListeners = null
                    builder.addListener(FileLoadListener(this))
                    builder.into(
                        itemViewHolder.element!!.itemView.findViewById<AppCompatImageView>(ViewIds.imageViewCover)
                    )
                }
            } else {
                (itemViewHolder.element as CoverAdapter.CoverViewHolder).label =
                    DataBeanUrls.imageUrl(dataBean)
                adapter.activity?.let {
                    if (!it.isDestroyed) {
                        // The full image is loaded from the label just assigned, so the URL stored
                        // on the holder matches the one requested.
                        val request = ManufacturerUtils.N1(adapter.activity!!)
                            .load((itemViewHolder.element as CoverAdapter.CoverViewHolder).label)
                        request.thumbnail = ManufacturerUtils.N1(adapter.activity!!)
                            .load(DataBeanUrls.thumbnailUrl(dataBean))
                        val builder = request.apply(ImageOptions().cacheStrategy(CacheStrategy.STANDARD))
                        val transition = FadeTransitionOptions()
                        transition.crossFade()
                        builder.transition(transition)
                        builder.requestListeners = null
                        // As in the file branch, this listener replaces any cleared on the line
                        // above.
                        builder.addListener(UrlLoadListener(this))
                        builder.into(
                            itemViewHolder.element!!.itemView.findViewById<AppCompatImageView>(ViewIds.imageViewCover)
                        )
                    }
                }
            }
        }
    }
}
