package unnamed

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dravorio.maker.instagram.post.base.CoroutineAsyncTask
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.StickerTable
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.dravorio.maker.instagram.post.main.StickersActivity
import com.dravorio.maker.instagram.post.retrofit.RetrofitHelper
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.viewmodels.ContentResponse
import com.dravorio.maker.instagram.post.viewmodels.GraphicViewModel
import com.dravorio.maker.instagram.post.viewmodels.Resource
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import okhttp3.ResponseBody

/**
 * One category page of the stickers screen (StickersActivity pager, arguments "item" = the
 * category ContentData and optionally "bg_color"): a three-column grid of the category's stickers
 * from GraphicViewModel.graphicContents, paged by LoadMoreScrollListener, first page restored from
 * the graphic response cache. Tapping a sticker returns it to the caller (downloading it first if
 * it is not on disk yet); paid stickers open the pro screen for users without pro.
 */
class GraphicsListFragment : BaseFragment(), CoroutineScope {

    companion object {
        /** R8 kept this marker; some posted tasks still read it. */
        const val ZERO = 0

        /**
         * Reloads the first page when online; offline, an empty page shows the no-internet
         * message and the pull-to-refresh spinner stops.
         */
        @JvmStatic
        fun checkInternetAndLoad(fragment: GraphicsListFragment) {
            if (!fragment.isFragmentAdded()) return
            if (fragment.isOnline()) {
                fragment.mGraphicViewModel.mGraphicContentPageCount = 1
                fragment.loadGraphics()
            } else {
                fragment.setRefreshingState(false)
                if (!fragment.hasAdapter() || fragment.mGraphicsListAdapter.differ.currentList.isEmpty()) {
                    (fragment.requireActivity() as BillingBaseActivity).bindWarningView(
                        fragment.mBaseBinding,
                        true,
                        MyApplication.instance.appContext!!.getString(R.string.no_internet)
                    )
                }
            }
        }
    }

    override val layoutResId: Int
        get() {
            setHasOptionsMenu(false)
            return R.layout.fragment_stickers
        }

    lateinit var mBinding: FragmentBinding
    private var job: Job = Job()
    lateinit var containerBinding: ContainerBinding

    private var contentData: ContentData? = null
    var mPaginationHelper: LoadMoreScrollListener? = null
    lateinit var mGraphicsListAdapter: StickersAdapter
    lateinit var mGraphicViewModel: GraphicViewModel

    var isDownloadCancelled: Boolean = false
    var bgColor: String = ""
    private val refreshReceiver = RefreshReceiver(this)

    /** The page's binding, or null before the view is created. */
    val binding: FragmentBinding?
        get() = if (::mBinding.isInitialized) mBinding else null

    /** True once the sticker grid has its adapter. */
    fun hasAdapter(): Boolean = ::mGraphicsListAdapter.isInitialized

