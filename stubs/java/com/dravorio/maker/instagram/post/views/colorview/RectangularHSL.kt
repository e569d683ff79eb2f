// Stand-in for the rectangular HSL picker view of the colour-picker library that the app moved into
// ...views.colorview (see components/Base.kt and unnamed/ColorPickerController.kt). No registry serves
// that library with this API; written from its callers (ColorPaletteActivity, ImeChangeListener,
// PaletteSaveClickListener, MultiModeClickListener, DispatchRunnable12): a saturation/lightness
// rectangle, a hue bar, a colour preview (colorView) and the hex field (editTextPaletteColor) in
// its input row (inputView), reached through mBinding; setController connects them.
package com.dravorio.maker.instagram.post.views.colorview

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.dravorio.maker.instagram.post.views.CustomEditText
import com.dravorio.maker.instagram.post.views.colorview.components.HslRectangle
import com.dravorio.maker.instagram.post.views.colorview.components.HueBar
import unnamed.ColorPickerController
import unnamed.R

class RectangularHSL : LinearLayout {

    class Binding(
        @JvmField val hslRectangle: HslRectangle,
        @JvmField val hueBar: HueBar,
        @JvmField val inputView: LinearLayout,
        @JvmField val colorView: View,
        @JvmField val editTextPaletteColor: CustomEditText
    )

    val mBinding: Binding

    var controller: ColorPickerController? = null
        private set

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        val dp = resources.displayMetrics.density
        val pad = (8 * dp).toInt()
        setPadding(pad, pad, pad, pad)

        val rectangle = HslRectangle(context)
        addView(rectangle, LayoutParams(LayoutParams.MATCH_PARENT, (200 * dp).toInt()))
        val hue = HueBar(context)
        addView(hue, LayoutParams(LayoutParams.MATCH_PARENT, (28 * dp).toInt()).apply { topMargin = pad })

        val row = LinearLayout(context)
        row.orientation = HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        row.isFocusableInTouchMode = true
        val preview = View(context)
        row.addView(preview, LayoutParams((36 * dp).toInt(), (36 * dp).toInt()))
        val hex = CustomEditText(context)
        hex.id = R.id.editTextPaletteColor
        hex.hint = "#RRGGBB"
        hex.isSingleLine = true
        hex.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        hex.imeOptions = EditorInfo.IME_ACTION_DONE
        row.addView(hex, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = pad })
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = pad })

        mBinding = Binding(rectangle, hue, row, preview, hex)
    }

    /** Connects the rectangle, the hue bar and the hex field to [controller]. */
    fun setController(controller: ColorPickerController) {
        this.controller = controller
        controller.addColorWindow(mBinding.hslRectangle)
        controller.addColorWindow(mBinding.hueBar)
        controller.textField = mBinding.editTextPaletteColor
        if (controller.colorView == null) controller.colorView = mBinding.colorView
    }
}
