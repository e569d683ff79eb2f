package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.os.Process
import android.os.StrictMode
import android.view.View
import android.widget.EditText
import com.dravorio.maker.instagram.post.fragments.PopularFragment
import com.dravorio.maker.instagram.post.main.CoverDownloadActivity
import com.dravorio.maker.instagram.post.main.StickersActivity

/**
 * Runs one of several tasks chosen by taskId. primary and secondary must have the types the chosen
 * branch casts to, or run throws ClassCastException.
 */
class LayoutAction(val primary: Any?, val taskId: Int, val secondary: Any?) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                val p1 = primary as RequestBatch.BatchCallback
                val p2 = secondary as ProgressOutputStream
                (p1 as RequestBatch.OnProgressCallback).onProgress()
            }
            1 -> {
                val p1 = primary as View
                val p2 = secondary as KeyboardHelper
                val focused = p1
                // Skipped entirely while CrashLogger has KeyboardHelper disabled; any throwable is
                // reported rather than rethrown.
                if (!CrashLogger.isDisabled(KeyboardHelper::class.java)) {
                    try {
                        if (focused is EditText) {
                            p2.handleEditText(focused)
                        }
                    } catch (th: Throwable) {
                        CrashLogger.handleError(KeyboardHelper::class.java, th)
                    }
                }
            }
            2 -> {
                val p1 = primary as ThreadParams
                val p2 = secondary as Runnable
                // Priority and StrictMode policy apply to the thread running this, before the
                // wrapped task runs.
                Process.setThreadPriority(p1.threadPriority)
                val policy = p1.threadPolicy
                // A null policy leaves the thread's current StrictMode policy as it is.
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                p2.run()
            }
            3 -> {
                val p1 = primary as PopularFragment
                val p2 = secondary as ArrayList<Item>
                p1.mContentsListAdapter.differ.submitList(p2, null)
            }
            4 -> {
                val p1 = primary as StickerSearchFragment
                val p2 = secondary as FragmentBinding
                (p1.activityOrThrow as StickersActivity).binding.scrollTopButton.hide()
                p2.recyclerView.scrollToPosition(0)
                ViewSupport.Impl.setElevation((p1.activityOrThrow as StickersActivity).binding.appBar, 0f)
                (p1.activityOrThrow as StickersActivity).binding.appBar.setExpanded(true, true, true)
            }
            else -> {
                val view = primary as View
                val activity = secondary as CoverDownloadActivity
                view.isEnabled = true
                var success = false
                try {
                    // Failing to read connectivity counts as not connected, so a retry is still
                    // scheduled.
                    val manager = activity.activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    success = manager?.activeNetworkInfo != null && manager.activeNetworkInfo.isConnected
                } catch (ignored: Exception) {
                }
                if (!success) activity.scheduleRetry()
            }
        }
    }

}
