package unnamed

import androidx.core.view.ViewCompat
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.StickersActivity

/**
 * Kind 0 shows the cached first page of results for the current search text (or, with nothing
 * cached, starts the refresh spinner when online with an empty list) and then retries the search
 * if online; any other kind puts the list back at the top and expands the app bar without a shadow.
 */
internal class GraphicsLoaderRunnable(private val owner: StickerSearchFragment, private val kind: Int) : Runnable {

    override fun run() {
        if (!owner.isFragmentAdded()) return
        when (kind) {
            0 -> {
                try {
                    // The cache key is the prefix, an underscore and the search text, so "cat"
                    // gives the prefix followed by "_cat".
                    val searchText = owner.requireArguments().getString("searchText", "")
                    val dataResponse = MyApplication.instance.graphicResponseData
                        .getDataResponse(Constants.graphicsKeyPrefix + "_" + searchText)
                    if (dataResponse != null) {
                        // The response data is copied into a new list before it goes to the differ.
                        owner.mGraphicsListAdapter.differ.submitList(ArrayList(dataResponse.data))
                    } else if (isOnline() && owner.mGraphicsListAdapter.differ.currentList.isEmpty()) {
                        // A refresh starts only when online and the list is still empty. A failed
                        // connectivity check counts as offline.
                        owner.setRefreshing(true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                owner.mBinding.recyclerView.post(DispatchRunnable3(5, owner))
            }

            else -> {
                owner.mBinding.recyclerView.scrollToPosition(0)
                val appBar = (owner.requireActivity() as StickersActivity).mBinding.appbarLayoutStickers
                // Setting elevation to 0f removes the app bar shadow.
                ViewCompat.setElevation(appBar, 0.0f)
                appBar.setExpanded(true, false)
            }
        }
    }

    private fun isOnline(): Boolean = try {
        val cm = owner.requireActivity()
            .getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        val info = cm.activeNetworkInfo
        info != null && info.isConnected
    } catch (e: Exception) {
        false
    }
}
