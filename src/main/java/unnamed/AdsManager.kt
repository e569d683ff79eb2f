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
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.internal.client.zzfl
import com.google.android.gms.internal.ads.zzbdz
import com.dravorio.maker.instagram.post.base.MyApplication

/**
 * Holds at most one interstitial and one rewarded ad at a time. Each load quietly does nothing
 * when there is no connected network.
 */
class AdsManager(@JvmField val context: Context) {
    @JvmField var adListener: InterstitialListener? = null
    @JvmField var interstitialAd: InterstitialAdUnit? = null
    @JvmField var interstitialLoaded = false
    @JvmField var rewardedAd: RewardedAdUnit? = null
    @JvmField var rewardedLoaded = false
    @JvmField var rewardedShowing = false
    @JvmField var adShown = false
    @JvmField var rewardListener: RewardListener? = null
    @JvmField var adRequest: AdRequestModel? = null
    @JvmField val consentStore = PreferencesStore(context)
    @JvmField var nativeRetryCount: Int = 0

    /**
     * Built on first use, then the same request is reused by every banner, interstitial, native
     * and rewarded load.
     */
    val adRequestGetter: AdRequestModel
        get() {
            if (adRequest == null) {
                val builder = AdRequestModel.Builder()
                adRequest = AdRequestModel(builder)
            }
            return adRequest!!
        }

