/*
 * Scrolls toward a target position and snaps the target view to a box edge, its center, or just
 * into view, with optional start and end offsets. In c, before the target view exists, it
 * estimates the distance from the first laid-out child by averaging child sizes. Beyond 1250 px it
 * stores a ScrollVector, so that k scales time with distance; otherwise DEFAULT_VECTOR leaves the
 * timing to the superclass. Once e receives the target view, h and i produce per-axis deltas
 * clamped at the first and last items, and e writes them with the fixed duration and interpolator.
 */
package unnamed

import android.content.Context
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.p

import com.dravorio.maker.instagram.post.views.snappysmoothscroller.SnapType

import kotlin.math.abs
import kotlin.math.sqrt

class SnappingSmoothScroller(context: Context) : p(context) {

    /**
     * Default when Builder sets none: VISIBLE moves the view only as far as needed to lie fully
     * inside the box with its offsets.
     */
    private var snapType = SnapType.VISIBLE
    private var interpolator: Interpolator = DecelerateInterpolator()
    private var duration = 150
    private var fastDuration = 125

    /**
     * Example: with startOffset 20, START lands the view's start 20 px past boxStart; endOffset 20
     * makes END land its end 20 px before boxEnd.
     */
    private var startOffset = 0
    private var endOffset = 0

    /**
     * Null until the first c call, which sets it to DEFAULT_VECTOR or a far-jump vector and then
     * never recomputes it.
     */
    private var scrollVector: ScrollVector? = null
    private var vectorProvider: ScrollVectorProvider? = null

    override fun a(targetPosition: Int): PointF? {
        if (vectorProvider != null && vectorProvider === vectorProvider) {
            return vectorProvider!!.provideVector(targetPosition)
        }

        return null
    }

    override fun c(
        dx: Int,
        dy: Int,
        state: RecyclerView.w,
        action: RecyclerView.v.a
    ) {
        if (scrollVector == null) {
            val layoutManager = c
            // Requires H() and L() above zero, so childCount below is never zero when it divides
            // the summed sizes.
            if (layoutManager != null && layoutManager.H() > 0 && layoutManager.L() > 0
                && (layoutManager.o() || layoutManager.p())
            ) {
                val firstChild = layoutManager.G(0)!!
                val firstChildPosition = RecyclerView.m.O(firstChild)

                val childCount = layoutManager.H()
                var widthSum = 0
                var heightSum = 0
                for (i in 0 until childCount) {
                    val view = layoutManager.G(i)
                    widthSum += view!!.width
                    heightSum += view.height
                }

                // Example: children 300, 320 and 340 px wide average 320; with the first child at
                // position 2 and a at 10, dxToTarget = 8 * 320 = 2560.
                val avgWidth = widthSum / childCount
                val avgHeight = heightSum / childCount

                var dxToTarget = 0
                if (layoutManager.o()) {
                    dxToTarget = abs((firstChildPosition - a) * avgWidth)
                }

                var dyToTarget = 0
                if (layoutManager.p()) {
                    dyToTarget = abs((firstChildPosition - a) * avgHeight)
                }

                // For 2560 px horizontally and 0 vertically, distance is 2560, which is above
                // 1250, so the vector (2560, fastDuration) is stored.
                val distance =
                    sqrt((dyToTarget * dyToTarget + dxToTarget * dxToTarget).toDouble()).toInt()

                // Far targets get a fixed duration scaled by distance instead of the default speed
                if (distance > 1250) {
                    scrollVector = ScrollVector(
                        distance.toFloat(),
                        fastDuration.toFloat()
                    )
                }
            }

            // Near targets, or a layout that failed the checks above, get DEFAULT_VECTOR, which
            // also stops the estimate from running on later calls.
            if (scrollVector == null) {
                scrollVector = DEFAULT_VECTOR
            }
        }

        super.c(dx, dy, state, action)
    }

    override fun e(
        targetView: View,
        state: RecyclerView.w,
        action: RecyclerView.v.a
    ) {
        super.e(targetView, state, action)

        // Each axis of the vector read from k is reduced to its sign, so h and i get -1, 0 or 1 as
        // snapPreference.
        val targetVector = k

        var dxDirection = 0
        if (targetVector != null && targetVector.x != 0f) {
            dxDirection = if (targetVector.x > 0) 1 else -1
        }

        val dx = h(targetView, dxDirection)

        var dyDirection = 0
        if (targetVector != null && targetVector.y != 0f) {
            dyDirection = if (targetVector.y > 0) 1 else -1
        }

        val dy = i(targetView, dyDirection)

        // The final snap always uses duration (150 unless Builder set one), never the
        // distance-based time from the k method.
        val time = duration
        val interpolatorData = interpolator

        with(action) {
            a = -dx
            b = -dy
            c = time
            e = interpolatorData
            f = true
        }
    }

