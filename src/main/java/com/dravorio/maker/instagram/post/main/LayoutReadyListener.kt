/*
 * Waits for the workspace layout's next global layout pass, then posts WorkSpaceActionRunnable2
 * with tag 6 to the UI thread.
 */
package com.dravorio.maker.instagram.post.main

import android.view.ViewTreeObserver
import android.widget.RelativeLayout

import com.dravorio.maker.instagram.post.R

import unnamed.WorkSpaceActionRunnable2

class LayoutReadyListener (val activity: WorkSpaceActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        var index = 6
        // Unregistering first makes the listener fire once per registration, so later layout
        // passes do not repeat the action.
        activity.findViewById<RelativeLayout>(R.id.layoutWorkSpace).getViewTreeObserver().removeOnGlobalLayoutListener(this)
        try {
            activity.runOnUiThread(WorkSpaceActionRunnable2(index, activity))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
