/*
 * Routes a view click by an integer kind to one of four owners: kind 0 starts a purchase from a
 * ProActivity, 1 dismisses a BottomSheetDialog, 2 opens LanguagesActivity from a SettingsActivity,
 * and any other value redraws the sticker border in a WorkSpaceActivity. The owner is cast to the
 * type its kind expects, so a mismatched pair throws ClassCastException on click. Kinds 0 and 2
 * share the static Constants.lastClickTime, so an accepted click on either blocks both for 600 ms.
 */
package unnamed

import android.content.Intent
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dravorio.maker.instagram.post.main.LanguagesActivity
import com.dravorio.maker.instagram.post.main.ProActivity
import com.dravorio.maker.instagram.post.main.SettingsActivity
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import unnamed.Constants
import unnamed.Constants as Constants2

class ActionClickListener2(private val kind: Int, private val owner: Any) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val target = owner as ProActivity
                val isClickHandled: Boolean
                // Debounce: a click counts only if at least 600 ms have passed since the last
                // accepted one; e.g. last accepted at 10 000 ms, a click at 10 400 ms is ignored,
                // and one at 10 600 ms is accepted and becomes the new mark.
                if (SystemClock.elapsedRealtime() - Constants2.lastClickTime >= 600L) {
                    Constants2.lastClickTime = SystemClock.elapsedRealtime()
                    isClickHandled = true
                } else {
                    isClickHandled = false
                }

                if (isClickHandled) {
                    // check for an active, connected network
                    val context = target.getActivity()
                    var isConnected = false
                    // Any exception while querying the connectivity service leaves isConnected
                    // false, which sends control to retryBillingConnection.
                    try {
                        val manager = context.getSystemService("connectivity") as ConnectivityManager
                        if (manager.activeNetworkInfo != null) {
                            val activeNetworkInfo = manager.activeNetworkInfo
                            if (activeNetworkInfo!!.isConnected) {
                                isConnected = true
                            }
                        }
                    } catch (e: Exception) {
                    }

                    if (isConnected) {
                        // When the device is connected but the billing processor is null or not
                        // initialised, the click does nothing.
                        if (target.billingProcessor != null && target.billingProcessor!!.isInitialized()) {
                            // Plan indexes 0 and 1 map to the two subscription SKUs and 2 to the
                            // one-time in-app SKU; any other index does nothing.
                            when (target.selectedPlanIndex) {
                                1 -> target.subscribe(Constants.subscriptionSkuSecond)
                                2 -> {
                                    val skuId = Constants2.inAppSku
                                    try {
                                        // The billing check is repeated inside the try so that a
                                        // failing purchase call is logged instead of escaping the
                                        // click handler.
                                        if (target.billingProcessor != null && target.billingProcessor!!.isInitialized()) {
                                            target.language = skuId
                                            target.billingProcessor!!.purchase(
                                                target.getActivity(),
                                                skuId
                                            )
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                0 -> target.subscribe(Constants.subscriptionSkuFirst)
                            }
                        }
                    } else {
                        target.retryBillingConnection()
                    }
                }
            }
            1 -> {

                val target = owner as BottomSheetDialog
                if (target.isShowing) {
                    target.dismiss()
                }
            }
            2 -> {

                val target = owner as SettingsActivity
                val isClickedHandled: Boolean
                if (SystemClock.elapsedRealtime() - Constants2.lastClickTime >= 600L) {
                    Constants2.lastClickTime = SystemClock.elapsedRealtime()
                    isClickedHandled = true
                } else {
                    isClickedHandled = false
                }
                if (isClickedHandled) {
                    val intent = Intent(target.getActivity(), LanguagesActivity::class.java)
                    // The result of LanguagesActivity is delivered to a SettingsResultCallback
                    // bound to this same SettingsActivity.
                    target.activityLauncher.launch(
                        intent,
                        SettingsResultCallback(target)
                    )
                }
            }
            else -> {
                val target = owner as WorkSpaceActivity
                try {
                    if (target.stickerView != null) {
                        // Sets border mode 1, applies border position 0, and then invalidates so
                        // the view redraws before the activity is told through onStickerUpdated.
                        target.stickerView!!.drawBorder = 1
                        target.stickerView!!.applyBorderPosition(0)
                        target.stickerView!!.invalidate()
                        target.onStickerUpdated()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
