/*
 * Groups ProSaleActivity's billing callbacks and view setup. Both SKU listener classes act alike:
 * a non-empty details list gives a purchase message, when billing is ready, and an analytics
 * event, and every response or error ends on the success screen. The nested handler drops uncaught
 * coroutine exceptions, and initViewsCoroutine lays out the sale image, selects plan 1 and wires
 * listeners.
 */
package com.dravorio.maker.instagram.post.main

import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.Glide
import com.dravorio.maker.instagram.post.base.MyApplication
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.model.Image
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ActivityClickListener1
import unnamed.ActivityClickListener3
import unnamed.Analytics
import com.anjlab.android.iab.v3.BillingProcessor
import unnamed.Constants
import unnamed.JsonUtils
import unnamed.DrawableIds
import unnamed.ScrollChangeListener
import com.bumptech.glide.request.RequestOptions as ix1
import androidx.core.view.ViewCompat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as s70
import unnamed.Constants as Constants2
import unnamed.DrawableIds as ResDrawable

/**
 * Handler classes and extension functions for ProSaleActivity.
 */
object ProSaleActivityHandlers {

    /**
     * Callback for the SKU details query of ProSaleActivity.
     */
    class SkuDetailsCallback(
        private val activity: ProSaleActivity,
        private val sku: String
    ) : BillingProcessor.ISkuDetailsResponseListener {

        override fun onSkuDetailsResponse(list: List<SkuDetails>?) {
            try {
                // Only the first entry is used; a null or empty list goes straight to finally.
                if (!list.isNullOrEmpty()) {
                    val skuDetails = list[0]
                    val billingManager = activity.billingProcessor
                    // Without a ready processor the message is skipped but analytics still runs.
                    if (billingManager != null && billingManager.isInitialized()) {
                        activity.showPurchaseSuccessMessage(skuDetails, billingManager)
                    }

                    // The !! throws when no user id is stored; the catch logs it, tracking is
                    // skipped, and the success screen still opens.
                    val userId = activity.mStoreUserData.getString(Constants2.FETCH_USER_ID)!!

                    // Track purchase
                    Analytics.trackPurchase(
                        sku,
                        userId,
                        sku,
                        skuDetails.priceValue.toString(),
                        activity.specialOfferLabel,
                        activity.discountOfferLabel
                    )
                }
            } catch (e: Exception) {
                // Exceptions from the message, id lookup or tracking are only printed, never
                // rethrown.
                e.printStackTrace()
            } finally {
                // In finally, so every response opens the success screen once, whatever failed
                // above.
                ProSaleActivity.openSuccessScreen(activity)
            }
        }

        /**
         * A failed query skips the message and analytics but still reaches the success screen.
         */
        override fun onSkuDetailsError(message: String?) {
            ProSaleActivity.openSuccessScreen(activity)
        }
    }

    class SkuDetailsListener(
        private val activity: ProSaleActivity,
        private val sku: String
    ) : BillingProcessor.ISkuDetailsResponseListener {

        /**
         * Same steps as SkuDetailsCallback above, ending on the success screen in finally.
         */
        override fun onSkuDetailsResponse(list: List<SkuDetails>?) {
            try {
                if (!list.isNullOrEmpty()) {
                    var skuDetails = list[0]
                    val processor = activity.billingProcessor
                    if (processor != null && processor.isInitialized()) {
                        activity.showPurchaseSuccessMessage(skuDetails, processor)
                    }

                    val userId = activity.mStoreUserData.getString(Constants2.FETCH_USER_ID)!!

                    // Track purchase
                    Analytics.trackPurchase(
                        sku,
                        userId,
                        sku,
                        skuDetails.priceValue.toString(),
                        activity.specialOfferLabel,
                        activity.discountOfferLabel
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                ProSaleActivity.openSuccessScreen(activity)
            }
        }

        override fun onSkuDetailsError(message: String?) {
            ProSaleActivity.openSuccessScreen(activity)
        }
    }

    /**
     * Keyed by the CoroutineExceptionHandler companion, so it fills a context's handler slot; the
     * empty body drops every uncaught exception unlogged.
     */
    class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        // Exceptions are ignored
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }

    /**
     * Extension function for ProSaleActivity to handle initializing views in a coroutine
     */
    suspend fun ProSaleActivity.initViewsCoroutine() {
        // Layout changes must run on the main thread; the caller suspends until done.
        withContext(Dispatchers.Main) {
            // Without a sale the image is untouched, but plan selection and listeners are still
            // set.
            if (sale != null) {
                // initialize pro image
                val proImage: Image = sale!!.pro_image!!
                // Height over width: 1000 wide by 2000 high gives 2, so "H, 1:2" makes a 500 px
                // wide image view 1000 px tall.
                val dimensionRatio =
                    proImage.files.original.height / proImage.files.original.width
                val constraintSet = ConstraintSet()
                // Cloning keeps the layout's current constraints, so applying the set changes only
                // the image ratio.
                constraintSet.clone(mBinding.layoutContent)
                constraintSet.setDimensionRatio(mBinding.imageProSale.id, "H, 1:$dimensionRatio")
                constraintSet.applyTo(mBinding.layoutContent)
                // The URL built with true loads first as a thumbnail, the placeholder covers the
                // wait, and the full image cross-fades in.
                Glide.with(MyApplication.getInstance().applicationContext)
                    .load(JsonUtils.getImageUrl(proImage, false))
                    .thumbnail(
                        Glide.with(MyApplication.getInstance().applicationContext)
                            .load(JsonUtils.getImageUrl(proImage, true))
                    )
                    .apply(ix1().placeholder(ResDrawable.drawable_pro_sale_resource))
                    .transition(s70.withCrossFade())
                    .into(mBinding.imageProSale)
            }

            // set default selection
            selectPlan(1)

            // set click listeners
            mBinding.buttonActivity.setOnClickListener(ActivityClickListener1(this@initViewsCoroutine, 0))
            mBinding.buttonEditFonts.setOnClickListener(EditFontsClickListener(this@initViewsCoroutine, 0))
            mBinding.buttonBottomPanel.setOnClickListener(BottomPanelClickListener(this@initViewsCoroutine, 0))
            mBinding.buttonPanelToggle.setOnClickListener(PanelToggleClickListener(this@initViewsCoroutine, 0))
            mBinding.buttonActivitySecond.setOnClickListener(ActivityClickListener3(this@initViewsCoroutine, 0))
            mBinding.scrollView.setOnScrollChangeListener(ScrollChangeListener(this@initViewsCoroutine))
            // The header starts with no elevation; ViewCompat skips this on API levels without
            // elevation.
            ViewCompat.setElevation(mBinding.layoutHeader, 0f)
        }
    }
}
