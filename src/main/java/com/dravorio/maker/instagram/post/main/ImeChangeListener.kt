/*
 * Handles a key event on the picker's hex field before the keyboard (IME) gets it: hides the
 * keyboard through the activity, clears whitespace-only input, and then posts a follow-up runnable
 * on the field to run 250 ms later.
 */
package com.dravorio.maker.instagram.post.main

import android.view.KeyEvent
import com.dravorio.maker.instagram.post.views.CustomEditText
import unnamed.ColorPickerBinding
import unnamed.DispatchRunnable12

class ImeChangeListener(
    val colorBinding: ColorPickerBinding,
    val activity: ColorPaletteActivity
) : CustomEditText.OnKeyPreImeListener {
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?) {
        activity.hideKeyboard()
        // A value made only of whitespace trims to empty and is replaced with truly empty text;
        // other text is left as typed.
        if (colorBinding.rectangularHSL.mBinding.editTextPaletteColor.text.toString().trim().isEmpty()) {
            colorBinding.rectangularHSL.mBinding.editTextPaletteColor.setText("")
        }
        colorBinding.rectangularHSL.mBinding.editTextPaletteColor.postDelayed(
            DispatchRunnable12(colorBinding, 4, activity),
            250
        )
    }
}
