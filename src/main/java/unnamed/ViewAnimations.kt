/*
 * Static helpers that show, hide, fade, pulse, crossfade and slide views. animateHide,
 * animateShow, pulseAlpha and crossfadeBitmap animate real view properties. The other helpers run
 * XML view animations from AnimationResources and apply visibility before starting or in end
 * listeners. Most first compare the current visibility with the target and return early, so
 * repeated calls do not restart an animation. The fade helpers catch and print any exception,
 * including the one thrown for a null group.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.views.ScaleImageView

object ViewAnimations {

    /**
     * Used only by animateShow; animateHide uses the shorter 200 ms timeout below.
     */
    private val LAYOUT_ANIM_DURATION_MS = 400L
    private val LAYOUT_ANIM_TIMEOUT_MS = 200L
    /**
     * One interpolator instance is shared by every set built in animateHide and animateShow.
     */
    private val LAYOUT_ANIM_INTERPOLATOR = DecelerateInterpolator()

    /**
     * Sets the view GONE only when the animation ends; start, cancel and repeat callbacks do
     * nothing.
     */
    private class HideOnAnimationEndListener constructor(
            private val mView: View) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            mView.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Ignores every callback; animateShow attaches it, so nothing changes when that set ends.
     */
    private class NoOpAnimatorListener : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {}

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    @JvmStatic
    fun animateHide(view: RecyclerView) {
        // An already GONE view is left alone; an INVISIBLE one still animates and ends GONE.
        if (view.visibility == View.GONE) {
            return
        }

        // Single-value ofFloat animates from the property's current value to the target, so
        // offsets move back to 0 and alpha to 1 over 200 ms before the view goes GONE.
        val translationX = ObjectAnimator.ofFloat(view, "translationX", 0f)
        val translationY = ObjectAnimator.ofFloat(view, "translationY", 0f)
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 1.0f)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(translationX, translationY, alpha)

        animatorSet.interpolator = LAYOUT_ANIM_INTERPOLATOR
        animatorSet.duration = LAYOUT_ANIM_TIMEOUT_MS

        animatorSet.addListener(HideOnAnimationEndListener(view))
        animatorSet.start()
    }

    @JvmStatic
    fun animateShow(view: RecyclerView) {
        if (view.visibility == View.VISIBLE) {
            return
        }

        val translationX = ObjectAnimator.ofFloat(view, "translationX", 0f)
        val translationY = ObjectAnimator.ofFloat(view, "translationY", 0f)
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 1.0f)

        // The view becomes visible before the set starts so the 400 ms move to zero offsets and
        // full alpha is drawn. Both INVISIBLE and GONE views pass the check above.
        view.visibility = View.VISIBLE

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(translationX, translationY, alpha)

        animatorSet.interpolator = LAYOUT_ANIM_INTERPOLATOR
        animatorSet.duration = LAYOUT_ANIM_DURATION_MS

        animatorSet.addListener(NoOpAnimatorListener())
        animatorSet.start()
    }

    // Fade in layout and make it visible
    @JvmStatic
    fun fadeInGroup(activity: AppCompatActivity, viewGroup: ViewGroup?) {
        try {
            // A null group throws here and lands in the catch; an already VISIBLE group is not
            // animated.
            if (viewGroup!!.visibility == View.VISIBLE) {
                return
            }

            val fadeInAnim = AnimationUtils.loadAnimation(activity, AnimationResources.fade_in_2)
            fadeInAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {}

                override fun onAnimationRepeat(animation: Animation) {}
            })

            // Set visible before the view animation starts so the fade is drawn; the empty
            // listener above changes nothing.
            viewGroup.visibility = View.VISIBLE
            viewGroup.startAnimation(fadeInAnim)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Fade out layout and apply the given visibility when done
    @JvmStatic
    fun fadeOutGroup(activity: AppCompatActivity, viewGroup: ViewGroup?, visibility: Int) {
        try {
            // Only GONE returns early, so an INVISIBLE group still plays the fade before it gets
            // the requested visibility.
            if (viewGroup!!.visibility == View.GONE) {
                return
            }

            val fadeOutAnim = AnimationUtils.loadAnimation(activity, AnimationResources.fade_out_1)
            fadeOutAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    // A view animation leaves the real properties unchanged, so the group keeps
                    // its visibility until this callback. E.g. View.INVISIBLE keeps its layout
                    // space, while View.GONE frees it.
                    viewGroup.visibility = visibility
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })

            viewGroup.startAnimation(fadeOutAnim)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Fade out layout and hide it
    @JvmStatic
    fun fadeOutAndHide(activity: AppCompatActivity, viewGroup: ViewGroup?) {
        fadeOutGroup(activity, viewGroup, View.GONE)
    }

    // Fade out layout and hide it
    @JvmStatic
    fun fadeOutSecondary(activity: AppCompatActivity, viewGroup: ViewGroup?) {
        try {
            if (viewGroup!!.visibility == View.GONE) {
                return
            }

            // Same flow as fadeOutAndHide but with the fade_out_2 resource, ending GONE.
            val fadeOutAnim = AnimationUtils.loadAnimation(activity, AnimationResources.fade_out_2)
            fadeOutAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    viewGroup.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })

            viewGroup.startAnimation(fadeOutAnim)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Fade in out transition animation, repeated while the view is visible
    @JvmStatic
    fun pulseAlpha(view: View) {
        try {
            // One cycle is 750 ms down from 0.85 to 0.25 alpha, then 750 ms back up, 1500 ms in
            // all.
            val fadeOut = ObjectAnimator.ofFloat(view, "alpha", 0.85f, 0.25f)
            fadeOut.duration = 750
            val fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0.25f, 0.85f)
            fadeIn.duration = 750

            val animatorSet = AnimatorSet()
            animatorSet.play(fadeIn).after(fadeOut)
            animatorSet.addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Restarts the same set after each cycle while the view stays VISIBLE; the
                    // first cycle that ends while the view is INVISIBLE or GONE stops the loop.
                    // Each call starts its own separate loop.
                    if (view.visibility == View.VISIBLE) {
                        animatorSet.start()
                    }
                }
            })

            animatorSet.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @JvmStatic
    fun crossfadeBitmap(activity: AppCompatActivity,
                        scaleImageView: ScaleImageView, bitmap: Bitmap,
                        callback: FilterItemClickListener) {
        try {
            val animatorSet = AnimatorSet()

            // Fades out in 5 ms, swaps the bitmap when that ends, fades in over 120 ms, then calls
            // the callback, about 125 ms in all.
            val fadeOut = ObjectAnimator.ofFloat(scaleImageView, View.ALPHA, 1.0f, 0.0f)
            fadeOut.duration = 5

            // Set own bitmap when animation is completed
            fadeOut.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    scaleImageView.setImageBitmap(null)
                    scaleImageView.setImageBitmap(bitmap)
                }
            })

            fadeOut.interpolator = LinearInterpolator()

            val fadeIn = ObjectAnimator.ofFloat(scaleImageView, View.ALPHA, 0.0f, 1.0f)
            fadeIn.duration = 120

            fadeIn.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The callback runs only after the new bitmap is fully opaque.
                    callback.onClick(scaleImageView)
                }
            })

            fadeIn.interpolator = LinearInterpolator()

            // Run in sequential order
            animatorSet.playSequentially(fadeOut, fadeIn)
            animatorSet.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Disable inactive layout view and slide down out of view
    @JvmStatic
    fun slideDownAndDisable(activity: AppCompatActivity, viewGroup: ViewGroup) {
        // Only a VISIBLE group slides; every other state leaves the group untouched.
        if (viewGroup.visibility == View.VISIBLE) {
            // Disable ui click listeners as animation begins
            viewGroup.isEnabled = false
            viewGroup.isClickable = false
            viewGroup.isFocusable = false

            // Slide down layout animation
            val animDown = AnimationUtils.loadAnimation(activity, AnimationResources.anim_down)
            animDown.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    viewGroup.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            viewGroup.startAnimation(animDown)
        }
    }

    // Enable active layout view and slide up into view
    @JvmStatic
    fun slideUpLayout(activity: AppCompatActivity, group: ConstraintLayout) {
        if (group.visibility == View.GONE || group.visibility == View.INVISIBLE) {
            // Enable ui click listeners again, the reverse of slideDownAndDisable
            group.isEnabled = true
            group.isClickable = true
            group.isFocusable = true

            val anim = AnimationUtils.loadAnimation(activity, AnimationResources.anim_up)
            // Made visible before the animation starts so the slide is drawn; no end listener is
            // needed because the final state is already set.
            group.visibility = View.VISIBLE
            group.startAnimation(anim)
        }
    }
}
