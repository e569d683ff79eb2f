/*
 * On each run it recomputes where the highlighted target sits inside the showcase, how far the
 * showcase may reach vertically, and how large the outer circle must be, then writes these into
 * fields of the showcase. It reads the target's bounds, the root view's visible frame and the
 * display height, and caches a tinted copy of the target drawable. Target bounds must be set
 * before it runs, or checkNotNull throws IllegalStateException.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import kotlin.math.max

/**
 * Updates the target bounds, the vertical boundaries and the tinted target of a [ShowcaseView]
 * and starts its expand animation the first time it runs.
 */
class TargetLayoutUpdater(private val showcase: ShowcaseView, private val target: ViewTarget, private val rootView: ViewGroup?,private val context: Context,private val getParentTransparentRegion: Boolean,
    private val clipToParentVertical: Boolean,private val limitToScreen: Boolean): Runnable {
    override fun run() {
        val startLocation = IntArray(2)
        // update target bounds
        showcase.mTargetBounds.set(checkNotNull(target.bounds) { "Requesting bounds that are not set! Make sure your target is ready" })
        // update top left values
        showcase.getLocationOnScreen(startLocation)
        // Converts screen coordinates into coordinates inside the showcase, and must come after
        // the set above, which overwrites the rectangle. Example: a target at screen (300, 500)
        // and a showcase at (0, 80) give a top left of (300, 420).
        showcase.mTargetBounds.offset(-startLocation[0], -startLocation[1])

        // get parent clip bounds
        if (rootView != null) {
            val displayMetrics = DisplayMetrics()
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(displayMetrics)

            val clipBounds = Rect()
            rootView.getWindowVisibleDisplayFrame(clipBounds)

            val parentLocation = IntArray(2)
            rootView.getLocationInWindow(parentLocation)

            // Each flag replaces one edge of the visible frame with the root view's window
            // position: a root at y 120 with height 1800 gives top 120 and bottom 1920.
            if(getParentTransparentRegion)
                clipBounds.top = parentLocation[1]
            if(clipToParentVertical)
                clipBounds.bottom = parentLocation[1] + rootView.height

            // Clamps to the screen: the top is no less than 0 and the bottom no more than the
            // display height, so a bottom of 2400 on a 2340-pixel display becomes 2340. When
            // rootView is null, neither boundary is touched and both keep their earlier values.
            if(limitToScreen) {
                showcase.topBoundary = Math.max(0, clipBounds.top)
                showcase.bottomBoundary = Math.min(clipBounds.bottom, displayMetrics.heightPixels)
            } else {
                showcase.topBoundary = clipBounds.top
                showcase.bottomBoundary = clipBounds.bottom
            }
        }

        // update bitmap
        val originalDrawable = showcase.mTarget.drawable
        if (showcase.tintTarget && originalDrawable != null) {
            // Draws the target drawable tinted with the outer circle color into a bitmap.
            if (showcase.tintedTarget == null) {
                val canvas: Canvas
                val bitmap = Bitmap.createBitmap(originalDrawable.intrinsicWidth, originalDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                showcase.tintedTarget = bitmap
                canvas = Canvas(bitmap)
                originalDrawable.setColorFilter(PorterDuffColorFilter(showcase.mOuterCirclePaint.color, PorterDuff.Mode.SRC_ATOP))
                originalDrawable.draw(canvas)
                originalDrawable.colorFilter = null
            }
        } else {
            showcase.tintedTarget = null
        }
        showcase.requestFocus()

        showcase.mTextBounds = showcase.textBounds
        showcase.mOuterCircleCenter = showcase.outerCircleCenterPoint
        val cx = showcase.mOuterCircleCenter!![0]
        val cy = showcase.mOuterCircleCenter!![1]
        val textBounds = showcase.mTextBounds
        val bounds = showcase.mTargetBounds
        val targetCx = bounds.centerX()
        val targetCy = bounds.centerY()
        // Pads the target radius by 10 percent, truncated: a radius of 40 gives 44, so the
        // rectangle around the target centre is 88 by 88.
        val dx = (showcase.mTargetRadius * 1.1f).toInt() // target radius plus 10% on the x-axis
        val dy = (showcase.mTargetRadius * 1.1f).toInt() // target radius plus 10% on the y-axis
        val targetBounds = Rect(targetCx, targetCy, targetCx, targetCy)
        targetBounds.inset(-dx, -dy)

        val rx: Int = ShowcaseView.maxDistanceToPoints(cx, cy, textBounds)
        val ry: Int = ShowcaseView.maxDistanceToPoints(cx, cy, targetBounds)

        // The outer radius is the larger of the two values returned for the text bounds and the
        // padded target, plus the padding.
        showcase.mOuterCircleRadius = max(rx, ry) + showcase.mOuterCirclePadding
        // mExpandAnimation must be set by this point, or the non-null assertion throws. The taken
        // flag keeps later runs from restarting the animation, while bounds and radius are still
        // recomputed each time.
        if (!showcase.taken) { // Start the expand animation only once
            showcase.isInteractable = false
            val animator = showcase.mExpandAnimation!!
            animator.start()
            showcase.taken = true
        }
    }
}
