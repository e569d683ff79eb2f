/*
 * Shrinks or grows the text to the largest whole pixel size that TextSizeChecker accepts for the
 * space inside the compound padding, searching between minTextSize and the size last requested.
 * The setters for text, size, lines, spacing and typeface store their value and then call
 * requestResize, which leads to resizeText. resizeText does nothing until initialize() has set
 * initialized. The requested size is kept in textSize, while the size actually drawn is set
 * through the superclass, so the maximum survives each fit. Fitted sizes can be cached per text
 * length in sizeCache, which size, text-size and typeface changes clear.
 */
package com.dravorio.maker.instagram.post.textart

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import unnamed.TextSizeChecker

class AutoResizeTextView : AppCompatTextView {
    /**
     * Line limit reported by getMaxLines; -1 stands for no limit, and initialize() turns an unset
     * 0 into -1.
     */
    private var maxLines = 0
    private var lineSpacingMultiplier = 1.0f
    private var lineSpacingAdd = 0.0f
    var fontName: String = ""
    var minTextSize = 20f
        set(value) {
            field = value
            requestResize()
        }

    // Largest text size requested by the caller, in pixels
    private var textSize = 0f

    private var textColor: Int = Color.BLACK

    /**
     * Selects one of three alignments: 1 centres both ways, 0 and 2 pin text to the start or end
     * while centring vertically, and any other value leaves gravity unchanged. The initial 1 does
     * not run the setter, so gravity keeps its default until this is assigned.
     */
    var textGravityIndex = 1
        set(value) {
            field = value

            when (field) {
                0 -> gravity = (Gravity.START or Gravity.CENTER_VERTICAL)
                1 -> gravity=Gravity.CENTER
                2 -> gravity=Gravity.END or Gravity.CENTER_VERTICAL
            }
        }

    // Maps a spacing step to a line height multiplier
    var lineSpacing = 0
        set(value) {
            field = value

            // The string form of the step picks the multiplier. Positive steps give 1 + step/10 (3
            // gives 1.3, 10 gives 2.0), -1 gives 0.9, -2 gives 0.85, and -3 to -10 fall in tenths
            // from 0.8 to 0.1. Any step outside -10..10 gives 1.0. Each branch goes through the
            // overridden setLineSpacing, which also refits the text.
            when (field.toString()) {
                "-1" -> {setLineSpacing(0.0f, 0.9f)}
                "-2" -> {setLineSpacing(0.0f, 0.85f)}
                "-10" -> {setLineSpacing(0.0f, 0.1f)}
                "-3" -> {setLineSpacing(0.0f, 0.8f)}
                "-4" -> {setLineSpacing(0.0f, 0.7f)}
                "-5" -> {setLineSpacing(0.0f, 0.6f)}
                "-6" -> {setLineSpacing(0.0f, 0.5f)}
                "-7" -> {setLineSpacing(0.0f, 0.4f)}
                "-8" -> {setLineSpacing(0.0f, 0.3f)}
                "-9" -> {setLineSpacing(0.0f, 0.2f)}
                "0" -> {setLineSpacing(0.0f, 1.0f)}
                "1" -> {setLineSpacing(0.0f, 1.1f)}
                "10" -> {setLineSpacing(0.0f, 2.0f)}
                "2" -> {setLineSpacing(0.0f, 1.2f)}
                "3" -> {setLineSpacing(0.0f, 1.3f)}
                "4" -> {setLineSpacing(0.0f, 1.4f)}
                "5" -> {setLineSpacing(0.0f, 1.5f)}
                "6" -> {setLineSpacing(0.0f, 1.6f)}
                "7" -> {setLineSpacing(0.0f, 1.7f)}
                "8" -> {setLineSpacing(0.0f, 1.8f)}
                "9" -> {setLineSpacing(0.0f, 1.9f)}
                else -> {setLineSpacing(0.0f, 1.0f)}
            }
            invalidate()
        }

    var latterSpacing = 0
        set(value) {
            field = value
            // Letter spacing is set in ems as the step divided by 20, so 4 gives 0.2 em; unlike
            // lineSpacing, this setter does not call requestResize.
            setLetterSpacing(field.toFloat() / 20)
            invalidate()
        }

    private var typeface: Typeface? = null

    /**
     * Gates resizeText and the paint update in setTypeface.
     */
    private var initialized = false
    var textPaint: TextPaint? = null
    /**
     * Built with this view; findBestSize reads only the sign of its checkTextSize answer.
     */
    private val sizeTester = TextSizeChecker(this)
    var availableWidth = 0
    val scratchRect = RectF()
    /**
     * Reused for every search: left and top stay 0, and only right and bottom are rewritten with
     * the free width and height.
     */
    private lateinit var textBounds: RectF
    /**
     * Maps text length to the last fitted size; a missing key reads as 0, which resizeText treats
     * as not cached.
     */
    lateinit var sizeCache: SparseIntArray
    /**
     * While false, each resize runs a fresh search and sizeCache is cleared but never filled.
     */
    @JvmField
    var cacheEnabled = false

