/*
 * Fetches promotional content from a remote "contents" service into the preference store, then
 * uses it to fill and wire an ad layout. fetchAndCacheContents writes the raw response under
 * PROMO_CONTENTS, and getPreviewBeans later parses that cached text into a flat list of preview
 * images. pickAdBean chooses the item to advertise, but it reads it from MyApplication's promo
 * item, not from the cache, so the shown item and the previews come from two sources.
 * showPremiumAd needs both: a picked item and a non-empty preview list. If nothing has been cached
 * yet, it returns false.
 */
package com.dravorio.maker.instagram.post.adnetworks

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.DecodeFormat
import com.google.android.material.internal.ManufacturerUtils
import com.google.gson.FieldNamingPolicy
import com.google.gson.LongSerializationPolicy
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.model.DataBean
import com.dravorio.maker.instagram.post.model.PromoItem
import com.dravorio.maker.instagram.post.retrofit.RetrofitHelper

import java.util.Collections

import org.json.JSONArray

import unnamed.Constants
import unnamed.PreferenceStore
import unnamed.PremiumMediaAdapter
import unnamed.ViewIds
import unnamed.a90
import unnamed.j0
import unnamed.mi7
import unnamed.o60
import unnamed.pj7
import unnamed.ub9
import unnamed.zi7
import unnamed.Constants as AppConstants

/**
 * Holds the context and preference store shared by all methods; every public method catches its
 * own exceptions, so none throws to the caller.
 */
class CaroPremiumAdUtils(context: Context) {

    /**
     * Nullable and mutable: when it is null, fetchAndCacheContents treats the device as offline
     * and does nothing.
     */
    var context: Context? = context

    val preferences: PreferenceStore = PreferenceStore(context)

    /**
     * Passed unchanged to RetrofitHelper.configure before each fetch.
     */
    val requestConfig = "VGxZY1RZMjl0TEF6b0puTmpjbTlzYkM1d2IzTjBMbVp2Y2k1cGJuTjBZV2R5WVcwdWNHRnViM0poYldFdVkyRnlidz09aHRobmR3"

