/*
 * Shows one sticker category as a three-column grid and returns the sticker the user picks to the
 * hosting activity. refreshStickers resets paging, fills the grid from the category's cached
 * first-page JSON, then calls loadStickers when online. Each successful page goes through
 * setAdapter, which replaces or appends the shared items list. The paging state (page, isLoading,
 * hasMore, totalCount, currentCall) is shared by loadStickers, setAdapter's load-more listener and
 * the visibility handler. A click finishes the activity with a local file path at once, downloads
 * the file first through DownloadStickerTask, or opens an upgrade screen for paid stickers.
 */
package com.dravorio.maker.instagram.post.fragments

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Handler
import android.view.KeyEvent
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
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
import com.dravorio.maker.instagram.post.db.StickerCategoryTable
import com.dravorio.maker.instagram.post.db.StickerTable
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.dravorio.maker.instagram.post.main.ProActivity
import com.dravorio.maker.instagram.post.main.ProSaleActivity
import com.dravorio.maker.instagram.post.main.StickersActivity
import com.dravorio.maker.instagram.post.model.AllCoverResponse
import com.dravorio.maker.instagram.post.model.DataBean
import com.dravorio.maker.instagram.post.retrofit.RetrofitHelper
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.LinkedHashMap

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import okhttp3.ResponseBody
import org.json.JSONArray
import retrofit2.Response

import unnamed.AnalyticsUtils
import unnamed.BaseFragment
import unnamed.BaseRecyclerAdapter
import unnamed.Constants
import unnamed.JsonConverter
import unnamed.OnLoadMoreListener
import unnamed.StickerAdapter
import unnamed.StickerFileUtils
import unnamed.UrlHelper

/**
 * The coroutine scope runs on the main dispatcher with job, so job must be assigned in initViews
 * before anything reads coroutineContext; onDestroyView cancels it along with the receiver.
 */
class StickersFragment : BaseFragment(), CoroutineScope {

    /**
     * Maps view ids to views already found under the fragment's root, so repeated lookups skip
     * findViewById. It must be emptied when the view is destroyed, because its entries would still
     * point at the old view tree.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    /**
     * Read from the "item" argument. Its id keys the offline cache entry and the category filter
     * of every request, so most methods assume it is non-null once initViews has run.
     */
    private var selectedCategory: DataBean? = null
    /**
     * Created once by the first page-1 setAdapter call and reused after that; null until then,
     * which is why callers check it before refreshing.
     */
    private var stickerAdapter: StickerAdapter? = null

    /**
     * Passed to the adapter, and preferred over the sticker's own colour when a downloaded sticker
     * is stored.
     */
    private var backgroundColor: String = ""
    /**
     * The same list instance is handed to StickerAdapter, so the grid shows whatever this list
     * holds after the adapter is refreshed. Entries are read back as DataBean.
     */
    private val items = ArrayList<Any>()

    /**
     * Written by the progress dialog's back-key listener on the main thread and read by the copy
     * loop in saveStickerFile, so a back press stops a download partway through.
     */
    private var isDownloadCancelled: Boolean = false

    init {
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
    }

    /**
     * Reading this before initViews has assigned job throws, because job is lateinit.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * A new Job is created each time the receiver is registered, and it is cancelled when the
     * receiver is unregistered.
     */
    private lateinit var job: CompletableJob


    /**
     * Puts the parent activity's tab bar back to visible and its title back to the graphics title
     * before this view is removed.
     */
    override fun onDestroyView() {

        ((getParentActivity() as StickersActivity).findCachedViewById(R.id.tabLayoutStickers) as TabLayout)
            .visibility = View.VISIBLE
        val tv =
            (getParentActivity() as StickersActivity).findCachedViewById(R.id.textViewTitleStickers) as AppCompatTextView
        tv.text = MyApplication.instance.context!!.getString(R.string.title_graphics)
        // The flag gates both steps, so the receiver is unregistered and the job cancelled at most
        // once per registration; resetting the flag lets the next initViews register again.
        if (isReceiverRegistered) {
            job.cancel()
            getParentActivity().unregisterReceiver(actionReceiver)
            isReceiverRegistered = false
        }
        super.onDestroyView()
        // Runs after super so that later lookups find the new view tree rather than stale cached
        // views.
        clearFindViewByIdCache()
    }

