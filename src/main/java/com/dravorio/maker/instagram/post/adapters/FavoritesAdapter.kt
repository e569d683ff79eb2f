/*
 * Binds a RecyclerView list of TemplateTable rows to several kinds of card: template previews, a
 * rate prompt, promo, premium, progress and banner-ad items. getItemViewType turns each row's
 * viewType into a layout resource id, and onCreateViewHolder turns that same id back into a holder
 * class, so the two switches must stay in step. onBindViewHolder then fills each holder. Preview
 * cards parse the row's JSON into a DataBean, size the cover to the image's aspect ratio, load a
 * local or remote preview, and take purchase, favorite and selection state from the shared store
 * and checkedItems. Clicks go to listener objects that receive this adapter and the bound
 * position.
 */
package com.dravorio.maker.instagram.post.adapters

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.GlideException
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.TemplateTable
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.dravorio.maker.instagram.post.model.DataBean

import java.util.ArrayList

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import unnamed.BaseAdapter
import unnamed.CancelClickListener
import unnamed.Constants
import unnamed.FavoriteClickListener
import unnamed.ImageClickListener
import unnamed.PreviewClickListener
import unnamed.R
import unnamed.RateClickListener
import unnamed.b91
import unnamed.dpToPx
import unnamed.getJsonParser
import unnamed.getPreviewFile
import unnamed.getPreviewUrl
import unnamed.getThumbnailUrl
import unnamed.isTemplateSaved
import unnamed.kh1
import unnamed.mx
import unnamed.ph1
import unnamed.sz

/**
 * The items are typed as Any but are cast to TemplateTable in both getItemViewType and
 * onBindViewHolder, so every entry in stringsList must be a TemplateTable. mode only matters for
 * preview cards: with 1 the progress animation is resized.
 */
class FavoritesAdapter(activity: Activity, stringsList: ArrayList<Any>, view: RecyclerView, adapterType: AdapterItemTypes, button: FloatingActionButton, var mode: Int, i: Int) : BaseAdapter<Any>(activity, stringsList, view, adapterType, button, i) {

    /**
     * Nullable callback that starts as null; nothing in this class assigns or calls it.
     */
    var clickListener: ItemClickListener? = null

    init {
        // The activity is assigned and the list loaded at construction, so later binds can use
        // activity and items.
        this.activity = activity
        this.updateItems(stringsList)
    }

    /**
     * The returned layout id also serves as the view type. Any viewType not matched here,
     * including the preview kind, falls through to item_preview_layout.
     */
    override fun getItemViewType(obj: Any): Int {
        return when((obj as TemplateTable).viewType) {
            AdapterItemTypes.TYPE_PROGRESS -> {
                R.layout.item_progress_layout
            }
            AdapterItemTypes.TYPE_RATE -> {
                R.layout.item_rate_layout
            }
            AdapterItemTypes.TYPE_PROMO -> {
                R.layout.item_promo_layout
            }
            AdapterItemTypes.TYPE_AD -> {
                R.layout.item_ad_layout
            }
            AdapterItemTypes.TYPE_PREMIUM -> {
                R.layout.item_premium_layout
            }
            else -> {
                R.layout.item_preview_layout
            }
        }
    }

