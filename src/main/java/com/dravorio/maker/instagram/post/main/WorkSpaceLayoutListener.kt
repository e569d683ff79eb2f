/*
 * Runs once after the color picker is laid out: it removes itself from the view tree observer,
 * then passes the picker's current selectedPoint x and y back into setSelectorPoint so the
 * selector is placed again now that layout has happened.
 */
package com.dravorio.maker.instagram.post.main

import android.view.ViewTreeObserver
import com.skydoves.colorpickerview.ColorPickerView
import unnamed.ViewIds
import unnamed.ViewIds as ResourceIds

class WorkSpaceLayoutListener(
    private val activity: WorkSpaceActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        activity.findViewById<ColorPickerView>(ResourceIds.colorPickerView).viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.findViewById<ColorPickerView>(ResourceIds.colorPickerView).setSelectorPoint(
            activity.findViewById<ColorPickerView>(ResourceIds.colorPickerView).selectedPoint!!.x,
            activity.findViewById<ColorPickerView>(ResourceIds.colorPickerView).selectedPoint!!.y
        )
    }
}
