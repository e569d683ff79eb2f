/*
 * Implements the color picker controller's listener with handlers that do nothing, so focus
 * changes on color windows and text fields have no effect here.
 */
package com.dravorio.maker.instagram.post.main

import android.widget.TextView
import com.dravorio.maker.instagram.post.views.colorview.components.Base
import unnamed.ColorPickerController

class ColorWindowListener : ColorPickerController.Listener {
    override fun onColorWindowFocused(colorWindow: Base) {
    }

    override fun onTextFieldFocused(textField: TextView?) {
    }
}
