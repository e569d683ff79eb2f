/*
 * Shows sticker search results for one search text in a three-column grid, built from a cached
 * first page and then from paged server requests. initViews reads the text from the arguments and
 * calls loadStickers, which draws any cached page and, when a network is up, calls fetchStickers.
 * Each successful response goes to setAdapter, which builds or resets the grid on page 1 and posts
 * later pages to the list. The page, totalCount, hasMore and isLoading state is shared by these
 * methods and by the load-more listener, so a request must set isLoading before it starts and
 * clear it when it ends. Choosing a sticker either returns an already stored file to the hosting
 * activity, downloads it with DownloadStickerTask, or opens an upgrade screen for paid items.
 */
package com.dravorio.maker.instagram.post.fragments

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Handler
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.dravorio.maker.instagram.post.R
import com.dravorio.maker.instagram.post.base.CoroutineAsyncTask
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.StickerTable
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.dravorio.maker.instagram.post.main.ProActivity
import com.dravorio.maker.instagram.post.main.ProSaleActivity
import com.dravorio.maker.instagram.post.main.StickersActivity
import com.dravorio.maker.instagram.post.model.AllCoverResponse
import com.dravorio.maker.instagram.post.model.DataBean
import com.dravorio.maker.instagram.post.retrofit.RetrofitHelper

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import org.json.JSONArray

import unnamed.AdapterRunnable
import unnamed.Constants
import unnamed.BaseFragment
import unnamed.CancelDownloadKeyListener
import unnamed.CancelRunnable
import unnamed.FailureRunnable
import unnamed.FetchRunnable
import unnamed.HideRunnable
import unnamed.JsonHelper
import unnamed.LoadMoreRunnable
import unnamed.OnLoadMoreListener
import unnamed.RefreshListener
import unnamed.RegisterReceiverRunnable
import unnamed.ResetRunnable
import unnamed.ScrollListRunnable
import unnamed.ScrollRunnable
import unnamed.ScrollToTopRunnable
import unnamed.ShowFabRunnable
import unnamed.StickerAdapter
import unnamed.StickerClickListener
import unnamed.StickerFileUtils
import unnamed.StickerUrls
import unnamed.TextHelper
import unnamed.oi1
import unnamed.qi1
import unnamed.Constants as AppConstants

/**
 * Acts as its own coroutine scope: coroutineContext joins the main dispatcher with job. job is
 * created in initViews under the same guard that registers the receiver, and onDestroyView cancels
 * it, which stops any work launched in this scope.
 */
class SearchStickersFragment : BaseFragment(), CoroutineScope {

    // Views looked up by id, cached until the view is destroyed
    val viewCache = LinkedHashMap<Int, View>()

    // Exceptions from coroutines are ignored
    val coroutineErrorHandler = CoroutineExceptionHandler { _, _ -> }

    /**
     * Part of both the cache key and the request path, so each search text keeps its own cached
     * first page.
     */
    var searchText: String = ""
    /**
     * This list object is handed to StickerAdapter, which reads it directly. Every clear or add
     * here must be followed by a notify call or a posted runnable. The span lookup casts its items
     * to DataBean.
     */
    val stickers = ArrayList<Any>()
    /**
     * Kept as one instance so that the same object registered through RegisterReceiverRunnable can
     * be unregistered in onDestroyView.
     */
    val stickerReceiver = StickerBroadcastReceiver()
    lateinit var job: Job
    var adapter: StickerAdapter? = null
    /**
     * Reset to false when each download starts. The progress dialog's key listener can set it to
     * true, and downloadToFile checks it between chunks. onPostExecute skips both tracking and the
     * result while it is true.
     */
    var isDownloadCancelled = false

    /**
     * Turns off the base layout wrapping before returning this fragment's own layout resource.
     */
    override fun getLayoutResId(): Int {
        useBaseLayout = false
        return 2131558554
    }

