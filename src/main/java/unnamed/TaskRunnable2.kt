/*
 * Runs one of seven kinds of deferred work, chosen by taskType, after casting target and argument
 * to the types that branch expects. Values 1 to 6 select their own branches, and any other value
 * falls to the gradient-scroll branch. The branches cover chaining a serial executor, running a
 * task with error reporting, a forced highest-priority event upload released through a latch, list
 * submissions for three screens, and a load-more step for graphics pages.
 */
package unnamed

import android.content.Context
import android.database.SQLException
import android.net.ConnectivityManager
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.google.android.datatransport.Priority
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.dravorio.maker.instagram.post.fragments.ContentsFragment
import com.dravorio.maker.instagram.post.main.SearchActivity
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.viewmodels.GraphicViewModel
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import unnamed.Constants as ContentConstants
import unnamed.ViewIds as ResourceIds

class TaskRunnable2(
    val target: Any,
    val taskType: Int,
    val argument: Any
) :
    Runnable {
    override fun run() {
        when(taskType) {
            1 -> {
                val sTask = target as SerialTaskExecutor.TaskNode
                val sExec = argument as SerialTaskExecutor
                try {
                    // The finally block hands the node back to the executor even when the runnable
                    // throws; the exception still propagates.
                    sTask.runnable.run()
                }finally {
                    sExec.schedule(sTask)
                }
            }
            2 -> {
                val task = target as Runnable
                val errcb = argument as TaskRunner2.ErrorCallback
                // Only Exception subclasses are routed to the callback; other Throwables
                // propagate.
                try {
                    task.run()
                }catch (e: Exception) {
                    (errcb as TaskRunner2.DefaultErrorCallback).onError(e)
                }
            }
            3 -> {
                val fs = target as ForcedSenderTask
                val cl = argument as CountDownLatch
                try {
                    val transport = fs.transport
                    val priority = Priority.HIGHEST
                    if (transport is EventTransportImpl<*>) {
                        val prioritizedContext = transport.transportContext.withPriority(priority)
                        // Uploads with the transport's context reprioritized to HIGHEST.
                        EventRuntime.getInstance().uploader.upload(prioritizedContext, 1)
                    } else {
                        val tag = LogUtils.getTag("ForcedSender")
                        if (Log.isLoggable(tag, Log.WARN)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (e: SQLException) {
                }
                // Releases whoever is waiting on the latch.
                cl.countDown()
            }
            4 -> {
                val frg = target as ContentsFragment
                val s = argument as ArrayList<ContentData>
                frg.mContentsListAdapter.differ.submitList(s, null)
            }
            5 -> {
                val vp = target as GraphicsListFragment
                val vw = argument as GraphicViewModel
                // Loading continues only if the list is non-empty, fewer pages have been loaded
                // than exist in total, and the load-more flag is set.
                if(vp.mGraphicsListAdapter.differ.currentList.size > 0 && (vw.mGraphicContentPageCount < vw.mTotalGraphicContentPageCount) && vw.mHasGraphicContentLoadMore) {
                    val context = vp.f0()
                    var isConnected = try {
                        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        // A missing network or any exception counts as offline, and then nothing
                        // is requested.
                        cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
                    }catch (ex: Exception) {
                        false
                    }
                    if(isConnected) {
                        vp.mGraphicsListAdapter.differ.submitList(ArrayList<ContentData>().apply {
                            addAll(vp.mGraphicsListAdapter.differ.currentList)
                            // A trailing progress item is dropped before loadMoreItem is appended,
                            // so the list keeps a single loader at its end.
                            if (CollectionUtils2.last(this).viewType ==
                                AdapterItemTypes.TYPE_PROGRESS
                            ) {
                                removeAt(size - 1)
                            }
                            add(ContentConstants.loadMoreItem)
                        }, null)
                        vw.mHasGraphicContentLoadMore = true
                        // The count advances before the fetch, e.g. 2 of 5 becomes 3.
                        vw.mGraphicContentPageCount = vw.mGraphicContentPageCount + 1
                        vw.graphicContents(vp.contentData!!.id)
                    }
                }
            }
            6 -> {
                val search = target as SearchActivity
                val contentsList = argument as ArrayList<ContentData>
                search.contentsListAdapter.differ.submitList(contentsList, null)
            }
            else -> {
                val wac = target as WorkSpaceActivity
                // A position of -1 is replaced by 0 before it is passed to the RecyclerView.
                val pos = argument as Ref.IntRef
                (wac.findCachedViewById(ResourceIds.recyclerViewGradients) as RecyclerView).c0(if (pos.element != -1) pos.element else 0)
            }
        }
    }

}
