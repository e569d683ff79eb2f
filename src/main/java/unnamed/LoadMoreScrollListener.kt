/*
 * Asks a listener for more items as a RecyclerView nears its end. Every scroll event and
 * scroll-state change is forwarded to onLoadMore. Only downward scrolls compare the item count
 * with the last visible position, and they fire onLoadMoreRequested once. After that, loading
 * stays true and blocks further requests until the owner sets it back to false.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.math.max

private const val VISIBLE_THRESHOLD = 10

class LoadMoreScrollListener : RecyclerView.OnScrollListener {

    /**
     * Must be assigned before the first scroll callback, because reading an unset lateinit
     * property throws.
     */
    lateinit var listener: OnLoadMoreListener
    private var lastVisiblePosition: Int = 0
    private var totalItemCount: Int = 0
    var loading: Boolean = false
    private val layoutManager: LinearLayoutManager

    constructor(layoutManager: LinearLayoutManager) {
        this.layoutManager = layoutManager
    }

    interface OnLoadMoreListener {
        fun onLoadMore(recyclerView: RecyclerView)
        fun onLoadMoreRequested()
    }

    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) {
        listener.onLoadMore(recyclerView)
    }

    constructor(layoutManager: GridLayoutManager) {
        this.layoutManager = layoutManager
    }

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        listener.onLoadMore(recyclerView)
        // Upward scrolls and purely horizontal ones, with dy of zero or less, skip the end-of-list
        // check.
        if (dy <= 0) return
        val layoutManager = layoutManager
        totalItemCount = layoutManager.itemCount
        when (val manager: Any = layoutManager) {
            is StaggeredGridLayoutManager -> {
                val spans = manager.findLastVisibleItemPositions(null)
                var maxPosition = 0

                for (i in spans.indices) {
                    maxPosition = if (i == 0) {
                        spans[i]
                    } else {
                        max(spans[i], maxPosition)
                    }
                }

                lastVisiblePosition = maxPosition
            }

            is GridLayoutManager -> {
                lastVisiblePosition = manager.findLastVisibleItemPosition()
            }

            else -> {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            }
        }
        // With 50 items, a last visible position of 40 gives 50 <= 50 and requests more; a
        // position of 39 gives 49, so nothing happens.
        if (!loading && totalItemCount <= lastVisiblePosition + VISIBLE_THRESHOLD) {
            listener.onLoadMoreRequested()
            loading = true
        }
    }
}