    /**
     * The activity's banner starts hidden here; setAdapter shows it again for non-pro users once
     * results exist.
     */
    override fun initViews(view: View) {
        ((activity as StickersActivity).findCachedViewById(R.id.layoutBannerAd) as LinearLayoutCompat).visibility = View.GONE
        
        // Registration runs only when receiverRegistered is false, and it is posted to the UI
        // thread. A new job is created under the same guard, so onDestroyView can cancel it and
        // unregister together.
        if (!receiverRegistered) {
            job = Job()
            val intentFilter = IntentFilter().apply {
                addAction(AppConstants.ACTION_RELOAD_STICKERS)
                addAction(AppConstants.ACTION_REFRESH_STICKER_LIST)
            }
            requireActivity().runOnUiThread(RegisterReceiverRunnable(this, intentFilter))
        }
        
        // A missing argument gives an empty search text, which still forms a cache key and a
        // request path.
        searchText = requireArguments().getString("searchText", "")
        loadStickers()
        
        (findCachedViewById(R.id.swipeRefreshLayoutStickers) as SwipeRefreshLayout).apply {
            // The same color is passed three times so the refresh spinner keeps one color.
            val progressColor = ContextCompat.getColor(activity, 2131100358)
            setColorSchemeColors(progressColor, progressColor, progressColor)
            // A pull-to-refresh is handled by RefreshListener, which receives this fragment.
            setOnRefreshListener(RefreshListener(this@SearchStickersFragment))
        }
    }