    fun loadBanner(activity: AppCompatActivity, linearProBanner: LinearLayoutCompat?, bannerId: String?) {
        // Any failure reading connectivity counts as offline. Offline calls return without
        // scheduling a retry.
        var isOnline = false
        try {
            val connectivityManager: ConnectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            isOnline = connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!
                .isConnected
        } catch (e: Exception) {
        }
        if (!isOnline) {
            return
        }
        try {
            // A banner loads only when the stored ad status is 1 or 2. Any other value skips it.
            if (consentStore.getInt(Constants.AD_STATUS_KEY) == 1 || consentStore.getInt(Constants.AD_STATUS_KEY) == 2) {
                val banner = AdView(activity)
                banner.setAdSize(getAdSize(activity, linearProBanner))
                banner.adUnitId = bannerId
                banner.setAdListener(AdBannerListener(linearProBanner, banner, this))
                banner.loadAd(adRequestGetter)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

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
        InterstitialAdUnit.load(context, interstitialId, adRequestGetter, object : LoadCallback() {
            override fun onLoadFailed(adError: AdLoadError) {
                interstitialAd = null
                interstitialLoaded = false
                if (adListener != null) {
                    adListener!!.onAdFailed()
                }
                // Handler() posts to the calling thread's Looper. A new load attempt runs 10 s
                // after each failure.
                Handler().postDelayed(InterstitialLoadRetry(this@AdsManager, 1, interstitialId), 10000L)
            }

            override fun onLoaded(ad: Any) {
                interstitialAd = ad as InterstitialAdUnit
                interstitialLoaded = true
                if (adListener != null) {
                    adListener!!.onAdLoaded()
                }
            }
        })
    }

    fun loadNativeAd(
        glNative: ConstraintLayout?,
        glNative1: View?,
        nativeId: String?
    ) {
        try {
            // Native ads are only requested while isSetupDone() is false. If the check throws,
            // nothing is requested.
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
            val adLoaderBuilder = NativeAdLoader.Builder(context, nativeId)
            val loaderDelegate: AdLoaderBuilderDelegate = adLoaderBuilder.delegate
            val loadedListener = NativeAdLoadedListener(glNative, this, glNative1)
            try {
                loaderDelegate.setNativeAdListener(NativeAdLoadedWrapper(loadedListener))
            } catch (e: RemoteException) {
                AdsLog.error("Failed to add google native ad listener", e)
            }
            val videoOptionsBuilder = VideoSettings.Builder()
            // The ad can expand on click, uses the SDK's own video controls and starts muted.
            videoOptionsBuilder.clickToExpandRequested = true
            videoOptionsBuilder.customControlsRequested = false
            videoOptionsBuilder.startMuted = true
            val videoOptions = VideoSettings(videoOptionsBuilder)
            try {
                val videoOptionsParcel = zzfl(videoOptions)
                // Native ad options carrying the video settings above.
                loaderDelegate.setNativeAdOptions(zzbdz(4, false, -1, true, 1, videoOptionsParcel, true, 2, 0, false))
            } catch (e: RemoteException) {
                AdsLog.error("Failed to specify native ad options", e)
            }
            val failureListener = object : AdEventListener() {
                override fun onAdFailedToLoad(adError: AdLoadError) {
                    try {
                        // At most 3 retries, 40 s apart. The counter belongs to this manager, so
                        // every native load on it shares that limit.
                        if (nativeRetryCount < 3) {
                            Handler().postDelayed(
                                RetryRunnable(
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
            try {
                loaderDelegate.setAdListener(AdListenerAdapter(failureListener))
            } catch (e: RemoteException) {
                AdsLog.error("Failed to set AdListener.", e)
            }
            adLoaderBuilder.build().loadAd(adRequestGetter)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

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
        // Does nothing while a rewarded ad is already held.
        if (rewardedAd == null) {
            RewardedAdUnit.load(context, rewardedId, adRequestGetter, object : LoadCallback() {
                override fun onLoadFailed(adError: AdLoadError) {
                    rewardedLoaded = false
                    rewardedAd = null
                    if (rewardListener != null) {
                        rewardListener!!.onAdFailed()
                    }
                    Handler().postDelayed(RewardedLoadRetry(this@AdsManager, 3, rewardedId), 10000L)
                }

                override fun onLoaded(ad: Any) {
                    rewardedAd = ad as RewardedAdUnit
                    rewardedLoaded = true
                    if (rewardListener != null) {
                        rewardListener!!.onAdLoaded()
                    }
                }
            })
        }
    }

    fun showInterstitial(activity: Activity?, interstitialId: String?) {
        val currentAd = interstitialAd
        if (currentAd != null) {
            // The loaded flag drops as soon as showing starts. interstitialAd stays set until the
            // ad is dismissed or fails to show.
            interstitialLoaded = false
            // The callback is attached before show() so dismissal and show failure are both
            // caught. Either one clears the ad and schedules a reload after 10 s.
            currentAd.setFullScreenContentCallback(object : FullScreenCallback() {
                override fun onDismissed() {
                    interstitialAd = null
                    if (adListener != null) {
                        adListener!!.onAdDismissed()
                    }
                    Handler().postDelayed(
                        InterstitialDismissReload(this@AdsManager, 4, interstitialId), 10000L
                    )
                }

                override fun onFailedToShow(adError: AdShowError) {
                    interstitialAd = null
                    if (adListener != null) {
                        adListener!!.onAdFailed()
                    }
                    Handler().postDelayed(
                        InterstitialShowFailReload(this@AdsManager, 4, interstitialId), 10000L
                    )
                }

                override fun onShowed() {}
            })
            val adToShow = interstitialAd
            if (adToShow != null) {
                adToShow.show(activity)
            }
        }
    }

    fun showRewarded(activity: Activity?, rewardId: String?) {
        val currentAd = rewardedAd
        if (currentAd != null) {
            rewardedLoaded = false
            // Both outcomes clear rewardedShowing and the held ad, then schedule a reload after 15
            // s.
            currentAd.setFullScreenContentCallback(object : FullScreenCallback() {
                override fun onDismissed() {
                    rewardedShowing = false
                    rewardedAd = null
                    if (rewardListener != null) {
                        rewardListener!!.onAdDismissed()
                    }
                    Handler().postDelayed(
                        RewardedDismissReload(this@AdsManager, 3, rewardId), 15000L
                    )
                }

                override fun onFailedToShow(adError: AdShowError) {
                    rewardedShowing = false
                    rewardedAd = null
                    if (rewardListener != null) {
                        rewardListener!!.onAdFailed()
                    }
                    Handler().postDelayed(
                        RewardedShowFailReload(this@AdsManager, 1, rewardId), 15000L
                    )
                }

                override fun onShowed() {}
            })
            // Set just before show(). Only the dismiss and show-failure callbacks reset it.
            rewardedShowing = true
            val adToShow = rewardedAd
            if (adToShow != null) {
                adToShow.show(activity, RewardEarnedCallback(this))
            }
        }
    }

    /**
     * Notified about interstitial load results and when the shown ad closes.
     */
    interface InterstitialListener {
        fun onAdLoaded()
        fun onAdFailed()
        fun onAdDismissed()
    }

    /**
     * Same as the interstitial events, plus a notice when the user earns the reward.
     */
    interface RewardListener {
        fun onAdLoaded()
        fun onAdFailed()
        fun onAdDismissed()
        fun onRewardEarned()
    }

    companion object {
        @JvmStatic
        fun getAdSize(activity: AppCompatActivity, linearProBanner: LinearLayoutCompat?): BannerAdSize {
            val context: Context = activity
            val displayMetrics: DisplayMetrics = activity.resources.displayMetrics

            // Get the ad view width.
            val adWidth: Int = (displayMetrics.widthPixels / displayMetrics.density).toInt()
            val adaptiveAdSize: BannerAdSize
            // With a container, the size is inline adaptive. Its width is the screen width and its
            // height limit is the container's layout height converted from px to dp.
            if (linearProBanner != null) {
                val dm: DisplayMetrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(dm)
                val screenWidthDp: Int =
                    MathHelper.roundToInt(dm.widthPixels / Resources.getSystem().displayMetrics.density)

                // Get the ad view height.
                val adHeight: Int =
                    MathHelper.roundToInt(linearProBanner.layoutParams.height / Resources.getSystem().displayMetrics.density)
                // A height of 0 leaves the height to maxHeight as an inline adaptive size.
                adaptiveAdSize = BannerAdSize(
                    screenWidthDp,
                    0
                )
                adaptiveAdSize.maxHeight = adHeight // Set the max height.
                adaptiveAdSize.isInlineAdaptive = true

                // Show a warning if using the inline adaptive height.
                if (adHeight < 32) {
                    AdsLog.warning(
                        "The maximum height set for the inline adaptive ad size was " + adHeight +
                                " dp, which is below the minimum recommended value of 32 dp."
                    )
                }
            } else {
                val bannerSize = BannerAdSize.BANNER
                val clientUtil = AdsClientRegistry.util
                val resources: Resources? = (activity.applicationContext ?: context).resources
                val heightMetrics: DisplayMetrics? = resources?.displayMetrics
                val screenHeightDp: Int =
                    if (resources != null && heightMetrics != null && resources.configuration != null) {
                        Math.round(heightMetrics.heightPixels / heightMetrics.density)
                    } else {
                        -1
                    }
                // A -1 means the resources or configuration were missing, so INVALID is returned.
                // It is still marked anchored adaptive below.
                if (screenHeightDp == -1) {
                    adaptiveAdSize = BannerAdSize.INVALID
                } else {
                    // Anchored height scales with the width, capped at 15% of the screen height and at least 50 dp.
                    val min = Math.min(90, Math.round(screenHeightDp * 0.15f))
                    // Height follows the width on the 320x50, 468x60 and 728x90 proportions.
                    // Widths in 433..526 dp get a fixed 68 dp and widths in 633..655 dp get 81 dp.
                    // For example, 360 dp gives round(360/320*50) = 56.
                    val widthBasedHeight = when {
                        adWidth > 655 -> Math.round(adWidth / 728.0f * 90.0f)
                        adWidth > 632 -> 81
                        adWidth > 526 -> Math.round(adWidth / 468.0f * 60.0f)
                        adWidth > 432 -> 68
                        else -> Math.round(adWidth / 320.0f * 50.0f)
                    }
                    // Clamps between 50 dp and the smaller of 90 dp and 15% of the screen height.
                    // For example, a 700 dp width gives 87, but a 400 dp tall screen caps it at
                    // 60.
                    val max = Math.max(Math.min(widthBasedHeight, min), 50)
                    adaptiveAdSize = BannerAdSize(adWidth, max)
                }
                adaptiveAdSize.isAnchoredAdaptive = true
            }
            return adaptiveAdSize
        }
    }
}
