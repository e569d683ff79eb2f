/*
 * Puts a loaded banner AdView into an optional container and records on the shared AdsManager
 * whether an ad is showing. A failed load empties and hides the container instead. Open, close and
 * click events are ignored.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class AdBannerListener(
    compat: LinearLayoutCompat?,
    private val adView: AdView,
    private val listener: AdsManager) :
    AdListener() {
    private val container: ViewGroup?

    init {
        container = compat
    }

    override fun onAdOpened() {
    }

    override fun onAdClosed() {
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        container?.removeAllViews()
        container?.setVisibility(View.GONE)
        listener.adShown = false
    }

    override fun onAdLoaded() {
        if (container != null) {
            // The empty check keeps the same adView from being added a second time when onAdLoaded
            // fires again, because a view that already has a parent cannot be added.
            if (container.childCount == 0) {
                container.addView(adView)
                container.setVisibility(View.VISIBLE)
                listener.adShown = true
            }
        }
    }

    override fun onAdClicked() {
    }
}
