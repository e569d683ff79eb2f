package unnamed

import androidx.lifecycle.Observer
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.fragments.PurchasesFragment
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.viewmodels.ContentResponse
import com.dravorio.maker.instagram.post.viewmodels.Resource

/**
 * Observer of ContentViewModel.purchaseContentsResponse. Mode 1: PurchasesFragment. Loading shows
 * the "checking purchases" message with the progress bar while the list is empty; Success shows the
 * bought templates (or the "no purchases" message); Error leaves the rows and shows "no purchases"
 * when there are none. A null value (cleared before a new request) is ignored.
 */
class PurchaseContentsObserver(private val host: Any, private val mode: Int) : Observer<Resource<ContentResponse>?> {
    override fun onChanged(value: Resource<ContentResponse>?) {
        when (mode) {
            else -> {
                val fragment = host as PurchasesFragment
                val resource = value ?: return
                val adapter = fragment.mContentsListAdapter ?: return
                val context = MyApplication.instance.appContext ?: fragment.requireContext()
                when (resource) {
                    is Resource.Loading -> {
                        if (adapter.currentList.isEmpty()) {
                            fragment.showEmptyMessage(context.getString(R.string.message_check_purchases), true, true)
                        }
                    }
                    is Resource.Success -> {
                        val items = ArrayList<ContentData>()
                        resource.data?.data?.let { items.addAll(it) }
                        adapter.submitList(items)
                        fragment.showEmptyMessage(context.getString(R.string.message_no_purchases), items.isEmpty(), false)
                    }
                    is Resource.Error -> {
                        fragment.showEmptyMessage(
                            context.getString(R.string.message_no_purchases),
                            adapter.currentList.isEmpty(), false
                        )
                    }
                }
            }
        }
    }
}
