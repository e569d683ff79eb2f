package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.fragments.DownloadedStickersFragment
import com.dravorio.maker.instagram.post.fragments.PurchasesFragment

/**
 * mAction picks the branch; mFragment must be the subclass that branch casts to. (Action 0, an
 * androidx fragment internal, and action 1, which nothing posts and which needs a fragment class
 * that is not in the sources, are in FragmentRunnableLeftOutParts.kt, left out of the build.)
 */
class FragmentRunnable(private val mAction: Int, private val mFragment: Fragment) : Runnable {

    override fun run() {
        when (mAction) {
            2 -> {
                val fragment = mFragment as PurchasesFragment
                fragment.mBinding?.recyclerViewPurchases?.scrollToPosition(0)
            }
            3 -> {
                val fragment = mFragment as StickerSearchFragment
                val view = fragment.view
                // Skipped when the view is gone.
                if (view != null) {
                    view.post(DataRunnable(fragment, 4, view))
                }
            }
            else -> {
                // StickersActivity.refreshPage posts action 4 for its saved-stickers page too.
                if (mFragment is DownloadedStickersFragment) return mFragment.refreshList()
                val fragment = mFragment as GraphicsListFragment
                // Connectivity is checked only when the page is attached, has an adapter and its
                // list is empty; offline, the no-internet message is shown.
                if (fragment.isFragmentAdded() && fragment.hasAdapter() &&
                    fragment.mGraphicsListAdapter.differ.currentList.size == 0 && !fragment.isOnline()
                ) {
                    val activity = fragment.requireActivity() as BillingBaseActivity
                    val message = MyApplication.instance.appContext!!.getString(R.string.no_internet)
                    activity.bindWarningView(fragment.mBaseBinding, true, message)
                }
            }
        }
    }
}
