/*
 * One click listener serves two screens, chosen by mode. Mode 0 expects a ColorPaletteBinding and
 * a ColorPaletteActivity, and any other mode expects a Ref.IntRef counter and a SettingsActivity.
 * The first case hides the scroll-to-top button and posts UiTask2; the second counts taps and
 * queries owned purchases when the counter reads 10. Wrong target or host types fail with
 * ClassCastException at the casts.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dravorio.maker.instagram.post.main.ColorPaletteActivity
import com.dravorio.maker.instagram.post.main.SettingsActivity
import kotlin.jvm.internal.Ref

class ModeClickListener(val target: Any, val host: BillingBaseActivity, val mode: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val binding = target as ColorPaletteBinding
                val activity = host as ColorPaletteActivity

                val fab: FloatingActionButton = binding.fabToTheTop
                try {
                    // clicks closer than 600 ms to the previous one are ignored
                    var clickAllowed = true
                    // The last time is kept in the shared Constants.lastClickTime. Example: a
                    // click at 5000 ms followed by one at 5400 ms gives 400 < 600, so the second
                    // is dropped; a click at 5600 ms is accepted and recorded.
                    if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600L) {
                        Constants.lastClickTime = SystemClock.elapsedRealtime()
                    } else {
                        clickAllowed = false
                    }
                    if (clickAllowed) {
                        fab.hide()
                        // UiTask2 is posted, so it runs after fab.hide() and the current click
                        // handling.
                        fab.post(
                            UiTask2(
                                activity,
                                0
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
        }
            else -> {
                val count = target as Ref.IntRef
                val activity = host as SettingsActivity

                // the tenth tap queries the purchases when online
                when (count.element) {
                    10 -> {
                        // Any error while reading connectivity leaves isInternet false, so the
                        // purchase query is skipped.
                        var isInternet = false
                        try {
                            val connectivityManager =
                                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            isInternet =
                                connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
                        } catch (e: Exception) {
                        }
                        // The query also needs an initialized billing processor;
                        // ResetPurchaseCallback receives the counter as well as the activity.
                        if (isInternet && activity.billingProcessor != null && activity.billingProcessor!!.isInitialized) {
                            activity.billingProcessor!!.loadOwnedPurchasesFromGoogleAsync(
                                ResetPurchaseCallback(
                                    activity,
                                    count,
                                )
                            )
                        }
                    }
                }
                // The counter grows on every tap, so the query runs only on the tap that finds
                // exactly 10; later taps are past 10 and don't trigger it unless the counter is
                // reset elsewhere.
                count.element += 1
        }
        }
    }
}
