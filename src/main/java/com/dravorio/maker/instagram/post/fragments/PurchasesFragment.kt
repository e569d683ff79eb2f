/*
 * Shows the user's purchased templates in a vertical RecyclerView and keeps that list in step with
 * app broadcasts. onCreateView binds the layout, and onViewCreated wires up the list, registers
 * the broadcast receiver and defers the first loadContents until the first global layout.
 * loadContents submits a cached purchases response when one exists, then always posts a
 * DeferredAction. loadPurchasesIfOnline asks the billing manager for owned "template_" products
 * and passes their ids to the shared ContentViewModel, whose result reaches ResourceHandler
 * through the observed LiveData. The receiver, the Job behind coroutineContext and the adapter are
 * set up in onViewCreated and torn down in onDestroyView, so every list method assumes
 * onViewCreated has already run.
 */
package com.dravorio.maker.instagram.post.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.dravorio.maker.instagram.post.R
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.anjlab.android.iab.v3.PurchaseData
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.viewmodels.ContentViewModel

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import org.json.JSONArray

import unnamed.BaseDialogFragment
import com.anjlab.android.iab.v3.BillingProcessor
import unnamed.Constants
import unnamed.DeferredAction
import unnamed.DispatchRunnable2
import unnamed.FaqHelper
import unnamed.FragmentRunnable
import unnamed.ItemClickHandler2
import unnamed.LoadMoreScrollListener
import unnamed.MultiTaskRunnable
import unnamed.PurchaseDateComparator2
import unnamed.PurchasesBinding
import unnamed.PurchasesScrollListener
import unnamed.ResourceHandler
import unnamed.ScrollToPositionRunnable
import unnamed.TaskRunnable5
import unnamed.TemplateListAdapter
import unnamed.UiTaskRunnable

class PurchasesFragment : BaseDialogFragment(), CoroutineScope {

    /**
     * Set in onCreateView. The broadcast handlers and UI helpers check it for null before touching
     * views, while showEmptyMessage and the finally block of loadContents dereference it with !!.
     */
    var mBinding: PurchasesBinding? = null
    /**
     * Created in onViewCreated. Whether its currentList is empty decides if the empty or
     * no-internet message is shown.
     */
    var mContentsListAdapter: TemplateListAdapter? = null
    var mScrollListener: LoadMoreScrollListener? = null
    private var mContentViewModel: ContentViewModel? = null
    /**
     * Read from the "index" argument. It picks this tab's puzzle type in the favorite handler and
     * the scroll threshold in updateTabSelection; with the default 0, those are -2 and
     * SCROLL_THRESHOLD_POST.
     */
    var index: Int = DEFAULT_INDEX

