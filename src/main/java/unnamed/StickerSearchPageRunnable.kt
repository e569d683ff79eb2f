package unnamed

import android.content.Context
import android.net.ConnectivityManager
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.viewmodels.GraphicViewModel

/**
 * Asks for the next page of sticker search results, as the other lists do: only when the list
 * already holds results, more pages remain and the device is online. One progress row goes to the
 * end of the list, and the page count is advanced before the request.
 */
internal class StickerSearchPageRunnable(
    private val fragment: StickerSearchFragment,
    private val viewModel: GraphicViewModel
) : Runnable {

    override fun run() {
        val adapter = fragment.mGraphicsListAdapter
        if (adapter.currentList.isEmpty()) return
        if (viewModel.mSearchGraphicContentPageCount >= viewModel.mTotalSearchGraphicContentPageCount) return
        if (!viewModel.mHasSearchGraphicContentLoadMore) return
        val connected = try {
            val manager = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            manager.activeNetworkInfo != null && manager.activeNetworkInfo!!.isConnected
        } catch (e: Exception) {
            false
        }
        if (!connected) return
        val list = ArrayList<ContentData>(adapter.currentList)
        list.remove(Constants.PLACEHOLDER_CONTENT)
        list.add(Constants.PLACEHOLDER_CONTENT)
        adapter.submitList(list)
        viewModel.mSearchGraphicContentPageCount++
        viewModel.searchGraphicContents(fragment.mSearchText)
    }
}
