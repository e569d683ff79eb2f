/*
 * Loads and shows Google Mobile Ads banner, native, interstitial and rewarded ads from one
 * Context. Each load method returns without requesting when the connectivity check finds no
 * connected network. Interstitial and rewarded ads are held in fields with a loaded flag: load
 * callbacks fill these and notify the matching listener, and the show methods clear the flag,
 * attach a full-screen callback and display the held ad. Their failures and dismissals post an
 * AdReloadRunnable with the same id after 10 or 15 seconds. All loads share one lazily built
 * AdRequest.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Handler
import android.os.RemoteException
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlin.math.roundToInt
import com.dravorio.maker.instagram.post.base.MyApplication

class AdsManager(@JvmField val context: Context) {
    /**
     * Gets interstitial events; a callback that finds it null drops the event, so set it before
     * loading.
     */
    @JvmField var adListener: InterstitialListener? = null
    @JvmField var interstitialAd: InterstitialAd? = null
    /**
     * True only between a successful interstitial load and the next load failure or
     * showInterstitial call; showInterstitial itself checks interstitialAd, not this flag.
     */
    @JvmField var interstitialLoaded = false
    @JvmField var rewardedAd: RewardedAd? = null
    @JvmField var rewardedLoaded = false
    /**
     * Set just before a rewarded ad is shown and cleared by its dismissal or show-failure
     * callback.
     */
    @JvmField var rewardedShowing = false
    @JvmField var adShown = false
    @JvmField var rewardListener: RewardListener? = null
    @JvmField var adRequest: AdRequest? = null
    @JvmField val consentStore = PreferencesStore(context)
    /**
     * Counts native load failures for this manager as a whole, not per container; a retry is
     * posted only while it is below 3.
     */
    @JvmField var nativeRetryCount: Int = 0

    /** A rewarded ad is on screen: its listener and the held ad must stay until it has ended. */
    val isAdShowing: Boolean get() = rewardedShowing
    /**
     * Reads the same rewardedShowing flag as isAdShowing.
     */
    val isAdLoading: Boolean get() = rewardedShowing

    /**
     * Builds a default AdRequest on first read and caches it in adRequest, so later loads reuse
     * that instance; assigning null makes the next read build a fresh one.
     */
    val adRequestGetter: AdRequest
        get() {
            if (adRequest == null) {
                val builder = AdRequest.Builder()
                adRequest = builder.build()
            }
            return adRequest!!
        }

    /**
     * Creates a new AdView on each call, sized by getAdSize for the container, and passes view and
     * container to AdBannerListener; this method does not add the view to the layout. Being
     * offline, or an exception while building, leaves no banner.
     */
    fun loadBanner(activity: AppCompatActivity, linearProBanner: LinearLayoutCompat?, bannerId: String?) {
        var isOnline = false
        try {
            val connectivityManager: ConnectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // If the service lookup or cast throws, isOnline stays false and the method returns,
            // the same as having no network.
            isOnline = connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!
                .isConnected
        } catch (e: Exception) {
        }
        if (!isOnline) {
            return
        }
        try {
            // A banner is created only for a stored status of 1 or 2; any other value skips it.
            if (consentStore.getInt(Constants.AD_STATUS_KEY) == 1 || consentStore.getInt(Constants.AD_STATUS_KEY) == 2) {
                val banner = AdView(activity)
                banner.setAdSize(getAdSize(activity, linearProBanner))
                banner.adUnitId = bannerId
                banner.adListener = AdBannerListener(linearProBanner, banner, this)
                banner.loadAd(adRequestGetter)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the manager's own context, so no activity is needed; the id is dereferenced with !!
     * after the online check, so a null id throws only when online.
     */
    fun loadInterstitial(interstitialId: String?) {
        var isOnline = false
        if (context != null) {
            try {
                val connectivityManager: ConnectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                isOnline = connectivityManager.activeNetworkInfo != null && connectivityManager
                    .activeNetworkInfo!!.isConnected
            } catch (e: Exception) {
            }
        }
        if (!isOnline) {
            return
        }
        InterstitialAd.load(context, interstitialId!!, adRequestGetter, object : InterstitialAdLoadCallback() {
            // A load failure clears the ad and flag, tells adListener, and posts an
            // AdReloadRunnable with the same id after 10 s.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                interstitialAd = null
                interstitialLoaded = false
                if (adListener != null) {
                    adListener!!.onAdFailed()
                }
                Handler().postDelayed(AdReloadRunnable(this@AdsManager, 4, interstitialId), 10000L)
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                interstitialLoaded = true
                if (adListener != null) {
                    adListener!!.onAdLoaded()
                }
            }
        })
    }

    /**
     * Returns at once when the application instance reports setup as done, or when that check
     * throws, before checking connectivity. Successful loads go to NativeAdBinder with both views;
     * only failures are handled here.
     */
    fun loadNativeAd(
        glNative: ConstraintLayout?,
        glNative1: View?,
        nativeId: String?
    ) {
        try {
            if (MyApplication.Companion.getInstance().isSetupDone()) return
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        var isOnline = false
        if (context != null) {
            try {
                val connectivityManager: ConnectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                isOnline = (connectivityManager.activeNetworkInfo != null
                        && connectivityManager.activeNetworkInfo!!.isConnected)
            } catch (e: Exception) {
            }
        }
        if (!isOnline) {
            return
        }
        try {
            val adLoaderBuilder = AdLoader.Builder(context, nativeId!!)
            val loadedListener = NativeAdBinder(glNative, this, glNative1)
            adLoaderBuilder.forNativeAd(loadedListener)
            // Native video starts muted, may expand on click, and keeps the SDK's own controls.
            val videoOptionsBuilder = VideoOptions.Builder()
            videoOptionsBuilder.setClickToExpandRequested(true)
            videoOptionsBuilder.setCustomControlsRequested(false)
            videoOptionsBuilder.setStartMuted(true)
            val videoOptions = videoOptionsBuilder.build()
            // Native ad options carrying the video settings above: image URLs are not returned,
            // multiple images are requested, AdChoices sits top right, custom mute-this-ad is
            // requested and the media is landscape.
            adLoaderBuilder.withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setReturnUrlsForImageAssets(false)
                    .setRequestMultipleImages(true)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .setVideoOptions(videoOptions)
                    .setRequestCustomMuteThisAd(true)
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                    .build()
            )
            val failureListener = object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    try {
                        // Failures seen at counts 0, 1 and 2 each post a NativeAdRetryRunnable 40
                        // s later; from the fourth failure on, nothing is posted.
                        if (nativeRetryCount < 3) {
                            Handler().postDelayed(
                                NativeAdRetryRunnable(
                                    this@AdsManager,
                                    glNative,
                                    glNative1,
                                    nativeId
                                ),
                                40000L
                            )
                            nativeRetryCount++
                        }
                    } catch (o: Exception) {
                        o.printStackTrace()
                    }
                }
            }
            adLoaderBuilder.withAdListener(failureListener)
            adLoaderBuilder.build().loadAd(adRequestGetter)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Requests a rewarded ad only when none is held, so a call while an unshown ad is loaded does
     * nothing.
     */
    fun loadRewarded(rewardedId: String?) {
        var isOnline = false
        if (context != null) {
            try {
                val connectivityManager: ConnectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                isOnline = connectivityManager.activeNetworkInfo != null && connectivityManager
                    .activeNetworkInfo!!.isConnected
            } catch (e: Exception) {
            }
        }
        if (!isOnline) {
            return
        }
        if (rewardedAd == null) {
            RewardedAd.load(context, rewardedId!!, adRequestGetter, object : RewardedAdLoadCallback() {
                // A load failure clears the ad and flag, tells rewardListener and posts an
                // AdReloadRunnable after 10 s; after a shown ad the delay is 15 s.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    rewardedLoaded = false
                    rewardedAd = null
                    if (rewardListener != null) {
                        rewardListener!!.onAdFailed()
                    }
                    Handler().postDelayed(AdReloadRunnable(this@AdsManager, 3, rewardedId), 10000L)
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                    rewardedLoaded = true
                    if (rewardListener != null) {
                        rewardListener!!.onAdLoaded()
                    }
                }
            })
        }
    }

    /**
     * Does nothing when no interstitial is held; otherwise clears interstitialLoaded and shows the
     * ad on the activity, which must not be null. interstitialAd keeps pointing to the displayed
     * ad until it is dismissed or fails to show.
     */
    fun showInterstitial(activity: Activity?, interstitialId: String?) {
        val currentAd = interstitialAd
        if (currentAd != null) {
            interstitialLoaded = false
            currentAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                // Dismissal and show failure both drop the used ad and post a reload after 10 s,
                // differing only in the listener method called.
                override fun onAdDismissedFullScreenContent() {
                    interstitialAd = null
                    if (adListener != null) {
                        adListener!!.onAdDismissed()
                    }
                    Handler().postDelayed(
                        AdReloadRunnable(this@AdsManager, 4, interstitialId), 10000L
                    )
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    interstitialAd = null
                    if (adListener != null) {
                        adListener!!.onAdFailed()
                    }
                    Handler().postDelayed(
                        AdReloadRunnable(this@AdsManager, 4, interstitialId), 10000L
                    )
                }

                override fun onAdShowedFullScreenContent() {}
            }
            val adToShow = interstitialAd
            if (adToShow != null) {
                adToShow.show(activity!!)
            }
        }
    }

    /**
     * Like showInterstitial, but also sets rewardedShowing and passes RewardEarnedCallback with
     * this manager to the SDK as the reward handler.
     */
    fun showRewarded(activity: Activity?, rewardId: String?) {
        val currentAd = rewardedAd
        if (currentAd != null) {
            rewardedLoaded = false
            currentAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                // Both end callbacks clear rewardedShowing and the ad before notifying, so a
                // listener reading isAdShowing sees false.
                override fun onAdDismissedFullScreenContent() {
                    rewardedShowing = false
                    rewardedAd = null
                    if (rewardListener != null) {
                        rewardListener!!.onAdDismissed()
                    }
                    Handler().postDelayed(
                        AdReloadRunnable(this@AdsManager, 3, rewardId), 15000L
                    )
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    rewardedShowing = false
                    rewardedAd = null
                    if (rewardListener != null) {
                        rewardListener!!.onAdFailed()
                    }
                    Handler().postDelayed(
                        AdReloadRunnable(this@AdsManager, 3, rewardId), 15000L
                    )
                }

                override fun onAdShowedFullScreenContent() {}
            }
            // Set after the callback is attached and just before show, so the end callbacks always
            // find it set and reset it.
            rewardedShowing = true
            val adToShow = rewardedAd
            if (adToShow != null) {
                adToShow.show(activity!!, RewardEarnedCallback(this))
            }
        }
    }

    /**
     * onAdFailed covers both a failed load and a failed show.
     */
    interface InterstitialListener {
        fun onAdLoaded()
        fun onAdFailed()
        fun onAdDismissed()
    }

    /**
     * As with interstitials, onAdFailed covers load and show failures.
     */
    interface RewardListener {
        fun onAdLoaded()
        fun onAdFailed()
        fun onAdDismissed()
        fun onRewardEarned()
    }

    companion object {
        @JvmStatic
        fun getAdSize(activity: AppCompatActivity, linearProBanner: LinearLayoutCompat?): AdSize {
            val context: Context = activity
            val displayMetrics: DisplayMetrics = activity.resources.displayMetrics

            // Get the ad view width.
            val adWidth: Int = (displayMetrics.widthPixels / displayMetrics.density).toInt()
            val adaptiveAdSize: AdSize
            if (linearProBanner != null) {
                val dm: DisplayMetrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(dm)
                // Uses the default display's pixels over the system density, not the activity
                // metrics behind adWidth; for example 1080 px at density 2.75 gives 392.7, rounded
                // to 393 dp, and a 165 px container height gives 60 dp.
                val screenWidthDp: Int =
                    (dm.widthPixels / Resources.getSystem().displayMetrics.density).roundToInt()

                // Get the ad view height.
                val adHeight: Int =
                    (linearProBanner.layoutParams.height / Resources.getSystem().displayMetrics.density).roundToInt()
                // An inline adaptive size of the screen width with the container's height as its
                // maximum (the SDK warns when that is below 32 dp).
                adaptiveAdSize = AdSize.getInlineAdaptiveBannerAdSize(screenWidthDp, adHeight)
            } else {
                // Anchored adaptive size for the current orientation: its height follows the width
                // on the 320x50, 468x60 and 728x90 proportions, between 50 dp and the smaller of
                // 90 dp and 15% of the screen height.
                adaptiveAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
            }
            return adaptiveAdSize
        }
    }
}
