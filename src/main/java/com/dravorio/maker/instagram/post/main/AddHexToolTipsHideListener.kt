/*
 * Hides the add-hex tooltip frame once its hide animation finishes: onAnimationEnd sets
 * frameAddHexToolTips to GONE so it stops taking layout space, while start and repeat do nothing.
 */
package com.dravorio.maker.instagram.post.main

import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import unnamed.ViewIds
import unnamed.ViewIds as ResourceIds

class AddHexToolTipsHideListener(
    private val activity: WorkSpaceActivity
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {
        activity.findViewById<FrameLayout>(ResourceIds.frameAddHexToolTips).visibility = View.GONE
    }
    override fun onAnimationRepeat(animation: Animation?) {}
}
