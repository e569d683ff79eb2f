package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.StickersActivity

/**
 * Kind 0 loads graphics for the current search text, and any other kind resets the list position
 * and the app bar.
 */
internal class GraphicsLoaderRunnable(private val owner: StickerSearchFragment, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Each way out of the load posts its own follow-up runnable
                kotlin.run loading@{
                    try {
                        try {
                            // The cache key is the prefix, an underscore and the search text, so
                            // "cat" gives the prefix followed by "_cat".
                            val dataResponse = MyApplication.instance.graphicResponseData.getDataResponse(Constants.graphicsKeyPrefix + "_" + owner.searchText)
                            if (dataResponse != null) {
                                val differ = owner.mGraphicsListAdapter.differ
                                // The response data is copied into a new list before it goes to
                                // the differ.
                                val list = ArrayList(dataResponse.data)
                                differ.b(list, UiTaskRunnable(4, owner))
                            } else {
                                val context = owner.f0()
                                var isInternetAvailable = false
                                try {
                                    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                    if (cm.activeNetworkInfo != null) {
                                        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                                        if (activeNetwork!!.isConnected) {
                                            isInternetAvailable = true
                                        }
                                    }
                                } catch (e: Exception) {
                                }
                                // A refresh starts only when online and the list is still empty. A
                                // failed connectivity check counts as offline.
                                if (isInternetAvailable && owner.mGraphicsListAdapter.differ.f.isEmpty()) {
                                    owner.setRefreshing(true)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return@loading
                        }
                    } catch (e: Throwable) {
                        owner.mBinding.recyclerView.post(RethrowDispatchRunnable(5, owner))
                        throw e
                    }
                    // On normal completion DispatchRunnable3 is posted, and the return skips the
                    // fallback post below.
                    owner.mBinding.recyclerView.post(DispatchRunnable3(5, owner))
                    return
                }
                owner.mBinding.recyclerView.post(FallbackDispatchRunnable(5, owner))
            }

            else -> {
                owner.mBinding.recyclerView.a0(0)
                val binding = (owner.f0() as StickersActivity).binding
                // Setting elevation to 0f removes the app bar shadow.
                ViewSupport.Impl.setElevation(binding.appBar, 0.0f)
                (owner.f0() as StickersActivity).binding.appBar.d(true, false, true)
            }
        }
    }
}
