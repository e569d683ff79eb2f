package unnamed

import com.dravorio.maker.instagram.post.main.ProSaleActivity

// Kind 11 of DispatchRunnable14, left out of the build: nothing posts it, and the ProSaleActivity
// set-up it calls (ProSaleActivityHandlers.kt) is itself left out.
internal fun dispatchRunnable14Kind11(kind: Int, target: Any) {
        when (kind) {
            11 -> {
                ProSaleActivity.initViews(target as ProSaleActivity)
            }
        }
}
