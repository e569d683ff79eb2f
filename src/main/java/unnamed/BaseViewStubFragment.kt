/*
 * Defers inflation of a subclass layout: onCreateView inflates a shell layout, points its ViewStub
 * at layoutResId and, only when isStubPending is set and nothing is inflated yet, inflates the
 * stub and passes the result to onViewInflated. isContentInflated blocks a second inflate while a
 * view exists. onDestroyView resets it and empties the id-to-view cache, and onDetach clears
 * isStubPending. onStart hands a DispatchRunnable14 to runOnUiThread. findCachedView keeps the
 * results of findViewById until clearCache runs.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ProgressBar

abstract class BaseViewStubFragment : BaseDialogFragment() {

    var viewStub: ViewStub? = null

    var isStubPending = false
    var isProgressVisible = true

    var isContentInflated = false

    abstract val layoutResId: Int
    abstract fun onViewInflated(inflatedView: View)

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_viewstub, container, false)
        viewStub = rootView.findViewById<ViewStub>(R.id.fragmentViewStub)
        // The layout has to be set before inflate(), and a ViewStub inflates only once because it
        // removes itself from its parent.
        viewStub!!.layoutResource = layoutResId

        if (isStubPending && !isContentInflated) {
            val progressView = rootView.findViewById<ProgressBar>(R.id.inflateProgressbar)
            progressView.visibility = if (isProgressVisible) View.VISIBLE else View.GONE
            val inflated = viewStub!!.inflate()
            onViewInflated(inflated)
            isContentInflated = true

            progressView.visibility = View.GONE
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isContentInflated = false
        clearCache()
    }

    /**
     * A stop keeps the inflated content: its stub is gone from its parent, so a restart must not
     * inflate it again (onDestroyView clears isContentInflated for a new view).
     */
    final override fun onStop() {
        super.onStop()
    }

    final override fun onDetach() {
        super.onDetach()
        isStubPending = false
    }

    override fun onStart() {
        super.onStart()

        val activity = requireActivity()
        activity.runOnUiThread(DispatchRunnable14(4, this))
    }

    val viewCache = LinkedHashMap<Int, View>()

    /**
     * Returns the cached view or looks it up in the current root view; misses are not cached, so
     * an absent id is searched again on each call, and null comes back when no view exists.
     */
    open fun findCachedView(viewId: Int): View? {
        var v = viewCache[viewId]
        if (v == null) {
            val vw = view
            if (vw != null) {
                v = vw.findViewById(viewId)
                if (v != null) {
                    viewCache[viewId] = v
                }
            }
        }
        return v
    }

    override fun clearCache() {
        viewCache.clear()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
