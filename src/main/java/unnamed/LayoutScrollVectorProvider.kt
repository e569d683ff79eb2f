/*
 * Supplies scroll direction vectors for a snapping smooth scroller by delegating to a
 * LinearLayoutManager.
 */
package unnamed

import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager

internal class LayoutScrollVectorProvider(private val layoutManager: LinearLayoutManager) : SnappingSmoothScroller.ScrollVectorProvider {

    override fun provideVector(targetPosition: Int): PointF? {
        // The layout manager gives a unit vector toward the target position, or null when it has
        // no children.
        return layoutManager.computeScrollVectorForPosition(targetPosition)
    }

}
