package com.dravorio.maker.instagram.post.main

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import unnamed.ColorPickerBinding

/**
 * The keyboard's done key in the picker's hex field: the field (which already set the colour
 * while typing) loses focus and the keyboard closes. Other actions pass on.
 */
class PaletteHexActionListener(
    private val colorBinding: ColorPickerBinding,
    private val activity: ColorPaletteActivity
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
            colorBinding.rectangularHSL.mBinding.editTextPaletteColor.clearFocus()
            activity.hideKeyboard()
            return true
        }
        return false
    }
}
