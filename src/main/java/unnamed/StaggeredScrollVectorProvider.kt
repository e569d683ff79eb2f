package unnamed

import android.graphics.PointF

import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Delegates to StaggeredGridLayoutManager so a staggered grid can drive SnappingSmoothScroller.
 */
class StaggeredScrollVectorProvider(val layoutManager: StaggeredGridLayoutManager)  :
    SnappingSmoothScroller.ScrollVectorProvider {

    // Direction towards the target: along x for horizontal layouts, along y otherwise,
    // or null when the direction cannot be determined
    override fun provideVector(targetPosition: Int): PointF? {
        return layoutManager.computeScrollVectorForPosition(targetPosition)
    }
}
