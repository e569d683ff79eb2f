/*
 * Acts only when the animation ends: the color picker tooltip frame is looked up on the activity
 * and set to GONE, which removes it from layout; the start and repeat callbacks are empty.
 */
package com.dravorio.maker.instagram.post.main

import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import unnamed.ViewIds
import unnamed.ViewIds as ResourceIds

class ColorPickerToolTipsHideListener(private val activity: WorkSpaceActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {
        activity.findViewById<FrameLayout>(ResourceIds.frameColorPickerToolTips).visibility = View.GONE
    }
    override fun onAnimationRepeat(animation: Animation?){}
}
