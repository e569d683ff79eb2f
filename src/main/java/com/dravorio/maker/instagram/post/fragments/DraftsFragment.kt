/*
 * Shows a vertical list of saved drafts in a dialog-style fragment and keeps it in step with
 * app-wide broadcasts. onCreateView inflates the binding. onViewCreated then creates the coroutine
 * job, builds a loading dialog, schedules initViews and registers the receiver, and onDestroyView
 * undoes those steps. initViews runs on the main dispatcher and is the only place that creates and
 * installs the adapter, so code that touches mDraftListAdapter depends on it having run. The
 * receiver and the helper methods change the list through the adapter's differ and pass further
 * work to runnables posted on the UI thread.
 */
package com.dravorio.maker.instagram.post.fragments

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.DraftTemplateTable
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.dravorio.maker.instagram.post.main.MainActivity

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.BaseDialogFragment
import unnamed.Constants
import unnamed.DispatchRunnable
import unnamed.DispatchRunnable15
import unnamed.DispatchRunnable7
import unnamed.DraftDeleteListener
import unnamed.DraftTemplateAdapter
import unnamed.DraftsLayoutListener
import unnamed.FavoritesBinding
import unnamed.ItemClickHandler4
import unnamed.LoadMoreScrollListener
import unnamed.PostedRunnable
import unnamed.R
import unnamed.StringResources
import unnamed.TaskRunnable3
import unnamed.UiTask
import unnamed.UiTaskRunner
import unnamed.ViewIds

/**
 * The fragment is its own CoroutineScope, and every launch reads mJob, so a launch before
 * onViewCreated assigns mJob throws on the uninitialized lateinit.
 */
class DraftsFragment : BaseDialogFragment(), CoroutineScope {
    companion object {
        const val DEFAULT_POSITION = 0

        @JvmStatic
        fun initViews(draftsFragment: DraftsFragment) {
            // Dispatchers.Main queues this block instead of running it inline, so
            // mDraftListAdapter stays uninitialized until the block actually executes.
            draftsFragment.launch(Dispatchers.Main) {
                val binding = draftsFragment.mBinding
                val recyclerView = binding.recyclerViewCovers
                // The manager allows only vertical scrolling and turns on predictive item
                // animations, so rows can animate in from off-screen positions.
                recyclerView.layoutManager = object : LinearLayoutManager(draftsFragment.requireActivity()) {
                    override fun supportsPredictiveItemAnimations(): Boolean {
                        return true
                    }

                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }

                    override fun canScrollVertically(): Boolean {
                        return true
                    }
                }
                val animator = recyclerView.itemAnimator

                // Turning off change animations stops the animator from cross-fading a row
                // whenever only its content changes.
                if (animator is SimpleItemAnimator)
                    animator.supportsChangeAnimations = false

                // The cast holds because the manager was assigned just above, and the scroll
                // listener reports to a DraftsLayoutListener bound to this fragment.
                recyclerView.addOnScrollListener(LoadMoreScrollListener(recyclerView.layoutManager as LinearLayoutManager).also {
                    it.listener = DraftsLayoutListener(draftsFragment)
                })
                val adapter = DraftTemplateAdapter(draftsFragment.requireActivity())
                adapter.onItemClickListener = ItemClickHandler4(0, draftsFragment)
                adapter.clickListener = DraftDeleteListener(draftsFragment)
                draftsFragment.mDraftListAdapter = adapter
                recyclerView.adapter = adapter
                (draftsFragment.requireActivity() as? MainActivity)?.getBinding()?.appBarLayout?.let {
                    ViewCompat.setElevation(it, 0f)
                }
                // The host is checked again because the coroutine may run after the fragment has
                // lost its activity.
                if (draftsFragment.hasActivity()) {
                    draftsFragment.requireActivity().runOnUiThread(TaskRunnable3(3, draftsFragment))
                }
            }
        }

