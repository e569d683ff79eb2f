/*
 * Binds the fields of a ContentData item onto ImageViews: a favorite heart, a preview picture, a
 * height-to-width ratio and a paid or lock badge. The favorite state comes from a TemplateTable
 * row matched by title. The preview prefers a locally stored file and otherwise loads remote image
 * and thumbnail URLs through Glide. Badge visibility depends first on MyApplication's setup state,
 * then on a per-title boolean flag in userDataStore, then on whether the image is saved and on the
 * paid and lock fields. The functions share no state and can be called in any order.
 */
package com.dravorio.maker.instagram.post.viewmodels

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.TemplateTable
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select
import java.util.Locale
import unnamed.ContentUrls
import unnamed.DrawableIds
import unnamed.StorageHelper

object BindingAdapterModel {

    @JvmStatic
    fun isFavorite(view: ImageView, data: ContentData) {
        val title = data.title
        var templateTable: TemplateTable? = null
        try {
            // single quotes are doubled so the title stays inside the SQL literal
            templateTable = Select.from(TemplateTable::class.java)
                .where(
                    "templateName='${title.replace("'", "''")}'"
                )
                .fetchSingle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The filled heart is shown only when a row exists and its isFavorite equals 1; no row, or
        // a query that threw and left templateTable null, gives the empty heart.
        if (templateTable != null) {
            if (templateTable.isFavorite == 1)
                view.setImageResource(DrawableIds.ic_favorite_fill_1)
            else
                view.setImageResource(DrawableIds.ic_favorite_empty_1)
        } else {
            view.setImageResource(DrawableIds.ic_favorite_empty_1)
        }
    }

    @JvmStatic
    fun loadImage(view: ImageView, data: ContentData) {

        val file = StorageHelper.findPreviewFile(view.context, data.title)
        // A stored preview file is used whenever it exists, and the same file also serves as its
        // own thumbnail request.
        if (file != null && file.exists()) {
            Glide
                .with(view.context)
                .load(file)
                .thumbnail(Glide.with(view.context).load(file))
                .apply(RequestOptions())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view)
        } else {

            // Without a local file, the thumbnail URL can show first while the full image URL
            // loads, then cross-fades in.
            val previewImage = ContentUrls.imageUrl(data)
            val previewThumbnail = ContentUrls.thumbnailUrl(data)
            Glide
                .with(view.context)
                .load(previewImage)
                .thumbnail(
                    Glide.with(view.context).load(previewThumbnail).apply(
                        RequestOptions()
                    )
                )
                .apply(RequestOptions())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view)
        }
    }

    @JvmStatic
    fun setRatio(view: ImageView, data: ContentData) {
        // The ratio is height over width of the original preview. For example, 1350 / 1080 gives
        // 1.25. preview_image must be non-null, or the !! throws.
        val ratio = data.preview_image!!.files.original.height.toDouble() / data.preview_image!!.files.original.width

        //make change programmatically
        val set = view.layoutParams as ConstraintLayout.LayoutParams
        // In ConstraintLayout's "H,w:h" form the height is derived from the width, so 1.25 yields
        // "H,1:1.25" and a height of 1.25 times the width.
        set.dimensionRatio = "H,1:$ratio"
        view.layoutParams = set
    }

    @JvmStatic
    fun setVisible(view: ImageView, data: ContentData) {
        // Once setup is done, the badge is hidden whatever the item's fields say.
        if (MyApplication.instance.isSetupDone()) {
            view.visibility = View.GONE
        } else {
            // The flag key lowercases the title and turns spaces into underscores, so "Summer
            // Sale" reads "template_summer_sale"; a true flag hides the badge.
            val isAd = MyApplication.instance.userDataStore.getBoolean("template_" + data.title.lowercase(Locale.getDefault()).replace(" ", "_"))
            if (isAd)
                view.visibility = View.GONE
            else {
                // For a saved image only paid items show the paid badge; locked ones stay hidden.
                if (StorageHelper.isImageSaved(view.context, data)) {
                    var visible = false
                    val isSelected = MyApplication.instance.userDataStore.getBoolean("template_" + data.title.lowercase(Locale.getDefault()).replace(" ", "_"))
                    if (!isSelected) {
                        if (data.paid == 1) {
                            visible = true
                            view.setImageResource(DrawableIds.ic_template_paid)
                        } else if (data.lock == 1) visible = false
                    }

                    view.visibility = if (visible) View.VISIBLE else View.GONE
                } else {
                    // For an unsaved image, paid takes precedence over lock, and an item that is
                    // neither gets no badge.
                    if (data.paid == 1) {
                        view.visibility = View.VISIBLE
                        view.setImageResource(DrawableIds.ic_template_paid)
                    } else if (data.lock == 1) {
                        view.visibility = View.VISIBLE
                        view.setImageResource(DrawableIds.ic_template_lock)
                    } else view.visibility = View.GONE
                }
            }
        }
    }
}
