/*
 * Binds a mixed list in a RecyclerView: template cover cards, a rate card, a promotional app card,
 * an ad banner, a follow-prompt card and a header. For each item, getItemLayout picks a layout
 * resource from the item's view-type ordinal, or from layoutMode for cover cards.
 * onCreateItemViewHolder switches on those same layout ids to pick a holder class.
 * onBindViewHolder then branches on the holder class to fill the row and attach its listeners.
 * Cover rows share state across rows: the static lastClickTime throttle, the snackbar field and
 * the TemplateTable favorite rows, which each toggle reads, writes and then announces by
 * broadcast.
 */
package com.dravorio.maker.instagram.post.adapters

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.load.DecodeFormat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.internal.ManufacturerUtils
import com.google.android.material.snackbar.Snackbar
import com.dravorio.maker.instagram.post.R
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.TemplateTable
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.PreviewActivity
import com.dravorio.maker.instagram.post.main.SearchActivity
import com.dravorio.maker.instagram.post.model.DataBean
import com.dravorio.maker.instagram.post.retrofit.RetrofitHelper
import com.dravorio.maker.instagram.post.utils.FileUtils
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import org.jetbrains.anko.doAsync

import unnamed.Constants
import unnamed.BaseRecyclerAdapter
import unnamed.Utils
import unnamed.ViewUtils
import unnamed.l10
import unnamed.r8
import unnamed.v10
import unnamed.x00
import unnamed.z30
import unnamed.Constants as AppConstants

/**
 * layoutMode is a var read at bind time and in getItemLayout, so changing it only affects rows
 * that are laid out or bound again afterwards; activity and the list are handed to the base class
 * and stored again in init.
 */
