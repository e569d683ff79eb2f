package unnamed

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dravorio.maker.instagram.post.base.CoroutineAsyncTask
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.StickerCategoryTable
import com.dravorio.maker.instagram.post.db.StickerTable
import com.dravorio.maker.instagram.post.main.StickersActivity
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select
import com.dravorio.maker.instagram.post.retrofit.RetrofitHelper
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.viewmodels.GraphicViewModel
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import unnamed.ResponseBody
import retrofit2.Call

class GraphicsListFragment : BaseFragment(), CoroutineContextProvider {

    companion object {

        @JvmStatic
        fun checkInternetAndLoad(fragment: GraphicsListFragment) {
            var isInternetAvailable: Boolean
            val parentActivity = fragment.requireActivity()
            try {
                val connectivityManager: ConnectivityManager =
                    parentActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
                isInternetAvailable = activeNetwork != null && activeNetwork.isConnected
            } catch (e: Exception) {
                isInternetAvailable = false
            }
            if (isInternetAvailable) {
                fragment.mGraphicViewModel.mGraphicContentPageCount = 1
                fragment.loadGraphics()
            } else if (fragment.mGraphicsListAdapter.differ.currentList.isEmpty()) {
                (fragment.requireActivity() as BillingBaseActivity).bindWarningView (
                    binding = fragment.containerBinding,
                    showRetry = true,
                    message = MyApplication.instance.localeContext!!
                        .getString(StringResources.no_internet)
                )
            }
        }
    }

    override val layoutResId: Int
        get() {
            hasOptionsMenu = false
            return LayoutIds.fragment_stickers
        }

    private lateinit var mBinding: FragmentBinding
    private lateinit var job: ExceptionHandlerBase

    private var contentData: ContentData? = null
    var mPaginationHelper: LoadMoreScrollListener? = null
    lateinit var mGraphicsListAdapter: StickersAdapter

    // ViewModel
    private lateinit var mGraphicViewModel: GraphicViewModel

    var isDownloadCancelled: Boolean = false
    private var bgColor: String = ""
    private val refreshReceiver = RefreshReceiver(this)

