/*
 * Implements two unrelated callbacks on one class, and each callback reads the three untyped
 * constructor values as different types. As a native ad listener, it reads them as a
 * ConstraintLayout container, an AdsManager and an optional view. It then inflates an ad item
 * layout, checks every required child view, fills the NativeAdView with the ad's assets, mutes and
 * pauses any video, and puts the result into the empty container. As a Callback, it reads them as
 * a FirebaseMessaging instance, a String and an optional cached Store.Token, saves the new token
 * in the shared Store and returns it as a completed Task. An instance works only through the
 * callback its arguments were built for.
 */
package unnamed

import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.Store
import com.dravorio.maker.instagram.post.base.MyApplication

/**
 * Each callback casts the constructor values at its start, so an instance built with ad arguments
 * throws ClassCastException if retrieveToken is called, and the reverse. parentLayout may be null
 * only on the ad path, where null makes the method do nothing.
 */
class DeferredCallback(
    val parentLayout: Any?, val instaURL: Any?, val integrationType: Any?
) : Callback, NativeAdLoader.OnAdLoadedListener {

    /**
     * Works in three stages: check the inflated layout, bind the ad only if the container is still
     * empty, then attach it. A failed check throws NullPointerException naming the missing view.
     * Any exception while binding is printed and swallowed, and the container is not filled.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAdData) {

        // A null container skips all work, including the checks, so no error is raised.
        val admobContentLayout = parentLayout as ConstraintLayout?
        // Only the presence of the owning manager is required here
        instaURL as AdsManager
        // Optional view; when it is non-null it is made visible once the ad is bound.
        val progressBar = integrationType as View?

        if (admobContentLayout != null) {
            // Inflated with the container as parent for layout parameters but not attached
            // (attachToRoot false), so nothing shows until addView at the end.
            val nativeAdLayout: View =
                LayoutInflater.from(admobContentLayout.context).inflate(
                    LayoutIds.admob_native_ad_item, admobContentLayout, false
                )

            // Every view of the layout must be present, the first missing one is reported
            var missingId = ViewIds.ad_advertiser
            // Each nested check stores its ID in missingId before the lookup. The first null
            // result falls out of every enclosing if to the throw at the bottom, with that ID. A
            // found view of another class fails the nullable cast with ClassCastException instead.
            if ((ViewLookup.findChildViewById(nativeAdLayout, missingId) as AppCompatTextView?) != null) {

                missingId = ViewIds.ad_app_icon
                if ((ViewLookup.findChildViewById(nativeAdLayout, missingId) as AppCompatImageView?) != null) {

                    missingId = ViewIds.ad_body
                    if ((ViewLookup.findChildViewById(nativeAdLayout, missingId) as AppCompatTextView?) != null) {

                        missingId = ViewIds.ad_call_to_action
                        if ((ViewLookup.findChildViewById(nativeAdLayout, missingId) as AppCompatButton?) != null) {

                            missingId = ViewIds.ad_headline
                            if ((ViewLookup.findChildViewById(nativeAdLayout, missingId) as AppCompatTextView?) != null) {

                                missingId = ViewIds.ad_media
                                if ((ViewLookup.findChildViewById(nativeAdLayout, missingId) as MediaView?) != null) {

                                    missingId = ViewIds.ad_price
                                    if ((ViewLookup.findChildViewById(nativeAdLayout, missingId) as AppCompatTextView?) != null) {

                                        missingId = ViewIds.ad_stars
                                        if ((ViewLookup.findChildViewById(nativeAdLayout, missingId) as RatingBar?) != null) {

                                            missingId = ViewIds.ad_store
                                            if ((ViewLookup.findChildViewById(nativeAdLayout, missingId) as AppCompatTextView?) != null) {

                                                missingId = ViewIds.cardView
                                                if ((ViewLookup.findChildViewById(nativeAdLayout, missingId) as CardView?) != null) {

                                                    missingId = ViewIds.cardView_native
                                                    if ((ViewLookup.findChildViewById(nativeAdLayout, missingId) as CardView?) != null) {

                                                        missingId = ViewIds.layoutHeader
                                                        if ((ViewLookup.findChildViewById(nativeAdLayout, missingId) as ConstraintLayout?) != null) {

                                                            missingId = ViewIds.textViewAdLabel
                                                            if ((ViewLookup.findChildViewById(nativeAdLayout, missingId) as AppCompatTextView?) != null) {

                                                                missingId = ViewIds.unifiedNativeAdView
                                                                // The NativeAdView is the last check, and it is kept
                                                                // because every asset below is looked up inside it,
                                                                // not inside the inflated root.
                                                                val nativeAdView =
                                                                    ViewLookup.findChildViewById(
                                                                        nativeAdLayout, missingId
                                                                    ) as NativeAdView?
                                                                if (nativeAdView != null) {
                                                                    // The inflated root must itself be a FrameLayout.
                                                                    // Otherwise this cast throws ClassCastException
                                                                    // outside the try and the exception leaves the
                                                                    // method.
                                                                    val adLayout = nativeAdLayout as FrameLayout
                                                                    // An ad that arrives while the container already
                                                                    // holds a view is dropped: control goes to the bare
                                                                    // return below and the new layout is never attached.
                                                                    if (admobContentLayout.childCount == 0) {
                                                                        // Catches every Exception thrown while binding and
                                                                        // attaching; the return statements inside it exit
                                                                        // normally and are not caught.
                                                                        try {

                                                                            // When isSetupDone is true the method exits here,
                                                                            // before any asset is bound, so no ad is shown.
                                                                            if (MyApplication.instance.isSetupDone) return

                                                                            // Set the media view.
                                                                            nativeAdView.mediaView = nativeAdView.findViewById(ViewIds.ad_media)

                                                                            // Set other ad assets.
                                                                            nativeAdView.headlineView = nativeAdView.findViewById(ViewIds.ad_headline)
                                                                            nativeAdView.bodyView = nativeAdView.findViewById(ViewIds.ad_body)
                                                                            nativeAdView.callToActionView = nativeAdView.findViewById(ViewIds.ad_call_to_action)
                                                                            nativeAdView.priceView = nativeAdView.findViewById(ViewIds.ad_price)
                                                                            nativeAdView.starRatingView = nativeAdView.findViewById(ViewIds.ad_stars)
                                                                            nativeAdView.storeView = nativeAdView.findViewById(ViewIds.ad_store)
                                                                            // Every asset view is looked up from nativeAdView,
                                                                            // so it must be a descendant of it, or that property
                                                                            // stays null. The headline is then cast without a
                                                                            // null check, and a failure there is caught below
                                                                            // with no ad attached.
                                                                            nativeAdView.advertiserView = nativeAdView.findViewById(ViewIds.ad_advertiser)
                                                                            (nativeAdView.headlineView as TextView).text = nativeAd.headline()

                                                                            // Each optional text asset follows one pattern: the
                                                                            // if expression sets the text as a side effect and
                                                                            // yields the visibility. A null body gives GONE and
                                                                            // leaves the text untouched, and a null bodyView
                                                                            // skips the whole step.
                                                                            val bodyView = nativeAdView.bodyView
                                                                            bodyView?.apply {
                                                                                setVisibility(
                                                                                    if (nativeAd.body() != null) {
                                                                                        (bodyView as TextView).text = nativeAd.body()
                                                                                        View.VISIBLE
                                                                                    } else {
                                                                                        View.GONE
                                                                                    }
                                                                                )
                                                                            }

                                                                            // Same pattern for the button label; the cast to
                                                                            // Button holds for the AppCompatButton checked
                                                                            // above.
                                                                            val callToActionView = nativeAdView.callToActionView
                                                                            callToActionView?.apply {
                                                                                setVisibility(
                                                                                    if (nativeAd.callToAction() != null) {
                                                                                        (callToActionView as Button).text = nativeAd.callToAction()
                                                                                        View.VISIBLE
                                                                                    } else {
                                                                                        View.GONE
                                                                                    }
                                                                                )
                                                                            }

                                                                            // The icon is not registered as an asset view; it is
                                                                            // found by ID and filled directly.
                                                                            val icon = nativeAd.icon

                                                                            // The cast to ImageView has no null check, so if the
                                                                            // icon view is not inside the NativeAdView the cast
                                                                            // throws and the outer catch ends the binding.
                                                                            val adAppIcon = nativeAdView.findViewById<View>(ViewIds.ad_app_icon) as ImageView

                                                                            // The view becomes VISIBLE with the icon's drawable
                                                                            // when nativeAd.icon is non-null, otherwise GONE
                                                                            // through the elvis branch. The ImageView is looked
                                                                            // up a second time inside the let.
                                                                            adAppIcon.setVisibility(
                                                                                icon?.let {
                                                                                    (nativeAdView.findViewById<View>(ViewIds.ad_app_icon) as ImageView).setImageDrawable(
                                                                                        icon.drawable
                                                                                    )
                                                                                    View.VISIBLE
                                                                                } ?: View.GONE
                                                                            )

                                                                            // Price, store and advertiser below use the same
                                                                            // set-text-or-hide pattern as the body.
                                                                            val priceView = nativeAdView.priceView
                                                                            priceView?.apply {
                                                                                setVisibility(
                                                                                    if (nativeAd.price() != null) {
                                                                                        (priceView as TextView).text = nativeAd.price()
                                                                                        View.VISIBLE
                                                                                    } else {
                                                                                        View.GONE
                                                                                    }
                                                                                )
                                                                            }

                                                                            val storeView = nativeAdView.storeView
                                                                            storeView?.apply {
                                                                                setVisibility(
                                                                                    if (nativeAd.store() != null) {
                                                                                        (storeView as TextView).text = nativeAd.store()
                                                                                        View.VISIBLE
                                                                                    } else {
                                                                                        View.GONE
                                                                                    }
                                                                                )
                                                                            }

                                                                            val advertiserView = nativeAdView.advertiserView
                                                                            advertiserView?.apply {
                                                                                setVisibility(
                                                                                    if (nativeAd.advertiser() != null) {
                                                                                        (advertiserView as TextView).text = nativeAd.advertiser()
                                                                                        View.VISIBLE
                                                                                    } else {
                                                                                        View.GONE
                                                                                    }
                                                                                )
                                                                            }

                                                                            // Called only after every asset view is registered
                                                                            // and filled, so the ad view receives the ad with
                                                                            // its full set of views in place.
                                                                            nativeAdView.setNativeAd(nativeAd)

                                                                            // mediaContent() may return null, and then all video
                                                                            // handling is skipped.
                                                                            val mediaContent = nativeAd.mediaContent()

                                                                            // A video ad is muted and paused until the user starts it
                                                                            if (mediaContent != null) {
                                                                                val videoController = mediaContent.videoController
                                                                                val contentDelegate = mediaContent.contentDelegate

                                                                                // Attaching the content's video delegate may fail
                                                                                // with RemoteException, which is passed to
                                                                                // ErrorLogger2 while the steps below still run.
                                                                                // hasVideo then depends only on whether a delegate
                                                                                // was already set.
                                                                                try {
                                                                                    if (contentDelegate.videoControllerDelegate() != null) {
                                                                                        videoController.attachDelegate(contentDelegate.videoControllerDelegate())
                                                                                    }
                                                                                } catch (e: RemoteException) {
                                                                                    ErrorLogger2.error(
                                                                                        "Exception occurred while getting video controller", e
                                                                                    )
                                                                                }

                                                                                // Reads the delegate under the controller's lock so
                                                                                // the check sees a consistent value.
                                                                                val hasVideo: Boolean =
                                                                                    synchronized(videoController.lock) { videoController.delegate != null }

                                                                                if (hasVideo) {
                                                                                    // Mute and pause each take the lock again and read
                                                                                    // the delegate again, so a delegate cleared between
                                                                                    // the steps is skipped rather than used. A
                                                                                    // RemoteException from either call is logged and
                                                                                    // does not stop the other.
                                                                                    synchronized(videoController.lock) {

                                                                                        val delegate = videoController.delegate

                                                                                        if (delegate != null) {

                                                                                            try {
                                                                                                delegate.mute(true)
                                                                                            } catch (e: RemoteException) {
                                                                                                ErrorLogger2.error(
                                                                                                    "Unable to call mute on video controller.", e
                                                                                                )
                                                                                            }
                                                                                        }

                                                                                    }
                                                                                    synchronized(videoController.lock) {

                                                                                        val delegate = videoController.delegate

                                                                                        if (delegate != null) {

                                                                                            try {
                                                                                                delegate.pause()
                                                                                            } catch (e: RemoteException) {
                                                                                                ErrorLogger2.error(
                                                                                                    "Unable to call pause on video controller.", e
                                                                                                )
                                                                                            }
                                                                                        }

                                                                                    }
                                                                                    // Lifecycle callbacks are set only when a delegate
                                                                                    // exists; a null mediaContent or a missing delegate
                                                                                    // leaves the controller without them.
                                                                                    videoController.setVideoLifecycleCallbacks(VideoLifecycleCallbacks())
                                                                                }
                                                                            }

                                                                            // Made visible just before the ad is attached; a
                                                                            // null view is skipped.
                                                                            progressBar?.visibility = View.VISIBLE

                                                                            // The container was empty at the check above, and
                                                                            // clearing it again keeps the ad as its only child.
                                                                            admobContentLayout.removeAllViews()
                                                                            admobContentLayout.addView(adLayout)
                                                                            return

                                                                        } catch (e: Exception) {
                                                                            // The exception is printed and dropped, so the
                                                                            // caller sees a normal return and the container gets
                                                                            // no ad.
                                                                            e.printStackTrace()
                                                                            return
                                                                        }
                                                                    }
                                                                    // Reached only when the container already had
                                                                    // children.
                                                                    return
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, and missingId then holds that view's ID.
            // For example, it holds ad_price when every earlier view was found, and
            // getResourceName turns that ID into its full resource name for the message.
            val resourceName = nativeAdLayout.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

    }

    /**
     * Saves a newly received token for the FirebaseMessaging instance, String and cached token
     * held in the constructor values, then returns it as an already completed Task. A token that
     * is not a String throws ClassCastException.
     */
    override fun retrieveToken(token: Any?): Task<String> {

        val firebaseMessagingBase = this.parentLayout as FirebaseMessaging
        val str = this.instaURL as String
        val cachedToken = this.integrationType as Store.Token?
        val newToken = token as String

        val context = firebaseMessagingBase.context

        // The Store is one shared instance on FirebaseMessaging, created lazily under the class
        // lock so that concurrent calls build it at most once.
        val store = synchronized(FirebaseMessaging::class.java) {

            if (FirebaseMessaging.store == null) {
                FirebaseMessaging.store = Store(context)
            }

            FirebaseMessaging.store
        }

        val instanceId = firebaseMessagingBase.firebaseApp
        // Throws if the FirebaseApp has been deleted, before anything is written.
        instanceId.checkNotDeleted()

        // The app named [DEFAULT] gets an empty key prefix, and any other app uses its persistence
        // key, which keeps each app's entries apart.
        val appKey = if ("[DEFAULT]" == instanceId.name) "" else instanceId.persistenceKey()

        val metadata = firebaseMessagingBase.metadata
        // Despite its name, autoInit holds the metadata's app version, which is loaded once under
        // the metadata lock while it is still null.
        val autoInit = synchronized(metadata) {

            if (metadata.appVersion == null) {

                metadata.loadAppVersion()
            }

            metadata.appVersion
        }

        // Encoding and writing both happen under the Store's lock.
        synchronized(store) {

            // The token is encoded together with the app version and the current time in
            // milliseconds.
            val encoded = Store.Token.encode(
                newToken, autoInit, System.currentTimeMillis()
            )

            // A null encoding writes nothing, but the token is still returned.
            if (encoded != null) {
                val editor = store.store.edit()
                // The key joins the app prefix, T, the String from instaURL and an asterisk with
                // "|", so for the default app it begins with "|T|".
                editor.putString("$appKey|T|$str|*", encoded)
                // commit writes synchronously, and its boolean result is ignored.
                editor.commit()
            }
        }

        // d runs only for a new token: when there is no cached token or its token text differs. An
        // unchanged token skips it.
        if (cachedToken == null || newToken != cachedToken.token) {
            firebaseMessagingBase.d(newToken)
        }

        // The Task is already complete with the token, so callers receive it without waiting.
        return TaskResults.forResult(newToken)

    }
}
