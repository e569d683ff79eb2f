package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.fragments.PurchasesFragment
import com.dravorio.maker.instagram.post.main.MainActivity

class PurchasesScrollListener(@JvmField val fragment: PurchasesFragment) : RecyclerScrollListener.OnLoadMoreListener {
    override fun onLoadMore(recyclerView: RecyclerView) {
        val fragment = this.fragment
        val layoutManager = (fragment.mBinding.recyclerView as RecyclerView).getLayoutManager()
        // -1 means no visible item, in which case neither n() nor h() is called.
        val firstItemPosition = (layoutManager as LinearLayoutManager).a1()
        if (fragment.mBinding != null) {
            // n() is called at or beyond Constants.scrollTopThreshold, and h() below it.
            if (firstItemPosition != -1 && firstItemPosition >= Constants.scrollTopThreshold) {
                (fragment.f0() as MainActivity).getBinding().fabScrollTop.n()
            } else if (firstItemPosition != -1) {
                (fragment.f0() as MainActivity).getBinding().fabScrollTop.h()
            }
        }
        // This runs on every callback, whatever the position.
        fragment.updateAppBarElevation()
    }

    /**
     * Left empty on purpose; only onLoadMore has work.
     */
    override fun onLoadMoreRequested() {}
}