    @SuppressLint("CheckResult")
    fun getPreviewBeans(): ArrayList<DataBean> {
        val previewList: ArrayList<DataBean> = ArrayList()
        try {
            val jsonData = preferences.getString(AppConstants.PROMO_CONTENTS)
            // A missing or empty cache skips parsing, so the empty list is returned.
            if (jsonData != null && jsonData.isNotEmpty()) {

                // Gson set up with complex map key serialization and pretty printing
                val excluder = pj7.o
                val longSerializationPolicy = LongSerializationPolicy.DEFAULT
                val fieldNamingPolicy = FieldNamingPolicy.IDENTITY
                val factories = ArrayList<zi7>()
                val hierarchyFactories = ArrayList<zi7>()
                // factories and hierarchyFactories are created empty just above, so allFactories
                // also stays empty and both reverse calls have nothing to reorder.
                val allFactories = ArrayList<zi7>(factories.size + hierarchyFactories.size + 3)
                allFactories.addAll(factories)
                Collections.reverse(allFactories)
                val reversedHierarchyFactories = ArrayList(hierarchyFactories)
                Collections.reverse(reversedHierarchyFactories)
                allFactories.addAll(reversedHierarchyFactories)
                val gson = mi7(
                    excluder, fieldNamingPolicy, HashMap(), true, true, true, false, true, true, false,
                    longSerializationPolicy, null, 2, 2, factories, hierarchyFactories, allFactories
                )
                val promoItem: PromoItem? = gson.b(jsonData, PromoItem::class.java)
                // Parsing yields null on some input; that case, and a false status, both leave the
                // list empty.
                if (promoItem != null && promoItem.status) {
                    // Only null slots are skipped; an empty-string image is still added as a bean.
                    for (i in promoItem.data.indices) {
                        if (promoItem.data[i].preview_image != null) {
                            val ti = DataBean()
                            ti.preview_image = promoItem.data[i].preview_image
                            previewList.add(ti)
                        }
                        if (promoItem.data[i].preview_image_2 != null) {
                            val ti = DataBean()
                            ti.preview_image = promoItem.data[i].preview_image_2
                            previewList.add(ti)
                        }
                        if (promoItem.data[i].preview_image_3 != null) {
                            val ti = DataBean()
                            ti.preview_image = promoItem.data[i].preview_image_3
                            previewList.add(ti)
                        }
                        if (promoItem.data[i].preview_image_4 != null) {
                            val ti = DataBean()
                            ti.preview_image = promoItem.data[i].preview_image_4
                            previewList.add(ti)
                        }
                        if (promoItem.data[i].preview_image_5 != null) {
                            val ti = DataBean()
                            ti.preview_image = promoItem.data[i].preview_image_5
                            previewList.add(ti)
                        }
                        if (promoItem.data[i].preview_image_6 != null) {
                            val ti = DataBean()
                            ti.preview_image = promoItem.data[i].preview_image_6
                            previewList.add(ti)
                        }
                        if (promoItem.data[i].preview_image_7 != null) {
                            val ti = DataBean()
                            ti.preview_image = promoItem.data[i].preview_image_7
                            previewList.add(ti)
                        }
                        if (promoItem.data[i].preview_image_8 != null) {
                            val ti = DataBean()
                            ti.preview_image = promoItem.data[i].preview_image_8
                            previewList.add(ti)
                        }
                        if (promoItem.data[i].preview_image_9 != null) {
                            val ti = DataBean()
                            ti.preview_image = promoItem.data[i].preview_image_9
                            previewList.add(ti)
                        }
                        if (promoItem.data[i].preview_image_10 != null) {
                            val ti = DataBean()
                            ti.preview_image = promoItem.data[i].preview_image_10
                            previewList.add(ti)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // On an exception partway through the loop, the beans collected so far are still
            // returned.
            e.printStackTrace()
        }

        return previewList
    }

    /**
     * Refreshes the PROMO_CONTENTS cache. The stored value is replaced only when a non-empty body
     * arrives, so a failed or empty fetch keeps the earlier value. Being offline or hitting any
     * exception returns silently.
     */
    fun fetchAndCacheContents() {
        try {
            // Any error while querying connectivity counts as offline rather than aborting.
            val isOnline = context?.let {
                try {
                    val cm = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    cm.activeNetworkInfo!=null && cm.activeNetworkInfo!!.isConnected
                } catch (e: Exception) {
                    false
                }
            } ?: false

            if (!isOnline) return

            val requestNetwork = RetrofitHelper()
            requestNetwork.configure(requestConfig)
            val params: HashMap<String, String> = requestNetwork.getParams()
            // Requests page 1 with a limit of 1, ordered by created_at descending.
            params["limit"] = "1"
            params["page"] = "1"
            params["order_by"] = "created_at"
            params["order_by_type"] = "desc"

            val array = JSONArray()
            // The two conditions (status = 1 and scheduled = 0) are sent as one JSON array string
            // in the "where" parameter.
            array.put(requestNetwork.buildWhere("status", "=", "1"))
            array.put(requestNetwork.buildWhere("scheduled", "=", "0"))
            params["where"] = array.toString()

            requestNetwork.getService().fetch("contents", params).g().also {
                if (it.b()) {
                    // The safe cast gives null when the body is not a ub9, and the isNullOrEmpty
                    // check below then skips the write.
                    val res = (it.b as? ub9)?.l()
                    if (!res.isNullOrEmpty()) {
                        preferences.setString(AppConstants.PROMO_CONTENTS, res)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the first item, in list order, that has a non-empty link. Failing that, it takes an
     * item with id 3 whose package has no launchable activity; items with an empty link and any
     * other id are passed over. Example: with [ {link "", id 3, installed package}, {link "x"} ]
     * the second item is returned. It returns null when PREMIUM_AD_ENABLED is below 1, there is no
     * promo item, or an exception occurs.
     */
    fun pickAdBean(activity: Activity): DataBean? {
        try {
            val premiumAdState = preferences.getInt(AppConstants.PREMIUM_AD_ENABLED)
            if (premiumAdState >= 1) {
                val promoItem: PromoItem? = MyApplication.getInstance().getPromoItem()
                // A null data list throws here; the catch below turns that into a null result.
                if (promoItem != null && promoItem.data!!.size>0) {
                    if (promoItem.data.size>0) {
                        for (k in promoItem.data.indices) {

                            if (promoItem.data[k].link != null && promoItem.data[k].link!!.isNotEmpty()) {
                                return promoItem.data[k]
                            } else if (promoItem.data[k].id == 3) {
                                // A null package throws, which ends the whole search with null
                                // instead of moving on to later items.
                                val packageName = promoItem.data[k].pacakge!!
                                val packageManager: PackageManager = activity.packageManager
                                val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                                // The promoted app only counts as installed when it can be launched
                                val installed = if (launchIntent == null) {
                                    false
                                } else {
                                    // Even with a launch intent, the package counts as installed
                                    // only if at least one activity resolves it with
                                    // MATCH_DEFAULT_ONLY.
                                    packageManager.queryIntentActivities(
                                        launchIntent,
                                        PackageManager.MATCH_DEFAULT_ONLY
                                    ).isNotEmpty()
                                }
                                if (!installed) {
                                    return promoItem.data[k]
                                }
                            }

                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Dismisses the dialog first, then opens either the item's link or its store page. A non-empty
     * link takes priority over the package. Nothing is opened when promoObj, its package or
     * activity is null; the outer catch absorbs that.
     */
    fun openAdTarget(activity: Activity?, adBottomDialogView: j0?, promoObj: DataBean?) {
        try {
            adBottomDialogView?.dismiss()
            if (promoObj!!.link != null && promoObj.link!!.isNotEmpty()) {
                var url = promoObj.link

                try {
                    val actionView = Intent(Intent.ACTION_VIEW)
                    if (!ManufacturerUtils.t1(url!!, "http", false, 2)) {
                        url = "https://$url"
                    } else if (ManufacturerUtils.s1(url, "http:/", true)) {
                        url = ManufacturerUtils.b1(url, "http:/", "https:/", false, 4)
                    }
                    actionView.data = Uri.parse(url)
                    actionView.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity!!.startActivity(actionView)

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Returning here keeps link-based items out of the package branch below.
                return
            }

            val url = promoObj.pacakge!!

            // The market: URI is tried first. If no activity handles it, startActivity throws and
            // the web store URL below is used instead; a failure there reaches the outer catch.
            try {
                val par = url
                activity!!.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$par")
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: Exception) {
                val par = url
                activity!!.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$par")
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true only when an item is picked, the preview list is non-empty, and all view setup
     * finishes. With no item, skipView is hidden and false is returned. With an item but no
     * previews, false is returned and no view is touched. An exception after skipView is shown
     * leaves it visible and returns false.
     */
    @SuppressLint("SetTextI18n")
    fun showPremiumAd(
        activity: Activity, skipView: View?, layoutIncludeView: View, adBottomDialogView: j0?
    ): Boolean {
        try {
            val promoObj = pickAdBean(activity)
            if (promoObj != null) {

                val previewList: ArrayList<DataBean> = getPreviewBeans()
                if (previewList.size == 0) return false

                skipView?.visibility = View.VISIBLE
                // AD_STATUS is reset to an empty string each time the ad is filled in.
                preferences.setString(AppConstants.AD_STATUS, "")

                layoutIncludeView.findViewById<AppCompatTextView>(ViewIds.textViewAdTitle).text = promoObj.title
                layoutIncludeView.findViewById<AppCompatTextView>(ViewIds.textViewAdContent).text = promoObj.discription

                val requestManager = ManufacturerUtils.E1(activity)

                // The icon path is folder_path, then "/128px/", then name; folder "a/b" with name
                // "c.png" gives "a/b/128px/c.png". Without an icon banner, an empty string is
                // passed to the loader.
                val iconImage: String =
                    if (promoObj.icon_banner_image!=null) {promoObj.icon_banner_image!!.folder_path+"/128px/"+promoObj.icon_banner_image!!.name}
                    else ""

                requestManager.u(iconImage)
                    .n0(0.15f)
                    .f0(
                        a90().k().o().n(Bitmap.CompressFormat.JPEG).p(
                            DecodeFormat.PREFER_RGB_565
                        ).w(
                            Int.MIN_VALUE
                        )
                    )
                    .e0(o60.c())
                    .T(layoutIncludeView.findViewById<AppCompatImageView>(ViewIds.imageViewPremiumAd))


                // Orientation 0 is LinearLayoutManager's horizontal setting, and the layout is not
                // reversed.
                val recyclerListLayoutManager = object : LinearLayoutManager(activity, 0, false) {
                    override fun f1(): Boolean {
                        return true
                    }

                    override fun j(): Boolean {
                        return true
                    }

                    override fun k(): Boolean {
                        return false
                    }
                }
                layoutIncludeView.findViewById<RecyclerView>(
                    ViewIds.recyclerViewPremiumMedia
                ).layoutManager = recyclerListLayoutManager
                layoutIncludeView.findViewById<RecyclerView>(ViewIds.recyclerViewPremiumMedia).setHasFixedSize(true)
                // The adapter receives the same preview list built by getPreviewBeans above.
                val adapter = PremiumMediaAdapter(activity, previewList, 2)
                layoutIncludeView.findViewById<RecyclerView>(ViewIds.recyclerViewPremiumMedia).adapter = adapter

                // Each of the five clickable views calls openAdTarget with the same captured item
                // and dialog, so any tap dismisses the dialog and opens the same target.
                layoutIncludeView.findViewById<AppCompatImageView>(ViewIds.imageViewPremiumAd)
                    .setOnClickListener {
                        openAdTarget(activity, adBottomDialogView, promoObj)
                    }

                layoutIncludeView.findViewById<AppCompatTextView>(ViewIds.textViewAdTitle).setOnClickListener {
                    openAdTarget(activity, adBottomDialogView, promoObj)
                }

                layoutIncludeView.findViewById<AppCompatTextView>(ViewIds.textViewAdContent).setOnClickListener {
                    openAdTarget(activity, adBottomDialogView, promoObj)
                }

                layoutIncludeView.findViewById<AppCompatButton>(ViewIds.buttonCallAction).setOnClickListener {
                    openAdTarget(activity, adBottomDialogView, promoObj)
                }

                layoutIncludeView.findViewById<CardView>(ViewIds.cardView).setOnClickListener {
                    openAdTarget(activity, adBottomDialogView, promoObj)
                }

                // The container is shown only after its text, image, list and listeners are all
                // set.
                layoutIncludeView.visibility = View.VISIBLE

                return true

            } else {
                // With no item to show, only skipView changes; layoutIncludeView keeps its current
                // visibility.
                skipView?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
