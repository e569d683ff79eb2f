/*
 * Shows sticker categories in a two-column grid: first from a JSON response cached in shared
 * preferences, then from a paged network request when a connection is present. getCachedOrAll
 * clears the list and restores the cached first page through setAdapter. Its finally block then
 * calls getStickerCategories, whose successful first page overwrites the cache and goes back into
 * setAdapter. The page, count, loading, refreshing and call fields are shared by these methods,
 * the visibility handler and the broadcast receiver. View lookups go through a per-fragment cache
 * that C() clears when the view is torn down.
 */
package com.dravorio.maker.instagram.post.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.dravorio.maker.instagram.post.main.StickersActivity
import com.dravorio.maker.instagram.post.model.AllCoverResponse
import com.dravorio.maker.instagram.post.model.DataBean
import com.dravorio.maker.instagram.post.retrofit.RetrofitHelper

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import org.json.JSONArray

import unnamed.BaseFragment
import unnamed.Constants
import unnamed.R
import unnamed.StickerCategoryAdapter
import unnamed.iu0
import unnamed.oi1
import unnamed.pp
import unnamed.qi1
import unnamed.sp
import unnamed.vk2
import unnamed.xy5
import unnamed.yl0

class StickersCategoryFragment : BaseFragment(), sp {

    /**
     * Set in onViewCreated and used by v() and C(); reading this lateinit before onViewCreated has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var job: yl0

    /**
     * Maps a view id to the View found for it, so repeated lookups skip findViewById; entries
     * belong to one view hierarchy and must be dropped when it goes away.
     */
    private val viewCache: LinkedHashMap<Int, View> = LinkedHashMap()

    // Coroutine exception handler that ignores every exception
    private val exceptionHandler = object : AbstractCoroutineContextElement(pp.a.h), pp {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }

    /**
     * Handed by reference to StickerCategoryAdapter, so it is changed in place with clear and
     * addAll and then the adapter is notified; only DataBean objects are added here, which the
     * span lookup's cast relies on.
     */
    private var items: ArrayList<Any> = ArrayList()
    /**
     * Stays null until setAdapter first runs for page 1, which is why every notification checks it
     * first.
     */
    private var adapter: StickerCategoryAdapter? = null

