package com.dravorio.maker.instagram.post.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText that tells its listener about the back key pressed while its keyboard is up, before
 * the keyboard closes, so the screen can hide the keyboard and tidy the field itself.
 */
class CustomEditText : AppCompatEditText {

    interface OnKeyPreImeListener {
        fun onKeyPreIme(keyCode: Int, event: KeyEvent?)
    }

    private var onKeyPreImeListener: OnKeyPreImeListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setKeyImeChangeListener(listener: OnKeyPreImeListener?) {
        onKeyPreImeListener = listener
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            onKeyPreImeListener?.onKeyPreIme(keyCode, event)
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
