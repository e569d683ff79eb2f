package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.anjlab.android.iab.v3.PurchaseInfo
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.viewmodels.CommonViewModel

/**
 * The app's analytics calls. Events go to Firebase Analytics (MyApplication.analytics); a completed
 * purchase is also sent to the content server with the user's details.
 */
object Analytics {

    /** A purchase that the billing library reported as done. */
    @JvmStatic
    fun logPurchase(context: Context, viewModel: CommonViewModel, info: PurchaseInfo) {
        try {
            val data = info.purchaseData ?: return
            val bundle = Bundle()
            bundle.putString("product_id", data.productId)
            bundle.putString("order_id", data.orderId)
            MyApplication.instance.analytics?.logEvent("app_purchase", bundle)
            val details = HashMap<String, String>()
            details["user_id"] = PreferencesStore(context).getString(Constants.KEY_USER_ID) ?: ""
            details["product_id"] = data.productId ?: ""
            details["order_id"] = data.orderId ?: ""
            details["purchase_time"] = (data.purchaseTime?.time ?: 0L).toString()
            viewModel.syncAlUserDetails(details)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** A purchase with its price and the offer that led to it, once its SKU details are known. */
    @JvmStatic
    fun trackPurchase(sku: String, userId: String, productId: String, price: String, specialOfferLabel: String, discountOfferLabel: String) {
        try {
            val bundle = Bundle()
            bundle.putString("sku", sku)
            bundle.putString("user_id", userId)
            bundle.putString("product_id", productId)
            bundle.putString("price", price)
            bundle.putString("special_offer", specialOfferLabel)
            bundle.putString("discount_offer", discountOfferLabel)
            MyApplication.instance.analytics?.logEvent("purchase_details", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** A "try now" tap on a locked template, with the template's title. */
    @JvmStatic
    fun logTryNow(userId: String, title: String) {
        try {
            val bundle = Bundle()
            bundle.putString("user_id", userId)
            bundle.putString("title", title)
            MyApplication.instance.analytics?.logEvent("try_now", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** A tap that opened the Pro screen; from names the button. */
    @JvmStatic
    fun logEvent(userId: String, from: String) {
        try {
            val bundle = Bundle()
            bundle.putString("user_id", userId)
            bundle.putString("from", from)
            MyApplication.instance.analytics?.logEvent("pro_screen_open", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun logScreen(activity: Activity, screenName: String) {
        try {
            val bundle = Bundle()
            bundle.putString("screen_name", screenName)
            bundle.putString("screen_class", activity.javaClass.simpleName)
            MyApplication.instance.analytics?.logEvent("screen_view", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Asks Play for the in-app review sheet when the host can show it. */
    @JvmStatic
    fun showRatingPrompt(activity: Activity, viewModel: CommonViewModel) {
        if (activity is BillingBaseActivity) {
            activity.requestReviewFlow()
        }
    }

    /** After the app language changes, the user's details are sent again with the new language. */
    @JvmStatic
    fun refresh(context: Context, viewModel: CommonViewModel) {
        try {
            val store = PreferencesStore(context)
            val details = HashMap<String, String>()
            details["user_id"] = store.getString(Constants.KEY_USER_ID) ?: ""
            details["language"] = store.getString(Constants.KEY_LANGUAGE_CODE) ?: ""
            viewModel.syncAlUserDetails(details)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