    /**
     * Parent Job for coroutineContext: a fresh one is made in onViewCreated and cancelled in
     * onDestroyView.
     */
    private var lifecycleScope: Job? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with attachToRoot false, because the fragment manager attaches the returned
        // root itself.
        val rootView = inflater.inflate(R.layout.fragment_purchases, container, false)
        val binding = PurchasesBinding.bind(rootView)
        mBinding = binding
        return binding.root
    }

    /**
     * Tears down what onViewCreated set up, so that a later onViewCreated can register and build
     * everything again.
     */
    override fun onDestroyView() {
        lifecycleScope?.cancel(null)
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so the
        // isRefreshing flag records whether registerReceiver ran. Clearing it lets the next
        // onViewCreated register again.
        if (isRefreshing) {
            requireActivity().unregisterReceiver(broadcastReceiver)
            isRefreshing = false
        }
        // Detaches the adapter so the destroyed RecyclerView no longer references it.
        mBinding?.recyclerViewPurchases?.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the empty-state text on every resume, so a connectivity change while paused is
        // reflected.
        updateEmptyState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new Job is needed each time, because onDestroyView cancelled the previous one and a
        // cancelled Job cannot run children.
        lifecycleScope = Job()
        // Scoped to the activity, so the same ContentViewModel instance is shared with other
        // fragments of that activity and outlives this fragment's view.
        mContentViewModel = ViewModelProvider(requireActivity())[ContentViewModel::class.java]
        if (arguments != null) {
            index = requireArguments().getInt("index", DEFAULT_INDEX)
        }

        // Prevents registering the same receiver twice if the flag is still set.
        if (!isRefreshing) {
            val filter = IntentFilter()
            filter.addAction(Constants.ACTION_PURCHASE_STATUS_CHANGED)
            filter.addAction(Constants.ACTION_REFRESH_CONTENTS)
            filter.addAction(Constants.ACTION_CONTENT_ADDED)
            filter.addAction(Constants.ACTION_FAVORITE_CHANGED)
            filter.addAction(Constants.ACTION_RELOAD_PURCHASES)
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within the app itself.
            ContextCompat.registerReceiver(
                requireActivity(), broadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED
            )
            isRefreshing = true
        }

        // Vertical-only layout manager with auto-measure on. It throws if onCreateView did not
        // bind the view.
        mBinding?.let {
            it.recyclerViewPurchases.layoutManager =
                object : LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false) {
                    override fun isAutoMeasureEnabled(): Boolean {
                        return true
                    }

                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }

                    override fun canScrollVertically(): Boolean {
                        return true
                    }
                }
        } ?: throw IllegalStateException("mBinding")
        // Must come after the layout manager assignment above, because the listener is built from
        // that same LinearLayoutManager.
        mScrollListener =
            LoadMoreScrollListener(mBinding!!.recyclerViewPurchases.layoutManager as LinearLayoutManager)
        mBinding?.recyclerViewPurchases?.addOnScrollListener(mScrollListener!!)
        val itemAnimator = mBinding!!.recyclerViewPurchases.itemAnimator
        // Turning off change animations keeps items updated in place, instead of cross-fading them
        // on each submitList.
        if (itemAnimator != null && itemAnimator is SimpleItemAnimator) {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        mContentsListAdapter = TemplateListAdapter(
            activity = requireActivity(),
            contentHeight = -1,
            contentViewModel = mContentViewModel ?: throw IllegalStateException("mContentViewModel")
        )
        mBinding?.recyclerViewPurchases?.adapter = mContentsListAdapter
        // Both callbacks get this fragment, so clicks and load-more events can call back into it.
        mContentsListAdapter!!.onItemClickListener = ItemClickHandler2(0, this)
        mScrollListener!!.listener = PurchasesScrollListener(this)

        // Starts with a flat app bar; updateAppBarElevation raises it as the list scrolls. The
        // cast requires the host to be MainActivity.
        val mainBinding = (requireActivity() as MainActivity).binding
        ViewCompat.setElevation(mainBinding.appBarLayout, 0f)
        // The listener removes itself on its first call, so loadContents runs exactly once, after
        // the first layout pass.
        mBinding?.constraintLayout?.viewTreeObserver?.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mBinding?.constraintLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(
                        this
                    )
                    loadContents()
                }
            })

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so results
        // never reach a released binding.
        mContentViewModel!!.purchaseContentsResponse.observe(
            viewLifecycleOwner,
            ResourceHandler(this, 1)
        )
    }

    /**
     * Queries owned purchases only when a network is connected. Any exception during the
     * connectivity check counts as offline, and when online with no billingManager nothing
     * happens. Offline with an empty list, it shows the no-internet text without the progress bar.
     */
    fun loadPurchasesIfOnline(postAdapter: PurchasesFragment) {
        var isOnline = false
        try {
            val cm =
                postAdapter.requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var networkInfo: NetworkInfo? = null
            if (cm.activeNetworkInfo != null) {
                networkInfo = cm.activeNetworkInfo
            }
            isOnline = networkInfo != null && networkInfo.isConnected

        } catch (e: Exception) {
            isOnline = false
        }
        if (isOnline) {
            if ((postAdapter.requireActivity() as MainActivity).billingManager != null) {
                val arrayPurchaseId = JSONArray()
                val purchaseIds =
                    (postAdapter.requireActivity() as MainActivity).billingManager!!.listOwnedProducts()
                val purchaseDataList: MutableList<PurchaseData> = mutableListOf()
                val iterator = purchaseIds.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    // Only products whose id starts with "template_" are kept. For example, owned
                    // ["template_a", "premium", "template_b"] yields two lookups, and a product
                    // whose purchase info or purchaseData is null is skipped.
                    if (item.startsWith("template_")) {
                        val purchaseInfo = (postAdapter.requireActivity() as MainActivity).billingManager!!.getPurchaseInfo(
                            purchaseIds[purchaseIds.indexOf(item)],
                        )
                        purchaseInfo?.purchaseData?.let { purchaseDataList.add(it) }
                    }
                }
                // Sorting is skipped for zero or one entries. Otherwise PurchaseDateComparator2
                // sets the order, which is then the order of ids in the JSON array sent to the
                // view model.
                if (purchaseDataList.size > 1) {
                    purchaseDataList.sortWith(PurchaseDateComparator2())
                }
                for (purchaseData in purchaseDataList) {
                    arrayPurchaseId.put(purchaseData.productId)
                }
                // Clears the previous response before requesting new contents, so observers are
                // not left holding the old result.
                mContentViewModel!!.purchaseContentsResponse.value = null
                mContentViewModel!!.getPurchaseContents(arrayPurchaseId)
            }
        } else if (postAdapter.mContentsListAdapter!!.currentList.isEmpty()) {
            showEmptyMessage(
                MyApplication.getInstance()!!.appContext!!.getString(R.string.no_internet),
                true, false
            )
        }
    }

    /**
     * Every action's handling is wrapped in try/catch, so a malformed intent only prints a stack
     * trace instead of crashing the receiver.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                if (intent == null) {
                    return
                }
                val action = intent.action
                // With setup done, the adapter is emptied and a copy of its rows, minus the
                // special offer, promo and ad rows, goes to the commit callback. Without setup,
                // the full copy goes there unfiltered.
                if (action == Constants.ACTION_PURCHASE_STATUS_CHANGED) {
                    try {
                        if (MyApplication.getInstance()!!.isSetupDone) {
                            val newCurrentList: MutableList<ContentData> =
                                mutableListOf()

                            if (mContentsListAdapter != null) {
                                newCurrentList.addAll(mContentsListAdapter!!.currentList)
                                // For example, [promo, A, ad, B] becomes [A, B] before being
                                // handed to TaskRunnable5.
                                newCurrentList.removeAll { data ->
                                    data.viewType == AdapterItemTypes.TYPE_SPECIAL_OFFER || data.viewType == AdapterItemTypes.TYPE_PROMO || data.viewType == AdapterItemTypes.TYPE_AD
                                }
                                mContentsListAdapter!!.submitList(
                                    emptyList(),
                                    TaskRunnable5(this@PurchasesFragment, 2, newCurrentList)
                                )
                            }
                        } else {
                            val newCurrentList: MutableList<ContentData> =
                                mutableListOf()
                            newCurrentList.addAll(mContentsListAdapter!!.currentList)
                            mContentsListAdapter!!.submitList(
                                emptyList(),
                                MultiTaskRunnable(this@PurchasesFragment, 3, newCurrentList)
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (action == Constants.ACTION_REFRESH_CONTENTS) {
                    if (mBinding != null) {
                        loadContents()
                    }
                } else if (action == Constants.ACTION_CONTENT_ADDED) {
                    // The received item is put in front of the current rows: [A, B] plus X is
                    // submitted as [X, A, B].
                    if (mBinding != null && intent.hasExtra("item")) {
                        // From API 33 the extra is read through BundleCompat.getSerializable; older
                        // versions use getSerializable.
                        val content: ContentData? = if (Build.VERSION.SDK_INT >= 33) {
                            BundleCompat.getSerializable(intent.extras!!, "item", ContentData::class.java)
                        } else {
                            intent.extras!!.getSerializable("item") as ContentData?
                        }
                        if (content != null) {
                            val newCurrentList: MutableList<ContentData> =
                                mutableListOf()
                            newCurrentList.add(content)
                            newCurrentList.addAll(mContentsListAdapter!!.currentList)
                            mContentsListAdapter!!.submitList(
                                newCurrentList,
                                FragmentRunnable(2, this@PurchasesFragment)
                            )
                        }
                    }
                } else if (action == Constants.ACTION_FAVORITE_CHANGED) {
                    if (mBinding != null) {
                        // A missing serverId becomes "", which skips the search below, and a
                        // missing puzzleType becomes -2.
                        val serverId =
                            intent.extras!!.getString("serverId", "")
                        val puzzleType =
                            if (intent.extras!!.containsKey("puzzleType")) intent.extras!!.getInt(
                                "puzzleType", -2
                            ) else -2
                        // Puzzle type shown on this tab
                        val selection = when (index) {
                            -4, -3, -2, -1 -> -1
                            1 -> 4
                            2 -> 1
                            3 -> 2
                            4 -> 3
                            else -> -2
                        }
                        // Scrolls only when the event's puzzleType differs from this tab's. For
                        // example, with index 2 the selection is 1, so an event with puzzleType 3
                        // and serverId "42" searches for the item whose id is 42. A non-numeric
                        // serverId makes toInt throw NumberFormatException, which the outer catch
                        // swallows.
                        if (puzzleType != selection && serverId.isNotEmpty()) {
                            val newCurrentList: MutableList<ContentData> =
                                mutableListOf()
                            newCurrentList.addAll(mContentsListAdapter!!.currentList)
                            for (i in 0 until newCurrentList.size) {
                                val contentData = newCurrentList[i]
                                if (contentData.id == serverId.toInt()) {
                                    // Posting to the RecyclerView runs the scroll on a later
                                    // main-thread message, after the current work finishes.
                                    mBinding?.recyclerViewPurchases?.post(
                                        ScrollToPositionRunnable(
                                            this@PurchasesFragment, newCurrentList, i
                                        )
                                    )
                                    // Only the first matching position is used.
                                    break
                                }
                            }
                        }
                    }
                } else if (action == Constants.ACTION_RELOAD_PURCHASES) {
                    if (mBinding != null) {
                        loadContents()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadContents() {
        try {
            // Reads the cached response for PURCHASES_FELT from the application-wide store. When
            // it is present, a copy of its data is submitted with DispatchRunnable2 as the commit
            // callback.
            val responseData =
                MyApplication.getInstance()!!.contentResponseData.getDataResponse(Constants.PURCHASES_FELT)
            if (responseData != null) {
                var contentsCount = responseData.count
                val newCurrentList: MutableList<ContentData> =
                    mutableListOf()
                newCurrentList.addAll(responseData.data)
                mContentsListAdapter!!.submitList(
                    newCurrentList,
                    DispatchRunnable2(7, this@PurchasesFragment)
                )
            } else {
                // Same connectivity test as loadPurchasesIfOnline: an exception counts as offline.
                var isOnline = false
                try {
                    val cm =
                        requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    var networkInfo: NetworkInfo? = null
                    if (cm.activeNetworkInfo != null) {
                        networkInfo = cm.activeNetworkInfo
                    }
                    isOnline = networkInfo != null && networkInfo.isConnected
                } catch (e: Exception) {
                    isOnline = false
                }
                if (isOnline) {
                    // Online with nothing listed yet, it shows the "checking purchases" text
                    // together with the progress bar. Offline, nothing is shown here.
                    if (mContentsListAdapter!!.currentList.isEmpty()) {
                        showEmptyMessage(
                            MyApplication.getInstance()!!.appContext!!.getString(
                                R.string.message_check_purchases
                            ), true, true
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs whether or not loading threw: online, the owned purchases are queried;
            // offline, an empty list shows the no-internet message.
            mBinding!!.recyclerViewPurchases.post(
                DeferredAction(
                    4, this@PurchasesFragment
                )
            )
        }
    }

    /**
     * Shows or hides the activity's fab based on how far the list has scrolled. An index of 0 or
     * any other unmapped value uses SCROLL_THRESHOLD_POST.
     */
    fun updateTabSelection() {
        try {
            if (mBinding != null) {
                val firstVisibleItemPosition =
                    (mBinding!!.recyclerViewPurchases.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                    val selection = when (index) {
                        -1 -> Constants.SCROLL_THRESHOLD_ALL
                        1 -> Constants.SCROLL_THRESHOLD_POST
                        2 -> Constants.SCROLL_THRESHOLD_STORY
                        3 -> Constants.SCROLL_THRESHOLD_VERTICAL
                        4 -> Constants.SCROLL_THRESHOLD_COVER
                        else -> Constants.SCROLL_THRESHOLD_POST
                    }
                    // Each tab has its own scroll threshold. Past it, the scroll-to-top button shows only
                    // on pager page 1 and hidden on the others.
                    if (firstVisibleItemPosition >= selection) {
                        // For example, index 2 with the first visible position at or past
                        // SCROLL_THRESHOLD_STORY shows the fab only if the pager's current item is
                        // 1.
                        if ((requireActivity() as MainActivity).binding.viewPager.currentItem == 1) {
                            (requireActivity() as MainActivity).binding.fab.show()
                        } else {
                            (requireActivity() as MainActivity).binding.fab.hide()
                        }
                        return
                    }
                }
                // Reached below the threshold, where the fab is hidden. When no item is visible
                // (NO_POSITION, e.g. an empty list), the fab is left as it was.
                if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                    (requireActivity() as MainActivity).binding.fab.hide()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateAppBarElevation() {
        try {
            if (mBinding != null) {
                // Above 80 px of scroll, the elevation is a fixed 8f.
                if (mBinding!!.recyclerViewPurchases.computeVerticalScrollOffset() > 80) {
                    val appBarLayout = (requireActivity() as MainActivity).binding.appBarLayout
                    ViewCompat.setElevation(appBarLayout, 8f)
                } else {

                    // At or below 80 px, the elevation follows the offset through integer division
                    // by 8: an offset of 40 gives 5f, and 7 gives 0f.
                    val appBarLayout = (requireActivity() as MainActivity).binding.appBarLayout
                    ViewCompat.setElevation(
                        appBarLayout, (mBinding!!.recyclerViewPurchases.computeVerticalScrollOffset() / 8).toFloat()
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * show controls the text's visibility and animate the progress bar's, each independently. The
     * text is set even when hidden; mBinding must be non-null.
     */
    fun showEmptyMessage(emptyMessage: String, show: Boolean, animate: Boolean) {
        mBinding!!.textViewEmptyPurchases.visibility = if (show) View.VISIBLE else View.GONE
        mBinding!!.progressBarPurchases.visibility = if (animate) View.VISIBLE else View.GONE
        mBinding!!.textViewEmptyPurchases.text = emptyMessage
    }


    /**
     * Coroutines started in this scope run on the main thread and are cancelled with the Job in
     * onDestroyView. Before onViewCreated, the Job is null and the context is plain
     * Dispatchers.Main with no parent Job.
     */
    override val coroutineContext: CoroutineContext
        get() = lifecycleScope?.plus(Dispatchers.Main) ?: Dispatchers.Main



    /**
     * Acts only when returnValue differs from isFirstLoad, so repeated equal results are ignored.
     * True hides the text and progress bar and runs UiTaskRunnable after 500 ms; false queries
     * purchases after 2000 ms. Handler() with no argument posts to the calling thread's Looper.
     */
    override fun onResult(returnValue: Boolean) {
        if (isFirstLoad != returnValue) {
            isFirstLoad = returnValue
            if (returnValue) {
                showEmptyMessage("", false, false)
                Handler().postDelayed(UiTaskRunnable(3, this), 500L)
            } else {
                Handler().postDelayed(
                    {
                        loadPurchasesIfOnline(this@PurchasesFragment)
                    }, 2000L
                )
            }
        }
    }


    /**
     * Chooses the text first. Online with the progress bar visible gives "checking purchases",
     * online without it gives "no purchases", and offline gives "no internet".
     */
    fun updateEmptyState() {
        try {
            if (mBinding != null) {
                val emptyMessage: String =
                    if (FaqHelper.isNetworkConnected(requireActivity())) {
                        if (mBinding!!.progressBarPurchases.visibility == View.VISIBLE) {
                            MyApplication.getInstance()!!.appContext!!.getString(R.string.message_check_purchases)
                        } else {
                            MyApplication.getInstance()!!.appContext!!.getString(R.string.message_no_purchases)
                        }
                    } else {
                        MyApplication.getInstance()!!.appContext!!.getString(R.string.no_internet)
                    }

                mBinding!!.textViewEmptyPurchases.text = emptyMessage

                // Visibility changes in two cases only. An empty list while offline shows the text
                // without the progress bar, and a non-empty list hides both. An empty list while
                // online only gets the new text and keeps its current visibility.
                if (mContentsListAdapter!!.currentList.isEmpty()) {
                    if (!FaqHelper.isNetworkConnected(requireActivity())) {
                        showEmptyMessage(mBinding!!.textViewEmptyPurchases.text.toString(), true, false)
                    }
                } else {
                    showEmptyMessage(mBinding!!.textViewEmptyPurchases.text.toString(), false, false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
