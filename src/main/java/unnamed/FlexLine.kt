/*
 * Collects the measurements of one line in a flex layout: main and cross sizes, the item range and
 * count, flex grow and shrink totals, the baseline, and a bounding box. The box starts inverted at
 * the MAX and MIN int values, so the first extendBounds call sets it and each later call can only
 * widen it.
 */
package unnamed

import android.view.View
import com.hashone.commons.module.flexbox.FlexItem
import java.util.ArrayList

class FlexLine {
    @JvmField
    var mainSize = 0
    @JvmField
    var crossSize = 0
    @JvmField
    var itemCount = 0
    @JvmField
    var firstIndex = 0
    @JvmField
    var lastIndex = 0
    @JvmField
    var totalFlexGrow = 0.0f
    @JvmField
    var totalFlexShrink = 0.0f
    @JvmField
    var maxBaseline = 0
    @JvmField
    var sumCrossSizeBefore = 0
    @JvmField
    var maxMainSize = 0
    @JvmField
    var maxMarginLength = 0
    @JvmField
    var anyItemsHaveFlexGrow = false
    @JvmField
    var anyItemsHaveFlexShrink = false
    @JvmField
    val itemIndices = ArrayList<Int>()
    @JvmField
    var minLeft = Int.MAX_VALUE
    @JvmField
    var minTop = Integer.MAX_VALUE
    @JvmField
    var maxRight = Integer.MIN_VALUE
    @JvmField
    var maxBottom = Integer.MIN_VALUE

    /**
     * For each side it takes the min or max of the current bound and the child's edge adjusted by
     * its FlexItem value and the extra argument. For example, left 40, E0() 8 and
     * horizontalPadding 4 give min(minLeft, 28). Right and bottom add their values instead of
     * subtracting them.
     */
    fun extendBounds(child: View, horizontalPadding: Int, verticalPadding: Int, directions: Int, maxSize: Int) {
        val lp = child.getLayoutParams() as FlexItem
        this.minLeft = Math.min(this.minLeft, (child.getLeft() - lp.E0()) - horizontalPadding)
        this.minTop = Math.min(this.minTop, (child.getTop() - lp.U0()) - verticalPadding)
        this.maxRight = Math.max(this.maxRight, child.getRight() + lp.h0() + directions)
        this.maxBottom = Math.max(this.maxBottom, child.getBottom() + lp.A0() + maxSize)
    }
}