    /**
     * Sets X to true and posts ShowFabRunnable to the activity's to-top button. Any exception,
     * such as a missing view, is printed and ignored.
     */
    override fun J() {
        X = true
        try {
            ((activity as StickersActivity).findCachedViewById(R.id.fabToTheTop) as FloatingActionButton).post(ShowFabRunnable(1, this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFragmentVisibilityChanged(isVisibleToUser: Boolean) {
        // visibleFlag holds the last value, so repeated calls with the same visibility do nothing.
        if (visibleFlag != isVisibleToUser) {
            visibleFlag = isVisibleToUser
            if (isVisibleToUser) {
                if ((findCachedViewById(R.id.textViewEmptyStickers) as AppCompatTextView?) != null) {
                    (findCachedViewById(R.id.textViewEmptyStickers) as AppCompatTextView).visibility = View.GONE
                }
                // On becoming visible, FetchRunnable runs half a second later.
                Handler().postDelayed(FetchRunnable(2, this), 500)
            } else {
                if ((findCachedViewById(R.id.textViewEmptyStickers) as AppCompatTextView?) != null) {
                    (findCachedViewById(R.id.textViewEmptyStickers) as AppCompatTextView).visibility = View.GONE
                }
                try {
                    // On becoming hidden, any request in flight is cancelled at once, and
                    // CancelRunnable runs two seconds later.
                    currentCall?.cancel()
                    Handler().postDelayed(CancelRunnable(1, this), 2000)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Before the view goes, this shows the activity's tab bar again and resets its title to
        // the stickers label.
        val stickersActivity = activity as StickersActivity
        (stickersActivity.findCachedViewById(R.id.tabLayoutStickers) as TabLayout).visibility = View.VISIBLE
        val titleView = stickersActivity.findCachedViewById(R.id.textViewTitleStickers) as AppCompatTextView
        TextHelper.setText(MyApplication.instance.context, R.string.label_stickers, titleView)
        
        // Uses the same flag that guarded job and receiver setup in initViews, so cancel and
        // unregister run only as a pair.
        if (receiverRegistered) {
            job.cancel()
            activity.unregisterReceiver(stickerReceiver)
        }
        super.onDestroyView()
        // The map is cleared after super so that views from the destroyed hierarchy are never
        // returned for a later view.
        clearFindViewByIdCache()
    }

    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    /**
     * Returns null while the fragment has no view. Misses are not stored, so a view that appears
     * later can still be found. For example, the first call for recyclerViewStickers searches the
     * tree and later calls read the map.
     */
    override fun findCachedViewById(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            val rootView = view ?: return null
            cachedView = rootView.findViewById(id)
            if (cachedView != null) {
                viewCache[id] = cachedView
            }
        }
        return cachedView
    }

    /**
     * Counts as offline when there is no active network or when any exception is thrown.
     */
    private fun isNetworkConnected(): Boolean {
        return try {
            val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Draws the cached first page first and then asks the network. The finally block runs the
     * fetch even when reading or parsing the cache throws.
     */
    fun loadStickers() {
        try {
            try {
                // A null from the store throws at the !!, so the catch skips the cache and the
                // finally block still fetches.
                val cachedData = getStore().getString("${AppConstants.KEY_SEARCH_STICKERS}_$searchText")!!
                stickers.clear()
                adapter?.notifyDataSetChanged()
                // Resets paging so that setAdapter treats the cached data as page 1 and replaces
                // the list.
                page = 1
                
                if (cachedData.isNotEmpty()) {
                    val response = JsonHelper.getInstance().parse(AllCoverResponse::class.java, cachedData) as AllCoverResponse
                    totalCount = response.count
                    setAdapter(response.data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } finally {
            if (isNetworkConnected()) {
                // The spinner shows only when the cache gave no items. When cached items are
                // already on screen, the refresh runs without it.
                fetchStickers(stickers.size == 0)
            }
        }
    }

    fun fetchStickers(showLoading: Boolean) {
        try {
            // isLoading is set and hasMore is cleared first, so the load-more listener cannot
            // start a second request while this one runs. onSuccess clears isLoading again.
            isLoading = true
            hasMore = false
            (findCachedViewById(R.id.buttonEmptyStickers) as AppCompatButton).visibility = View.GONE
            (findCachedViewById(R.id.textViewEmptyStickers) as AppCompatTextView).visibility = View.GONE
            // Cancels the earlier call so that its response cannot land after this newer one.
            currentCall?.cancel()
            
            // Only the first page drives the pull-to-refresh spinner.
            if (page == 1) {
                (findCachedViewById(R.id.swipeRefreshLayoutStickers) as SwipeRefreshLayout).isRefreshing = showLoading
            }
            
            // Requests PAGE_LIMIT items for the current page with related data and content. Items
            // are sorted by ascending paid value, then newest created_at first, and filtered to
            // active status 1 with scheduled 0.
            val params = retrofitHelper.getDefaultParams().apply {
                put("limit", AppConstants.PAGE_LIMIT.toString())
                put("page", page.toString())
                put("with", AppConstants.WITH_RELATIONS)
                put("with_content", "yes")
                
                val orderBy = JSONArray().apply {
                    put(retrofitHelper.orderByObject("paid", "asc"))
                    put(retrofitHelper.orderByObject("created_at", "desc"))
                }
                put("order_by_array", orderBy.toString())
                
                put("filter", "active")
                val whereClause = JSONArray().apply {
                    put(retrofitHelper.whereObject("1", "status"))
                    put(retrofitHelper.whereObject("0", "scheduled"))
                }
                put("where", whereClause.toString())
            }
            
            // trim strips spaces only at the ends of the whole path, so spaces inside the search
            // text stay in the path.
            val call = retrofitHelper.getApi().getData("searchreferences/elements/elementtags/name/$searchText".trim(), params)
            currentCall = call
            
            retrofitHelper.enqueue(call, object : RetrofitHelper.ResponseListener() {
                // Stops the spinner if the view still exists, then parses the body. It appends on
                // a true status and shows the empty state on a false one.
                override fun onSuccess(response: oi1<qi1>) {
                    if ((findCachedViewById(R.id.swipeRefreshLayoutStickers) as SwipeRefreshLayout?) != null) {
                        (findCachedViewById(R.id.swipeRefreshLayoutStickers) as SwipeRefreshLayout).isRefreshing = false
                    }
                    
                    try {
                        val responseBody = response.b?.f()
                        
                        // Only page 1 is cached, under the same key loadStickers reads, so
                        // reopening a search starts from its latest first page. A null body throws
                        // here, and the catch skips the parse.
                        if (page == 1) {
                            getStore().putString("${AppConstants.KEY_SEARCH_STICKERS}_$searchText", responseBody!!)
                        }
                        
                        val allCoverResponse = JsonHelper.getInstance().parse(AllCoverResponse::class.java, responseBody) as AllCoverResponse
                        
                        if (allCoverResponse.status) {
                            totalCount = allCoverResponse.count
                            setAdapter(allCoverResponse.data)
                        } else {
                            // On page 1 a false status empties the list before the empty check
                            // below.
                            if (page == 1) {
                                stickers.clear()
                            }
                            
                            // Inside this branch the list is empty, so hasMore turns true and page
                            // steps back only while totalCount is above zero. With totalCount 0,
                            // paging stops and the empty message shows.
                            if (stickers.size == 0) {
                                if (stickers.size < totalCount) {
                                    hasMore = true
                                    page--
                                } else {
                                    hasMore = false
                                }
                                
                                (findCachedViewById(R.id.buttonEmptyStickers) as AppCompatButton).visibility = View.GONE
                                (findCachedViewById(R.id.textViewEmptyStickers) as AppCompatTextView).visibility = View.VISIBLE
                                (findCachedViewById(R.id.textViewEmptyStickers) as AppCompatTextView).text = MyApplication.instance.context!!.getString(R.string.search_empty_message)
                                ((activity as StickersActivity).findCachedViewById(R.id.layoutBannerAd) as LinearLayoutCompat).visibility = View.GONE
                            } else {
                                ((activity as StickersActivity).findCachedViewById(R.id.layoutBannerAd) as LinearLayoutCompat).visibility = if (!MyApplication.instance.isProUser()) View.VISIBLE else View.GONE
                            }
                            
                            // Refreshes the grid after the list may have been cleared above.
                            adapter?.notifyDataSetChanged()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    
                    // Runs after every success, including ones that threw while parsing. For
                    // example, 24 items held of 60 turns hasMore true; this line can set it but
                    // never clears it.
                    isLoading = false
                    if (stickers.size < totalCount) {
                        hasMore = true
                    }
                }

                // Stops the spinner and hands the error code to FailureRunnable two seconds later.
                // Errors while doing so are printed and ignored.
                override fun onFailure(errorCode: Int) {
                    try {
                        if ((findCachedViewById(R.id.swipeRefreshLayoutStickers) as SwipeRefreshLayout?) != null) {
                            (findCachedViewById(R.id.swipeRefreshLayoutStickers) as SwipeRefreshLayout).isRefreshing = false
                        }
                        Handler().postDelayed(FailureRunnable(errorCode, this@SearchStickersFragment), 2000)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Page 1 replaces the list and sets up the grid, the adapter and the listeners. Any other page
     * is posted to AdapterRunnable on the list view to add. Nothing happens once the list view is
     * gone, for example when a response arrives after the view is destroyed.
     */
    fun setAdapter(dataList: ArrayList<DataBean>) {
        try {
            if ((findCachedViewById(R.id.recyclerViewStickers) as RecyclerView?) == null) return
            
            if (page == 1) {
                stickers.clear()
                stickers.addAll(dataList)
                
                // The empty-state views change only while the button exists, which ties them to a
                // live view.
                if ((findCachedViewById(R.id.buttonEmptyStickers) as AppCompatButton?) != null) {
                    if (stickers.size == 0) {
                        (findCachedViewById(R.id.buttonEmptyStickers) as AppCompatButton).visibility = View.GONE
                        (findCachedViewById(R.id.textViewEmptyStickers) as AppCompatTextView).visibility = View.VISIBLE
                        (findCachedViewById(R.id.textViewEmptyStickers) as AppCompatTextView).text = MyApplication.instance.context!!.getString(R.string.search_empty_message)
                        ((activity as StickersActivity).findCachedViewById(R.id.layoutBannerAd) as LinearLayoutCompat).visibility = View.GONE
                    } else {
                        (findCachedViewById(R.id.buttonEmptyStickers) as AppCompatButton).visibility = View.GONE
                        (findCachedViewById(R.id.textViewEmptyStickers) as AppCompatTextView).visibility = View.GONE
                        ((activity as StickersActivity).findCachedViewById(R.id.layoutBannerAd) as LinearLayoutCompat).visibility = if (!MyApplication.instance.isProUser()) View.VISIBLE else View.GONE
                    }
                }
                
                // An existing adapter is kept and reset through ResetRunnable instead of being
                // built again.
                if (adapter != null) {
                    (findCachedViewById(R.id.recyclerViewStickers) as RecyclerView).post(ResetRunnable(1, this))
                } else {
                    // Three columns per row.
                    val gridLayoutManager = object : GridLayoutManager(activity, 3) {
                        override fun d(): Boolean = false
                        override fun e(): Boolean = true
                        override fun B0(): Boolean = true
                    }
                    
                    // Progress rows span the whole grid width
                    gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Bounds are checked first, so a position outside the list, such as
                            // -1, gets one span instead of throwing.
                            return if (position > -1 && position < stickers.size && (stickers[position] as DataBean).viewType == AdapterItemTypes.TYPE_PROGRESS) 3 else 1
                        }
                    }
                    
                    (findCachedViewById(R.id.recyclerViewStickers) as RecyclerView).layoutManager = gridLayoutManager
                    
                    val itemAnimator = (findCachedViewById(R.id.recyclerViewStickers) as RecyclerView).itemAnimator
                    if (itemAnimator is SimpleItemAnimator) {
                        // With change animations off, rows that are updated in place are redrawn
                        // without the cross-fade.
                        itemAnimator.supportsChangeAnimations = false
                    }
                    
                    // The adapter holds the stickers list itself, the list view, and the to-top
                    // button with FAB_SHOW_POSITION.
                    adapter = StickerAdapter(
                        activity,
                        stickers,
                        findCachedViewById(R.id.recyclerViewStickers) as RecyclerView,
                        AdapterItemTypes.TYPE_STICKER,
                        (activity as StickersActivity).findCachedViewById(R.id.fabToTheTop) as FloatingActionButton,
                        AppConstants.FAB_SHOW_POSITION
                    )
                    (findCachedViewById(R.id.recyclerViewStickers) as RecyclerView).adapter = adapter
                    (findCachedViewById(R.id.recyclerViewStickers) as RecyclerView).setItemViewCacheSize(20)
                }
                
                // Both listeners are set again on every page-1 load, so a reused adapter also
                // calls back into this fragment.
                adapter!!.clickListener = StickerClickListener(this)
                adapter!!.loadMoreListener = object : OnLoadMoreListener {
                    override fun onLoadMore() {
                        // Loads more only when more pages exist and no request is running. The
                        // next page starts through LoadMoreRunnable, posted on the list.
                        if (hasMore && !isLoading) {
                            (findCachedViewById(R.id.recyclerViewStickers) as RecyclerView).post(LoadMoreRunnable(0, this@SearchStickersFragment))
                        }
                    }
                }
                
                (findCachedViewById(R.id.recyclerViewStickers) as RecyclerView).k(object : RecyclerView.OnScrollListener() {
                    // Positions below FAB_SHOW_POSITION call i() on the to-top button, and larger
                    // ones call o(). A position of -1 leaves the button unchanged, and a missing
                    // button is skipped.
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        try {
                            val layoutManager = (findCachedViewById(R.id.recyclerViewStickers) as RecyclerView).layoutManager as GridLayoutManager
                            val firstVisiblePosition = layoutManager.N0()
                            
                            val fabToTop = (activity as StickersActivity).findCachedViewById(R.id.fabToTheTop) as FloatingActionButton?
                            if (fabToTop != null) {
                                when {
                                    firstVisiblePosition == -1 -> {}
                                    firstVisiblePosition < AppConstants.FAB_SHOW_POSITION -> fabToTop.i()
                                    else -> fabToTop.o()
                                }
                            }
                            // The app bar elevation follows the scroll offset on every scroll
                            // event.
                            updateAppBarElevation()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Does the same button check when the scroll state changes, but leaves the
                    // elevation alone.
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        try {
                            val layoutManager = (findCachedViewById(R.id.recyclerViewStickers) as RecyclerView).layoutManager as GridLayoutManager
                            val firstVisiblePosition = layoutManager.N0()
                            
                            val fabToTop = (activity as StickersActivity).findCachedViewById(R.id.fabToTheTop) as FloatingActionButton?
                            if (fabToTop != null) {
                                when {
                                    firstVisiblePosition == -1 -> {}
                                    firstVisiblePosition < AppConstants.FAB_SHOW_POSITION -> fabToTop.i()
                                    else -> fabToTop.o()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
                
                // Page 1 starts at the top, so the app bar elevation is reset to zero.
                ViewCompat.setElevation((activity as StickersActivity).findCachedViewById(R.id.appbarLayoutStickers) as AppBarLayout, 0f)
                // Clears the loading flags and sets hasMore true whatever the count; onSuccess may
                // set hasMore again afterward.
                adapter!!.isLoadingMore = false
                isLoading = false
                hasMore = true
            } else {
                (findCachedViewById(R.id.recyclerViewStickers) as RecyclerView).post(AdapterRunnable(1, this, dataList))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pro users and free items (paid 0) go on. A sticker already on disk returns its path and
     * color flag to the calling activity at once. Otherwise it downloads when online, or the
     * activity shows its no-internet message.
     */
    fun onStickerSelected(dataBean: DataBean) {
        try {
            if (MyApplication.instance.isProUser() || dataBean.paid == 0) {
                if (StickerFileUtils.isStickerDownloaded(activity, dataBean)) {
                    val intent = Intent().apply {
                        putExtra("stickerPath", StickerFileUtils.getStickerFile(activity, dataBean.name)!!.absolutePath)
                        putExtra("isColor", dataBean.color)
                    }
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                } else if (isNetworkConnected()) {
                    DownloadStickerTask(dataBean).execute()
                } else {
                    (activity as StickersActivity).showNoInternet()
                }
            } else {
                // Locked items open the sale screen while a sale runs, and the regular pro screen
                // otherwise.
                startActivity(Intent(activity, if (MyApplication.instance.isSaleRunning()) ProSaleActivity::class.java else ProActivity::class.java))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reload runs the full cache-then-network load. Refresh posts ScrollListRunnable only while
     * the list view exists. A null intent and any exception are ignored.
     */
    inner class StickerBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                try {
                    when (intent.action) {
                        AppConstants.ACTION_RELOAD_STICKERS -> loadStickers()
                        AppConstants.ACTION_REFRESH_STICKER_LIST -> {
                            if ((findCachedViewById(R.id.recyclerViewStickers) as RecyclerView?) != null) {
                                (findCachedViewById(R.id.recyclerViewStickers) as RecyclerView).post(ScrollListRunnable(1, this@SearchStickersFragment))
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Runs in three steps: a progress dialog first, then the network copy in doInBackground, then
     * saving and returning the result. The result is the stored file path, or an empty string when
     * offline, on error or when the file name is rejected.
     */
    inner class DownloadStickerTask(val bean: DataBean) : CoroutineAsyncTask() {
        override fun onPreExecute() {
            // Each download starts with the cancel flag cleared; the dialog's key listener can set
            // it while bytes are being copied.
            isDownloadCancelled = false
            setProgressMessage(MyApplication.instance.context!!.getString(R.string.download_sticker))
            initProgressDialog()
            
            // The cancel key listener is attached, and show is called, only when
            // initProgressDialog left a dialog showing. show is skipped if the activity is
            // destroyed.
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.setOnKeyListener(CancelDownloadKeyListener(this@SearchStickersFragment, this))
                if (!activity.isDestroyed) {
                    progressDialog!!.show()
                }
            }
        }

        /**
         * Checks the network again, then requests StickerUrls.getDownloadUrl(bean). When
         * response.b() is true and the body b is not null, downloadToFile writes that body. Every
         * other path ends in an empty string.
         */
        override fun doInBackground(vararg params: Void?): Any {
            try {
                var isNetworkAvailable = false
                try {
                    val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    isNetworkAvailable = connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
                } catch (e: Exception) {
                    isNetworkAvailable = false
                }
                
                if (isNetworkAvailable) {
                    val response = RetrofitHelper().getApi().downloadFile(StickerUrls.getDownloadUrl(bean)).f()
                    if (response.b()) {
                        (response.b as qi1?)?.let { return downloadToFile(it, bean) }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Dismisses the dialog, then, unless cancelled, calls trackDownload even when the path is
         * empty. Only a non-empty path is stored and returned to the activity.
         */
        override fun onPostExecute(result: Any?) {
            val resultPath = result as String?
            
            if (progressDialog != null && progressDialog!!.isShowing) {
                dismissProgressDialog(false)
            }
            
            if (!isDownloadCancelled) {
                RetrofitHelper().trackDownload(bean.id.toString())
                
                if (resultPath != null && resultPath.isNotEmpty()) {
                    try {
                        // Saves the sticker locally with its server id, its flags and its path. A
                        // null or empty bg_color is stored as an empty string.
                        val stickerTable = StickerTable().apply {
                            setServerId(bean.id.toString())
                            setName(bean.name)
                            setColor(bean.color)
                            setPath(resultPath)
                            setPaid(bean.paid)
                            setLock(bean.lock)
                            setBgColor(if (bean.bg_color != null && bean.bg_color!!.isNotEmpty()) bean.bg_color!! else "")
                            save()
                        }
                        
                        // Uses the same extras as the already-stored case in onStickerSelected, so
                        // the caller reads one format.
                        val intent = Intent().apply {
                            putExtra("stickerPath", resultPath)
                            putExtra("isColor", bean.color)
                        }
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        /**
         * Copies the body in 8192-byte chunks into the stickers directory. The file name is the
         * sticker name plus the part of the mime type after the slash; for example, image/png with
         * name star gives star.png.
         */
        fun downloadToFile(response: qi1, dataBean: DataBean): String {
            try {
                val buffer = ByteArray(8192)
                val inputStream = BufferedInputStream(response.c().i0(), 8192)
                val mimeType = dataBean.sticker_image!!.mimetype
                // With no slash, indexOf gives -1, so the whole mime type becomes the extension;
                // for example, png gives star.png.
                val extension = mimeType.substring(mimeType.indexOf("/", 0, false) + 1)
                val fileName = "${dataBean.name}.$extension"
                val stickersDir = StickerFileUtils.getStickersDir(activity)
                val file = File(stickersDir, fileName)
                // Rejects any name whose resolved parent is not the stickers directory, such as
                // one that contains ../. In that case nothing is written and the caller gets an
                // empty string.
                if (file.canonicalFile.parentFile != File(stickersDir, ".").canonicalFile) {
                    inputStream.close()
                    return ""
                }
                val fileOutputStream = FileOutputStream(file)
                
                var bytesRead: Int
                // read returns -1 at the end of the stream. Each write uses only bytesRead bytes,
                // so a short last chunk does not write old buffer data.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    // The user cancelled the download: drop the partial file
                    if (isDownloadCancelled) {
                        fileOutputStream.flush()
                        fileOutputStream.close()
                        inputStream.close()
                        isDownloadCancelled = true
                        if (file.exists()) {
                            file.delete()
                        }
                        // This value is not empty, but onPostExecute ignores it because the cancel
                        // flag is set.
                        return "false1"
                    }
                    fileOutputStream.write(buffer, 0, bytesRead)
                }
                
                fileOutputStream.flush()
                fileOutputStream.close()
                inputStream.close()
                // Returns the path only after both streams are flushed and closed.
                return file.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
                // Any error during the copy gives an empty string, which onPostExecute treats as
                // no result.
                return ""
            }
        }
    }

    /**
     * Clears the screen for a new load: posts ScrollRunnable, hides the empty text, progress bar
     * and banner, and calls i() on the to-top button. HideRunnable runs 240 ms later.
     */
    fun resetStickerList() {
        if ((findCachedViewById(R.id.recyclerViewStickers) as RecyclerView?) != null) {
            (findCachedViewById(R.id.recyclerViewStickers) as RecyclerView).post(ScrollRunnable(2, this))
        }
        (findCachedViewById(R.id.textViewEmptyStickers) as AppCompatTextView).visibility = View.GONE
        ((activity as StickersActivity).findCachedViewById(R.id.fabToTheTop) as FloatingActionButton).i()
        
        // Hides the progress bar only if it is showing; it is read without a null check, so it
        // needs a live view.
        if ((findCachedViewById(R.id.progressBarStickers) as ProgressBar).visibility == View.VISIBLE) {
            (findCachedViewById(R.id.progressBarStickers) as ProgressBar).visibility = View.GONE
        }
        
        ((activity as StickersActivity).findCachedViewById(R.id.layoutBannerAd) as LinearLayoutCompat).visibility = View.GONE
        
        if ((findCachedViewById(R.id.recyclerViewStickers) as RecyclerView?) != null) {
            (findCachedViewById(R.id.recyclerViewStickers) as RecyclerView).postDelayed(HideRunnable(0, this), 240)
        }
    }

    /**
     * Posts ScrollToTopRunnable only while the list view exists. Errors are printed and ignored.
     */
    fun scrollListToTop() {
        try {
            if ((findCachedViewById(R.id.recyclerViewStickers) as RecyclerView?) != null) {
                (findCachedViewById(R.id.recyclerViewStickers) as RecyclerView).post(ScrollToTopRunnable(2, this))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Up to an offset of 80, the elevation is the offset divided by 8 using integer division:
     * offset 15 gives 1 and offset 40 gives 5. Any offset above 80 gives a fixed elevation of 8.
     */
    fun updateAppBarElevation() {
        try {
            if ((findCachedViewById(R.id.recyclerViewStickers) as RecyclerView?) != null) {
                if ((findCachedViewById(R.id.recyclerViewStickers) as RecyclerView).computeVerticalScrollOffset() > 80) {
                    ViewCompat.setElevation((activity as StickersActivity).findCachedViewById(R.id.appbarLayoutStickers) as AppBarLayout, 8f)
                } else {
                    ViewCompat.setElevation(
                        (activity as StickersActivity).findCachedViewById(R.id.appbarLayoutStickers) as AppBarLayout,
                        ((findCachedViewById(R.id.recyclerViewStickers) as RecyclerView).computeVerticalScrollOffset() / 8).toFloat()
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Read each time a coroutine starts in this scope. Because job is lateinit, this throws if
     * initViews has not assigned it.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
}