    object BinarySearch {
        // Binary search over [minimum, maximum) for the largest size the tester accepts
        fun findBestSize(minimum: Int, maximum: Int, sizeTester: TextSizeChecker, availableSpace: RectF): Int {
            // If maximum is not above minimum, the loop never runs and minimum is returned, so a
            // requested size below minTextSize still yields minTextSize. For example, minimum 20
            // and maximum 100 search 20..99 and try 59 first.
            var lastBest = minimum
            var low = minimum
            var high = maximum - 1
            var middle: Int
            while (low <= high) {
                // The infix ushr binds looser than +, so this is (low + high) shifted right
                // without sign, which stays non-negative even if the sum overflows Int.
                middle = low + high ushr 1
                val midValCmp = sizeTester.checkTextSize(middle, availableSpace)
                when {
                    // A negative answer moves the lower bound past middle, a positive one moves
                    // the upper bound below it, and zero returns middle at once. When the range
                    // empties, lastBest holds the bound recorded by the last step.
                    midValCmp < 0 -> {
                        lastBest = low
                        low = middle + 1
                    }
                    midValCmp > 0 -> {
                        high = middle - 1
                        lastBest = high
                    }
                    else -> return middle
                }
            }
            return lastBest
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize()
    }

    fun getmTextColor(): Int {
        return textColor
    }

    override fun getMaxLines(): Int {
        return this.maxLines
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        // Cached sizes depend on the old bounds, so they are dropped on every call, while a refit
        // runs only when width or height actually differ.
        this.sizeCache.clear()
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        if (width != oldWidth || height != oldHeight) {
            requestResize()
        }
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        super.onTextChanged(charSequence, i, i2, i3)
        requestResize()
    }

    override fun setLines(lines: Int) {
        super.setLines(lines)
        this.maxLines = lines
        requestResize()
    }

    override fun setMaxLines(maxLines: Int) {
        super.setMaxLines(maxLines)
        this.maxLines = maxLines
        requestResize()
    }

    override fun setLineSpacing(add: Float, mult: Float) {
        super.setLineSpacing(add, mult)
        lineSpacingMultiplier = mult
        this.lineSpacingAdd = add
        requestResize()
    }

    override fun setSingleLine() {
        super.setSingleLine()
        this.maxLines = 1
        requestResize()
    }

    override fun setSingleLine(singleLine: Boolean) {
        super.setSingleLine(singleLine)
        if (singleLine) {
            this.maxLines = 1
        } else {
            this.maxLines = -1
        }
        requestResize()
    }

    override fun setText(charSequence: CharSequence, bufferType: TextView.BufferType) {
        super.setText(charSequence, bufferType)
        charSequence.toString()
        resizeText()
    }

    override fun setTextColor(color: Int) {
        // Only this Int overload records the colour, so getmTextColor returns black until a colour
        // is set this way.
        super.setTextColor(color)
        textColor = color
    }

    override fun setTextSize(size: Float) {
        // The value is kept as pixels without unit conversion and becomes the new upper bound for
        // fitting.
        this.textSize = size
        this.sizeCache.clear()
        text.toString()
        resizeText()
    }

    override fun setTextSize(unit: Int, size: Float) {
        val context = getContext()
        val rawRes = if (context == null) {
            Resources.getSystem()
        } else {
            context.resources
        }
        // Converts to pixels with the display metrics, so 16 in dp at density 2.0 gives 32.
        this.textSize = TypedValue.applyDimension(unit, size, rawRes.displayMetrics)
        this.sizeCache.clear()
        text.toString()
        resizeText()
    }

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
        this.typeface = tf
        if (this.initialized) {
            // Keeps the measuring paint's typeface in step, and clears the cache because glyph
            // widths change with the face.
            this.textPaint!!.typeface = tf
            this.sizeCache.clear()
            requestResize()
        }
    }

    /** Fits the text to the view again after it changed. */
    fun refresh() = resizeText()

    fun resizeText() {
        var newTextSize: Int
        // Called by the superclass constructor before the view is set up
        if (!this.initialized) {
            return
        }

        // toInt truncates, so a 40.7 px request searches sizes up to 39, since findBestSize
        // excludes its maximum.
        val targetTextSize = textSize.toInt()
        val low = minTextSize.toInt()
        val targetTextHeight = measuredHeight - compoundPaddingBottom - compoundPaddingTop

        availableWidth = (measuredWidth - compoundPaddingLeft) - compoundPaddingRight
        if (availableWidth < 0) {
            availableWidth = 0
        }
        val availableSpace = this.textBounds
        availableSpace.right = availableWidth.toFloat()
        availableSpace.bottom = targetTextHeight.toFloat()
        if (!this.cacheEnabled) {
            newTextSize = BinarySearch.findBestSize(
                low,
                targetTextSize,
                this.sizeTester,
                availableSpace
            )
        } else {
            val text = text.toString()

            // The key is only the text length, so two texts of equal length share one fitted size
            // until the cache is cleared.
            val key = text.length
            newTextSize = this.sizeCache[key]
            if (newTextSize == 0) {
                val size1 =
                    BinarySearch.findBestSize(low, targetTextSize, this.sizeTester, availableSpace)
                val size = size1
                newTextSize = size
                this.sizeCache.put(key, size)
            }
        }
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX. Calling the superclass directly skips the
        // overrides above, which would overwrite the requested maximum in textSize.
        super.setTextSize(0, newTextSize.toFloat())
    }

    fun initialize() {
        this.textPaint = TextPaint(this.paint)
        if (this.typeface != null) {
            textPaint!!.typeface = this.typeface
        }
        // Takes the size the superclass already applied as the starting maximum.
        this.textSize = getTextSize()
        this.textBounds = RectF()
        this.sizeCache = SparseIntArray()
        if (this.maxLines == 0) {
            this.maxLines = -1
        }
        // Set last, so resizeText and setTypeface act only once paint, bounds and cache exist.
        this.initialized = true
    }

    fun requestResize() {
        text.toString()
        resizeText()
    }
}
