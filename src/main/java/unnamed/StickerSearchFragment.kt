/*
 * Shows sticker search results for one search text and downloads a chosen sticker into the sticker
 * folder. onViewCreated binds the views, picks a view model keyed by the search text and wires
 * pull-to-refresh to searchContents, which resets paging and requests page one. networkReceiver
 * redraws or rebinds the adapter on check and retry broadcasts. retryIfConnected either searches
 * again or shows a no-internet warning. StickerDownloadTask shows a cancellable progress dialog
 * and writes the file in its background step. On success it saves a StickerTable row and finishes
 * the activity with the file path.
 */
package unnamed

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Handler
import android.view.KeyEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider

import com.dravorio.maker.instagram.post.R
import com.dravorio.maker.instagram.post.base.CoroutineAsyncTask
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.StickerTable
import com.dravorio.maker.instagram.post.main.StickersActivity
import com.dravorio.maker.instagram.post.retrofit.RetrofitHelper
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.viewmodels.GraphicViewModel

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import okhttp3.ResponseBody

class StickerSearchFragment : BaseFragment(), CoroutineScope {
    var scrollListener: LoadMoreScrollListener? = null
    /**
     * Set by the dialog's back key and read by the copy loop and onPostExecute; each download
     * resets it in onPreExecute.
     */
    private var isDownloadCancelled: Boolean = false
    lateinit var mGraphicViewModel: GraphicViewModel
    lateinit var mGraphicsListAdapter: StickersAdapter
    lateinit var mBinding: FragmentBinding
    /**
     * Filled from the "searchText" argument in onViewCreated, and left as an empty string when
     * that key is missing.
     */
    var mSearchText: String = ""
    /**
     * Assigned in onViewCreated only while isReceiverRegistered is false; coroutineContext throws
     * if it is read before job was ever assigned.
     */
    lateinit var job: Job
    /**
     * A null intent is ignored. CLICK redraws every row, RETRY rebinds every item, and any
     * exception is printed and swallowed.
     */
    val networkReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent?) {
            if (intent == null) {
                return
            }
            try {
                val action = intent.action
                if (action == Constants.NETWORK_CHECK_CLICK) {
                    refreshAdapterState()
                } else if (action == Constants.NETWORK_CHECK_RETRY) {
                    if (::mGraphicsListAdapter.isInitialized) {
                        // Copied first because, by the time the commit callback runs, currentList
                        // is already the empty list. When the adapter is not initialized, RETRY
                        // does nothing.
                        val commitData = ArrayList<ContentData>()
                        commitData.addAll(mGraphicsListAdapter.currentList)
                        // Clear the list first, then submit the saved items again
                        mGraphicsListAdapter.submitList(
                            emptyList(),
                            Runnable {
                                mGraphicsListAdapter.submitList(commitData)
                            }
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each read of this property also sets isTab to false.
     */
    override val layoutResId: Int get() {
        isTab = false
        return R.layout.fragment_stickers
    }

    /**
     * Coroutines in this scope run on the main thread and are cancelled along with job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onViewCreated(view: View) {
        mBinding = FragmentBinding.bind(view)
        // The container binding wraps the same root view and is kept in mBaseBinding, which the
        // later bindWarningView calls receive.
        val baseBinding = ContainerBinding.bind(mBinding.root)
        mBaseBinding = baseBinding
        baseBinding.contentLayout.setBackgroundColor(
            ContextCompat.getColor(
                mActivity,
                R.color.white
            )
        )
        // The activity's banner ad is hidden when this view is created.
        val bannerAd = (mActivity as StickersActivity).mBinding.layoutBannerAd
        bannerAd.visibility = View.GONE
        if (!isReceiverRegistered) {
            job = Job()
            mActivity.runOnUiThread(UiTaskRunner(3, this))
        }
        // requireArguments throws if the fragment has no arguments bundle.
        mSearchText = requireArguments().getString("searchText", "")
        // The key contains the search text, so each text gets its own activity-scoped view model.
        // Example: "cat" uses "graphics_cat", and opening the same text again gets the same
        // instance and its state.
        mGraphicViewModel = ViewModelProvider(requireActivity()).get(
            "graphics_$mSearchText",
            GraphicViewModel::class.java
        )
        if (isFragmentAdded()) mActivity.runOnUiThread(UiTask(9, this))
        // Does nothing until the adapter has been initialized.
        refreshAdapterState()
        mBinding.apply {
            // The same theme color fills all three spinner colors.
            val swipeColor = intArrayOf(
                ContextCompat.getColor(
                    mActivity,
                    R.color.theme_color_2
                ),
                ContextCompat.getColor(
                    mActivity,
                    R.color.theme_color_2
                ),
                ContextCompat.getColor(
                    mActivity,
                    R.color.theme_color_2
                )
            )
            swipeRefreshLayout.setColorSchemeColors(*swipeColor)
            // A pull-down restarts the search from page one.
            swipeRefreshLayout.setOnRefreshListener {
                searchContents()
            }
        }
        // Observed with the view lifecycle as owner, so it is removed when the view is destroyed.
        // Any non-null response stops the refresh spinner.
        mGraphicViewModel.searchGraphicContentsResponse.observe(viewLifecycleOwner, ResourceHandler(this, 2))
    }

    /**
     * Downloads one sticker. The result string is the file's absolute path on success, "" on any
     * failure and "false1" after a cancel during copying.
     */
    internal inner class StickerDownloadTask(private val contentData: ContentData) :
        CoroutineAsyncTask<Void, Void, String>() {
        override fun onPreExecute() {
            // Reset first so that a cancel from an earlier download does not stop this one.
            isDownloadCancelled = false
            setProgressMessage(MyApplication.instance.appContext!!.getString(R.string.download_sticker))
            createProgressDialog()
            if (progressDialog?.isShowing == true) {
                // Back sets the cancel flag and returns true, consuming the key so it does not
                // close the dialog; other keys get default handling.
                progressDialog!!.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        isDownloadCancelled = true
                        return@OnKeyListener true
                    }
                    false
                })
                // show() is skipped once the activity is destroyed.
                if (!mActivity.isDestroyed) progressDialog!!.show()
            }
        }

        override fun doInBackground(vararg params: Void?): String? {
            try {
                val context: Context = mActivity
                // A null active network or any exception while querying it counts as offline.
                val isConnected = try {
                    val manager =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    if (manager.activeNetworkInfo != null) {
                        manager.activeNetworkInfo!!.isConnected
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    false
                }
                if (isConnected) {
                    // execute() blocks until the response arrives.
                    val response = RetrofitHelper().getService()
                        .downloadFile(StickerUrls.getStickerUrl(contentData))
                        .execute()
                    // Offline, a non-success status, a null body or any exception all end in the
                    // "" return below.
                    if (response.isSuccessful) {
                        response.body()?.let {
                            return downloadSticker(it, contentData)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        override fun onPostExecute(result: String?) {
            // The dialog is closed before the cancel check, so it goes away in both cases.
            if (progressDialog?.isShowing == true) dismissProgressDialog(false)
            if (isDownloadCancelled) return
            // The count is updated whenever the task was not cancelled, including when result is
            // empty.
            mGraphicViewModel.updateGraphicContentDownloadCount(contentData.id)
            try {
                result?.run {
                    // "false1" is only returned with isDownloadCancelled set, which the check
                    // above already turned into an early return, so only a real path gets here.
                    if (isNotEmpty()) {
                        // The row stores the server id as text, the local file path, and the
                        // color, paid, lock and background color values from contentData before
                        // the activity is finished.
                        val model = StickerTable()
                        model.serverId = contentData.id.toString()
                        model.name = contentData.name
                        model.isColor = contentData.color
                        model.path = this
                        model.paid = contentData.paid
                        model.lock = contentData.lock
                        model.bgColor = if (contentData.bg_color.isEmpty()) "" else
                            contentData.bg_color
                        model.save()
                        val activity = mActivity
                        // The activity returns RESULT_OK with the path under "stickerPath" and the
                        // color flag under "isColor", then closes.
                        val intent = Intent()
                        intent.putExtra("stickerPath", this)
                        intent.putExtra("isColor", contentData.color)
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Copies the body in 8 KB chunks to a file named from the sticker name plus an extension.
         * Example: mimetype "image/png" has "/" at 5, the substring from 6 is "png", and a sticker
         * named "star" becomes "star.png". A mimetype without "/" gives index -1, so the whole
         * mimetype becomes the extension.
         */
        fun downloadSticker(body: ResponseBody, contentData: ContentData): String {
            val data = ByteArray(1024 * 8)
            try {
                val bis = BufferedInputStream(body.byteStream(), 1024 * 8)
                // sticker_image must be non-null; otherwise the !! throws and the catch below
                // returns "".
                val mimetype = contentData.sticker_image!!.mimetype
                val extension = mimetype.substring(mimetype.indexOf("/", 0) + 1)
                val fileName = "${contentData.name}.$extension"
                val baseFolder = StorageHelper.getStickerDirectory(mActivity)
                val outputFile =
                    File(baseFolder, fileName)
                // Rejects a name that resolves outside the sticker folder, such as one containing
                // "../", before any file is created.
                if (!isInsideFolder(File(baseFolder, ""), outputFile)) {
                    bis.close()
                    return ""
                }
                val fs = FileOutputStream(outputFile)
                var len = 0
                // The lambda stores the read count in len and yields it, so the loop ends when
                // read returns -1 at end of stream.
                while ({ len = bis.read(data); len }() != -1) {
                    // Checked after each chunk is read: a cancel closes both streams, deletes the
                    // partial file and returns "false1" instead of a path.
                    if (isDownloadCancelled) {
                        fs.flush()
                        fs.close()
                        bis.close()
                        isDownloadCancelled = true
                        if (outputFile.exists()) {
                            outputFile.delete()
                        }
                        return "false1"
                    }
                    // Only len bytes are written, because a read can fill less than the whole
                    // buffer.
                    fs.write(data, 0, len)
                }
                fs.flush()
                fs.close()
                bis.close()
                return outputFile.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Walks up from the file's canonical parent and returns true once it meets the canonical
         * base, so the file must sit in base or one of its subfolders. Canonical paths have ".."
         * and symbolic links resolved first.
         */
        private fun isInsideFolder(base: File, file: File): Boolean {
            val baseFile = base.canonicalFile
            var parent: File? = file.canonicalFile.parentFile
            while (parent != null) {
                if (parent == baseFile) return true
                parent = parent.parentFile
            }
            return false
        }

    }

    override fun setMenuVisibility(isVisibleToUser: Boolean) {
        // Only a change of visibility does anything; becoming visible rebinds the warning view
        // with false.
        if (this.isPageVisible != isVisibleToUser) {
            this.isPageVisible = isVisibleToUser
            if (isVisibleToUser) {
                (mActivity as BillingBaseActivity).bindWarningView(
                    mBaseBinding,
                    false
                )
                Handler().postDelayed({
                }, 500)
            } else {
                Handler().postDelayed({
                }, 2000)
            }
        }
    }

    /**
     * Posts to the UI thread a resubmission of the adapter's current list. Nothing happens if the
     * fragment is not added or the adapter is not yet initialized. SearchEditorActionListener
     * calls this on a keyboard search.
     */
    fun resetSearchView() {
        if (isFragmentAdded()) {
            mActivity.runOnUiThread {
                try {
                    if (::mGraphicsListAdapter.isInitialized) {
                        mGraphicsListAdapter.submitList(mGraphicsListAdapter.currentList)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Shows the activity's tab layout again and resets its title. When isReceiverRegistered is
     * set, it also cancels job and unregisters networkReceiver before the base class tears down
     * the view.
     */
    override fun onDestroyView() {
        val binding = (mActivity as StickersActivity).mBinding
        binding.tabLayoutStickers.visibility = View.VISIBLE
        binding.textViewTitleStickers.text = MyApplication.instance.appContext!!.getString(R.string.label_elements)
        if (isReceiverRegistered) {
            job.cancel(null)
            mActivity.unregisterReceiver(networkReceiver)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs only while the fragment is added.
        if (isFragmentAdded()) mActivity.runOnUiThread(GraphicsLoaderRunnable(this, 0))
    }


    fun searchContents() {
        mGraphicViewModel.run {
            // The spinner state is taken from the page count before it is reset. A count of 1
            // turns it on, while a count of 3 turns it off. Paging then restarts at page 1 with
            // load-more on, and the old response is cleared to null before the new search.
            setRefreshing(mSearchGraphicContentPageCount == 1)
            mHasSearchGraphicContentLoadMore = true
            mSearchGraphicContentPageCount = 1
            searchGraphicContentsResponse.value = null
            searchGraphicContents(mSearchText)
        }
    }

    /**
     * Both spinner helpers post to the UI thread, so any thread may call them; they do nothing
     * while the fragment is not added.
     */
    fun showProgress() {
        if (isFragmentAdded()) {
            mActivity.runOnUiThread { mBinding.swipeRefreshLayout.isRefreshing = true }
        }
    }

    fun setRefreshing(isRefreshing: Boolean) {
        if (isFragmentAdded()) {
            mActivity.runOnUiThread {
                mBinding.swipeRefreshLayout.isRefreshing = isRefreshing
            }
        }
    }

    /** The stickers app bar floats (elevation up to 8) once the results are scrolled, as on the other lists. */
    fun refreshScrollState() {
        // Up to offset 80, elevation is offset / 8 in integer division, so offset 40 gives 5f and
        // offset 12 gives 1f; larger offsets give 8f.
        val offset = mBinding.recyclerView.computeVerticalScrollOffset()
        ViewCompat.setElevation(
            (mActivity as StickersActivity).mBinding.appbarLayoutStickers,
            if (offset > 80) 8f else (offset / 8).toFloat()
        )
    }

    /**
     * Redraws every row on the UI thread, only when the fragment is added and the adapter exists.
     */
    private fun refreshAdapterState() {
        if (isFragmentAdded()) {
            mActivity.runOnUiThread {
                if (::mGraphicsListAdapter.isInitialized) {
                    mGraphicsListAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        const val INITIAL_PAGE = 1

        @JvmStatic
        fun retryIfConnected(fragment: StickerSearchFragment) {
            with(fragment) {
                val context: Context = mActivity
                // Same test as in doInBackground: no active network or any exception counts as
                // offline.
                val isConnected = try {
                    val manager =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    if (manager.activeNetworkInfo != null) {
                        manager.activeNetworkInfo!!.isConnected
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    false
                }
                when {
                    isConnected -> {
                        mGraphicViewModel.mSearchGraphicContentPageCount = 1
                        searchContents()
                    }
                    mGraphicsListAdapter.currentList.isEmpty() -> (mActivity as BillingBaseActivity).bindWarningView(
                        mBaseBinding,
                        true,
                        MyApplication.instance.appContext!!.getString(R.string.no_internet)
                    )
                }
            }
        }
    }


}