    private class RefreshReceiver(private val fragment: GraphicsListFragment) : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action ?: return
            if (!fragment.hasAdapter()) return
            if (action == Constants.Broadcasts.ACTION_REFRESH) {
                fragment.refreshGraphicsList()
            } else if (action == Constants.Broadcasts.ACTION_RELOAD) {
                // Clear, then put the same items back once the empty list is committed, so every
                // row is bound again (lock and paid badges follow the new pro state).
                val adapter = fragment.mGraphicsListAdapter
                val oldData = ArrayList<ContentData>(adapter.differ.currentList)
                adapter.differ.submitList(emptyList()) { adapter.differ.submitList(oldData) }
            }
        }
    }

    override fun onViewCreated(view: View) {
        mBinding = FragmentBinding.bind(view)
        containerBinding = ContainerBinding.bind(mBinding.root)
        mBaseBinding = containerBinding

        if (!isReceiverRegistered) {
            job = Job()
            val intentFilter = IntentFilter().apply {
                addAction(Constants.Broadcasts.ACTION_RELOAD)
                addAction(Constants.Broadcasts.ACTION_REFRESH)
            }
            ContextCompat.registerReceiver(requireActivity(), refreshReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
            isReceiverRegistered = true
        }

        val args = requireArguments()
        bgColor = args.getString("bg_color", "")
        contentData = args.getSerializable("item") as ContentData?
        contentData?.let { if (it.bg_color.isNotEmpty()) bgColor = it.bg_color }

        setupList()

        contentData?.let { item: ContentData ->
            mGraphicViewModel = ViewModelProvider(requireActivity())
                .get("graphics_${item.id}", GraphicViewModel::class.java)
            mGraphicViewModel.graphicContentsResponse.observe(viewLifecycleOwner, Observer { onGraphicsResponse(it) })
            refreshGraphicsList()
            Analytics.logScreen(requireActivity(), "Graphics List screen " + item.name)
        }

        mBinding.swipeRefreshLayout.apply {
            val color = ContextCompat.getColor(requireActivity(), R.color.theme_color_2)
            setColorSchemeColors(color, color, color)
            setOnRefreshListener { checkInternetAndLoad(this@GraphicsListFragment) }
        }
    }

    /** Three-column grid (progress rows span the row), load-more paging and the sticker adapter. */
    private fun setupList() {
        val recyclerView = mBinding.recyclerView
        val layoutManager = GridLayoutManager(requireActivity(), 3)
        layoutManager.spanSizeLookup = GraphicsSpanSizeLookup(this)
        recyclerView.layoutManager = layoutManager
        val scrollListener = LoadMoreScrollListener(layoutManager)
        scrollListener.listener = object : LoadMoreScrollListener.OnLoadMoreListener {
            override fun onLoadMore(recyclerView: RecyclerView) {
                // The host's scroll-to-top button shows once the grid is scrolled past the first
                // rows; the app bar's shadow follows the scroll offset.
                val first = layoutManager.findFirstVisibleItemPosition()
                val host = activity
                if (host is StickersActivity && first != RecyclerView.NO_POSITION) {
                    if (first >= Constants.GRAPHIC_MINIMUM_CONTENT_FOR_PAGING) host.mBinding.fabToTheTop.show()
                    else host.mBinding.fabToTheTop.hide()
                }
                refreshList()
            }

            override fun onLoadMoreRequested() {
                if (mGraphicViewModel.mHasGraphicContentLoadMore && !mGraphicViewModel.mIsServerGraphicContentLoading) {
                    recyclerView.post { loadNextPage() }
                }
            }
        }
        mPaginationHelper = scrollListener
        recyclerView.addOnScrollListener(scrollListener)
        val animator = recyclerView.itemAnimator
        if (animator is SimpleItemAnimator) {
            // No cross-fade when a row is rebound after a change.
            animator.supportsChangeAnimations = false
        }
        mGraphicsListAdapter = StickersAdapter(bgColor).also {
            it.onItemClickListener = ItemClickHandler(0, this)
        }
        recyclerView.adapter = mGraphicsListAdapter
        recyclerView.setItemViewCacheSize(20)
    }

    /**
     * Requests the next page when the list has items, pages remain and the device is online; a
     * progress row is shown at the end of the grid meanwhile.
     */
    private fun loadNextPage() {
        val vm = mGraphicViewModel
        if (!isFragmentAdded() || mGraphicsListAdapter.differ.currentList.isEmpty()) return
        if (vm.mGraphicContentPageCount >= vm.mTotalGraphicContentPageCount || !vm.mHasGraphicContentLoadMore) return
        if (!isOnline()) return
        val list = ArrayList<ContentData>(mGraphicsListAdapter.differ.currentList)
        if (list.last().viewType == AdapterItemTypes.TYPE_PROGRESS) list.removeAt(list.size - 1)
        list.add(Constants.loadMoreItem)
        mGraphicsListAdapter.differ.submitList(list)
        mPaginationHelper?.loading = true
        vm.mGraphicContentPageCount = vm.mGraphicContentPageCount + 1
        contentData?.let { vm.graphicContents(it.id) }
    }

    /**
     * Shows the cached first page of the category at once, then asks the server for a fresh one
     * when online (offline with nothing cached shows the no-internet message).
     */
    fun refreshGraphicsList() {
        if (!isFragmentAdded() || !hasAdapter()) return
        requireActivity().runOnUiThread {
            val item = contentData ?: return@runOnUiThread
            try {
                val cached: ContentResponse? = MyApplication.instance.graphicResponseData
                    .getDataResponse(Constants.CONTENT_CACHE_PREFIX + "_" + item.id)
                if (cached != null && mGraphicsListAdapter.differ.currentList.isEmpty()) {
                    mGraphicsListAdapter.differ.submitList(ArrayList(cached.data))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            checkInternetAndLoad(this)
        }
    }

    /** The app bar's shadow follows how far the grid is scrolled. */
    fun refreshList() {
        if (isFragmentAdded()) {
            requireActivity().runOnUiThread(DispatchRunnable3(6, this))
        }
    }

    /** Applies a graphicContents result: first page replaces the list, later pages append. */
    private fun onGraphicsResponse(resource: Resource<ContentResponse>?) {
        when (resource) {
            is Resource.Success -> {
                setRefreshingState(false)
                try {
                    val data = resource.data
                    if (data != null && hasAdapter()) {
                        val list = ArrayList<ContentData>()
                        if (mGraphicViewModel.mGraphicContentPageCount != 1) {
                            list.addAll(mGraphicsListAdapter.differ.currentList)
                            // The trailing progress row goes before the new page is appended.
                            if (list.isNotEmpty() && list.last().viewType == AdapterItemTypes.TYPE_PROGRESS) {
                                list.removeAt(list.size - 1)
                            }
                        }
                        list.addAll(data.data)
                        mGraphicsListAdapter.differ.submitList(list)
                        if (list.isNotEmpty()) {
                            (requireActivity() as BillingBaseActivity).bindWarningView(containerBinding, false)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mPaginationHelper?.loading = false
            }

            is Resource.Error -> {
                setRefreshingState(false)
                if (hasAdapter()) {
                    val list = ArrayList<ContentData>(mGraphicsListAdapter.differ.currentList)
                    if (list.isNotEmpty() && list.last().viewType == AdapterItemTypes.TYPE_PROGRESS) {
                        list.removeAt(list.size - 1)
                        mGraphicsListAdapter.differ.submitList(list)
                        // The failed page is asked for again by the next load-more.
                        mGraphicViewModel.mGraphicContentPageCount--
                    }
                }
                mPaginationHelper?.loading = false
                // An empty page that is still offline two seconds later shows the message.
                Handler(Looper.getMainLooper()).postDelayed(FragmentRunnable(4, this), 2000)
            }

            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFragmentAdded()) {
            requireActivity().runOnUiThread(UiTaskRunnable(5, this))
        }
    }

    /**
     * The pager makes only the current page menu-visible. Becoming the current page hides the
     * status block and reloads an empty list half a second later; leaving it checks two seconds
     * later whether an empty list should show the no-internet message.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (isPageVisible == menuVisible) return
        isPageVisible = menuVisible
        if (!isFragmentAdded()) return
        val handler = Handler(Looper.getMainLooper())
        if (menuVisible) {
            (requireActivity() as BillingBaseActivity).bindWarningView(mBaseBinding, false)
            handler.postDelayed(DispatchRunnable7(7, this), 500)
        } else {
            handler.postDelayed(FragmentRunnable(4, this), 2000)
        }
    }

    override fun onDestroyView() {
        val host = activity
        if (host is StickersActivity) {
            host.mBinding.tabLayoutStickers.visibility = View.VISIBLE
            host.mBinding.textViewTitleStickers.text =
                MyApplication.instance.appContext!!.getString(R.string.label_elements)
        }
        if (isReceiverRegistered) {
            job.cancel()
            requireActivity().unregisterReceiver(refreshReceiver)
            isReceiverRegistered = false
        }
        super.onDestroyView()
    }

    /** Restarts paging at page 1 and requests it; the spinner shows only for a first page. */
    fun loadGraphics() {
        with(mGraphicViewModel) {
            setRefreshingState(mGraphicContentPageCount == 1)
            mHasGraphicContentLoadMore = true
            mGraphicContentPageCount = 1
            graphicContentsResponse.value = null
            contentData?.let { graphicContents(it.id) }
        }
    }

    fun setRefreshingState(refreshing: Boolean) {
        if (isFragmentAdded() && ::mBinding.isInitialized) {
            requireActivity().runOnUiThread { mBinding.swipeRefreshLayout.isRefreshing = refreshing }
        }
    }

    /** Any failure while reading the network state counts as offline. */
    fun isOnline(): Boolean = try {
        val manager = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        info != null && info.isConnected
    } catch (e: Exception) {
        false
    }

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Downloads one sticker into the sticker folder behind the loading dialog (back cancels it),
     * records it in StickerTable and returns its path and colour flag to the caller.
     */
    internal inner class DownloadStickerTask(private val item: ContentData) : CoroutineAsyncTask<Void?, Unit?, String>() {
        override fun onPreExecute() {
            isDownloadCancelled = false
            setProgressMessage(MyApplication.instance.appContext!!.getString(R.string.download_sticker))
            createProgressDialog()
            progressDialog?.setOnKeyListener(DialogKeyListener(this@GraphicsListFragment, this))
        }

        override fun doInBackground(vararg params: Void?): String {
            try {
                if (isOnline()) {
                    val response = RetrofitHelper().getApiService()
                        .downloadFile(StickerUrls.getStickerUrl(item))
                        .execute()
                    if (response.isSuccessful) {
                        response.body()?.let { return saveStickerFile(it, item) }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        override fun onPostExecute(result: String) {
            if (progressDialog?.isShowing == true) {
                dismissProgressDialog(false)
            }
            if (isDownloadCancelled) return
            mGraphicViewModel.updateGraphicContentDownloadCount(item.id)
            if (result.isNotEmpty()) {
                try {
                    val pageColor = this@GraphicsListFragment.bgColor
                    StickerTable().apply {
                        serverId = item.id.toString()
                        name = item.name
                        isColor = item.color
                        path = result
                        paid = item.paid
                        lock = item.lock
                        bgColor = if (pageColor.isNotEmpty()) pageColor else item.bg_color
                    }.save()
                    val host = requireActivity()
                    host.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("stickerPath", result).putExtra("isColor", item.color)
                    )
                    host.finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Writes "<name>.<extension from mimetype>" into the sticker folder; "" on error or on a
         * name that would leave the folder, "false1" when cancelled (the partial file is deleted).
         */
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
                val destinationFile = File(StorageHelper.getStickerDirectory(requireActivity()), fileName)
                val outputStream: OutputStream = FileOutputStream(destinationFile)
                var n: Int
                while (inputStream.read(data).also { n = it } != -1) {
                    if (isDownloadCancelled) {
                        outputStream.flush()
                        outputStream.close()
                        inputStream.close()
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
