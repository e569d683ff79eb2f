package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.dravorio.maker.instagram.post.base.MyApplication

/**
 * Puts a loaded native ad into a list's ad slot (AdsManager.loadNativeAd): inflates
 * admob_native_ad_item, fills its asset views (optional texts are hidden when the ad has none),
 * mutes and pauses a video ad, then makes the container's only child the ad and shows
 * [shownView] (the slot's card). A container that already holds an ad keeps it; nothing is bound
 * once the user has pro (isSetupDone).
 */
class NativeAdBinder(
    private val container: ConstraintLayout?,
    private val manager: AdsManager,
    private val shownView: View?
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val adContainer = container ?: return
        val adLayout = LayoutInflater.from(adContainer.context)
            .inflate(R.layout.admob_native_ad_item, adContainer, false)
        // Every asset view of the layout must be there; the first missing one is reported.
        val required = intArrayOf(
            R.id.ad_advertiser, R.id.ad_app_icon, R.id.ad_body, R.id.ad_call_to_action,
            R.id.ad_headline, R.id.ad_media, R.id.ad_price, R.id.ad_stars, R.id.ad_store,
            R.id.unifiedNativeAdView
        )
        for (id in required) {
            if (adLayout.findViewById<View>(id) == null) {
                throw NullPointerException("Missing required view with ID: " + adLayout.resources.getResourceName(id))
            }
        }
        val nativeAdView = adLayout.findViewById<NativeAdView>(R.id.unifiedNativeAdView)
        if (adContainer.childCount != 0) return
        try {
            if (MyApplication.instance.isSetupDone) return

            nativeAdView.mediaView = nativeAdView.findViewById<MediaView>(R.id.ad_media)
            nativeAdView.headlineView = nativeAdView.findViewById(R.id.ad_headline)
            nativeAdView.bodyView = nativeAdView.findViewById(R.id.ad_body)
            nativeAdView.callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action)
            nativeAdView.priceView = nativeAdView.findViewById(R.id.ad_price)
            nativeAdView.starRatingView = nativeAdView.findViewById<RatingBar>(R.id.ad_stars)
            nativeAdView.storeView = nativeAdView.findViewById(R.id.ad_store)
            nativeAdView.advertiserView = nativeAdView.findViewById(R.id.ad_advertiser)

            (nativeAdView.headlineView as TextView).text = nativeAd.headline
            showText(nativeAdView.bodyView as TextView?, nativeAd.body)
            val callToAction = nativeAdView.callToActionView as Button?
            if (callToAction != null) {
                if (nativeAd.callToAction != null) {
                    callToAction.text = nativeAd.callToAction
                    callToAction.visibility = View.VISIBLE
                } else {
                    callToAction.visibility = View.GONE
                }
            }
            // The icon is not an asset view: it is only filled and shown, or hidden.
            val iconView = nativeAdView.findViewById<ImageView>(R.id.ad_app_icon)
            val icon = nativeAd.icon
            if (icon != null) {
                iconView.setImageDrawable(icon.drawable)
                iconView.visibility = View.VISIBLE
            } else {
                iconView.visibility = View.GONE
            }
            showText(nativeAdView.priceView as TextView?, nativeAd.price)
            showText(nativeAdView.storeView as TextView?, nativeAd.store)
            showText(nativeAdView.advertiserView as TextView?, nativeAd.advertiser)

            nativeAdView.setNativeAd(nativeAd)

            // A video ad starts muted and paused.
            val mediaContent = nativeAd.mediaContent
            if (mediaContent != null && mediaContent.hasVideoContent()) {
                val videoController = mediaContent.videoController
                videoController.mute(true)
                videoController.pause()
                videoController.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {}
            }

            shownView?.visibility = View.VISIBLE
            adContainer.removeAllViews()
            adContainer.addView(adLayout as FrameLayout)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Shows the text when the ad has it, otherwise hides the view. */
    private fun showText(view: TextView?, text: String?) {
        if (view == null) return
        if (text != null) {
            view.text = text
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }
}