    /**
     * Returns the shift to add to the view's coordinates so it lands per snapType. CENTER example:
     * box 0..1000 and view 100..300 give (1000 - 200) / 2 - 100 + 0 = 300, placing the view at
     * 400..600.
     */
    override fun g(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int = when (snapType) {
        SnapType.START -> {
            val startDiff = boxStart - viewStart
            startDiff + startOffset
        }

        SnapType.END -> boxEnd - viewEnd - endOffset
        SnapType.CENTER -> {
            val boxSize = boxEnd - boxStart
            val viewSize = viewEnd - viewStart
            val viewStartDiff = (boxSize - viewSize) / 2
            viewStartDiff - viewStart + boxStart
        }

        // Example with zero offsets and box 0..1000: view -50..150 gives 50, view 100..300 gives
        // 0, and view 900..1100 gives -100.
        SnapType.VISIBLE -> {
            val startDiff = boxStart - viewStart
            if (startDiff + startOffset > 0) {
                startDiff + startOffset
            } else {
                val endDiff = boxEnd - viewEnd
                if (endDiff - endOffset >= 0) {
                    0
                } else {
                    endDiff - endOffset
                }
            }
        }

        else -> {
            super.g(viewStart, viewEnd, boxStart, boxEnd, snapPreference)
        }
    }

    /**
     * Takes super.h's horizontal delta and, for START, END and CENTER, clamps it so the first or
     * last item does not pull away from the padded edge; a zero delta returns at once.
     */
    override fun h(view: View, snapPreference: Int): Int {
        val calculatedDx: Int = super.h(view, snapPreference)
        if (calculatedDx == 0) {
            return calculatedDx
        }

        return when (snapType) {
            SnapType.START -> clampToRightEdge(calculatedDx)
            SnapType.END -> clampToLeftEdge(calculatedDx)
            // A positive delta moves content toward the end, so the first item is checked against
            // the left edge; a negative one checks the last item against the right edge.
            SnapType.CENTER -> if (calculatedDx > 0) clampToLeftEdge(calculatedDx) else clampToRightEdge(
                calculatedDx
            )

            else -> {
                calculatedDx
            }
        }
    }


    override fun i(view: View, snapPreference: Int): Int {
        val calculatedDy: Int = super.i(view, snapPreference)
        if (calculatedDy == 0) {
            return calculatedDy
        }

        return when (snapType) {
            SnapType.START -> clampToBottomEdge(calculatedDy)
            SnapType.END -> clampToTopEdge(calculatedDy)
            SnapType.CENTER -> if (calculatedDy > 0) clampToTopEdge(calculatedDy) else clampToBottomEdge(
                calculatedDy
            )

            else -> {
                calculatedDy
            }
        }
    }


    /**
     * Example: vector (2560, 125) and dx 1280 give 1280 / 2560 * 125 = 62. A result of 0,
     * DEFAULT_VECTOR, or no vector yet falls back to super.k.
     */
    override fun k(dx: Int): Int {
        if (scrollVector != null && scrollVector !== DEFAULT_VECTOR) {
            val proportion = dx / scrollVector!!.referenceDistance
            val calculatedTime = (scrollVector!!.referenceTime * proportion).toInt()
            if (calculatedTime > 0) {
                return calculatedTime
            }
        }

        return super.k(dx)
    }

    /**
     * Acts only when the last laid-out child is item L() - 1; otherwise more items follow and the
     * delta passes through unchanged. Returns 0 when o() is false.
     */
    private fun clampToRightEdge(calculatedDx: Int): Int {
        val layoutManager = c

        if (layoutManager == null || !layoutManager.o()) {
            return 0
        }

        val lastChild = layoutManager.G(layoutManager.H() - 1)!!
        val lastChildPosition: Int = RecyclerView.m.O(lastChild)

        if (lastChildPosition == layoutManager.L() - 1) {
            val layoutParams: ViewGroup.MarginLayoutParams =
                lastChild.layoutParams as RecyclerView.LayoutParams

            val layoutManagerEdge: Int = layoutManager.I - layoutManager.paddingRight
            val lastChildEdge: Int = lastChild.right + RecyclerView.m.Q(lastChild) +
                    layoutParams.rightMargin

            // Example: I - paddingRight = 1000, and the child's right edge plus Q() and margin =
            // 1100, give -100, so a delta of -300 is raised to -100.
            val maxLegalDeltaX = layoutManagerEdge - lastChildEdge

            if (calculatedDx < maxLegalDeltaX) {
                return maxLegalDeltaX
            }
        }

        return calculatedDx
    }

    /**
     * Mirror of clampToRightEdge for item 0: caps a positive delta so that the item's left edge,
     * less N() and the margin, ends no further right than paddingLeft.
     */
    private fun clampToLeftEdge(calculatedDx: Int): Int {
        val layoutManager = c

        if (layoutManager == null || !layoutManager.o()) {
            return 0
        }

        val firstChild = layoutManager.G(0)!!
        val firstChildPosition: Int = RecyclerView.m.O(firstChild)

        if (firstChildPosition == 0) {
            val layoutParams: ViewGroup.MarginLayoutParams =
                firstChild.layoutParams as RecyclerView.LayoutParams

            val layoutManagerEdge: Int = layoutManager.paddingLeft
            val firstChildEdge: Int = firstChild.left - RecyclerView.m
                .N(firstChild) - layoutParams.leftMargin

            val maxLegalDeltaX = layoutManagerEdge - firstChildEdge

            if (calculatedDx > maxLegalDeltaX) {
                return maxLegalDeltaX
            }
        }

        return calculatedDx
    }

    private fun clampToTopEdge(calculatedDy: Int): Int {
        val layoutManager = c

        if (layoutManager == null || !layoutManager.p()) {
            return 0
        }

        val lastChild = layoutManager.G(0)!!
        val lastChildPosition: Int = RecyclerView.m.O(lastChild)

        if (lastChildPosition == 0) {
            val layoutParams: ViewGroup.MarginLayoutParams =
                lastChild.layoutParams as RecyclerView.LayoutParams

            val layoutManagerEdge: Int = layoutManager.paddingTop
            val lastChildEdge: Int = lastChild.top - RecyclerView.m
                .S(lastChild) - layoutParams.topMargin

            val maxLegalDeltaY = layoutManagerEdge - lastChildEdge

            if (calculatedDy > maxLegalDeltaY) {
                return maxLegalDeltaY
            }
        }

        return calculatedDy
    }

    private fun clampToBottomEdge(calculatedDy: Int): Int {
        val layoutManager = c

        if (layoutManager == null || !layoutManager.p()) {
            return 0
        }

        val lastChild = layoutManager.G(layoutManager.H() - 1)!!
        val lastChildPosition: Int = RecyclerView.m.O(lastChild)

        if (lastChildPosition == layoutManager.L() - 1) {
            val layoutParams: ViewGroup.MarginLayoutParams =
                lastChild.layoutParams as RecyclerView.LayoutParams

            val layoutManagerEdge: Int = layoutManager.J - layoutManager.paddingBottom
            val lastChildEdge: Int = lastChild.bottom + RecyclerView.m.F(lastChild) +
                    layoutParams.bottomMargin

            val maxLegalDeltaY = layoutManagerEdge - lastChildEdge

            if (calculatedDy < maxLegalDeltaY) {
                return maxLegalDeltaY
            }
        }

        return calculatedDy
    }

    interface ScrollVectorProvider {
        fun provideVector(targetSnapPosition: Int): PointF?
    }

    /**
     * k turns this pair into a rate: the time for dx is referenceTime * dx / referenceDistance.
     */
    class ScrollVector(
        val referenceDistance: Float,
        val referenceTime: Float
    )

    /**
     * Fields left unset keep the scroller's defaults: build skips a negative duration and a null
     * snapType, interpolator or vectorProvider, but always copies the offsets and targetPosition.
     */
    class Builder {

        internal var duration = -1

        internal var startOffset = 0

        internal var endOffset = 0

        internal var snapType: SnapType? = null

        internal var interpolator: Interpolator? = null

        internal var vectorProvider: ScrollVectorProvider? = null

        internal var targetPosition = 0

        fun build(context: Context): SnappingSmoothScroller {
            val scroller = SnappingSmoothScroller(context)
            scroller.a = targetPosition

            if (vectorProvider != null) {
                scroller.vectorProvider = vectorProvider
            }

            if (snapType != null) {
                scroller.snapType = snapType as SnapType
            }

            if (duration >= 0) {
                scroller.duration = duration
            }

            if (interpolator != null) {
                scroller.interpolator = interpolator as Interpolator
            }

            scroller.startOffset = startOffset
            scroller.endOffset = endOffset

            return scroller
        }

    }

    companion object {

        /**
         * k compares against this by identity before dividing, so its zero distance is never used
         * as a divisor.
         */
        private val DEFAULT_VECTOR = ScrollVector(0f, 0f)
    }
}
