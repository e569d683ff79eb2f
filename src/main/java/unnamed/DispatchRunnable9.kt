package unnamed

import androidx.core.view.ViewCompat
import com.dravorio.maker.instagram.post.fragments.PurchasesFragment
import com.dravorio.maker.instagram.post.main.MainActivity

/**
 * A job posted by a list screen, chosen by mode. Mode 4 takes a PurchasesFragment; a target of the
 * wrong type fails at the cast. Modes this class does not know do nothing.
 */
class DispatchRunnable9(val mode: Int, val target: Any) : Runnable {
    override fun run() {
        when (mode) {
            4 -> {
                // Back to the top of the purchases: the list, the scroll-to-top button and the
                // app bar, as the other lists do.
                val fragment = target as PurchasesFragment
                val binding = fragment.mBinding ?: return
                val activity = fragment.requireActivity() as MainActivity
                activity.getBinding().fab.hide()
                binding.recyclerViewPurchases.scrollToPosition(0)
                ViewCompat.setElevation(activity.getBinding().appBarLayout, 0f)
                activity.getBinding().appBarLayout.setExpanded(true, true)
            }
        }
    }
}
