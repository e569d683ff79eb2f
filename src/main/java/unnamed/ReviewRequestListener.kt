package unnamed

import com.google.android.gms.tasks.OnFailureListener

/**
 * Failure listener of BillingBaseActivity.requestReviewFlow: without a ReviewInfo no review is
 * offered later, so the failure is only printed.
 */
class ReviewRequestListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        e.printStackTrace()
    }
}
