package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.fragments.PurchasesFragment

/**
 * mAction picks the branch; mFragment must be the subclass that branch casts to.
 */
class FragmentRunnable(private val mAction: Int, private val mFragment: Fragment) : Runnable {

    override fun run() {
        when (mAction) {
            0 -> {
                // hand the saved bundle over and clear it
                mFragment.l0.A.b(mFragment.y)
                // Cleared so a later run does not hand over the same bundle again.
                mFragment.y = null
            }
            1 -> {
                val fragment = mFragment as FrameFragment
                val binding = fragment.binding
                // No binding means no view, so nothing is posted.
                if (binding != null) {
                    (binding.layout as FrameLayout).post(TaskRunnable(2, fragment))
                }
            }
            2 -> {
                val fragment = mFragment as PurchasesFragment
                (fragment.mBinding.recyclerView as RecyclerView).a0(0)
            }
            3 -> {
                val fragment = mFragment as ItemListFragment
                val binding = fragment.binding
                // Skipped when the view is gone and binding is null.
                if (binding != null) {
                    binding.recyclerView.post(DataRunnable(fragment, 4, binding))
                }
            }
            else -> {
                val fragment = mFragment as GraphicsListFragment
                val adapter = fragment.graphicsAdapter
                // Connectivity is checked only when an adapter exists and its list is empty.
                if (adapter != null && adapter.currentList.size == 0) {
                    var connected = false
                    val context = fragment.f0()
                    try {
                        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        if (manager.activeNetworkInfo != null) {
                            val networkInfo = manager.activeNetworkInfo!!
                            if (networkInfo.isConnected) {
                                connected = true
                            }
                        }
                    } catch (e: Exception) {
                        // treated as not connected
                    }
                    // Any exception while querying connectivity also counts as not connected, so
                    // the message is shown.
                    if (!connected) {
                        val activity = fragment.f0() as BaseActivity
                        val target = fragment.messageTarget
                        val message = MyApplication.instance.mContext!!.getString(R.string.no_internet)
                        activity.showMessage(target, true, message)
                    }
                }
            }
        }
    }
}
