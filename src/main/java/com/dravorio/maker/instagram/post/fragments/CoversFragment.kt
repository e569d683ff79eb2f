/*
 * Shows one category's covers as a paged list in a RecyclerView and keeps that list in step with
 * app-wide broadcasts. After the view is created and first laid out, refreshCovers clears items,
 * binds the page-1 JSON cached in preferences, and then calls loadCovers when online. A successful
 * response caches page 1 again and posts bindCovers. On page 1, bindCovers rebuilds items with
 * header, ad, footer and promo rows; on later pages it only appends covers. The items list is
 * shared with CoversAdapter, so each change to it is paired with an adapter notify call, mostly
 * posted to the RecyclerView. Paging runs through page, totalCount, isLoading and canLoadMore,
 * which loadCovers and bindCovers set and the adapter's load-more callback reads.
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
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dravorio.maker.instagram.post.R
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.model.AllCoverResponse
import com.dravorio.maker.instagram.post.model.DataBean
import com.dravorio.maker.instagram.post.retrofit.RetrofitHelper
import com.dravorio.maker.instagram.post.views.CustomViewPager

import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import okhttp3.ResponseBody

import org.json.JSONArray

import retrofit2.Response

import unnamed.BaseFragment
import unnamed.Constants
import unnamed.CoversAdapter
import unnamed.CoversItemClickListener
import unnamed.FeaturedCoversCallback
import unnamed.JsonParser
import unnamed.OnLoadMoreListener
import unnamed.vk2

/**
 * Implements CoroutineScope, so coroutines launched from the fragment run on the main dispatcher
 * and are tied to the job in scope once onViewCreated has set it.
 */
class CoversFragment : BaseFragment(), CoroutineScope {
    /**
     * Category id read from the "index" argument. It drives the request filters, the ad slots, the
     * promo row, the favourite type mapping and the FAB threshold. The value -1 is the trending
     * list: it is ordered by views, has no category filter and starts with a header row.
     */
    var category: Int = 0
    /**
     * Backing list of the adapter: the same instance is passed to CoversAdapter, so every change
     * here needs a matching notify call. Every read casts elements to DataBean, so only DataBean
     * values may be added.
     */
    val items: ArrayList<Any> = ArrayList()
    /**
     * Created by the first page-1 bindCovers and null until then. The receiver and the notify
     * paths check it before touching items. onDestroyView only detaches it from the RecyclerView;
     * the field keeps the instance.
     */
    var adapter: CoversAdapter? = null
    /**
     * Job set in onViewCreated and cancelled in onDestroyView. While it is null, coroutineContext
     * falls back to Dispatchers.Main with no parent job.
     */
    var scope: CompletableJob? = null
    private val exceptionHandler = CoversExceptionHandler()

    override val coroutineContext: CoroutineContext
        get() {
            // Reads scope once into a local, so the null check and the plus both use the same
            // value.
            val job = scope
            return if (job != null) {
                Dispatchers.Main.plus(job)
            } else {
                Dispatchers.Main
            }
        }