    override fun onResume() {
        super.onResume()

        // Posting defers the button check to a later turn of the main thread instead of running it
        // inside onResume. Any failure, such as a missing view or a failed cast, is only printed.
        try {
            ((getParentActivity() as StickersActivity).findCachedViewById(R.id.fabToTheTop) as FloatingActionButton).post {
                updateFabVisibility()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    /**
     * Acts only when the visibility actually changes, so two true calls in a row reload once.
     * Becoming visible reloads after 500 ms. Becoming hidden cancels the request in flight and
     * stops the refresh spinner after 2000 ms.
     */
    override fun onVisibilityChanged(z: Boolean) {

        if (isVisibleHint != z) {
            isVisibleHint = z
            if (z) {
                // only load when the view is visible
                if (findCachedViewById(R.id.textViewEmptyStickers) != null) {
                    (findCachedViewById(R.id.textViewEmptyStickers) as AppCompatTextView).visibility =
                        View.GONE
                }

                // The delay defers the reload by 500 ms instead of loading at once.
                Handler().postDelayed({
                    refreshStickers()
                }, 500)


            } else {
                if (findCachedViewById(R.id.textViewEmptyStickers) != null) {
                    (findCachedViewById(R.id.textViewEmptyStickers) as AppCompatTextView).visibility =
                        View.GONE
                }

                try {
                    // Cancelling here lets a hidden page stop its request; the failure callback
                    // then sees that this call is still the current one and rolls back paging.
                    if (currentCall != null) {
                        currentCall!!.cancel()
                    }

                    Handler().postDelayed({
                        if (findCachedViewById(R.id.swipeRefreshLayoutStickers) != null) {
                            (findCachedViewById(R.id.swipeRefreshLayoutStickers) as SwipeRefreshLayout).isRefreshing =
                                false
                        }
                    }, 2000)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns null when the fragment has no view yet or any more, or when the id is not in the
     * tree. Misses are not cached, so a view that appears later is still found.
     */
    override fun findCachedViewById(id: Int): View? {
        val cache = viewCache
        var cachedView = cache[id]
        if (cachedView == null) {
            val rootView = view ?: return null
            cachedView = rootView.findViewById(id)
            if (cachedView == null) {
                return null
            }
            cache[id] = cachedView
        }
        return cachedView
    }

    override fun getLayoutId(): Int {
        // Sets hasOptionsMenu as a side effect of being asked for the layout.
        hasOptionsMenu = false
        return R.layout.frgm_stickers
    }


    override fun initViews(view: View) {
        // The isReceiverRegistered flag becomes true only inside the posted block, after
        // registration has run. The receiver is registered on the parent activity as not exported,
        // so broadcasts from other apps do not reach it.
        if (!isReceiverRegistered) {
            job = Job()
            val intentFilter = IntentFilter()
            intentFilter.addAction(Constants.ACTION_STICKER_ADDED_REF)
            intentFilter.addAction(Constants.ACTION_SCROLL_STICKERS)
            requireActivity().runOnUiThread {
                ContextCompat.registerReceiver(getParentActivity(), actionReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
                isReceiverRegistered = true
            }
        }
        backgroundColor = requireArguments().getString("bg_color", "")

        // A plain cast, so a missing or differently typed "item" argument throws here.
        selectedCategory = requireArguments().getSerializable("item") as DataBean

        // The category's own bg_color replaces the argument value read above, or becomes an empty
        // string when the category has none.
        backgroundColor = selectedCategory?.bg_color ?: ""

        val se = selectedCategory

        if (se != null) {
            val categoryId = se.id.toString()
            try {
                val category =
                    Select.from(StickerCategoryTable::class.java).where("serverId='$categoryId'")
                        .fetchSingle()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Fills the grid from the cache, then requests page 1 when online.
            refreshStickers()

            AnalyticsUtils.logEvent(getParentActivity(), "Graphics List screen " + selectedCategory!!.name)
        }

        (findCachedViewById(R.id.swipeRefreshLayoutStickers) as SwipeRefreshLayout)
            .setColorSchemeColors(
                *intArrayOf(
                    ContextCompat.getColor(getParentActivity(), R.color.colorWhite),
                    ContextCompat.getColor(getParentActivity(), R.color.colorWhite),
                    ContextCompat.getColor(getParentActivity(), R.color.colorWhite)
                )
            )

        (findCachedViewById(R.id.swipeRefreshLayoutStickers) as SwipeRefreshLayout)
            .setOnRefreshListener {
                // Pull-to-refresh runs the same reset: the cached page is shown again and page 1
                // is fetched anew.
                refreshStickers()
            }


    }

    /**
     * Fetches the current page for the selected category. z only controls the refresh spinner, and
     * only on page 1. The response is handed to setAdapter, which replaces or appends items
     * depending on page.
     */
    fun loadStickers(z: Boolean) {
        try {
            isLoading = true
            // onLoadMore needs hasMore true and isLoading false, so these two lines block further
            // page requests until a callback resets them.
            hasMore = false

            (findCachedViewById(R.id.buttonEmptyStickers) as AppCompatButton).visibility =
                View.GONE
            (findCachedViewById(R.id.textViewEmptyStickers) as AppCompatTextView).visibility =
                View.GONE

            // Only one request is kept in flight; the earlier call is cancelled and its failure
            // callback sees that it is no longer currentCall.
            if (currentCall != null) {
                currentCall!!.cancel()
            }

            if (page == 1) {
                (findCachedViewById(R.id.swipeRefreshLayoutStickers) as SwipeRefreshLayout).isRefreshing =
                    z
            }

            val params = retrofitHelper.getDefaultParams()

            // Example: with page 3 the request asks for the third block of STICKERS_LIMIT
            // elements.
            params["limit"] =
                Constants.STICKERS_LIMIT.toString()
            params["page"] = page.toString()
            params["with"] = Constants.PARAM_VALUE_WITH
            val orderByJsonArray = JSONArray()

            // Rows are ordered by paid ascending, then by newest created_at within each paid
            // value.
            orderByJsonArray.put(retrofitHelper.getOrderItem("paid", "asc"))
            orderByJsonArray.put(retrofitHelper.getOrderItem("created_at", "desc"))
            params["order_by_array"] = orderByJsonArray.toString()

            val jsonArray = JSONArray()
            params["filter"] = "active"
            // The where array keeps rows with status 1, scheduled 0 and the selected category id.
            jsonArray.put(retrofitHelper.getWhereItem("1", "status"))
            jsonArray.put(retrofitHelper.getWhereItem("0", "scheduled"))
            jsonArray.put(
                retrofitHelper.getWhereItem(
                    selectedCategory!!.id.toString(),
                    "elementcategories"
                )
            )
            params["where"] = jsonArray.toString()


            currentCall = retrofitHelper.retrofitInterface.getData(
                "elements", params
            )

            // Captured before enqueueing, because currentCall may be replaced by a later
            // loadStickers call before this one answers.
            val requestedCall = currentCall
            retrofitHelper.enqueueCall(currentCall!!, object : RetrofitHelper.ResponseListener {
                override fun onSuccess(body: Response<ResponseBody>) {
                    if (findCachedViewById(R.id.swipeRefreshLayoutStickers) != null) {
                        (findCachedViewById(R.id.swipeRefreshLayoutStickers) as SwipeRefreshLayout).isRefreshing =
                            false
                    }
                    try {
                        // The body can be read only once. A null body makes the !! below throw on
                        // page 1; that is caught, and isLoading is still cleared after the catch.
                        val json = body.body()?.string()

                        // Cache the first page for offline use
                        if (page == 1) {
                            getStoreUserData().setString(
                                Constants.CACHE_STICKERS_KEY + "_" + selectedCategory!!.id,
                                json!!
                            )
                        }

                        // A successful status sets totalCount from the server count, and
                        // setAdapter replaces or appends depending on page.
                        val bean = JsonConverter.getInstance()
                            .fromJson(AllCoverResponse::class.java, json) as AllCoverResponse
                        if (bean.status) {
                            totalCount = bean.count
                            setAdapter(bean.data)
                        } else {
                            // A failed status on page 1 clears the list. If nothing is shown, the
                            // no-elements message appears, and page is stepped back only when
                            // totalCount says more items exist.
                            if (page == 1) {
                                items.clear()
                            }

                            if (items.size == 0) {
                                if (items.size < totalCount) {
                                    hasMore = true
                                    page--
                                } else {
                                    hasMore = false
                                }
                                (findCachedViewById(R.id.buttonEmptyStickers) as AppCompatButton).visibility =
                                    View.GONE
                                (findCachedViewById(R.id.textViewEmptyStickers) as AppCompatTextView).visibility =
                                    View.VISIBLE
                                (findCachedViewById(R.id.textViewEmptyStickers) as AppCompatTextView).text =
                                    MyApplication.instance.context!!.getString(R.string.message_no_elements_stickers)
                            }

                            if (stickerAdapter != null) {
                                stickerAdapter!!.g()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Runs after every success or caught error. Example: totalCount 50 with 30
                    // items held sets hasMore so that scrolling may request the next page. For
                    // pages after the first, setAdapter appends in a posted runnable, so
                    // items.size here may not yet include that page.
                    isLoading = false
                    if (items.size < totalCount) // There might be more pages
                    {
                        hasMore = true
                    }


                }

                override fun onFailure(code: Int) {

                    try {
                        // A call replaced by a newer one leaves the paging state to that one.
                        if (requestedCall === currentCall) {
                            // Example: a failed page 3 sets page back to 2, so the next onLoadMore
                            // asks for page 3 again. Page 1 is never lowered.
                            isLoading = false
                            if (page > 1) {
                                page--
                            }
                            if (items.size < totalCount) {
                                hasMore = true
                            }
                        }

                        if (findCachedViewById(R.id.swipeRefreshLayoutStickers) != null) {
                            (findCachedViewById(R.id.swipeRefreshLayoutStickers) as SwipeRefreshLayout).isRefreshing =
                                false
                        }

                        // The empty message appears 2 seconds later only if the list is still
                        // empty, so a success that arrives within that time keeps it hidden.
                        Handler().postDelayed(
                            {
                                try {
                                    if (items.size == 0 && findCachedViewById(R.id.textViewEmptyStickers) != null) {
                                        (findCachedViewById(R.id.textViewEmptyStickers) as AppCompatTextView).visibility =
                                            View.VISIBLE
                                    }
                                } catch (e2: Exception) {
                                    e2.printStackTrace()
                                }
                            }, 2000
                        )
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resets paging to page 1, empties the grid, and shows the cached first page for this category
     * if one exists. The finally block makes the network check run even when reading the cache
     * throws, for example at the !! when the store gives null.
     */
    fun refreshStickers() {

        try {
            try {
                val cachedJson = getStoreUserData().getString(
                    Constants.CACHE_STICKERS_KEY + "_" + selectedCategory!!.id
                )!!
                items.clear()
                if (stickerAdapter != null) {
                    stickerAdapter!!.g()
                }

                // Set before setAdapter so the cached data replaces the list instead of being
                // appended.
                page = 1


                // An empty cached string skips parsing and leaves the grid empty until the network
                // answers.
                if (cachedJson.length > 0) {
                    val bean = JsonConverter.getInstance().fromJson(
                        AllCoverResponse::class.java,
                        cachedJson
                    ) as AllCoverResponse


                    totalCount = bean.count
                    setAdapter(bean.data)

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } finally {


            // Uses the active network info; any exception here counts as offline, and offline
            // means only the cached page is shown.
            val isNetworkConnected = try {
                val cm = getParentActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()
            } catch (e: Exception) {
                false
            }

            if (isNetworkConnected) {
                // The spinner shows only when the cache gave nothing. Example: 24 cached items
                // lead to loadStickers(false), and the grid stays visible while page 1 is fetched
                // quietly.
                loadStickers(items.size == 0)
            }

        }
    }

    /**
     * Three outcomes. A free or already-purchased sticker that is on disk finishes the activity
     * with its path at once. One that is not on disk is downloaded first, or a no-internet message
     * is shown. A paid sticker without a purchase opens an upgrade screen.
     */
    fun onStickerClick(bean: DataBean) {
        try {
            val isPurchased = MyApplication.instance.isPurchased()
            // paid equal to 0 marks a free sticker, which needs no purchase.
            if (isPurchased || bean.paid == 0) {

                val isImageAvailable =
                    StickerFileUtils.isStickerDownloaded(getParentActivity(), bean)

                if (isImageAvailable) // Sticker is Available
                {

                    val resultIntent = Intent()
                    val path = StickerFileUtils.getStickerFile(getParentActivity(), bean.name)
                    resultIntent.putExtra(
                        "stickerPath",
                        path!!.absolutePath
                    )
                    // The caller reads "stickerPath" and "isColor" from the result;
                    // DownloadStickerTask returns the same two extras.
                    resultIntent.putExtra("isColor", bean.color)
                    getParentActivity().setResult(Activity.RESULT_OK, resultIntent)
                    getParentActivity().finish()

                } else // It has to be downloaded
                {

                    val isNetworkConnected = try {
                        val cm =
                            getParentActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()
                    } catch (e: Exception) {
                        false
                    }

                    if (isNetworkConnected) {
                        DownloadStickerTask(bean).execute()
                    } else {
                        (getParentActivity() as StickersActivity).showNoInternetMessage()
                    }

                }
            } else {
                // The sale screen is chosen whenever a sale is available, otherwise the regular
                // upgrade screen.
                val i = Intent(
                    getParentActivity(),
                    if (MyApplication.instance.isSaleAvailable()) ProSaleActivity::class.java else ProActivity::class.java
                )
                startActivity(i)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Does nothing without the RecyclerView. On page 1 it replaces items, toggles the empty views,
     * builds the grid once and wires the click, load-more and scroll listeners. On later pages it
     * only appends.
     */
    fun setAdapter(list: ArrayList<DataBean>) {

        try {
            if (findCachedViewById(R.id.recyclerViewStickers) == null) {
                return
            }

            // Page 1 comes from both the cache and the network, and both replace the list instead
            // of adding to it.
            if (page == 1) {

                items.clear()
                items.addAll(list)

                if (findCachedViewById(R.id.buttonEmptyStickers) != null) {

                    if (items.size == 0) {
                        (findCachedViewById(R.id.buttonEmptyStickers) as AppCompatButton).visibility =
                            View.GONE
                        (findCachedViewById(R.id.textViewEmptyStickers) as AppCompatTextView).visibility =
                            View.VISIBLE
                        (findCachedViewById(R.id.textViewEmptyStickers) as AppCompatTextView).text =
                            MyApplication.instance.context!!.getString(R.string.message_no_elements_stickers)
                    } else {
                        (findCachedViewById(R.id.buttonEmptyStickers) as AppCompatButton).visibility =
                            View.GONE
                        (findCachedViewById(R.id.textViewEmptyStickers) as AppCompatTextView).visibility =
                            View.GONE
                    }
                }


                // An existing adapter already holds items, so it only needs a refresh, which is
                // posted to the RecyclerView.
                if (stickerAdapter != null) {
                    (findCachedViewById(R.id.recyclerViewStickers) as RecyclerView).post {
                        stickerAdapter!!.g()
                    }

                } else {
                    val gridLayoutManager =
                        object : GridLayoutManager(getParentActivity(), 3) {
                            override fun d(): Boolean {
                                return false
                            }

                            override fun e(): Boolean {
                                return true
                            }

                            override fun B0(): Boolean {
                                return true
                            }
                        }

                    // Progress items take the full row
                    gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Positions outside items fall back to one column. Example: with 10
                            // items, a progress row at index 9 fills the whole row.
                            if (position > -1 && position < items.size && (items.get(position) as DataBean).viewType == AdapterItemTypes.TYPE_PROGRESS) {
                                return 3
                            }
                            return 1
                        }
                    }
                    (findCachedViewById(R.id.recyclerViewStickers) as RecyclerView).layoutManager =
                        gridLayoutManager

                    val itemAnimator = (findCachedViewById(R.id.recyclerViewStickers) as RecyclerView).itemAnimator
                    if (itemAnimator is SimpleItemAnimator) {
                        // Turning off change animations stops rows from cross-fading when the
                        // whole adapter is refreshed.
                        itemAnimator.supportsChangeAnimations = false
                    }

                    // The adapter shares the items list and gets the scroll-to-top button and
                    // threshold, plus backgroundColor.
                    stickerAdapter = StickerAdapter(
                        getParentActivity(),
                        items,
                        findCachedViewById(R.id.recyclerViewStickers) as RecyclerView,
                        AdapterItemTypes.TYPE_STICKER,
                        (getParentActivity() as StickersActivity).findCachedViewById(R.id.fabToTheTop) as FloatingActionButton,
                        Constants.SCROLL_TO_TOP_POSITION,
                        backgroundColor
                    )

                    (findCachedViewById(R.id.recyclerViewStickers) as RecyclerView).adapter =
                        stickerAdapter

                    (findCachedViewById(R.id.recyclerViewStickers) as RecyclerView)
                        .setItemViewCacheSize(20)


                }

                // These listeners are assigned again on every page-1 call, so they always use the
                // current adapter.
                stickerAdapter!!.onItemClickListener = object : BaseRecyclerAdapter.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {

                        // The bounds check ignores stale positions. Only TYPE_DATA rows open a
                        // sticker, so progress rows do nothing when clicked.
                        if (position > -1 && position < items.size) {

                            if ((items.get(position) as DataBean).viewType == AdapterItemTypes.TYPE_DATA) {

                                onStickerClick(
                                    items.get(position) as DataBean
                                )

                            }

                        }

                    }
                }

                stickerAdapter!!.onLoadMoreListener = object : OnLoadMoreListener {
                    override fun onLoadMore() {
                        // The page increment and the load are posted together, so both run in the
                        // same main-thread step after the guard passes.
                        if (hasMore && !isLoading) {

                            (findCachedViewById(R.id.recyclerViewStickers) as RecyclerView)
                                .post {
                                    page++
                                    loadStickers(false)
                                }
                        }
                    }
                }

                (findCachedViewById(R.id.recyclerViewStickers) as RecyclerView)
                    .k(object : RecyclerView.OnScrollListener() {
                        // A position from the layout manager at or past SCROLL_TO_TOP_POSITION
                        // takes the first button branch; a smaller non-negative position takes the
                        // second; -1 leaves the button as it is.
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            try {
                                val manager =
                                    (findCachedViewById(R.id.recyclerViewStickers) as RecyclerView).layoutManager as GridLayoutManager
                                val position = manager.N0()

                                if ((getParentActivity() as StickersActivity).findCachedViewById(R.id.fabToTheTop) != null) {
                                    if (position != -1 && position >= Constants.SCROLL_TO_TOP_POSITION) {
                                        ((getParentActivity() as StickersActivity).findCachedViewById(
                                            R.id.fabToTheTop
                                        ) as FloatingActionButton).o()
                                    } else if (position != -1) {
                                        ((getParentActivity() as StickersActivity).findCachedViewById(
                                            R.id.fabToTheTop
                                        ) as FloatingActionButton).i()
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // Applies the same button rule as above on every scroll, then recomputes
                        // the app bar elevation from the scroll offset.
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            try {
                                val manager =
                                    (findCachedViewById(R.id.recyclerViewStickers) as RecyclerView).layoutManager as GridLayoutManager
                                val position = manager.N0()

                                if ((getParentActivity() as StickersActivity).findCachedViewById(R.id.fabToTheTop) != null) {
                                    if (position != -1 && position >= Constants.SCROLL_TO_TOP_POSITION) {
                                        ((getParentActivity() as StickersActivity).findCachedViewById(
                                            R.id.fabToTheTop
                                        ) as FloatingActionButton).o()
                                    } else if (position != -1) {
                                        ((getParentActivity() as StickersActivity).findCachedViewById(
                                            R.id.fabToTheTop
                                        ) as FloatingActionButton).i()
                                    }

                                }

                                // Update AppBar elevation based on scroll
                                updateAppBarElevation()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })

                // Each new first page starts with a flat app bar; updateAppBarElevation raises it
                // as the user scrolls.
                ViewCompat.setElevation(
                    (getParentActivity() as StickersActivity).findCachedViewById(R.id.appbarLayoutStickers) as AppBarLayout,
                    0f
                )

                // hasMore starts true after every first page, so the first load-more request is
                // allowed; loadStickers then recomputes hasMore from totalCount.
                stickerAdapter!!.isLoading = false
                isLoading = false
                hasMore = true


            } else {
                (findCachedViewById(R.id.recyclerViewStickers) as RecyclerView).post {
                    try {
                        // Appending inside the posted runnable keeps list changes and the adapter
                        // refresh in the same main-thread step.
                        items.addAll(list)
                        stickerAdapter!!.g()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


    /**
     * Applies the scroll listener's button rule to the current position; onResume calls this so
     * the button matches a grid that was already scrolled.
     */
    fun updateFabVisibility() {
        try {
            if (findCachedViewById(R.id.recyclerViewStickers) != null) {
                val manager =
                    (findCachedViewById(R.id.recyclerViewStickers) as RecyclerView).layoutManager as GridLayoutManager
                val position = manager.N0()

                if (position != -1 && position >= Constants.SCROLL_TO_TOP_POSITION) {
                    ((getParentActivity() as StickersActivity).findCachedViewById(R.id.fabToTheTop) as FloatingActionButton)
                        .o()
                } else if (position != -1) {
                    ((getParentActivity() as StickersActivity).findCachedViewById(R.id.fabToTheTop) as FloatingActionButton)
                        .i()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Posted so the scroll happens on the main thread after pending layout work.
     */
    fun scrollToTop() {
        try {
            if (findCachedViewById(R.id.recyclerViewStickers) != null) {
                (findCachedViewById(R.id.recyclerViewStickers) as RecyclerView)
                    .post {
                        (findCachedViewById(R.id.recyclerViewStickers) as RecyclerView)
                            .smoothScrollToPosition(0)
                    }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Elevation follows the vertical scroll offset, divided by 8 with integer division and capped
     * at 8 above 80 pixels. Examples: an offset of 40 gives 5, 15 gives 1, and 200 gives 8.
     */
    fun updateAppBarElevation() {
        try {
            if (findCachedViewById(R.id.recyclerViewStickers) != null) {
                val scrollY =
                    (findCachedViewById(R.id.recyclerViewStickers) as RecyclerView).computeVerticalScrollOffset()
                if (scrollY > 80) {
                    ViewCompat.setElevation(
                        (getParentActivity() as StickersActivity).findCachedViewById(R.id.appbarLayoutStickers) as AppBarLayout,
                        8f
                    )
                } else {
                    ViewCompat.setElevation(
                        (getParentActivity() as StickersActivity).findCachedViewById(R.id.appbarLayoutStickers) as AppBarLayout,
                        (scrollY / 8).toFloat()
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Registered on the parent activity in initViews. A sticker-added broadcast reloads the
     * category; a scroll broadcast scrolls the grid back to the first item. Null intents and other
     * actions are ignored.
     */
    private val actionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            if (intent != null) {
                try {
                    val action = intent.action
                    when (action) {

                        Constants.ACTION_STICKER_ADDED_REF -> {
                            refreshStickers()
                        }

                        Constants.ACTION_SCROLL_STICKERS -> {
                            if (findCachedViewById(R.id.recyclerViewStickers) != null) {
                                (findCachedViewById(R.id.recyclerViewStickers) as RecyclerView)
                                    .post {
                                        (findCachedViewById(R.id.recyclerViewStickers) as RecyclerView)
                                            .smoothScrollToPosition(0)
                                    }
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
     * onPreExecute shows a cancellable progress dialog, doInBackground downloads and stores the
     * file, and onPostExecute records it in StickerTable and finishes the activity with its path.
     * An empty string means the download failed.
     */
    inner class DownloadStickerTask(sticker: DataBean) : CoroutineAsyncTask<Void, Void, String>() {
        private val sticker: DataBean

        /**
         * Checks connectivity again on the worker thread and runs the call synchronously. A failed
         * response, a null body or any exception returns "".
         */
        override fun doInBackground(vararg params: Void): String {
            try {
                val isNetworkConnected = try {
                    val cm =
                        getParentActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()
                } catch (e: Exception) {
                    false
                }

                if (isNetworkConnected) {

                    val call =
                        RetrofitHelper(0).retrofitInterface.downloadFileByUrlSync(UrlHelper.getStickerUrl(sticker))
                    val response = call.execute()

                    if (response.isSuccessful) {
                        val responseBody = response.body()

                        if (responseBody != null) {
                            return saveStickerFile(responseBody, sticker)
                        }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }


        override fun onPostExecute(result: String?) {

            // The dialog is hidden before the cancellation check, so it closes in every case.
            if (progressDialog != null && progressDialog!!.isShowing()) {
                hideProgressDialog(false)
            }

            // Returning here also covers the "false1" result of an interrupted copy, so that value
            // is never stored or returned as a path.
            if (isDownloadCancelled) // Don't do anything
            {
                return
            }

            // Runs for every completion that was not cancelled, including one with an empty
            // result.
            RetrofitHelper(0).updateDownloadCount(sticker.id.toString())

            if (result != null) {
                try {
                    // An empty result leaves the activity open, and no table row is written.
                    if (result.length > 0) {

                        val stickerTable = StickerTable()
                        stickerTable.serverId = sticker.id.toString()
                        stickerTable.name = sticker.name
                        stickerTable.color = sticker.color
                        stickerTable.path = result
                        stickerTable.paid = sticker.paid
                        stickerTable.lock = sticker.lock

                        // Preference order: the fragment's backgroundColor, then the sticker's own
                        // bg_color, else empty. Example: an empty fragment colour with a non-empty
                        // sticker colour stores the sticker's.
                        val bg_color = if (backgroundColor.length > 0) {
                            backgroundColor
                        } else if (sticker.bg_color != null && sticker.bg_color!!.length > 0) {
                            sticker.bg_color!!
                        } else {
                            ""
                        }

                        stickerTable.bgColor = bg_color
                        stickerTable.save()

                        val resultIntent = Intent()
                        resultIntent.putExtra(
                            "stickerPath",
                            result
                        )
                        resultIntent.putExtra("isColor", sticker.color)
                        // Uses the same result extras as the click path for stickers already on
                        // disk.
                        getParentActivity().setResult(Activity.RESULT_OK, resultIntent)
                        getParentActivity().finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onPreExecute() {
            // Cleared first so that a cancel from an earlier download does not abort this one.
            isDownloadCancelled = false
            initProgressDialog(
                MyApplication.instance.context!!.getString(R.string.download_sticker)
            )
            showProgressDialog()
            if (progressDialog != null && progressDialog!!.isShowing()) {
                // Only a completed, uncancelled back-key release sets the flag. Returning false
                // leaves the key unconsumed, so the dialog still handles it as usual.
                progressDialog!!.setOnKeyListener { _, keyCode, event ->
                    // Allow to cancel the download with the back key
                    if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.action == KeyEvent.ACTION_UP
                        && !event.isCanceled
                    ) {
                        isDownloadCancelled = true
                    }
                    false
                }
                // Showing a dialog for a destroyed activity is skipped.
                if (!getParentActivity().isDestroyed) {
                    progressDialog!!.show()
                }

            }
        }

        /**
         * Streams the body to the stickers directory and returns the absolute path. It returns ""
         * on any error or when the name escapes the directory, and "false1" when the copy is
         * cancelled.
         */
        fun saveStickerFile(responseBody: ResponseBody, sticker: DataBean): String {
            try {

                val buffer = ByteArray(8192)

                val bis =
                    BufferedInputStream(responseBody.source().inputStream(), 8192)

                // The extension is the mimetype's part after the slash: "image/png" gives "png". A
                // missing sticker_image throws at the !!, and the catch returns "".
                val theMimeType = sticker.sticker_image!!.mimetype
                val extension =
                    theMimeType.substring(theMimeType.indexOf("/") + 1)


                val completeNameWithExtension = sticker.name + "." + extension
                val stickersDirectory = StickerFileUtils.getStickersDirectory(getParentActivity())
                val file = File(stickersDirectory, completeNameWithExtension)

                // Comparing canonical paths rejects names such as "../x" that resolve outside the
                // stickers directory, and it does so before any file is opened.
                val directoryPath = File(stickersDirectory, ".").canonicalPath
                if (!file.canonicalPath.startsWith(directoryPath + File.separator)) {
                    bis.close()
                    return ""
                }

                val fos = FileOutputStream(file)

                var count: Int
                // Copies in 8192-byte chunks and checks the cancel flag before writing each chunk,
                // so a back press stops the copy within one chunk.
                while (bis.read(buffer).also { count = it } != -1) {
                    val isDownloadCanceled = isDownloadCancelled
                    // On cancel the streams are closed and the partial file is deleted, so no
                    // incomplete sticker is left for isStickerDownloaded to find.
                    if (isDownloadCanceled) {
                        fos.flush()
                        fos.close()
                        bis.close()
                        isDownloadCancelled = true
                        if (file.exists()) {
                            file.delete()
                        }
                        return "false1"
                    }
                    fos.write(buffer, 0, count)
                }

                fos.flush()
                fos.close()
                bis.close()

                // Only a fully copied file returns its path; onPostExecute stores this path in
                // StickerTable.
                return file.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }

        }

        init {
            this.sticker = sticker
        }
    }
}
