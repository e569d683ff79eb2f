package com.dravorio.maker.instagram.post.main

import android.view.ViewTreeObserver
import com.dravorio.maker.instagram.post.views.pickerview.ColorPickerView
import unnamed.ResourceIds

class WorkSpaceLayoutListener(
    private val activity: WorkSpaceActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Removes itself so it runs once, then re-selects the picker's current point now that the view
     * has a size. The !! throws if no point is selected yet.
     */
    override fun onGlobalLayout() {
        activity.findViewById<ColorPickerView>(ResourceIds.colorPickerView).viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.findViewById<ColorPickerView>(ResourceIds.colorPickerView).selectPoint(
            1,
            activity.findViewById<ColorPickerView>(ResourceIds.colorPickerView).selectedPoint!!.x,
            activity.findViewById<ColorPickerView>(ResourceIds.colorPickerView).selectedPoint!!.y
        )
    }
}
