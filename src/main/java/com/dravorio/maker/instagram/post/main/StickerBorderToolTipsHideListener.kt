/*
 * Listens for the end of the sticker-border tooltip's animation and then sets
 * frameStickerBorderToolTips to GONE so it leaves the layout; the start and repeat callbacks are
 * left empty.
 */
package com.dravorio.maker.instagram.post.main

import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import unnamed.ViewIds
import unnamed.ViewIds as ResourceIds

class StickerBorderToolTipsHideListener(
    private val activity: WorkSpaceActivity
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {
        activity.findViewById<FrameLayout>(ResourceIds.frameStickerBorderToolTips).visibility = View.GONE
    }
    override fun onAnimationRepeat(animation: Animation?){}
}
