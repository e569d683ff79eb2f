package unnamed

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Success listener of the in-app review flow launched by BillingBaseActivity.requestInAppReview.
 * The flow gives no word on whether a review was written, so the app carries on as before.
 */
class ReviewCompleteListener(val activity: BillingBaseActivity) : OnSuccessListener<Void?> {
    override fun onSuccess(result: Void?) {
    }
}
