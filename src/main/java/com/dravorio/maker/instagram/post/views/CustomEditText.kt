package com.dravorio.maker.instagram.post.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * An edit text that tells its [OnKeyPreImeListener] when the back key is released while the soft
 * keyboard is up (the keyboard is about to close), so the screen can clear focus, restore or save
 * the typed value and hide the keyboard its own way.
 */
class CustomEditText : AppCompatEditText {

    interface OnKeyPreImeListener {
        fun onKeyPreIme(keyCode: Int, event: KeyEvent?)
    }

    private var keyImeChangeListener: OnKeyPreImeListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setKeyImeChangeListener(listener: OnKeyPreImeListener?) {
        keyImeChangeListener = listener
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP) {
            keyImeChangeListener?.onKeyPreIme(keyCode, event)
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