        // Drops ad items from the list once only a few entries remain
        @JvmStatic
        fun deleteDraftsIfFew(draftsFragment: DraftsFragment) = draftsFragment.run {
            // With three rows, one of them an ad, the two drafts are resubmitted with a
            // UiTaskRunner as the commit callback; five rows skip this step. refreshDraftList runs
            // in both cases.
            if (mDraftListAdapter.differ.currentList.size <= 4) {
                val list = ArrayList<DraftTemplateTable>()
                list.addAll(mDraftListAdapter.differ.currentList)
                list.removeAll { table ->
                    table.viewType == AdapterItemTypes.TYPE_AD
                }
                mDraftListAdapter.differ.submitList(list, UiTaskRunner(1, this))
            }
            refreshDraftList()
        }
    }

    /**
     * Holds cached entries; clearCache empties it after the view is destroyed.
     */
    val viewCache = LinkedHashMap<Any, Any>()

    lateinit var mBinding: FavoritesBinding

    lateinit var mJob: Job

    lateinit var mDraftListAdapter: DraftTemplateAdapter

    /**
     * The receiver handles three actions, and each catch prints the error and drops it, so a
     * failing broadcast does not crash the screen.
     */
    val mBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                try {
                    val action = intent.action
                    val fragment = this@DraftsFragment
                    if (action == Constants.NEW_STORY_SCREEN_DATA_READY_FOR_SAVE) {
                        try {
                            // Only this branch checks that the adapter exists; the later branches
                            // read it directly.
                            if (MyApplication.getInstance().isSetupDone) {
                                if (this@DraftsFragment::mDraftListAdapter.isInitialized) {
                                    // The list is copied before an empty list is submitted,
                                    // because currentList becomes empty once that commit lands.
                                    // AsyncListDiffer runs the callback after the commit, and the
                                    // callback receives the copy with ads removed.
                                    ArrayList<DraftTemplateTable>().let { originalList ->
                                        originalList.addAll(fragment.mDraftListAdapter.differ.currentList)
                                        originalList.removeAll { tableModel ->
                                            tableModel.viewType == AdapterItemTypes.TYPE_AD
                                        }
                                        fragment.mDraftListAdapter.differ.submitList(emptyList(), DispatchRunnable(fragment, 5, originalList))
                                    }
                                }
                            } else {
                                // When setup is not done, ad rows stay in the copy, which goes to
                                // a DispatchRunnable15 instead.
                                ArrayList<DraftTemplateTable>().let { originalList ->
                                    originalList.addAll(fragment.mDraftListAdapter.differ.currentList)
                                    fragment.mDraftListAdapter.differ.submitList(emptyList(), DispatchRunnable15(fragment, 6, originalList))
                                }
                            }
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    } else if (action == Constants.REFRESH_DRAFTS_DATA_LIST) {
                        try {
                            if (fragment.hasActivity()) {
                                fragment.requireActivity().runOnUiThread(TaskRunnable3(3, fragment))
                            }
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    } else if (action == Constants.DRAFTS_DELETE_PROGRESS) {
                        // This uses the same clear-then-callback pattern as the save branch and
                        // also keeps ad rows.
                        ArrayList<DraftTemplateTable>().let { tableList ->
                            tableList.addAll(fragment.mDraftListAdapter.differ.currentList)
                            fragment.mDraftListAdapter.differ.submitList(emptyList(), DispatchRunnable(fragment, 5, tableList))
                        }
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
    }

    override fun clearCache() {
        viewCache.clear()
    }

    /**
     * Because the context is built on mJob, cancelling mJob in onDestroyView cancels every
     * coroutine this fragment launched.
     */
    override val coroutineContext: CoroutineContext
        get() = mJob + Dispatchers.Main

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        mBinding = FavoritesBinding.bind(inflater.inflate(R.layout.fragment_covers, container, false))
        return mBinding.root
    }

    override fun onDestroyView() {
        // Cancelling first keeps queued initViews or onResume coroutines from running against a
        // destroyed view.
        mJob.cancel(null)
        // isRefreshing marks the receiver as registered. Unregistering a receiver that was never
        // registered throws IllegalArgumentException, so the flag guards the call.
        if (isRefreshing) {
            requireActivity().unregisterReceiver(mBroadcastReceiver)
            isRefreshing = false
        }
        if (::mBinding.isInitialized) {
            // Clearing the adapter lets the RecyclerView release its item views and the adapter.
            mBinding.recyclerViewCovers.adapter = null
        }
        super.onDestroyView()
        clearCache()
    }

    override fun onResume() {
        super.onResume()
        // The UiTask is posted from a coroutine, so it is cancelled along with mJob if the view is
        // destroyed first.
        launch(Dispatchers.Main) {
            if (hasActivity()) {
                requireActivity().runOnUiThread(UiTask(6, this@DraftsFragment))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new job is made each time the view is created, so a view recreated after onDestroyView
        // does not use the cancelled job.
        mJob = Job()
        mBinding.swipeRefresh.setEnabled(false)
        (requireActivity() as? MainActivity)?.getBinding()?.floatingButton?.hide()
        try {
            // Any failure while building the dialog, such as a null window hitting the !! checks,
            // is printed, and setup continues without the dialog.
            alertDialog = Dialog(requireActivity(), R.style.AppCompatAlertDialogStyle4)
            alertDialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            alertDialog!!.setContentView(R.layout.dialog_progress_loading)
            alertDialog!!.setCancelable(false)
            val textViewProgress: TextView = alertDialog!!.findViewById<View>(ViewIds.textViewProgress) as AppCompatTextView
            textViewProgress.text = MyApplication.getInstance().appContext!!.getString(StringResources.label_loading)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        if (hasActivity()) {
            // initViews itself launches a coroutine, so adapter setup finishes only after this
            // frame's queued work runs.
            requireActivity().runOnUiThread { initViews(this) }
        }
        // The flag prevents a second registration if the view is created again while the receiver
        // is still registered.
        if (!isRefreshing) {
            val context = requireActivity()
            val intentFilter = IntentFilter()
            intentFilter.addAction(Constants.NEW_STORY_SCREEN_DATA_READY_FOR_SAVE)
            intentFilter.addAction(Constants.REFRESH_DRAFTS_DATA_LIST)
            intentFilter.addAction(Constants.DRAFTS_DELETE_PROGRESS)
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
            ContextCompat.registerReceiver(context, mBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
            isRefreshing = true
        }
    }

    fun refreshDraftList() {
        if (hasActivity()) {
            requireActivity().runOnUiThread(DispatchRunnable7(3, this))
        }
    }

    fun expandAppBar() {
        if (hasActivity()) {
            (requireActivity() as? MainActivity)?.getBinding()?.appBarLayout?.let {
                ViewCompat.setElevation(it, 0f)
                // Passing false for animate expands the app bar immediately, without a transition.
                it.setExpanded(true, false)
            }
        }
    }

    fun updateLoadingState() {
        if (hasActivity()) {
            requireActivity().runOnUiThread(PostedRunnable(3, this))
        }
    }

    // Lifts the app bar in proportion to the list's scroll offset
    fun updateAppBarElevation() {
        if (::mBinding.isInitialized) {
            mBinding.apply {
                if (!mDraftListAdapter.differ.currentList.isEmpty()) {
                    // Offsets above 80 px give a fixed elevation of 8. Smaller offsets use integer
                    // division: 45 becomes 5, 80 becomes 10, and 0 to 7 give 0.
                    if (recyclerViewCovers.computeVerticalScrollOffset() > 80) {
                        (requireActivity() as? MainActivity)?.getBinding()?.appBarLayout?.let {
                            ViewCompat.setElevation(it, 8f)
                        }
                    } else {
                        (requireActivity() as? MainActivity)?.getBinding()?.appBarLayout?.let {
                            ViewCompat.setElevation(
                                    it, (recyclerViewCovers.computeVerticalScrollOffset() / 8).toFloat())
                        }
                    }
                } else {
                    // An empty list always expands the app bar and removes its elevation, so the
                    // bar is not left half collapsed over nothing.
                    expandAppBar()
                }
            }
        }
    }
}
