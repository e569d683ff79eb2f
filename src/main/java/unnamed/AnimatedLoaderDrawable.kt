/*
 * Base for looping loader drawables: a subclass supplies the animators and the drawing, and this
 * class starts and stops them. Every draw call goes to drawContent with one shared paint. start()
 * builds the animators only on its first call and re-attaches the update listeners kept in
 * listeners. stop() ends the animators and strips every update listener, so listeners must hold
 * any listener that should come back after a stop and a later start.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

abstract class AnimatedLoaderDrawable : Drawable(), Animatable {
    companion object {
        private val EMPTY_BOUNDS = Rect()
    }

    var animators: ArrayList<ValueAnimator>? = null
    var started = false
    val listeners = HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener>()

    private var alpha = 0xFF
    /**
     * Shared empty rect until the first onBoundsChange replaces it with a copy of the new bounds.
     */
    private var bounds = EMPTY_BOUNDS

    val paint: Paint

    init {
        paint = Paint()
        // -0x1 is the colour int 0xFFFFFFFF, opaque white.
        paint.color = -0x1
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
    }

    override fun draw(canvas: Canvas) {
        drawContent(canvas, paint)
    }

    override fun getAlpha(): Int {
        return alpha
    }

    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }

    override fun isRunning(): Boolean {
        // The animators exist only after the first start(), so before that the drawable reports
        // not running.
        val valueArray: ArrayList<ValueAnimator> = animators ?: return false
        val iterator = valueArray.iterator()
        // Only the first animator decides the result.
        return if (iterator.hasNext()) {
            val animator = iterator.next()
            animator.isRunning

        } else {
            false
        }
    }

    override fun onBoundsChange(rect: Rect) {
        super.onBoundsChange(rect)
        bounds = Rect(rect.left, rect.top, rect.right, rect.bottom)
    }

    override fun setAlpha(alpha: Int) {
        this.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    override fun start() {
        if (!started) {
            // createAnimators runs once per drawable; later starts reuse the same list.
            animators = createAnimators()
            started = true
        }

        val animators: ArrayList<ValueAnimator> = animators
            ?: return


        val valueArray: ArrayList<ValueAnimator> = animators
        val iterator = valueArray.iterator()
        // If the first animator is already started, the whole set is treated as running and
        // nothing is re-added, so repeated start() calls don't stack duplicate update listeners.
        if (iterator.hasNext()) {
            val obj = iterator.next()
            if ((obj as ValueAnimator).isStarted) {
                return
            }
        }

        // size is the last index; for an empty list it is -1 and the loop is skipped.
        val size = animators.size - 1
        if (0 <= size) {
            var i = 0
            do {
                val valueAnimator = animators[i]
                val listener = listeners[valueAnimator]
                if (listener != null) {
                    valueAnimator.addUpdateListener(listener)
                }
                valueAnimator.start()
                if (i == size) break
                i++
            } while (true)
        }

        invalidateSelf()
    }

    override fun stop() {
        animators?.forEach { animator ->
            if (animator != null && animator.isStarted) {
                // Removing the listeners first means the jump to the final value made by end() is
                // not reported to them.
                animator.removeAllUpdateListeners()
                animator.end()
            }
        }
    }

    abstract fun drawContent(canvas: Canvas, paint: Paint)
    abstract fun createAnimators(): ArrayList<ValueAnimator>
}
