package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.main.SearchActivity

class SearchScrollListener(private val activity: SearchActivity) : LoadMoreScrollListener.OnLoadMoreListener{
    override fun onLoadMore(recyclerView: RecyclerView) {
        val linearLayoutManager = activity.mBinding.recyclerView.layoutManager as LinearLayoutManager
        val position = linearLayoutManager.a1()
        activity.mBinding.let { binding ->
            val fab = binding.fab
                // NO_POSITION leaves the fab unchanged; at or past the threshold n() is called,
                // before it h().
                if (position != RecyclerView.NO_POSITION && position >= Constants.fabVisibleThreshold) {
                    fab.n()
                } else if (position != RecyclerView.NO_POSITION){
                    fab.h()
                }
        }
        try{
            activity.mBinding.let {
                // Above 80 the value is fixed at 8f. Up to 80 it is offset / 8 in integer
                // division, so 40 gives 5f, 7 gives 0f and 80 gives 10f.
                if (it.recyclerView.computeVerticalScrollOffset() > 80) {
                    mn2.i.s(it.appBar, 8f)
                } else {
                    mn2.i.s(
                        it.appBar,
                        (it.recyclerView.computeVerticalScrollOffset() / 8).toFloat()
                    )
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onLoadMoreRequested() {
        // Loading starts only when more results exist and no server load is in flight, so repeated
        // scroll callbacks don't stack requests.
        if(activity.contentViewModel.mHasSearchContentLoadMore && !activity.contentViewModel.mIsServerSearchContentLoading){
            activity.mBinding.let {
                // Posted to the RecyclerView so the load runs after this callback returns.
                it.recyclerView.post(DispatchRunnable9(11, activity))
            }
        }
    }
}
