package unnamed

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.review.ReviewInfo

/**
 * Success listener of BillingBaseActivity.requestReviewFlow. The ReviewInfo itself is stored by
 * the completion listener (MultiCallbackAdapter), so nothing more is done here.
 */
class ReviewFlowListener : OnSuccessListener<ReviewInfo> {
    override fun onSuccess(result: ReviewInfo) {
    }
}