class CoverAdapter(activity: Activity, stringsList: ArrayList<Any>, recyclerView: RecyclerView,
                   adapterType: AdapterItemTypes, button: FloatingActionButton?, var layoutMode: Int,
                   columns: Int) : BaseRecyclerAdapter<Any>(activity, stringsList, recyclerView, adapterType, button, columns) {

    /**
     * One snackbar is shared by every row, so a new "added" tap on any card dismisses the message
     * still showing before it makes another.
     */
    var snackbar: Snackbar? = null

    /**
     * Only the image header is read because inJustDecodeBounds is set, so no pixel memory is
     * allocated; the result is [width, height], and both stay -1 when the file cannot be decoded.
     */
    fun getImageSize(filePath: String): DoubleArray {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)

        return doubleArrayOf(options.outWidth.toDouble(), options.outHeight.toDouble())
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * The whole body sits in one try, so any throw, such as a failed cast, a !! on null or a
     * missing view, is only logged, and the row keeps whatever was bound before the failure.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is CoverViewHolder) {
                val itemViewHolder = holder
                // Cover positions must hold a DataBean; anything else throws ClassCastException,
                // which the outer catch logs.
                val bean = getItems()[position] as DataBean
                // layoutMode 1 is the list layout in getItemLayout; there the progress animation
                // is forced to 48 dp in pixels, for example 48 × 2.75 density = 132 px.
                if (layoutMode == 1) {
                    val params = itemViewHolder.itemView.findViewById<LottieAnimationView>(R.id.progressBarPrivacy).layoutParams as ConstraintLayout.LayoutParams
                    params.width = (48 * Resources.getSystem().displayMetrics.density).toInt()
                    params.height = (48 * Resources.getSystem().displayMetrics.density).toInt()
                    itemViewHolder.itemView.findViewById<LottieAnimationView>(R.id.progressBarPrivacy).layoutParams = params
                }
                // Image sizing, the selection overlay and the row click are only set up when the
                // inflated layout has imageViewCover.
                if (itemViewHolder.itemView.findViewById<AppCompatImageView?>(R.id.imageViewCover) != null) {
                    if (layoutMode <= -1) {
                        // Double division of the original preview size: 1350 high by 1080 wide
                        // gives 1.25, so the string passed on is "H, 1:1.25"; a null preview_image
                        // throws here. layoutMode 0 also uses the portrait layout but skips this
                        // branch.
                        val divisor = bean.preview_image!!.files.original.height.toDouble() / bean.preview_image!!.files.original.width
                        val cs = r8()
                        cs.d(itemViewHolder.itemView.findViewById<ConstraintLayout>(R.id.layoutCardItem))
                        cs.j(itemViewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageViewCover).id, "H, 1:$divisor")
                        cs.b(itemViewHolder.itemView.findViewById<ConstraintLayout>(R.id.layoutCardItem))
                    }
                    // The overlay follows the base adapter's selection store for this position,
                    // and a position never stored counts as not selected.
                    if (getSelectedItems().get(position, false)) {
                        itemViewHolder.itemView.findViewById<ConstraintLayout>(R.id.layoutCardChecked).visibility = View.VISIBLE
                    } else {
                        itemViewHolder.itemView.findViewById<ConstraintLayout>(R.id.layoutCardChecked).visibility = View.GONE
                    }
                    doAsync {
                    }
                    // The listener captures the position at bind time and reports it with a null
                    // parent and id -1.
                    itemViewHolder.itemView.setOnClickListener { view ->
                        if (onItemClickListener != null) {
                            // ignore clicks that follow the previous one within 600 ms
                            if (SystemClock.elapsedRealtime() - AppConstants.lastClickTime >= 600) {
                                // lastClickTime is a static shared with the rate card's listener,
                                // so a tap on either one blocks the other for 600 ms: a last click
                                // at 10 000 ms blocks a tap at 10 400 but lets one at 10 650
                                // through.
                                AppConstants.lastClickTime = SystemClock.elapsedRealtime()
                                onItemClickListener!!.onItemClick(null, view, position, -1)
                            }
                        }
                    }
                }
                // Badge precedence: premium always hides it; otherwise a per-template unlock
                // preference hides it; otherwise the result depends on whether the template is
                // downloaded and on its paid and lock flags.
                if (MyApplication.getInstance().isPremium()) {
                    itemViewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageViewPurchaseCover).visibility = View.GONE
                } else {
                    // Key example: the title "Summer Sale" becomes "template_summer_sale",
                    // lowercased with the default locale.
                    if (getPreferences()!!.getBoolean("template_" + bean.title!!.lowercase(Locale.getDefault()).replace(" ", "_", false))) {
                        itemViewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageViewPurchaseCover).visibility = View.GONE
                    } else {
                        // A downloaded paid template shows the unlocked watermark, and a
                        // downloaded free one hides the badge even when lock is 1.
                        if (FileUtils.isTemplateDownloaded(getAdapterActivity()!!, bean)) {
                            val purchaseView = itemViewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageViewPurchaseCover)
                            if (getPreferences()!!.getBoolean("template_" + bean.title!!.lowercase(Locale.getDefault()).replace(" ", "_", false))) {
                                purchaseView.visibility = View.GONE
                            } else if (bean.paid == 1) {
                                itemViewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageViewPurchaseCover).setImageResource(R.drawable.ic_unlocked_watermark)
                                purchaseView.visibility = View.VISIBLE
                            } else {
                                purchaseView.visibility = View.GONE
                            }
                        } else {
                            // paid is checked before lock, so an item with both flags set to 1
                            // shows the unlocked watermark, not the locked one.
                            if (bean.paid == 1) {
                                itemViewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageViewPurchaseCover).visibility = View.VISIBLE
                                itemViewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageViewPurchaseCover).setImageResource(R.drawable.ic_unlocked_watermark)
                            } else if (bean.lock == 1) {
                                itemViewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageViewPurchaseCover).visibility = View.VISIBLE
                                itemViewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageViewPurchaseCover).setImageResource(R.drawable.ic_locked_watermark)
                            } else {
                                itemViewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageViewPurchaseCover).visibility = View.GONE
                            }
                        }
                    }
                }

                // The favorite state comes from the TemplateTable row whose templateName equals
                // the title; a failed query leaves null and the row shows as not a favorite.
                var parse: TemplateTable? = null
                try {
                    parse = Select.from(TemplateTable::class.java).where("templateName=?", bean.title).fetchSingle()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (parse != null) {
                    if (parse.isFavorite == 1) {
                        itemViewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageViewFavoriteCover).setImageResource(R.drawable.ic_favorite_icon)
                    } else {
                        itemViewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageViewFavoriteCover).setImageResource(R.drawable.ic_unfavorite_icon)
                    }
                } else {
                    itemViewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageViewFavoriteCover).setImageResource(R.drawable.ic_unfavorite_icon)
                }
                // Utils.canClick gates the toggle; everything after it, from the lookup to the
                // broadcasts, runs in one try.
                itemViewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageViewFavoriteCover).setOnClickListener {
                    try {
                        if (Utils.canClick()) {
                            var favorite: TemplateTable? = null
                            try {
                                favorite = Select.from(TemplateTable::class.java).where(
                                        "templateName=?", bean.title).fetchSingle()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // An existing row just flips between 1 and 0. A missing row is created
                            // as a favorite, copying the bean's metadata, only its first
                            // subcategory, and the whole bean as JSON.
                            if (favorite != null) {
                                favorite.isFavorite = if (favorite.isFavorite == 1) 0 else 1
                            } else {
                                favorite = TemplateTable()
                                favorite.templateName = bean.title
                                if (bean.categories != null) {
                                    favorite.categoryId = bean.categories!!.id.toString()
                                    favorite.categoryName = bean.categories!!.name
                                }
                                if (bean.subcategories != null && bean.subcategories!!.size > 0) {
                                    favorite.subCategoryId = bean.subcategories!![0].id.toString()
                                    favorite.subCategoryName = bean.subcategories!![0].name
                                }
                                favorite.new_created_at = Calendar.getInstance().timeInMillis.toString()
                                favorite.updateAvailable = 0
                                favorite.server_updated_at = bean.updated_at.toString()
                                favorite.updated_at = Calendar.getInstance().timeInMillis.toString()
                                favorite.packExist = bean.packExist
                                favorite.serverId = bean.id.toString()
                                favorite.paid = bean.paid
                                favorite.lock = bean.lock
                                // portrait is 1 only when the height is strictly greater than the
                                // width, so a square 1080×1080 template stores 0.
                                favorite.portrait = if (bean.preview_image!!.files.original.height > bean.preview_image!!.files.original.width) 1 else 0
                                favorite.json = Utils.getGson().toJson(bean)
                                favorite.isFavorite = 1
                            }

                            // favorites_at is stamped on every toggle, removals included, and the
                            // row is saved before the UI and the server calls react.
                            favorite.favorites_at = System.currentTimeMillis()
                            favorite.save()

                            // The icon and the server call follow the saved state, and the
                            // snackbar only appears when a favorite is added.
                            if (favorite.isFavorite == 1) {
                                itemViewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageViewFavoriteCover).setImageResource(R.drawable.ic_favorite_icon)

                                if (snackbar != null) {
                                    snackbar!!.dismiss()
                                }
                                // The host must be a SearchActivity or a MainActivity. Any other
                                // host throws ClassCastException here after the row is already
                                // saved, and the catch below then skips the server call and both
                                // broadcasts.
                                val adapterActivity = activity
                                val layout = if (adapterActivity is SearchActivity) {
                                    adapterActivity.findViewById<ConstraintLayout>(R.id.layoutMainSearch)
                                } else {
                                    (adapterActivity as MainActivity).findViewById<ConstraintLayout>(R.id.layoutMain)
                                }
                                snackbar = Snackbar.make(layout, activity!!.getString(R.string.label_fave_added), Snackbar.LENGTH_SHORT)
                                val snackBarView = snackbar!!.view
                                snackBarView.setBackgroundResource(R.drawable.bg_snackbar)
                                snackBarView.findViewById<TextView>(R.id.snackbar_text).setPadding(32, 16, 32, 16)
                                // The insets listener hands the insets back unchanged.
                                ViewUtils.setWindowInsetsListener(snackBarView) { _, insets -> insets }
                                snackbar!!.show()

                                RetrofitHelper().addFavorite(bean.id.toString())
                            } else {
                                itemViewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageViewFavoriteCover).setImageResource(R.drawable.ic_unfavorite_icon)
                                RetrofitHelper().removeFavorite(bean.id.toString())
                            }

                            // ACTION_UPDATE_FAVORITES is sent on every toggle; inside a
                            // SearchActivity a second broadcast also carries the serverId of the
                            // template.
                            var broadcastIntent = Intent()
                            broadcastIntent.action = AppConstants.ACTION_UPDATE_FAVORITES
                            activity!!.sendBroadcast(broadcastIntent)

                            if (activity is SearchActivity) {
                                broadcastIntent = Intent()
                                broadcastIntent.action = AppConstants.ACTION_UPDATE_SEARCH_FAVORITE
                                broadcastIntent.putExtra("serverId", bean.id.toString())
                                activity!!.sendBroadcast(broadcastIntent)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // The preview gets the title, the id, the category, the first subcategory when
                // present, the bean as JSON (left out if serialization throws) and the type
                // "online"; unlike the other branches, this listener has no surrounding try.
                itemViewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageViewPreviewCover).setOnClickListener {
                    val intentPreview = Intent(getAdapterActivity(), PreviewActivity::class.java)
                    intentPreview.putExtra("title", bean.title)
                    intentPreview.putExtra("id", bean.id)
                    intentPreview.putExtra("categoryID", bean.categories!!.id.toString())
                    intentPreview.putExtra("categoryName", bean.categories!!.name)
                    if (bean.subcategories != null && bean.subcategories!!.size > 0) {
                        intentPreview.putExtra("subCategoryID", bean.subcategories!![0].id.toString())
                        intentPreview.putExtra("subCategoryName", bean.subcategories!![0].name)
                    }
                    try {
                        val json = Utils.getGson().toJson(bean)
                        intentPreview.putExtra("json", json)
                    } catch (e: Exception) {
                    }

                    intentPreview.putExtra("type", "online")
                    getAdapterActivity()!!.startActivity(intentPreview)
                }

            } else if (holder is RateViewHolder) {
                // The rate image path is read from preferences; a missing value makes info!!
                // throw, which the outer catch logs. A 600×900 image gives the ratio string "H,
                // 1:1.5", and an undecodable file gives -1/-1 = 1.0.
                val info = getPreferences()!!.getString(AppConstants.rateImageKey())
                val sizes = getImageSize(info!!)

                val cs = r8()
                cs.d(holder.itemView.findViewById<ConstraintLayout>(R.id.layoutRateItem))
                cs.j(holder.itemView.findViewById<AppCompatImageView>(R.id.imageViewRate).id, "H, 1:" + sizes[1] / sizes[0])
                cs.b(holder.itemView.findViewById<ConstraintLayout>(R.id.layoutRateItem))
                val requestManager = ManufacturerUtils.N1(getAdapterActivity()!!)
                val requestBuilder = requestManager.s(getPreferences()!!.getString(AppConstants.rateImageKey())!!)

                requestBuilder.f0(0.5f)

                val optionsBuilder = requestBuilder.a0(z30().p(DecodeFormat.PREFER_RGB_565))

                val colorMaterialIntentBuilder = v10()
                colorMaterialIntentBuilder.b()

                optionsBuilder.g0(colorMaterialIntentBuilder)
                optionsBuilder.S(holder.itemView.findViewById<AppCompatImageView>(R.id.imageViewRate))

                // The tap uses the same 600 ms throttle, then posts the store launch to the item
                // view so it runs after the click handling returns.
                holder.itemView.findViewById<AppCompatImageView>(R.id.imageViewRate).setOnClickListener {
                    if (SystemClock.elapsedRealtime() - AppConstants.lastClickTime >= 600) {
                        AppConstants.lastClickTime = SystemClock.elapsedRealtime()
                        holder.itemView.post {
                            try {
                                var uri = Uri.parse("market://details?id=" + activity!!.packageName)
                                var goToMarket = Intent(Intent.ACTION_VIEW, uri)
                                // NO_HISTORY keeps the store page out of the back stack, and
                                // MULTIPLE_TASK lets it start in a new task.
                                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                                try {
                                    getAdapterActivity()!!.startActivity(goToMarket)
                                } catch (e: ActivityNotFoundException) {
                                    // When nothing handles the market: scheme, the same package id
                                    // is opened as an https store page instead.
                                    uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity!!.packageName)
                                    goToMarket = Intent(Intent.ACTION_VIEW, uri)
                                    getAdapterActivity()!!.startActivity(goToMarket)
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // The card is removed 1500 ms later, at the position captured at bind
                        // time; an out-of-range index is only logged.
                        Handler().postDelayed({
                            try {
                                getItems().removeAt(position)
                                notifyItemRemoved(position)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }, 1500)
                    }
                }

                // Dismissing removes the card at once, with no throttle.
                holder.itemView.findViewById<AppCompatImageView>(R.id.imageViewCancel).setOnClickListener {
                    try {
                        getItems().removeAt(position)
                        notifyItemRemoved(position)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (holder is PromoViewHolder) {
                val bean = getItems()[position] as DataBean

                try {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.textView_promo_title).text = bean.title
                    holder.itemView.findViewById<AppCompatTextView>(R.id.textView_promo_desc).text = bean.discription

                    val requestManager = ManufacturerUtils.N1(getAdapterActivity()!!)
                    // The icon path is built as folder_path + "/128px/" + name: a folder "x" and a
                    // name "a.png" give "x/128px/a.png"; with no icon image the string is empty.
                    val iconUrl = if (bean.icon_banner_image != null) {
                        bean.icon_banner_image!!.folder_path + "/128px/" + bean.icon_banner_image!!.name
                    } else {
                        ""
                    }
                    val requestBuilder = requestManager.s(iconUrl)

                    requestBuilder.f0(0.15f)

                    val optionsBuilder = requestBuilder.a0((z30().o()
                            .n(Bitmap.CompressFormat.JPEG)
                            .p(DecodeFormat.PREFER_RGB_565) as z30)
                            .K(x00(), l10(6)))
                    optionsBuilder.g0(v10.c())
                    optionsBuilder.S(holder.itemView.findViewById<AppCompatImageView>(R.id.imageView_app_icon))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Fallback order: launch the installed app by package name, else open applink,
                // else weblink; when all three are empty the tap does nothing. The action button
                // and the whole card share this listener.
                val promoClickListener = View.OnClickListener {
                    try {
                        val packageName = bean.packagename
                        val appLink = bean.applink
                        val webLink = bean.weblink
                        val launchIntent = if (packageName.isNullOrEmpty()) null
                        else activity!!.packageManager.getLaunchIntentForPackage(packageName)
                        if (launchIntent != null) {
                            activity!!.startActivity(launchIntent)
                        } else if (!appLink.isNullOrEmpty()) {
                            activity!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appLink)))
                        } else if (!webLink.isNullOrEmpty()) {
                            activity!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webLink)))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                holder.itemView.findViewById<AppCompatTextView>(R.id.button_promo_action).setOnClickListener(promoClickListener)

                holder.itemView.setOnClickListener(promoClickListener)

                holder.itemView.findViewById<AppCompatImageView>(R.id.imageViewCancelPromo).setOnClickListener {
                }

                // For premium users the promo item is taken out of the list while it is being
                // bound.
                if (MyApplication.getInstance().isPremium()) {
                    getItems().removeAt(position)
                    notifyItemRemoved(position)
                }

            } else if (holder is AdViewHolder) {

                // Any failure in the network check, such as a null activity failing the cast,
                // leaves checknetWork false, so no banner is loaded.
                var checknetWork = false
                try {
                    val connectivityManager = getAdapterActivity()?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo = connectivityManager.activeNetworkInfo
                    checknetWork = networkInfo != null && networkInfo.isConnected
                } catch (e: Exception) {
                }
                if (checknetWork) {
                    val adBannerClass = MyApplication.getInstance().getAdsManager()
                    // The last position gets one pair of string ids and every other position
                    // another: with 10 items, only position 9 uses the first pair.
                    adBannerClass.loadBannerAd(holder.itemView.findViewById<ConstraintLayout>(R.id.layoutAdBanner)!!
                            , holder.itemView.findViewById<CardView>(R.id.cardViewAdBanner)
                            , if (position == getItems().size - 1) getAdapterActivity()!!.getString(R.string.id_adhoc_iapads_banner_type)
                    else getAdapterActivity()!!.getString(R.string.id_adhoc_iapads_banner_type_2)
                    , if (position == getItems().size - 1) getAdapterActivity()!!.getString(R.string.id_iapad_banner) else getAdapterActivity()!!.getString(R.string.id_iapad_banner_new))
                }
            } else if (holder is InstaViewHolder) {

                holder.itemView.findViewById<AppCompatTextView>(R.id.textViewInstaFollow).text = getAdapterActivity()!!.getString(R.string.label_instafollow_cta)
                // When one of the resolved activities belongs to the package named in the loop,
                // the intent is pinned to that package; otherwise the system picks the handler.
                // Only ActivityNotFoundException is caught.
                holder.itemView.setOnClickListener {
                    val profileUri = Uri.parse("https://www.instagram.com/example_account/")
                    try {
                        val urlIntent = Intent(Intent.ACTION_VIEW, profileUri)
                        val pkgAppsList = activity!!.packageManager.queryIntentActivities(urlIntent, 0)

                        for (ele in pkgAppsList) {
                            if (ele.activityInfo.packageName == "com.instagram.android") {
                                urlIntent.setPackage(ele.activityInfo.packageName)
                            }
                        }
                        activity!!.startActivity(urlIntent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
            } else if (holder is HeaderViewHolder) {
                holder.itemView.findViewById<AppCompatTextView>(R.id.textViewHeader).text = getAdapterActivity()!!.getString(R.string.label_header_templates)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * obj must be a DataBean with a non-null viewType, and nothing here catches a failure.
     * Ordinals 0, 2, 3, 6, 7, 9 and 10 get fixed layouts, and every other ordinal falls through to
     * layoutMode, where 0 and all negative values get the portrait grid.
     */
    override fun getItemLayout(position: Int, obj: Any): Int {
        // branches follow the ordinal of the item's view type
        return when ((obj as DataBean).viewType!!.ordinal) {
            0 -> R.layout.header_item
            2 -> R.layout.ad_banner_view
            3 -> R.layout.promotional_template_card
            6 -> 2131558477
            7 -> R.layout.rate_item
            9 -> R.layout.instagram_item_view
            10 -> 2131558475
            else -> when (layoutMode) {
                4//Whatsapp
                -> R.layout.card_item_whatsapp
                3//Facebook
                -> R.layout.card_item_fb
                2//Square
                -> R.layout.card_item_square
                1//List view
                -> R.layout.card_item_layout
                else//Portrait(Vertical)-Grid view
                -> R.layout.card_item_layout_2
            }
        }
    }

    /**
     * This mapping must stay in step with getItemLayout: any layout id not listed here, including
     * every cover card layout, becomes a CoverViewHolder, which onBindViewHolder treats as a
     * template card.
     */
    override fun onCreateItemViewHolder(itemView: View, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.instagram_item_view -> InstaViewHolder(itemView)
            R.layout.ad_banner_view -> AdViewHolder(itemView)
            R.layout.header_item -> HeaderViewHolder(itemView)
            2131558475 -> SimpleViewHolder(itemView)
            2131558477 -> OtherViewHolder(itemView)
            R.layout.promotional_template_card -> PromoViewHolder(itemView)
            R.layout.rate_item -> RateViewHolder(itemView)
            else -> CoverViewHolder(itemView)
        }
    }

    inner class RateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class PromoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class InstaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class CoverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var label: String = ""

        init {
            // Returning false leaves the touch unconsumed, so the row's click listener still
            // fires.
            itemView.setOnTouchListener { _, _ -> false }
        }
    }

    inner class OtherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Runs after the base constructor; it stores the activity in the property the click handlers
     * read through activity!! and loads the list through setItems.
     */
    init {
        this.activity = activity
        setItems(stringsList)
    }
}