    /**
     * Empties the id-to-view map. It must run once the old hierarchy is gone, or lookups would
     * return views from it.
     */
    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Maps view ids to views found under getView(), in insertion order. onDestroyView clears it
     * after super so that a recreated view starts with fresh lookups.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    /**
     * Returns the cached view if there is one; otherwise it searches the root view and caches a
     * hit. It returns null before onCreateView or after the view is destroyed. Misses are not
     * cached, so a later call tries again.
     */
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            val root = getView()
            if (root != null) {
                view = root.findViewById<View>(id)
                if (view != null) {
                    viewCache[id] = view
                    return view
                }
            }
        }
        return view
    }

    /**
     * Typed wrappers over findCachedViewById. A null lookup stays null, but the cast throws
     * ClassCastException if the id maps to a view of another type.
     */
    private fun getCachedRecycler(id: Int): RecyclerView? = findCachedViewById(id) as RecyclerView?

    private fun getCachedButton(id: Int): AppCompatButton? = findCachedViewById(id) as AppCompatButton?

    private fun getCachedText(id: Int): AppCompatTextView? = findCachedViewById(id) as AppCompatTextView?

    private fun getCachedSwipe(id: Int): SwipeRefreshLayout? = findCachedViewById(id) as SwipeRefreshLayout?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_covers, container, false)

    /**
     * Tears down in this order: cancel the job, unregister the receiver, detach the adapter so the
     * RecyclerView releases it, run super, then clear the view cache.
     */
    override fun onDestroyView() {
        scope?.cancel(null)
        if (receiverRegistered) getBaseActivity().unregisterReceiver(receiver)
        getCachedRecycler(R.id.recyclerViewCovers)?.adapter = null
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Handles the eight actions registered in onViewCreated by editing items and notifying the
     * adapter. Exceptions are caught and printed at both the branch level and the outer level, so
     * they do not leave onReceive.
     */
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) { return }
            try {
                if (intent.action == Constants.ACTION_SHOW_SPECIAL_OFFER) {
                    // Only non-premium users on the special-offer category get the offer card, and
                    // only when the first row is not already one. addOfferIfDue still applies its
                    // own network and time-window checks.
                    if (!MyApplication.getInstance().isPremium() && adapter != null && category == Constants.SPECIAL_OFFER_CATEGORY) {
                        if ((items[0] as DataBean).viewType != AdapterItemTypes.TYPE_SPECIAL_OFFER) {
                            addOfferIfDue()
                        }
                    }
                } else if (intent.action == Constants.ACTION_HIDE_SPECIAL_OFFER) {
                    if (adapter != null) {
                        // Scans from the end and stops at the first offer row found, so at most
                        // one row is removed per broadcast.
                        for (i in items.size - 1 downTo 0) {
                            if ((items[i] as DataBean).viewType == AdapterItemTypes.TYPE_SPECIAL_OFFER) {
                                val rv = getCachedRecycler(R.id.recyclerViewCovers)
                                if (rv != null) {
                                    items.removeAt(i)
                                    adapter?.notifyItemRemoved(i)
                                    // A full refresh 20 ms after the single removal rebinds the
                                    // rows whose positions shifted.
                                    getCachedRecycler(R.id.recyclerViewCovers)?.postDelayed(Runnable { try { if (adapter != null) adapter!!.notifyDataSetChanged() }catch (e:Exception){e.printStackTrace()} }, 20)
                                }
                                break
                            }
                        }
                    }
                } else if (intent.action == Constants.ACTION_REMOVE_ADS) {
                    try {
                        // For premium users, posts a removal notification for each AD, PROMO or
                        // SPECIAL_OFFER position found from the end, then a full refresh 20 ms
                        // later.
                        if (MyApplication.getInstance().isPremium() && adapter != null && items.size > 0) {
                            for (i in items.size - 1 downTo 0) {
                                val vt = (items[i] as DataBean).viewType
                                if (vt == AdapterItemTypes.TYPE_AD || vt == AdapterItemTypes.TYPE_PROMO || vt == AdapterItemTypes.TYPE_SPECIAL_OFFER) {
                                    if (getCachedRecycler(R.id.recyclerViewCovers) != null) getCachedRecycler(R.id.recyclerViewCovers)?.post {
                                        try { adapter?.notifyItemRemoved(i) }catch (e:Exception){e.printStackTrace()} }
                                }
                            }
                            if (getCachedRecycler(R.id.recyclerViewCovers) != null) getCachedRecycler(R.id.recyclerViewCovers)?.postDelayed(Runnable {
                                try {
                                    if (adapter != null) adapter!!.notifyDataSetChanged()
                                } catch (e: Exception) { e.printStackTrace() }
                            }, 20)
                        }
                        // This full refresh is posted whether or not the premium condition above
                        // held.
                        if (getCachedRecycler(R.id.recyclerViewCovers) != null) getCachedRecycler(R.id.recyclerViewCovers)?.post { try { adapter?.notifyDataSetChanged() }catch (e:Exception){e.printStackTrace()} }
                    } catch (e: Exception) { e.printStackTrace() }
                } else if (intent.action == Constants.ACTION_RELOAD_COVERS) {
                    // Reloads only while the view hierarchy exists; the empty-state button serves
                    // as the presence check.
                    val button = getCachedButton(R.id.buttonEmptyCovers)
                    if (button != null) { refreshCovers() }
                } else if (intent.action == Constants.ACTION_NOTIFY_COVERS) {
                    val rv = getCachedRecycler(R.id.recyclerViewCovers)
                    rv?.post { try { adapter?.notifyDataSetChanged() }catch (e:Exception){e.printStackTrace()}}
                } else if (intent.action == Constants.ACTION_UPDATE_PROMO) {
                    // For premium users this removes the promo row; for category 1 it inserts one
                    // if missing.
                    updatePromoPosition(true)
                } else if (intent.action == Constants.ACTION_FAVORITE_CHANGED) {
                    try {
                        // A missing serverId becomes an empty string, and a missing puzzleType
                        // stays at -2.
                        val serverId = intent.extras!!.getString("serverId", "")
                        var puzzleType = -2

                        if (intent.extras!!.containsKey("puzzleType")) {
                            puzzleType = intent.extras!!.getInt("puzzleType", -2)

                        }

                        var requireType = -2

                        // Maps this fragment's category to a type value: categories -3, -2 and -1
                        // give -1, 1 gives 4, 2 gives 1, 3 gives 2, 4 gives 3, and any other
                        // category keeps -2.
                        when (category) {
                            -3 ->
                                requireType = -1
                            -2 ->
                                requireType = -1
                            -1 ->
                                requireType = -1
                            1 -> requireType = 4
                            2 -> requireType = 1
                            3 -> requireType = 2
                            4 -> requireType = 3
                        }


                        // Rows are refreshed only when the broadcast's type differs from the
                        // mapped one. For example, category 3 (mapped to 2) ignores puzzleType 2
                        // but refreshes for 1 or for a missing value (-2).
                        if (puzzleType != requireType) {
                            if(!serverId.isEmpty() && adapter != null) {

                                for (i in items.indices) {
                                    // toInt throws NumberFormatException for a non-numeric id, and
                                    // the catch below prints it. Only the first row with a
                                    // matching id is notified.
                                    if ((items[i] as DataBean).id == serverId.toInt()) {
                                        if (getCachedRecycler(R.id.recyclerViewCovers) != null) getCachedRecycler(R.id.recyclerViewCovers)?.post {
                                            try {
                                                adapter?.notifyItemChanged(i)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                        break
                                    }
                                }

                            }
                        }


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Starts at -1. loadCovers builds and sends its request only while this is negative.
     */
    var pendingPage = -1

    /**
     * Sets the empty-state text to match current connectivity. It changes only the text;
     * visibility is set elsewhere.
     */
    override fun onResume() {
        super.onResume()
        try {
            val textView = getCachedText(R.id.textViewEmptyCovers)

            // Simple network check
            val connected = try {
                val cm = getBaseActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // activeNetworkInfo is null when there is no network, so the comparison with true
                // gives false. Any exception also counts as offline. The same check is repeated in
                // addOfferIfDue, loadCovers and refreshCovers.
                cm.activeNetworkInfo?.isConnected == true
            } catch (e: Exception) { false }

            // textView!! throws when the view is absent, and the catch below swallows it.
            textView!!.text = if (connected) MyApplication.getInstance().context!!.getString(R.string.emptyItemsCovers) else MyApplication.getInstance().context!!.getString(R.string.emptyItemsCoversOffline)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wires the view: it reads the category, hides the shared FAB, registers the receiver once,
     * sets up pull-to-refresh, and defers the first refreshCovers to the first global layout pass.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        scope = vk2.a()

        // Without arguments, category keeps its initial 0; without the key, it gets DEFAULT_INDEX,
        // also 0.
        if (arguments != null) category = requireArguments().getInt("index", DEFAULT_INDEX)
        ((getBaseActivity() as MainActivity).findCachedViewById(R.id.fabToTheTop) as FloatingActionButton).hide()

        // receiverRegistered guards against a double registration, which would deliver each
        // broadcast twice.
        if (!receiverRegistered) {
            val filter = IntentFilter()
            filter.addAction(Constants.ACTION_REMOVE_ADS)
            filter.addAction(Constants.ACTION_RELOAD_COVERS)
            filter.addAction(Constants.ACTION_NOTIFY_COVERS)
            filter.addAction(Constants.ACTION_UPDATE_PROMO)
            filter.addAction(Constants.ACTION_COVERS_CHANGED)
            filter.addAction(Constants.ACTION_FAVORITE_CHANGED)
            filter.addAction(Constants.ACTION_SHOW_SPECIAL_OFFER)
            filter.addAction(Constants.ACTION_HIDE_SPECIAL_OFFER)
            // runOnUiThread runs the block at once when already on the main thread, as
            // onViewCreated is, so registration and the flag are set before this method returns.
            requireActivity().runOnUiThread {
                // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this
                // receiver.
                ContextCompat.registerReceiver(getBaseActivity(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
                receiverRegistered = true
            }
        }

        val swipeLayout = getCachedSwipe(R.id.swipeRefreshLayoutCovers)!!
        swipeLayout.setColorSchemeColors(
            ContextCompat.getColor(getBaseActivity(), R.color.headerTextColor),
            ContextCompat.getColor(getBaseActivity(), R.color.headerTextColor),
            ContextCompat.getColor(getBaseActivity(), R.color.headerTextColor)
        )
        // Pull-to-refresh restarts at page 1. smoothAdd true makes loadCovers show the spinner,
        // and onSuccess hides it again.
        swipeLayout.setOnRefreshListener {
            page = 1
            loadCovers(true)
        }

        (findCachedViewById(R.id.layoutCoversParent) as ConstraintLayout).viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // Removes itself first, so refreshCovers runs exactly once, after the layout has been
            // measured.
            override fun onGlobalLayout() {
                (findCachedViewById(R.id.layoutCoversParent) as ConstraintLayout).viewTreeObserver.removeOnGlobalLayoutListener(this)
                refreshCovers()
            }
        })
    }

    /**
     * Reacts only to real changes. Becoming visible hides the empty text and re-checks the FAB
     * after 500 ms. Becoming hidden cancels the request in flight and, if still loading 2 s later,
     * stops the spinner. Handler() binds to the calling thread's looper.
     */
    override fun onPageVisibilityChanged(visible: Boolean) {
        if (isPageVisible != visible) {
            isPageVisible = visible
            if (visible) {
                getCachedText(R.id.textViewEmptyCovers)?.visibility = View.GONE
                Handler().postDelayed(Runnable {
                    updateFabVisibility()
                }, 500)
            } else {
                getCachedText(R.id.textViewEmptyCovers)?.visibility = View.GONE
                try {
                    if (apiCall != null) apiCall!!.cancel()
                    Handler().postDelayed(Runnable {
                        if (isLoading) {
                            getCachedSwipe(R.id.swipeRefreshLayoutCovers)?.isRefreshing = false
                        }
                    }, 2000)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Inserts the promo item as a TYPE_PROMO row at an index equal to the number of SPECIAL_OFFER
     * and RATE rows in the whole list; for example, one offer row gives index 1. It needs more
     * than one row and a non-null promo item.
     */
    fun promoteBean(smoothAdd: Boolean) {
        try {
            if (items.size > 1 && MyApplication.getInstance().getPromoItem() != null) {
                val itemAdPromo = MyApplication.getInstance().getPromoItem()!!
                var initialPos2 = 0
                var i = 0
                while (i < items.size) {
                    when ((items[i] as DataBean).viewType) {
                        AdapterItemTypes.TYPE_SPECIAL_OFFER -> initialPos2++
                        AdapterItemTypes.TYPE_RATE -> initialPos2++
                        else -> {}
                    }
                    i++
                }
                // Sets viewType on the object returned by getPromoItem itself, not on a copy made
                // here.
                itemAdPromo.viewType = AdapterItemTypes.TYPE_PROMO
                val finalInitialPos2 = initialPos2
                val rv = getCachedRecycler(R.id.recyclerViewCovers)
                // The insert is posted, so it runs after the current main-thread work, and it is
                // skipped entirely when the RecyclerView is gone.
                if (rv != null) rv.post {
                    try {
                        items.add(finalInitialPos2, itemAdPromo)
                        adapter?.notifyItemInserted(finalInitialPos2)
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
     * Prepends the special-offer card only when all of these hold: not premium, offers not
     * blocked, both preference flags set, online, this is the special-offer category, and the
     * computed balance lies in the 48-hour window.
     */
    fun addOfferIfDue() {
        try {
            if(!MyApplication.getInstance().isPremium() && !MyApplication.getInstance().isSpecialOfferBlocked() && getPreferences().getBoolean(Constants.KEY_SPECIAL_OFFER_ENABLED) && getPreferences().getBoolean(Constants.KEY_SPECIAL_OFFER_AVAILABLE)) {
                val isConnected = try {
                    val cm = getBaseActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    cm.activeNetworkInfo?.isConnected == true
                } catch (e: Exception) { false }
                if(isConnected && category == Constants.SPECIAL_OFFER_CATEGORY) {
                    // 48 × 3,600,000 ms = 172,800,000 ms, which is 48 hours.
                    val number: Long = 48 * 3600000L
                    var spentTime: Long
                    var balance: Long
                    val puzzleCreatedAt = Calendar.getInstance().timeInMillis - MyApplication.getInstance().startCalendar!!.timeInMillis
                    spentTime = getPreferences().getLong(Constants.KEY_SPECIAL_OFFER_TIME) - MyApplication.getInstance().getTimeOffset()
                    // balance = time since startCalendar + (stored offer time − time offset). For
                    // example, 1 h elapsed (3,600,000) with a stored value minus offset of
                    // −10,800,000 gives −7,200,000, so no card; with 0 it gives 3,600,000, which
                    // is inside the window.
                    balance = puzzleCreatedAt + spentTime

                    if(balance >= 0 && balance < number) {
                        // Inserts directly instead of posting, so the caller must be on the main
                        // thread. onReceive on a context-registered receiver runs there by
                        // default.
                        items.add(0, Constants.ITEM_SPECIAL_OFFER)
                        adapter?.notifyItemInserted(0)
                        val rv = getCachedRecycler(R.id.recyclerViewCovers)
                        // A full refresh 120 ms later rebinds the rows shifted down by the new
                        // first row.
                        rv?.postDelayed({
                            adapter!!.notifyDataSetChanged()
                        }, 120)
                    }
                }
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Premium: posts removal of the last promo row found. Non-premium: acts only for category 1,
     * and calls promoteBean when the list is non-empty and holds no promo row yet.
     */
    fun updatePromoPosition(smoothAdd: Boolean) {
        try {
            if (MyApplication.getInstance().isPremium()) {
                for (i in items.size - 1 downTo 0) {
                    if ((items[i] as DataBean).viewType == AdapterItemTypes.TYPE_PROMO) {
                        // The index is captured now but used in the posted block, so it is correct
                        // only if items do not shift in between.
                        val position = i
                        val rv = getCachedRecycler(R.id.recyclerViewCovers)
                        if (rv != null) rv.post {
                            try {
                                // Remove the promo item for premium users
                                items.removeAt(position)
                                adapter?.notifyItemRemoved(position)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        break
                    }
                }
            } else {
                // Only category 1 shows the promo item
                 if (category == 1) {
                     var i = 0
                     var haveAd = false
                     while (i < items.size) {
                         val item = items[i] as DataBean
                         if (item.viewType == AdapterItemTypes.TYPE_PROMO) {
                             haveAd = true
                         }
                         i++
                     }
                     if (items.size > 0) if (!haveAd) {
                         promoteBean(smoothAdd)
                     }
                 }
             }
         } catch (e: Exception) {
             e.printStackTrace()
         }
     }

    /**
     * Requests the current page for this category and passes the result to bindCovers. It marks
     * loading, blocks load-more until a response arrives, hides the empty-state views, and cancels
     * any earlier call first.
     */
    fun loadCovers(smoothAdd: Boolean) {
        try {
            isLoading = true
            canLoadMore = false
            getCachedButton(R.id.buttonEmptyCovers)!!.visibility = View.GONE
            getCachedText(R.id.textViewEmptyCovers)!!.visibility = View.GONE
            if (apiCall != null) apiCall!!.cancel()
            // The spinner is set only for page 1, and to smoothAdd; load-more pages pass false.
            if (page == 1) getCachedSwipe(R.id.swipeRefreshLayoutCovers)!!.isRefreshing = smoothAdd
            val params = retrofitHelper.getParams()
            // limit and page are sent as decimal strings; for example, page 3 becomes "3".
            params["limit"] = StringBuilder(Constants.PAGE_LIMIT.toString() + "").toString()
            params["page"] = StringBuilder(page.toString() + "").toString()
            // Trending orders by views with day=1 and sends no select or category filter. Every
            // other category orders by creation time, selects a column set and filters on
            // category_id.
            if(category == -1) {
                params["order_by"] = "views"
                params["day"] = "1"
            } else {
                params["order_by"] = "created_at"
            }
            params["order_by_type"] = "desc"
            params["with"] = Constants.COVERS_WITH
            if (category != -1) params["select"] = Constants.COVERS_SELECT
            // Conditions in the where array: status 1, scheduled 0 and, except for trending, the
            // category id.
            val where = JSONArray()
            where.put(RetrofitHelper.getWhere("1", "status"))
            where.put(RetrofitHelper.getWhere("0", "scheduled"))
            if (category != -1) where.put(RetrofitHelper.getWhere(category.toString(), "category_id"))
            params["filter"] = "active"
            if (pendingPage >= 0) {
                throw NullPointerException()
            } else {
                params["where"] = where.toString()
                apiCall = retrofitHelper.getApi().getData("contents", params)
                retrofitHelper.enqueue(apiCall!!, object : RetrofitHelper.ApiCallback() {
                    override fun onSuccess(response: Response<ResponseBody>) {
                        // Stops the spinner as soon as any successful response arrives, before
                        // parsing.
                        if(getCachedSwipe(R.id.swipeRefreshLayoutCovers) != null && getCachedSwipe(R.id.swipeRefreshLayoutCovers)!!.isRefreshing) getCachedSwipe(R.id.swipeRefreshLayoutCovers)!!.isRefreshing = false
                        try {
                            val raw = response.body()?.string()
                            if (page == 1) {
                                // The page-1 body is stored under the cache key with "_" and the
                                // category appended, and refreshCovers binds it on the next start.
                                // raw!! throws on a null body; the catch below then skips both the
                                // parse and the bind.
                                getPreferences().setString(Constants.KEY_COVERS_CACHE + "_" + category, raw!!)
                                if (category == -1) {

                                    val isConnected = try {
                                        val cm = getBaseActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                        cm.activeNetworkInfo?.isConnected == true
                                    } catch (e: Exception) { false }
                                    if(isConnected) {
                                        // Trending also fetches the featured cover when online.
                                        // loadFeaturedCover stores its own call in apiCall, so a
                                        // later cancel targets that call.
                                        loadFeaturedCover(this@CoversFragment)
                                    }

                                }
                            }
                            val coversResponse = JsonParser.getInstance().parse(AllCoverResponse::class.java, raw) as AllCoverResponse
                            // On a true status, totalCount is updated and bindCovers is posted
                            // with smoothAdd false. bindCovers reads page when it runs, not when
                            // it was posted.
                            if (coversResponse.status) {
                                totalCount = coversResponse.count
                                if(getCachedRecycler(R.id.recyclerViewCovers) != null) getCachedRecycler(R.id.recyclerViewCovers)!!.post {
                                    bindCovers(coversResponse.data, false)
                                }
                            } else {
                                if (page == 1) {
                                    // The removed count is captured before the clear is posted; an
                                    // empty list gives 0.
                                    val initialPos = if (items.size > 0) items.size else 0
                                    if(getCachedRecycler(R.id.recyclerViewCovers) != null) getCachedRecycler(R.id.recyclerViewCovers)!!.post {
                                        try {
                                            items.clear()
                                            adapter?.notifyItemRangeRemoved(0, initialPos)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                                // This runs before the posted clear, so it sees the old size. With
                                // 0 rows and totalCount above 0, page steps back so the next
                                // load-more retries the same page.
                                if (items.size == 0) {
                                    if (items.size < totalCount) {
                                        canLoadMore = true
                                        page--
                                    } else {
                                        canLoadMore = false
                                    }
                                    getCachedButton(R.id.buttonEmptyCovers)!!.visibility = View.GONE
                                    getCachedText(R.id.textViewEmptyCovers)!!.apply {
                                        visibility = View.VISIBLE
                                        text = MyApplication.getInstance().context!!.getString(R.string.emptyItemsCovers)
                                    }
                                }
                                if(getCachedRecycler(R.id.recyclerViewCovers) != null) getCachedRecycler(R.id.recyclerViewCovers)!!.post {
                                    adapter?.notifyDataSetChanged()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Runs after either branch. Because bindCovers was only posted, items may
                        // not yet include this page, and the size counts header and ad rows too.
                        isLoading = false
                        if (items.size < totalCount) {
                            canLoadMore = true
                        }
                    }
                    // Stops the spinner at once. After 2 s it clears isLoading and shows the retry
                    // button if the list is empty. canLoadMore stays false from the start of
                    // loadCovers until a later load succeeds.
                    override fun onError(statusCode: Int) {
                        try {
                            if(getCachedSwipe(R.id.swipeRefreshLayoutCovers) != null && getCachedSwipe(R.id.swipeRefreshLayoutCovers)!!.isRefreshing) getCachedSwipe(R.id.swipeRefreshLayoutCovers)!!.isRefreshing = false
                            Handler().postDelayed({
                                try {
                                    isLoading = false
                                    if (items.size == 0) {
                                        getCachedButton(R.id.buttonEmptyCovers)?.visibility = View.VISIBLE
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }, 2000)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns items.size minus the RATE, AD, PROMO and PROGRESS rows. For example, 20 covers plus
     * 2 AD rows and 1 PROMO give 20. Every other type, SPECIAL_OFFER included, counts.
     */
    fun countRealItems(): Int {
        var adsCount = 0
        for (i in items.indices) {
            when ((items[i] as DataBean).viewType) {
                AdapterItemTypes.TYPE_RATE -> adsCount++
                AdapterItemTypes.TYPE_AD -> adsCount++
                AdapterItemTypes.TYPE_PROMO -> adsCount++
                AdapterItemTypes.TYPE_PROGRESS -> adsCount++
                else -> {}
            }
        }
        return items.size - adsCount
    }

    /**
     * Clears the list, binds the cached page-1 JSON for this category if there is any, then, in
     * finally, loads page 1 from the network when online. Cached covers show first, and the live
     * response replaces them.
     */
    fun refreshCovers() {
        try {
            if (activity == null) return
            // getString!! throws when nothing is stored. The catch prints it, and finally still
            // starts the network load.
            val value = getPreferences().getString(Constants.KEY_COVERS_CACHE + "_" + category)!!

            if (getCachedRecycler(R.id.recyclerViewCovers) != null) {
                val initialPos = if(items.size > 0) items.size else 0
                items.clear()
                // Range removal followed by a full refresh; skipped when the adapter does not
                // exist yet or the list was already empty.
                if (adapter != null && initialPos > 0) {
                    adapter!!.notifyItemRangeRemoved(0, initialPos)
                    adapter!!.notifyDataSetChanged()
                }
            }
            // Page 1 makes bindCovers take the full-rebuild path.
            page = 1

            // Load cached covers if available
            if (value.isNotEmpty()) {
                val coversResponse = JsonParser.getInstance().parse(AllCoverResponse::class.java, value) as AllCoverResponse
                totalCount = coversResponse.count
                // smoothAdd true makes bindCovers scroll to the top 480 ms later.
                bindCovers(coversResponse.data, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // finally also runs after the early return above, which is why the activity is checked
            // again before loading.
            if (activity != null) {
                val isConnected = try {
                    val cm = getBaseActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    cm.activeNetworkInfo?.isConnected == true
                } catch (e: Exception) { false }
                if (isConnected) loadCovers(true)
            }
        }
    }

    /**
     * On page 1, rebuilds items in this order: header, covers, fixed ad slots, footer ad, promo.
     * It then creates or refreshes the adapter and attaches listeners. Later pages only append
     * covers, in a posted block.
     */
    fun bindCovers(covers: ArrayList<DataBean>, smoothAdd: Boolean) {
        try {
            if (page == 1) {
                items.clear()
                // Trending starts with a header row, which shifts every cover down by one.
                if(category == -1) items.add(Constants.ITEM_HEADER)
        items.addAll(covers)

                // Insert ad items
                if (category == 1) {
                    // Slots are indices into the list as it stands after earlier inserts. For
                    // category 1 with 20 covers, the first ad goes to index 5 (21 rows), then one
                    // to index 16 (22 rows).
                    if (!MyApplication.getInstance().isPremium() && items.size >= 4) items.add(5, Constants.ITEM_AD)
                    if(items.size >= 17) items.add(16, Constants.ITEM_AD)
                } else if (category == 4) {
                    // Category 4 uses slots 6 and 17, and categories 2, 3 and -1 use 8 and 19.
                    // Other categories get no slot ads.
                    if (!MyApplication.getInstance().isPremium() && items.size >= 5) items.add(6, Constants.ITEM_AD)
                    if(items.size >= 18) items.add(17, Constants.ITEM_AD)
                } else if (category == 3 || category == 2 || category == -1) {
                    if (!MyApplication.getInstance().isPremium() && items.size >= 7) items.add(8, Constants.ITEM_AD)
                    if(items.size >= 20) items.add(19, Constants.ITEM_AD)
                }

                // Append a trailing ad once all covers are loaded
                if (countRealItems() >= totalCount) {
                    if (!MyApplication.getInstance().isPremium() && items.size >= 3) {
                        val lastItem = items[items.size - 1] as DataBean;
                        val secondLastItem = items[items.size - 2] as DataBean;
                        val isLastElementAd = lastItem.viewType == AdapterItemTypes.TYPE_AD
                        val isSecondLastElementAd = secondLastItem.viewType == AdapterItemTypes.TYPE_AD
                        if (!isSecondLastElementAd && !isLastElementAd) {
                            items.add(Constants.ITEM_AD_FOOTER)
                        }
                    }
                }

                // Promo item for category 1
                if (category == 1) {
                    for (i in 0 until 5) {
                        val coverBean = items[i] as DataBean
                        coverBean.viewType.ordinal
                    }
                    if(items.size > 0) updatePromoPosition(false)
                }

                // Update empty state visibility
                if (getCachedButton(R.id.buttonEmptyCovers) != null) {
                    if (items.size == 0) {
                        getCachedButton(R.id.buttonEmptyCovers)!!.visibility = View.GONE
                        getCachedText(R.id.textViewEmptyCovers)!!.apply {
                            visibility = View.VISIBLE
                            text = MyApplication.getInstance().context!!.getString(R.string.emptyItemsCovers)
                        }
                    } else {
                        getCachedButton(R.id.buttonEmptyCovers)!!.visibility = View.GONE
                        getCachedText(R.id.textViewEmptyCovers)!!.visibility = View.GONE
                    }
                }

                // Setup adapter and layout
                if (adapter == null) {
                    val linearLayoutManager = CoversLayoutManager(requireActivity())
                    getCachedRecycler(R.id.recyclerViewCovers)!!.layoutManager = linearLayoutManager
                    val animator = getCachedRecycler(R.id.recyclerViewCovers)!!.itemAnimator
                    // Change animations are turned off first, and then the animator is removed
                    // entirely, so notify calls apply without animation.
                    if (animator != null && animator is SimpleItemAnimator) {
                        animator.supportsChangeAnimations = false
                    }
                    getCachedRecycler(R.id.recyclerViewCovers)!!.itemAnimator = null
                    // The adapter gets the same items list. Its type argument uses a mapping like
                    // the favourite one, but unmatched categories get 4; for example, category 3
                    // gives 2 and category 1 gives 4.
                    adapter = CoversAdapter(
                        getBaseActivity(),
                        items,
                        getCachedRecycler(R.id.recyclerViewCovers)!!,
                        AdapterItemTypes.TYPE_ITEM,
                        (getBaseActivity() as MainActivity).findCachedViewById(R.id.fabToTheTop) as FloatingActionButton,
                        when (category) {
                            -3, -2, -1 -> -1
                            2 -> 1
                            3 -> 2
                            4 -> 3
                            else -> 4
                        },
                        when (category) {
                            -1 -> Constants.FAB_THRESHOLD_TRENDING
                            1 -> Constants.FAB_THRESHOLD
                            2 -> Constants.FAB_THRESHOLD_2
                            3 -> Constants.FAB_THRESHOLD_3
                            4 -> Constants.FAB_THRESHOLD_4
                            else -> Constants.FAB_THRESHOLD
                        }
                    )
                    getCachedRecycler(R.id.recyclerViewCovers)!!.adapter = adapter
                } else {
                    // An existing adapter gets a posted full refresh instead of being recreated.
                    getCachedRecycler(R.id.recyclerViewCovers)!!.post { adapter?.notifyDataSetChanged() }
                }

                // Setup adapter callbacks
                adapter!!.onItemClickListener = CoversItemClickListener(this)
                adapter!!.onItemOpenedListener = object: CoversAdapter.OnItemOpenedListener {
                    override fun onItemOpened(categoryId: Long) {
                        try {
                            // Shows an interstitial only for non-premium users, and only when one
                            // is loaded.
                            if(!MyApplication.getInstance().isPremium()) {
                                if((getBaseActivity() as MainActivity).interstitialAd != null && (getBaseActivity() as MainActivity).interstitialAd!!.isLoaded()) (getBaseActivity() as MainActivity).showInterstitial(categoryId,
                                    (getBaseActivity() as MainActivity).interstitialAd!!)
                            }
                        } catch (e: Exception) { e.printStackTrace() }
                    }
                }
                adapter!!.onLoadMoreListener = object : OnLoadMoreListener {
                    override fun onLoadMore() {
                        // The guard stops overlapping loads. page is incremented inside the post,
                        // just before loadCovers runs on the main thread.
                        if (canLoadMore && !isLoading) {
                            getCachedRecycler(R.id.recyclerViewCovers)!!.post {
                                page++
                                loadCovers(false)
                            }
                        }
                    }
                }

                // Setup recycler view scroll listener
                getCachedRecycler(R.id.recyclerViewCovers)!!.k(object : RecyclerView.OnScrollListener() {
                    // When scrolling state changes, hides the search tooltip frame if it is shown,
                    // then applies the FAB rule.
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        try {
                            if(((getBaseActivity() as MainActivity).findCachedViewById(R.id.frameSearchToolTips) as FrameLayout).visibility == View.VISIBLE) ((getBaseActivity() as MainActivity).findCachedViewById(
                                R.id.frameSearchToolTips) as FrameLayout).visibility = View.GONE
                            val layoutManager = getCachedRecycler(R.id.recyclerViewCovers)!!.layoutManager as LinearLayoutManager?
                            val pos = layoutManager!!.O0()
                            if((getBaseActivity() as MainActivity).findCachedViewById(R.id.fabToTheTop) != null) {
                                // The FAB shows when pos reaches the category threshold and the
                                // main pager is on page 0; otherwise it is hidden. A pos of -1
                                // leaves it unchanged. updateFabVisibility and onScrolled repeat
                                // this rule.
                                if (pos != -1 && pos >= when (category) {
                                        -1 -> Constants.FAB_THRESHOLD_TRENDING
                                        1 -> Constants.FAB_THRESHOLD
                                        2 -> Constants.FAB_THRESHOLD_2
                                        3 -> Constants.FAB_THRESHOLD_3
                                        4 -> Constants.FAB_THRESHOLD_4
                                        else -> Constants.FAB_THRESHOLD
                                    } ) {
                                    if(((getBaseActivity() as MainActivity).findCachedViewById(R.id.viewPagerMain) as CustomViewPager).currentItem == 0) ((getBaseActivity() as MainActivity).findCachedViewById(R.id.fabToTheTop) as FloatingActionButton).show() else ((getBaseActivity() as MainActivity).findCachedViewById(R.id.fabToTheTop) as FloatingActionButton).hide()
                                } else if (pos != -1) {
                                    ((getBaseActivity() as MainActivity).findCachedViewById(R.id.fabToTheTop) as FloatingActionButton).hide()
                                }
                            }
                        } catch (e: Exception) { e.printStackTrace() }
                    }
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        try {
                            val layoutManager = getCachedRecycler(R.id.recyclerViewCovers)!!.layoutManager as LinearLayoutManager?
                            val pos = layoutManager!!.O0()
                            if((getBaseActivity() as MainActivity).findCachedViewById(R.id.fabToTheTop) != null) {
                                if (pos != -1 && pos >= when (category) {
                                        -1 -> Constants.FAB_THRESHOLD_TRENDING
                                        1 -> Constants.FAB_THRESHOLD
                                        2 -> Constants.FAB_THRESHOLD_2
                                        3 -> Constants.FAB_THRESHOLD_3
                                        4 -> Constants.FAB_THRESHOLD_4
                                        else -> Constants.FAB_THRESHOLD
                                    }) {
                                    if(((getBaseActivity() as MainActivity).findCachedViewById(R.id.viewPagerMain) as CustomViewPager).currentItem == 0) ((getBaseActivity() as MainActivity).findCachedViewById(R.id.fabToTheTop) as FloatingActionButton).show() else ((getBaseActivity() as MainActivity).findCachedViewById(R.id.fabToTheTop) as FloatingActionButton).hide()
                                } else if (pos != -1) {
                                    ((getBaseActivity() as MainActivity).findCachedViewById(R.id.fabToTheTop) as FloatingActionButton).hide()
                                }
                            }
                            // The app bar's elevation follows the scroll offset on every scroll
                            // event.
                            updateAppBarElevation()
                        } catch (e: Exception) { e.printStackTrace() }
                    }
                })
                // Each page-1 bind resets the app bar to no elevation.
                ViewCompat.setElevation((getBaseActivity() as MainActivity).findCachedViewById(R.id.appbarLayout) as AppBarLayout, 0.0f);
                adapter!!.isLoading = false
                isLoading = false
                // Load-more opens after a page-1 bind, whatever totalCount is.
                canLoadMore = true
                // Trending checks for a featured top cover after 1 s, once the layout has settled.
                if(category == -1) getCachedRecycler(R.id.recyclerViewCovers)!!.postDelayed({ scrollToFeatured(this) }, 1000)
                getCachedRecycler(R.id.recyclerViewCovers)!!.postDelayed({
                    // Only the cached-bind path from refreshCovers passes smoothAdd true and so
                    // scrolls back to the top.
                    if (smoothAdd) getCachedRecycler(R.id.recyclerViewCovers)?.scrollToPosition(0)
                }, 480)
            } else {
                // Only add new covers, don't replace existing ones
                getCachedRecycler(R.id.recyclerViewCovers)!!.post {
                    try {
                        // start is read when the block runs, so the range begins at the current
                        // end of the list; for example, 22 rows plus 20 covers notifies positions
                        // 22 to 41.
                        val start = items.size
                        items.addAll(covers)
                        adapter?.notifyItemRangeInserted(start, covers.size)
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
     * Applies the same FAB rule as the scroll listener. It is called 500 ms after the page becomes
     * visible.
     */
    fun updateFabVisibility() {
        try {
            if (getCachedRecycler(R.id.recyclerViewCovers) != null) {
                val layoutManager = getCachedRecycler(R.id.recyclerViewCovers)!!.layoutManager as LinearLayoutManager?
                val pos = layoutManager!!.O0()
                if (pos != -1 && pos >= when (category) {
                        -1 -> Constants.FAB_THRESHOLD_TRENDING
                        1 -> Constants.FAB_THRESHOLD
                        2 -> Constants.FAB_THRESHOLD_2
                        3 -> Constants.FAB_THRESHOLD_3
                        4 -> Constants.FAB_THRESHOLD_4
                        else -> Constants.FAB_THRESHOLD
                    }
                ) {
                    if(((getBaseActivity() as MainActivity).findCachedViewById(R.id.viewPagerMain) as CustomViewPager).currentItem == 0) ((getBaseActivity() as MainActivity).findCachedViewById(R.id.fabToTheTop) as FloatingActionButton).show() else ((getBaseActivity() as MainActivity).findCachedViewById(
                        R.id.fabToTheTop) as FloatingActionButton).hide()
                } else if (pos != -1) {
                    ((getBaseActivity() as MainActivity).findCachedViewById(R.id.fabToTheTop) as FloatingActionButton).hide()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateAppBarElevation() {
        try {
            if (getCachedRecycler(R.id.recyclerViewCovers) != null) {
                // Elevation follows the scroll offset divided by 8 (integer division); for
                // example, offset 44 gives 5. Above 80 it is fixed at 8.
                if (getCachedRecycler(R.id.recyclerViewCovers)!!.computeVerticalScrollOffset() > 80) ViewCompat.setElevation((getBaseActivity() as MainActivity).findCachedViewById(R.id.appbarLayout) as AppBarLayout, 8.0f)
                else ViewCompat.setElevation((getBaseActivity() as MainActivity).findCachedViewById(R.id.appbarLayout) as AppBarLayout, (getCachedRecycler(R.id.recyclerViewCovers)!!.computeVerticalScrollOffset() / 8).toFloat())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the fragment for options menu callbacks.
        setHasOptionsMenu(true)
    }

    /**
     * Requests the single newest featured cover (limit 1, page 1) and passes the response to
     * FeaturedCoversCallback. It works through the fragment passed in, not through this.
     */
    fun loadFeaturedCover(coversFragment: CoversFragment) {
        try {
            val params = coversFragment.retrofitHelper.getParams()
            params["limit"] = StringBuilder("1").toString()
            params["page"] = StringBuilder("1").toString()
            params["order_by"] = "created_at"
            params["order_by_type"] = "desc"
            val where = JSONArray()
            where.put(RetrofitHelper.getWhere("1", "status"))
            where.put(RetrofitHelper.getWhere("0", "scheduled"))
            // Trending gets no category filter, so the featured cover can come from any category.
            if (coversFragment.category != -1) where.put(RetrofitHelper.getWhere(coversFragment.category.toString(), "category_id"))
            params["filter"] = "featured"
            params["where"] = where.toString()
            coversFragment.apiCall = coversFragment.retrofitHelper.getApi().getData("contents", params)
            coversFragment.retrofitHelper.enqueue(coversFragment.apiCall!!, FeaturedCoversCallback(coversFragment))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun scrollToFeatured(coversFragment: CoversFragment) {
        try {
            // Checks index 1 because trending lists put the header row at 0. Scrolls to the top
            // when that cover is featured.
            if(coversFragment.adapter != null && coversFragment.items.size > 1 && (coversFragment.items[1] as DataBean).featured == 1) {
                if(coversFragment.getCachedRecycler(R.id.recyclerViewCovers) != null) coversFragment.getCachedRecycler(R.id.recyclerViewCovers)!!.post {
                    coversFragment.getCachedRecycler(R.id.recyclerViewCovers)?.scrollToPosition(0)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Fallback category when the arguments lack "index".
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Builds a fragment whose arguments carry index under "index"; onViewCreated reads it as
     * category.
     */
    object Factory {
        @JvmStatic
        fun newInstance(index: Int): CoversFragment {
            val bundle = Bundle()
            bundle.putInt("index", index)
            val fragment = CoversFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
