package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Posted by AdsManager.loadNativeAd when a native ad failed to load: the same native ad is
 * requested again into the same container.
 */
class NativeAdRetryRunnable(
    val manager: AdsManager,
    val glNative: ConstraintLayout?,
    val glNative1: View?,
    val nativeId: String?
) : Runnable {
    override fun run() {
        manager.loadNativeAd(glNative, glNative1, nativeId)
    }
}
