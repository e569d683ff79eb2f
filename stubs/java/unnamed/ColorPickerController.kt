// Stand-in for the controller of the colour-picker library that the app moved into ...views.colorview
// (with its colour model Color2 = unnamed/ColorConverter2.kt and the Base/Circular components). No
// registry serves that library with this API; written from its callers (ColorPaletteActivity,
// ColorWindowListener): it holds one colour as ARGB and HSL, keeps the ColorConverter2 model, the
// colour windows (Base views), the preview view and the hex text field in step, and tells its
// Listener which window or text field has the focus.
package unnamed

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.dravorio.maker.instagram.post.views.colorview.components.Base
import java.util.Locale

class ColorPickerController(val color: ColorConverter2) {

    interface Listener {
        fun onColorWindowFocused(colorWindow: Base)
        fun onTextFieldFocused(textField: TextView?)
    }

    var listener: Listener? = null

    /** The windows that show and change the colour, in the order they were added. */
    val colorWindows = ArrayList<Base>()

    /** The current colour, opaque ARGB. */
    var argb: Int = Color.rgb(color.rgba.red, color.rgba.green, color.rgba.blue)
        private set

    /** The current colour as hue (0..360), saturation and lightness (0..1). */
    val hsl = FloatArray(3).also { ColorUtils.colorToHSL(argb, it) }

    /** Shows the current colour as its background. */
    var colorView: View? = null
        set(value) {
            field = value
            value?.setBackgroundColor(argb)
        }

    /** The hex field ("#RRGGBB"): shows the colour, and a full hex typed there sets it. */
    var textField: EditText? = null
        set(value) {
            field = value
            value?.addTextChangedListener(hexWatcher)
            value?.setOnFocusChangeListener { v, hasFocus -> if (hasFocus) updateFocus(v) }
            writeHex()
        }

    private var writingText = false

    private val hexWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (writingText || s == null) return
            val text = s.toString().trim()
            if (text.length == 7 && text.startsWith("#")) {
                try {
                    setColor(Color.parseColor(text), false)
                } catch (e: IllegalArgumentException) {
                    // Not a colour yet: the field keeps what was typed.
                }
            }
        }
    }

    fun addColorWindow(window: Base) {
        if (!colorWindows.contains(window)) colorWindows.add(window)
        window.controller = this
        window.updateColor()
        window.updateView()
    }

    /** Sets the colour from hue, saturation and lightness; [source] is the window that moved. */
    fun setHsl(hue: Float, saturation: Float, lightness: Float, source: Base?) {
        hsl[0] = hue.coerceIn(0f, 360f)
        hsl[1] = saturation.coerceIn(0f, 1f)
        hsl[2] = lightness.coerceIn(0f, 1f)
        argb = ColorUtils.HSLToColor(hsl)
        onChanged(source, true)
    }

    /** Sets the colour from an ARGB value (made opaque); the hex field is rewritten if [writeText]. */
    fun setColor(value: Int, writeText: Boolean = true) {
        argb = value or -0x1000000
        ColorUtils.colorToHSL(argb, hsl)
        onChanged(null, writeText)
    }

    /** Tells the listener which window or text field now has the focus; null clears it. */
    fun updateFocus(view: View?) {
        if (view !is TextView) textField?.clearFocus()
        when (view) {
            is Base -> listener?.onColorWindowFocused(view)
            is TextView -> listener?.onTextFieldFocused(view)
            else -> listener?.onTextFieldFocused(null)
        }
    }

    /** The colour as "#RRGGBB". */
    fun hexString(): String = String.format(Locale.US, "#%06X", argb and 0xFFFFFF)

    private fun onChanged(source: Base?, writeText: Boolean) {
        try {
            color.rgba.setRgba(Color.red(argb), Color.green(argb), Color.blue(argb), 255)
            color.syncFrom(1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        colorView?.setBackgroundColor(argb)
        for (window in colorWindows) {
            window.updateColor()
            if (window !== source) window.updateView() else window.refresh()
        }
        if (writeText) writeHex()
    }

    private fun writeHex() {
        val field = textField ?: return
        writingText = true
        field.setText(hexString())
        writingText = false
    }
}