    /**
     * Handles the three actions registered in onViewCreated; any exception, such as a missing
     * extras bundle, is caught and printed.
     */
    private val refreshList = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                if (intent != null) {
                    val action = intent.action
                    if (action == Constants.ACTION_NOTIFY_ITEM) {
                        // A missing index falls back to -1 and is ignored.
                        val index = intent.extras!!.getInt("index", -1)
                        if (index != -1) {
                            // Posted to the RecyclerView so the change runs from the view's
                            // message queue; nothing happens when the list view cannot be found.
                            val mRunnable = Runnable { adapter?.notifyItemChanged(index) }
                            if (findCachedViewById(R.id.recyclerViewStickersCategory) != null) {
                                (findCachedViewById(R.id.recyclerViewStickersCategory) as RecyclerView).post(mRunnable)
                            }
                        }
                    } else if (action == Constants.ACTION_RELOAD_STICKERS) {
                        // Reload clears the list, restores the cache, and fetches again if online.
                        getCachedOrAll()
                    } else if (action == Constants.ACTION_REFRESH_ADAPTER) {
                        val mRunnable = Runnable { adapter?.notifyDataSetChanged() }
                        if (findCachedViewById(R.id.recyclerViewStickersCategory) != null) {
                            (findCachedViewById(R.id.recyclerViewStickersCategory) as RecyclerView).post(mRunnable)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Needs job, so this must not be called before onViewCreated.
     */
    override fun v(): CoroutineContext {
        return iu0.a.plus(job)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View? {
        return inflater.inflate(2131558555, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh job is created for each new view, because C() passes the previous one to
        // q(null).
        job = vk2.a()
        // isRegister keeps the receiver from being registered twice. With RECEIVER_NOT_EXPORTED,
        // broadcasts sent from other apps do not reach it.
        if (!isRegister) {
            val intentFilter = IntentFilter()
            intentFilter.addAction(Constants.ACTION_NOTIFY_ITEM)
            intentFilter.addAction(Constants.ACTION_RELOAD_STICKERS)
            intentFilter.addAction(Constants.ACTION_REFRESH_ADAPTER)
            ContextCompat.registerReceiver(U(), refreshList, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
            isRegister = true
        }
        // Cached data is shown right away, before the network result arrives.
        getCachedOrAll()
        val swipeRefreshLayout = findCachedViewById(R.id.swipeRefreshLayoutStickersCategory) as SwipeRefreshLayout
        swipeRefreshLayout.setColorSchemeColors(unnamed.bp.d.a(baseActivity, 2131100358),
                unnamed.bp.d.a(baseActivity, 2131100358), unnamed.bp.d.a(baseActivity, 2131100358))
        (findCachedViewById(R.id.swipeRefreshLayoutStickersCategory) as SwipeRefreshLayout).setOnRefreshListener {
            // Pull-to-refresh restarts from the first page. The loader flag is false because the
            // layout already shows its own indicator.
            page = 1
            getStickerCategories(false)
        }
    }

    /**
     * Teardown runs in order: job.q(null), unregister the receiver if registered, then the
     * superclass. The view cache is cleared last, so later lookups find views again instead of
     * returning stale ones.
     */
    override fun C() {
        job.q(null)
        if (isRegister) {
            baseActivity.unregisterReceiver(refreshList)
        }
        super.C()
        clearFindViewByIdCache()
    }

    override fun onVisibilityChanged(isVisibleToUser: Boolean) {
        // Only a real change of visibility is handled; repeated calls with the same value do
        // nothing.
        if (this.isVisibleToUser != isVisibleToUser) {
            this.isVisibleToUser = isVisibleToUser
            if (isVisibleToUser) {
                if (findCachedViewById(R.id.textViewEmptyStickersCategory) != null) {
                    (findCachedViewById(R.id.textViewEmptyStickersCategory) as AppCompatTextView).visibility = View.GONE
                }
                // Redraws the list 500 ms after the fragment becomes visible.
                val handler = Handler()
                handler.postDelayed({
                    if (adapter != null)
                        adapter!!.notifyDataSetChanged()
                }, (500).toLong())
            } else {
                if (findCachedViewById(R.id.textViewEmptyStickersCategory) != null) {
                    (findCachedViewById(R.id.textViewEmptyStickersCategory) as AppCompatTextView).visibility = View.GONE
                }
                try {
                    // When hidden, the in-flight request is cancelled, and page is reset to 1
                    // after 2000 ms so the next load starts from the first page.
                    if (call != null) {
                        call!!.cancel()
                    }
                    val handler = Handler()
                    handler.postDelayed({ page = 1 }, (2000).toLong())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns null when the fragment has no view or the id is not in it. Null results are not
     * stored, so a later call searches again.
     */
    fun findCachedViewById(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            val rootView = view ?: return null
            cachedView = rootView.findViewById(id) ?: return null
            viewCache[id] = cachedView
        }
        return cachedView
    }

    fun getCachedOrAll() {
        try {
            // A null stored value throws here and is caught. An empty one skips parsing and leaves
            // the list empty. Either way, the finally block still runs the network check.
            val json = sharedPref.getString(Constants.KEY_STICKER_CATEGORIES)!!
            items.clear()
            if (adapter != null) {
                adapter!!.notifyDataSetChanged()
            }
            // page is set to 1 so that setAdapter replaces the list with the cached data instead
            // of appending it.
            page = 1
            if (json.isNotEmpty()) {
                // count comes from the cached response until a network response replaces it.
                val cacheMessagesList = xy5.j().b(AllCoverResponse::class.java, json) as AllCoverResponse
                count = cacheMessagesList.count
                setAdapter(cacheMessagesList.data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Fetch fresh categories whenever a network connection is available
            val context: Context = baseActivity
            // No active network, or any exception while checking, counts as offline.
            val isConnected = try {
                val connec = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (connec.activeNetworkInfo != null) {
                    connec.activeNetworkInfo!!.isConnected
                } else {
                    false
                }
            } catch (e: Exception) {
                false
            }
            if (isConnected) {
                // The spinner is shown only when nothing was restored: an empty cache gives
                // show_loader true, while cached items lead to a silent refresh.
                getStickerCategories(items.size == 0)
            }
        }
    }

    /**
     * Requests one page of categories. refreshing is true and loading is false while the request
     * is in flight.
     */
    fun getStickerCategories(show_loader: Boolean) {
        try {
            refreshing = true
            loading = false
            (findCachedViewById(R.id.buttonEmptyStickersCategory) as AppCompatButton).visibility = View.GONE
            (findCachedViewById(R.id.textViewEmptyStickersCategory) as AppCompatTextView).visibility = View.GONE
            // Only the latest request is kept in call; any earlier one is cancelled before a new
            // one starts.
            if (call != null) {
                call!!.cancel()
            }
            // The refresh indicator is touched only for page 1; later pages leave it as it is.
            if (page == 1) {
                (findCachedViewById(R.id.swipeRefreshLayoutStickersCategory) as SwipeRefreshLayout).isRefreshing = show_loader
            }
            // Query asks for PAGE_LIMIT entries of the current page, sorted ascending by sort,
            // filtered as active, with where holding two conditions: status 1 and scheduled 0.
            val params = retrofitHelper.getDefaultParams()
            params["limit"] = Constants.PAGE_LIMIT.toString()
            params["page"] = page.toString()
            params["order_by"] = "sort"
            params["order_by_type"] = "asc"
            val arr = JSONArray()
            params["filter"] = "active"
            arr.put(retrofitHelper.createCondition("1", "status"))
            arr.put(retrofitHelper.createCondition("0", "scheduled"))
            params["where"] = arr.toString()
            // Stored so that a later request or the fragment becoming hidden can cancel it.
            call = retrofitHelper.getApiService().getAll(
                    "elementcategories", params)
            retrofitHelper.callApi(call!!, object : RetrofitHelper.ApiCallback() {

                // On error the indicator stops and the same page is requested again after 2000 ms
                // with the loader shown; each failure schedules one more attempt.
                override fun onError(threadId: Int) {
                    try {
                        if (findCachedViewById(R.id.swipeRefreshLayoutStickersCategory) != null) {
                            (findCachedViewById(R.id.swipeRefreshLayoutStickersCategory) as SwipeRefreshLayout).isRefreshing = false
                        }

                        val handler = Handler()
                        handler.postDelayed({ getStickerCategories(true) }, (2000).toLong())

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onSuccess(body: oi1<qi1>) {
                    if (findCachedViewById(R.id.swipeRefreshLayoutStickersCategory) != null) {
                        (findCachedViewById(R.id.swipeRefreshLayoutStickersCategory) as SwipeRefreshLayout).isRefreshing = false
                    }
                    try {
                        val json = body.b?.f()
                        if (page == 1) {
                            // Only the first page is cached, so the cache always holds one page of
                            // raw response JSON; a null body throws here and is caught below.
                            sharedPref.putString(Constants.KEY_STICKER_CATEGORIES, json!!)
                        }

                        val getSuccess = xy5.j()
                                .b(AllCoverResponse::class.java, json) as AllCoverResponse
                        // A response whose status is false is treated as having no data.
                        if (getSuccess.status) {
                            count = getSuccess.count
                            setAdapter(getSuccess.data)
                        } else {
                            if (page == 1) {
                                items.clear()
                            }

                            // Example: count 30 from an earlier response, an empty list and page 2
                            // give loading true and page 1. With count 0, loading stays false and
                            // only the empty message shows.
                            if (items.size == 0) {
                                if (items.size < count) {
                                    loading = true
                                    page--
                                } else {
                                    loading = false
                                }

                                (findCachedViewById(R.id.buttonEmptyStickersCategory) as AppCompatButton).visibility = View.GONE
                                (findCachedViewById(R.id.textViewEmptyStickersCategory) as AppCompatTextView).visibility = View.VISIBLE
                                (findCachedViewById(R.id.textViewEmptyStickersCategory) as AppCompatTextView).text =
                                        MyApplication.instance.context!!.getString(R.string.message_no_elements_stickers)
                            }

                            if (adapter != null) {
                                adapter!!.notifyDataSetChanged()
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Runs after both branches. For example, 20 items of count 45 sets loading
                    // true; 45 of 45 leaves loading as it already was.
                    refreshing = false
                    if (items.size < count) {
                        loading = true
                    }

                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Page 1 replaces the list's contents and builds the adapter once. Any later page is appended
     * in a posted runnable: with 20 items shown and 20 arriving, the runnable calls
     * notifyItemRangeInserted(20, 20).
     */
    fun setAdapter(data: ArrayList<DataBean>) {
        try {
            if (page == 1) {
                items.clear()
                items.addAll(data)
                // An empty first page shows the no-stickers message instead of the list.
                if (items.size == 0) {
                    (findCachedViewById(R.id.buttonEmptyStickersCategory) as AppCompatButton).visibility = View.GONE
                    (findCachedViewById(R.id.textViewEmptyStickersCategory) as AppCompatTextView).visibility = View.VISIBLE
                    (findCachedViewById(R.id.textViewEmptyStickersCategory) as AppCompatTextView).text =
                            MyApplication.instance.context!!.getString(R.string.message_no_elements_stickers)
                } else {
                    if (findCachedViewById(R.id.buttonEmptyStickersCategory) != null) {
                        (findCachedViewById(R.id.buttonEmptyStickersCategory) as AppCompatButton).visibility = View.GONE
                        (findCachedViewById(R.id.textViewEmptyStickersCategory) as AppCompatTextView).visibility = View.GONE
                    }
                }
                // Once an adapter exists, it is only notified, and the notification is posted to
                // the list view.
                if (adapter != null) {
                    val mRunnable = Runnable { adapter?.notifyDataSetChanged() }
                    if (findCachedViewById(R.id.recyclerViewStickersCategory) != null) {
                        (findCachedViewById(R.id.recyclerViewStickersCategory) as RecyclerView).post(mRunnable)
                    }
                } else {
                    // Grid with two columns.
                    val gridLayoutManager = object : GridLayoutManager(2) {
                        override fun e(): Boolean {
                            return true;
                        }

                        override fun B0(): Boolean {
                            return true;
                        }

                        override fun d(): Boolean {
                            return false;
                        }

                    }

                    val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // A progress item spans both columns, so it fills a full row; each
                            // category takes one column.
                            return if ((items[position] as DataBean).viewType == AdapterItemTypes.TYPE_PROGRESS) 2 else 1
                        }
                    }


                    gridLayoutManager.spanSizeLookup = spanSizeLookup

                    val recyclerView = findCachedViewById(R.id.recyclerViewStickersCategory) as RecyclerView
                    recyclerView.layoutManager = gridLayoutManager

                    val itemAnimator = recyclerView.itemAnimator
                    if (itemAnimator is SimpleItemAnimator) {
                        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false //Supresses the default animation for Changed viewtypes
                    }
                    // The adapter gets the items list by reference plus the activity's
                    // scroll-to-top button. If baseActivity is not a StickersActivity, the cast
                    // throws and the outer catch prints it.
                    adapter = StickerCategoryAdapter(baseActivity, items, recyclerView,
                            AdapterItemTypes.TYPE_STICKER_CATEGORY,
                            (baseActivity as StickersActivity).findCachedViewById(R.id.fabToTheTop) as FloatingActionButton,
                            Constants.LOAD_MORE_THRESHOLD)
                    recyclerView.adapter = adapter
                    // Keeps up to 20 off-screen item views for reuse.
                    recyclerView.setItemViewCacheSize(20)
                }

                // The click listener is reassigned on every first-page call. It checks the
                // position against the list size and the item type before passing the item to the
                // activity.
                adapter!!.onItemClickListener = { _, position ->
                    if (position < items.size && items[position] is DataBean) {
                        (baseActivity as StickersActivity).takeActionOnStickers(items[position] as DataBean)
                    }
                }
            } else {
                // Later pages are appended to the list already shown
                val runnable = Runnable {
                    // start is read when the runnable runs, so it matches the list size at the
                    // moment of insertion.
                    val start = items.size
                    items.addAll(data)
                    adapter?.notifyItemRangeInserted(start, data.size)
                }
                (findCachedViewById(R.id.recyclerViewStickersCategory) as RecyclerView).post(runnable)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Called from C(); it empties the lookup cache so no view from a destroyed hierarchy is
     * returned.
     */
    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }

}
