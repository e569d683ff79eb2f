/*
 * Runs MainActivity's startup work once launched. Server fetches for extra content, categories,
 * tags, promo, install and last-opened run first on Dispatchers.IO, and withContext suspends until
 * they finish. Then, on the caller's dispatcher, it preloads sale images, sets the settings icon,
 * asks for consent, checks for updates, schedules a delayed runnable, syncs favorites once,
 * connects to the install referrer and starts ads. Flags in userStore gate the one-time steps.
 * Most later steps sit in their own try block, so a failure there is printed and the rest still
 * run.
 */
package com.dravorio.maker.instagram.post.main

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import com.bumptech.glide.Glide
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.TemplateTable
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select
import unnamed.ActivityRunnable
import com.android.installreferrer.api.InstallReferrerClient
import unnamed.Constants
import unnamed.InstallReferrerListener
import unnamed.JsonUtils
import unnamed.DrawableIds
import unnamed.ViewIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList
import unnamed.Constants as AppConstants
import unnamed.DrawableIds as ResDrawable

/**
 * Yields true only when an active network exists and reports connected; a null active network
 * makes the !! throw, and the catch turns that, or any other failure, into false.
 */
private fun MainActivity.isOnline(): Boolean {
    return try {
        (getActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo!!.isConnected
    } catch (e: Exception) {
        false
    }
}

internal suspend fun MainActivity.doSeparateTask() {
    // These network requests run on Dispatchers.IO, and only when online.
    withContext(Dispatchers.IO) {
        if (isOnline()) {
            commonViewModel.getExtraContent()
            mGraphicViewModel.graphicCategories()
            mContentViewModel.contentTags()
            mContentViewModel.featuredContentTags()

            // The promo banner is requested only when the application holds no pending promo yet.
            if (MyApplication.instance.getPendingPromo() == null)
                commonViewModel.getPromoBannerContent()

            // The install call is repeated on every online launch while IS_INSTALL_SENT reads
            // false; nothing in this function sets that flag.
            if (!userStore.getBoolean(Constants.IS_INSTALL_SENT)) commonViewModel.installApp()
            commonViewModel.updateLastOpenedAt()
        }
    }

    // Preload both sale images while online
    if (MyApplication.getInstance().hideSaleIfExcluded() && isOnline()) {
        MyApplication.instance.getActiveSale()?.let {
            // Both variants of pro_image, with the true and false flag, go into Glide's cache. No
            // try surrounds this block, so a null pro_image throws out of this function.
            Glide.with(MyApplication.getInstance().applicationContext).load(JsonUtils.getImageUrl(it.pro_image!!, true)).preload()
            Glide.with(MyApplication.getInstance().applicationContext).load(JsonUtils.getImageUrl(it.pro_image!!, false)).preload()
        }
    }

    try {
        optionsMenu?.let {
            // If optionsMenu is null this is skipped; if findItem returns null the call throws and
            // the catch prints it.
            it.findItem(ViewIds.action_settings).setIcon(if (MyApplication.instance.isUpdateAvailable()) DrawableIds.ic_settings_update else {
                ResDrawable.ic_settings_drw
            })
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    requestConsent()

    try {
        // The update check runs only when online.
        if (isOnline()) {
            checkAppUpdate()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    if (!MyApplication.getInstance().isSetupDone && MyApplication.getInstance().hideSaleIfExcluded()) {
        // Handler() binds to the calling thread's Looper, so this needs a thread with a Looper;
        // ActivityRunnable(this, 0) runs after 2500 ms.
        Handler().postDelayed(ActivityRunnable(this, 0), 2500)
    }

    val contentViewModel = mContentViewModel
    // Favorites sync happens at most once: the finally block sets the flag even when the query or
    // a like call fails, so a failed sync is not retried.
    if (isOnline() && !userStore.getBoolean(AppConstants.KEY_FAVORITES_SYNCED)) {
        try {
            val items = try {
                // Favorites are fetched newest first; a failed query yields an empty list, so no
                // likes are sent but the flag is still set.
                Select.from(TemplateTable::class.java).where("isFavorite='1'").orderBy("favorites_at DESC").fetch() as ArrayList<TemplateTable>
            } catch (e: Exception) {
                e.printStackTrace()
                ArrayList<TemplateTable>()
            }
            for (item in items)
                contentViewModel.likeContent(item.serverId.toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            userStore.putBoolean(AppConstants.KEY_FAVORITES_SYNCED, true)
        }
    }

    if (!userStore.getBoolean(Constants.installReferrerTracked)) {
        try {
            // Attempted on every run while the referrer flag stays false; the connection is kept
            // in referrerClient.
            referrerClient = InstallReferrerClient.newBuilder(getActivity()).build()
            referrerClient!!.startConnection(InstallReferrerListener(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*initialize Ads*/
    if (isOnline()) {
        try {
            val application = MyApplication.getInstance()
            // The list stays empty, so no devices are registered as test devices.
            val testDeviceIds = ArrayList<String>()
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build())
            MobileAds.initialize(application) { }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