    private class RefreshReceiver(private val fragment: GraphicsListFragment) : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                val action = it.action
                if (action == Constants.Broadcasts.ACTION_REFRESH) {
                    // refresh
                    if (fragment::mGraphicsListAdapter.isInitialized) {
                        fragment.refreshGraphicsList() }
                } else if (action == Constants.Broadcasts.ACTION_RELOAD) {
                    // reload
                    if (fragment::mGraphicsListAdapter.isInitialized) {
                        val oldData = ArrayList<ContentData>().apply {
                            addAll(fragment.mGraphicsListAdapter.differ.currentList)
                        }
                        fragment.mGraphicsListAdapter.differ.submitList(
                            emptyList(),
                            ResultCallback4(fragment, 5, oldData)
                        ) }
                }
            }
        }
    }

    override fun onViewCreated(view: View) {
        mBinding = FragmentBinding.bind(view)
        containerBinding = ContainerBinding.bind(mBinding.root)

        if (!isReceiverRegistered) {
            job = CoroutineUtils.createJob()
            val intentFilter = IntentFilter().apply {
                addAction(Constants.Broadcasts.ACTION_RELOAD)
                addAction(Constants.Broadcasts.ACTION_REFRESH)
            }
            requireActivity().registerReceiver(refreshReceiver, intentFilter)
            isReceiverRegistered = true
        }

        bgColor = requireArguments().getString("bg_color", "")
        contentData = requireArguments().getSerializable("item") as ContentData
        contentData?.let { bgColor = it.bg_color ?: ""}
        if (isAdded) {
            requireActivity().runOnUiThread { setLoading(false) }
        }

        contentData?.let { item ->
            val contentViewModelFactory = ViewModelProvider(requireActivity())
            mGraphicViewModel = contentViewModelFactory.get("graphics_${item.id}", GraphicViewModel::class.java)
            mGraphicViewModel.graphicContentsResponse.observe(requireActivity(), GraphicsObserver(this))

            val categoryId = item.id.toString()
            try {
                val stickerCategoryTable = Select.from(StickerCategoryTable::class.java)
                    .where("serverId='" + categoryId + "'")
                    .fetchSingle() as StickerCategoryTable
            } catch (e: Exception) {
                e.printStackTrace()
            }
            refreshGraphicsList()

            Analytics.logScreen(requireActivity(), "Graphics List screen " + item.name)
        }

        mBinding.swipeRefresh.apply {
            setColorSchemeColors(
                *intArrayOf(
                    CompatHelper.getColorCompat().getColor(requireActivity(), ColorResources.theme_color_2),
                    CompatHelper.getColorCompat().getColor(requireActivity(), ColorResources.theme_color_2),
                    CompatHelper.getColorCompat().getColor(requireActivity(), ColorResources.theme_color_2)
                )
            )

            setOnRefreshListener({
                containerBinding.root.isEnabled = false
                setRefreshingState(true)
                checkInternetAndLoad(this@GraphicsListFragment)
            } )
        }
    }

    private fun refreshGraphicsList() {
        if (isAdded) {
            requireActivity().runOnUiThread( DispatchRunnable9(6, this@GraphicsListFragment))
        }
    }

    private fun refreshList() {
        if (isAdded) {
            requireActivity().runOnUiThread( DispatchRunnable3(6, this@GraphicsListFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        if (isAdded) {
            requireActivity().runOnUiThread(UiTaskRunnable(5, this@GraphicsListFragment))
        }
    }

    override fun setLoading(loading: Boolean) {
        if (this.loading != loading) {
            this.loading = loading
            if (loading) {
                (requireActivity()  as BillingBaseActivity).bindWarningView( containerBinding,showRetry = false)
                Handler().postDelayed( DispatchRunnable7(7, this@GraphicsListFragment), 500)
            } else {
                Handler().postDelayed( FragmentRunnable(
                    4, this@GraphicsListFragment
                ), 2000)
            }
        }
    }

    override fun onDestroyView() {
        (requireActivity() as StickersActivity).binding.progressView.visibility = View.VISIBLE
        (requireActivity() as StickersActivity).binding.labelText.text = MyApplication.instance.localeContext!!.getString(
            StringResources.label_elements)
        if (isReceiverRegistered) {
            job.cancel()
            requireActivity().unregisterReceiver(refreshReceiver)
        }
        super.onDestroyView()
    }

    fun loadGraphics() {
        with(mGraphicViewModel) {
            setRefreshingState(mGraphicContentPageCount == 1)
            mHasGraphicContentLoadMore = true
            mGraphicContentPageCount = 1
            graphicContentsResponse.value = null
            contentData?.let {
                graphicContents( it.id)
            }
        }
    }

    private fun setRefreshingState(refreshing: Boolean) {
        if (isAdded) {
            requireActivity().runOnUiThread( LoadMoreRunnable(this@GraphicsListFragment, refreshing))
        }
    }

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    internal inner class DownloadStickerTask(private val item: ContentData) : CoroutineAsyncTask<Void?, Unit?, String>() {
        override fun onPreExecute() {
            isDownloadCancelled = false
            showProgressDialog(
                MyApplication.instance.localeContext!!
                    .getString(StringResources.download_sticker))
            setupProgressDialog()

            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.setOnKeyListener(DialogKeyListener(this@GraphicsListFragment, this))
                if (!requireActivity().isDestroyed) {
                    progressDialog!!.show()
                }
            }
        }

        override fun doInBackground(vararg params: Void?): String {
            try {
                var isInternetAvailable: Boolean
                val parentActivity = this@GraphicsListFragment.requireActivity()
                try {
                    val connectivityManager: ConnectivityManager =
                        parentActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
                    isInternetAvailable = activeNetwork != null && activeNetwork.isConnected
                } catch (e: Exception) {
                    isInternetAvailable = false
                }
                if (isInternetAvailable) {
                    val retrofitService = RetrofitHelper().getApiService()
                    val call: Call<ResponseBody> = retrofitService.fetchUrl(JsonUtils.toJson(item))
                    val response = call.execute()
                    if (response.isSuccessful) {
                        response.body()?.let {
                            return saveStickerFile(it, item)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        override fun onPostExecute(path: String) {
            if (progressDialog != null && progressDialog!!.isShowing) {
                toggleProgress(false)
            }
            if (!isDownloadCancelled) {
                mGraphicViewModel.updateGraphicContentDownloadCount( item.id)
                if (path != null && path.length > 0) {
                    try {
                        val stickerTable = StickerTable().apply {
                            serverId = item.id.toString()
                            name = item.name
                            color = item.color
                            this.path = path
                            paid = item.paid
                            lock = item.lock
                            bgColor = if (this@GraphicsListFragment.bgColor.length > 0) this@GraphicsListFragment.bgColor else if (item.bg_color.length > 0) item.bg_color else ""
                        }
                        stickerTable.save()
                        requireActivity().setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra("stickerPath", path).putExtra("isColor", item.color)
                        )
                        requireActivity().finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        private fun saveStickerFile(body: ResponseBody, item: ContentData): String {
            try {
                val bufferSize = 8 * 1024
                val data = ByteArray(bufferSize)
                val inputStream: InputStream = BufferedInputStream(body.byteStream(), bufferSize)
                val mimetype = item.sticker_image!!.mimetype
                val extension = mimetype.substring(mimetype.indexOf("/") + 1)
                val fileName = item.name + "." + extension
                if (File(fileName).name != fileName || fileName == "." || fileName == "..") {
                    inputStream.close()
                    return ""
                }
                val destinationFile = File(
                    //Get folder path from Storage Helper class
                    StorageHelper.getStickerDirectory(this@GraphicsListFragment.requireActivity()), fileName
                )
                val outputStream: OutputStream = FileOutputStream(destinationFile)
                var n: Int
                while (inputStream.read(data).also { n = it } != -1) {
                    if (isDownloadCancelled) {
                        outputStream.flush()
                        outputStream.close()
                        inputStream.close()
                        isDownloadCancelled = true
                        if (destinationFile.exists()) destinationFile.delete()
                        return "false1"
                    }
                    outputStream.write(data, 0, n)
                }
                outputStream.flush()
                outputStream.close()
                inputStream.close()
                return destinationFile.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }
    }

}