    /**
     * The count comes straight from items, so ad, rate and progress rows count as positions just
     * like templates.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(element: RecyclerView.ViewHolder, position: Int) {
        // The whole bind is wrapped in one try. A failure such as a null preview_image hitting !!
        // prints the trace and leaves the card with whatever the earlier steps already set.
        try {
            if (element is PreviewHolder) {
                val table = items[position] as TemplateTable
                val bean = getJsonParser().fromJson(DataBean::class.java, table.json) as DataBean
                // In mode 1 the progress animation is forced to a 48dp square. Other modes keep
                // the size from the layout.
                if (mode == 1) {
                    val params = element.itemView.findViewById<LottieAnimationView>(R.id.progressBarPrivacy).layoutParams as ConstraintLayout.LayoutParams
                    params.width = dpToPx(48f).toInt()
                    params.height = dpToPx(48f).toInt()
                    element.itemView.findViewById<LottieAnimationView>(R.id.progressBarPrivacy).layoutParams = params
                }
                element.itemView.findViewById<AppCompatImageView>(R.id.imageViewCover)?.let {
                    // The cover's ratio comes from the original image size. For example, width
                    // 1080 and height 1350 give 1350 / 1080.0 = 1.25, so the constraint becomes
                    // "H, 1:1.25" and the cover is 1.25 times as tall as it is wide.
                    val height = bean.preview_image!!.files.original!!.height
                    val width = bean.preview_image!!.files.original!!.width
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(element.itemView.findViewById<ConstraintLayout>(R.id.layoutCardItem))
                    constraintSet.setDimensionRatio(it.id, "H, 1:${height / width.toDouble()}")
                    constraintSet.applyTo(element.itemView.findViewById<ConstraintLayout>(R.id.layoutCardItem))
                    // checkedItems marks selected positions, and positions never marked default to
                    // false. Both branches set visibility so a recycled card doesn't keep a stale
                    // overlay.
                    if (checkedItems.get(position, false)) {
                        element.itemView.findViewById<ConstraintLayout>(R.id.layoutCardChecked).visibility = View.VISIBLE
                    } else {
                        element.itemView.findViewById<ConstraintLayout>(R.id.layoutCardChecked).visibility = View.GONE
                    }
                    // The uiThread block runs after this bind returns. The rest of
                    // onBindViewHolder, including the imagePath check further down, therefore runs
                    // before imagePath is set here.
                    doAsync {
                        uiThread {
                            val thumbnail = getPreviewFile(activity!!, bean.title)
                            when {
                                // A preview file already on disk for this title wins over the
                                // network. It is loaded from a file Uri and its absolute path
                                // becomes imagePath.
                                thumbnail != null && thumbnail.exists() -> {
                                    (element as PreviewHolder).imagePath = thumbnail.absolutePath
                                    element.itemView.findViewById<AppCompatImageView>(R.id.imageViewPreviewCover).visibility = View.VISIBLE
                                    // The activity is checked to be alive because the block runs
                                    // later, when the activity may already be destroyed.
                                    if (activity != null && !activity!!.isDestroyed) {
                                        b91.v(activity!!).g().Z(Uri.fromFile(thumbnail)).g0(0.15f).a(ph1().c().i(mx.a)).i0(sz().apply {
                                            b()
                                        }).X(object : kh1<Drawable> {
                                            override fun d(e: GlideException?) {
                                            }

                                            // When this callback fires, the f override stops and
                                            // clears the progressBarPrivacy animation, ending the
                                            // loading indicator. The d override has an empty body.
                                            override fun f(o: Drawable?) {
                                                element.itemView.findViewById<LottieAnimationView>(R.id.progressBarPrivacy).apply {
                                                    d()
                                                    clearAnimation()
                                                }
                                            }
                                        }).W(element.itemView.findViewById<AppCompatImageView>(R.id.imageViewCover))
                                    }
                                }
                                else -> {
                                    (element as PreviewHolder).imagePath = getPreviewUrl(bean)
                                    element.itemView.findViewById<AppCompatImageView>(R.id.imageViewPreviewCover).visibility = View.VISIBLE
                                    if (activity != null && !activity!!.isDestroyed) {
                                        b91.v(activity!!).o(element.imagePath).h0(b91.v(activity!!).o(getThumbnailUrl(bean))).a(ph1().i(mx.a)).i0(sz().apply {
                                            b()
                                        }).X(object : kh1<Drawable> {
                                            override fun d(e: GlideException?) {
                                            }

                                            override fun f(o: Drawable?) {
                                                element.itemView.findViewById<LottieAnimationView>(R.id.progressBarPrivacy).apply {
                                                    d()
                                                    clearAnimation()
                                                }
                                            }
                                        }).W(element.itemView.findViewById<AppCompatImageView>(R.id.imageViewCover))
                                    }
                                }
                            }
                        }
                    }
                    // The click listener gets the position captured at bind time. A card that
                    // moves without being rebound keeps its old position.
                    element.itemView.setOnClickListener(ImageClickListener(this, position))
                }
                // Purchase badge: hidden for premium users and for templates already bought
                if (MyApplication.instance.isPremium()) {
                    element.itemView.findViewById<AppCompatImageView>(R.id.imageViewPurchaseCover).visibility = View.GONE
                } else if (store!!.contains("template_${bean.title.toLowerCase().replace(" ", "_")}")) {
                    element.itemView.findViewById<AppCompatImageView>(R.id.imageViewPurchaseCover).visibility = View.GONE
                } else if (activity!!.isTemplateSaved(bean)) {
                    element.itemView.findViewById<AppCompatImageView>(R.id.imageViewPurchaseCover).visibility = when {
                        store!!.contains("template_${bean.title.toLowerCase().replace(" ", "_")}") -> {
                            View.GONE
                        }
                        bean.paid == 1 -> {
                            element.itemView.findViewById<AppCompatImageView>(R.id.imageViewPurchaseCover).setImageResource(R.drawable.ic_lock_gray_maker)
                            View.VISIBLE
                        }
                        bean.lock == 1 -> {
                            View.GONE
                        }
                        else -> {
                            View.GONE
                        }
                    }
                } else {
                    // For a template that is neither premium-owned, bought nor saved, paid takes
                    // priority over lock. paid == 1 shows the gray lock, lock == 1 shows the
                    // premium icon, and anything else hides the badge.
                    element.itemView.findViewById<AppCompatImageView>(R.id.imageViewPurchaseCover).visibility = when {
                        bean.paid == 1 -> {
                            element.itemView.findViewById<AppCompatImageView>(R.id.imageViewPurchaseCover).setImageResource(R.drawable.ic_lock_gray_maker)
                            View.VISIBLE
                        }
                        bean.lock == 1 -> {
                            element.itemView.findViewById<AppCompatImageView>(R.id.imageViewPurchaseCover).setImageResource(R.drawable.ic_premium)
                            View.VISIBLE
                        }
                        else -> {
                            View.GONE
                        }
                    }
                }
                // isFavorite is stored as an int flag, and only 1 counts as a favorite. The
                // listener receives the table row and holder so it can toggle the icon in place.
                if (table.isFavorite == 1) {
                    element.itemView.findViewById<AppCompatImageView>(R.id.imageViewFavoriteCover).setImageResource(R.drawable.ic_like_fill_maker_small)
                } else {
                    element.itemView.findViewById<AppCompatImageView>(R.id.imageViewFavoriteCover).setImageResource(R.drawable.ic_like_maker_small)
                }
                element.itemView.findViewById<AppCompatImageView>(R.id.imageViewFavoriteCover).setOnClickListener(FavoriteClickListener(table, element, this, position))
                // An empty imagePath hides the preview button. The posted loading block above
                // later sets it visible once a path is known.
                if (element.imagePath.isNotEmpty()) {
                    element.itemView.findViewById<AppCompatImageView>(R.id.imageViewPreviewCover).visibility = View.VISIBLE
                } else {
                    element.itemView.findViewById<AppCompatImageView>(R.id.imageViewPreviewCover).visibility = View.GONE
                }
                element.itemView.findViewById<AppCompatImageView>(R.id.imageViewPreviewCover).setOnClickListener(PreviewClickListener(bean, this))
            } else if (element is RateHolder) {
                // The rate card requires a stored image path. If it is missing, !! throws and the
                // outer catch skips the rest of this card.
                val string = store!!.getString(Constants.KEY_RATE_IMAGE_PATH)!!
                // Read only the image bounds to size the card to the image's aspect ratio
                val options = BitmapFactory.Options()
                // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight
                // without allocating the bitmap.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(string, options)
                val ds = doubleArrayOf(options.outWidth.toDouble(), options.outHeight.toDouble())
                val constraintSet = ConstraintSet()
                constraintSet.clone(element.itemView.findViewById<ConstraintLayout>(R.id.layoutRateItem))
                // Ratio is height over width. For example, an 800 wide by 600 high image gives "H,
                // 1:0.75".
                constraintSet.setDimensionRatio(element.itemView.findViewById<AppCompatImageView>(R.id.imageViewRate).id, "H, 1:${ds[1] / ds[0]}")
                constraintSet.applyTo(element.itemView.findViewById<ConstraintLayout>(R.id.layoutRateItem))
                b91.v(activity!!).o(store!!.getString(Constants.KEY_RATE_IMAGE_PATH)!!).g0(0.5f).a(ph1().q(DecodeFormat.PREFER_RGB_565)).i0(sz().apply {
                    b()
                }).W(element.itemView.findViewById<AppCompatImageView>(R.id.imageViewRate))
                // Rate and cancel clicks both carry the bound position, so the handlers can act on
                // this row of items.
                element.itemView.findViewById<AppCompatImageView>(R.id.imageViewRate).setOnClickListener(RateClickListener(element, this, position))
                element.itemView.findViewById<AppCompatImageView>(R.id.imageViewCancel).setOnClickListener(CancelClickListener(this, position))
            } else if (element is AdHolder) {
                // The network check is false when activity is null, when there is no active
                // network, or when the service lookup throws.
                val isNetwork = activity?.let {
                    try {
                        val connectivityManager = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        if (connectivityManager.activeNetworkInfo != null) {
                            connectivityManager.activeNetworkInfo!!.isConnected
                        } else {
                            false
                        }
                    } catch (e: Exception) {
                        false
                    }
                } ?: false
                if (isNetwork) {
                    // A banner loads only with a connection and an ad status of 1 or 2. Other
                    // status values leave the ad card empty.
                    if (store!!.getInt(Constants.KEY_AD_STATUS) == 1 || store!!.getInt(Constants.KEY_AD_STATUS) == 2) {
                        // The last position in the list uses the last_admob_banner_id string.
                        // Every other ad row uses admob_banner_id.
                        MyApplication.instance.getAdsManager().loadBannerAd(element.itemView.findViewById<ConstraintLayout>(R.id.layoutAdBanner)!!, element.itemView.findViewById<CardView>(R.id.cardViewAdBanner), if (position == (items.size - 1)) activity!!.getString(R.string.last_admob_banner_id) else activity!!.getString(R.string.admob_banner_id))
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * viewType is the layout id from getItemViewType, and each id maps to its holder class. An
     * unmatched id falls back to PreviewHolder, mirroring the else branch there.
     */
    override fun onCreateViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            R.layout.item_progress_layout -> {
                ProgressHolder(view)
            }
            R.layout.item_rate_layout -> {
                RateHolder(view)
            }
            R.layout.item_promo_layout -> {
                PromoHolder(view)
            }
            R.layout.item_ad_layout -> {
                AdHolder(view)
            }
            R.layout.item_premium_layout -> {
                PremiumHolder(view)
            }
            else -> {
                PreviewHolder(view)
            }
        }
    }

    inner class PreviewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Path or URL of the preview image. It stays empty until the posted loading block sets it,
         * and the preview button's visibility depends on it.
         */
        var imagePath = ""

        init {
            // The touch listener is attached once, when the holder is created, so a recycled
            // holder keeps it across binds.
            view.setOnTouchListener(ItemTouchListener())
        }
    }

    inner class ProgressHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class PremiumHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class RateHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class PromoHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class AdHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Callback contract that receives only the clicked position.
     */
    interface ItemClickListener {
        fun onItemClick(position: Int)
    }
}
