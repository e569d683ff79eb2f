/*
 * An image view whose picture is a generated shape. refreshShape builds a rectangle or oval
 * GradientDrawable filled with bgColor and may wrap it in a ripple. applyGradientResource and
 * applyMask then turn that current drawable into a bitmap and use its alpha to cut a gradient or
 * mask bitmap to the same outline. The mask is clipped by whatever drawable is showing, so the
 * shape must be set before a gradient is applied. Assigning bgColor clears the gradient flag and
 * rebuilds the shape, so a color always replaces a gradient.
 */
package com.dravorio.maker.instagram.post.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat

import unnamed.DrawableBitmapUtils

class DrawableImageView : AppCompatImageView {
    var viewRadius = 0.0
    var mIsClick = 0
    var shapeRadius = 0f
    var shapeType = 0
    /**
     * Only refreshShape reads this, so a change through setRippleEnabled shows up on the next
     * rebuild, such as a bgColor assignment.
     */
    private var rippleEnabled = false
    var isGradientEnabled = false
    var maskBitmap:Bitmap? = null

    var mAlpha = 1f

    var viewType = "b"
    var backgroundColor = "#ffffff"
    var adapterItemColorIndex = -1

    var bgColor = -0x1000000
        set(value) {
            field = value
            isGradientEnabled = false
            refreshShape()
        }
    var gradientResourceName = ""
    var thumbX = 30f

    constructor(context: AppCompatActivity) : super(context, null)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun refreshShape() {
        try {
            val gradientDrawable = GradientDrawable()
            // With the gradient flag set, no fill color is given, so the shape is left without a
            // fill.
            if (!isGradientEnabled) {
                gradientDrawable.setColor(bgColor)
            }
            // GradientDrawable shape 0 is RECTANGLE and 1 is OVAL, so any nonzero shapeType gives
            // an oval.
            if (shapeType == 0) {
                gradientDrawable.shape = 0
            } else {
                gradientDrawable.shape = 1
            }
            if (shapeRadius > 0) {
                gradientDrawable.cornerRadius = shapeRadius
            }
            setImageDrawable(null)
            setImageDrawable(gradientDrawable)

            if(rippleEnabled){
                // The ripple takes the gradient shape that was just set as its content and has no
                // mask layer.
                val rippleDrawable = RippleDrawable(
                    ColorStateList.valueOf(Color.parseColor("#B3E2F4E6")),
                    drawable,
                    null
                )

                setImageDrawable(null)
                setImageDrawable(rippleDrawable)
            }
            invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    fun applyGradientResource(width: Int, height: Int, resName: String) {
        // The flag and the name are recorded before the lookup, so they stay set even if the
        // resource cannot be loaded.
        isGradientEnabled = true
        gradientResourceName = resName
        val resources = resources
        try {
            // getIdentifier returns 0 for an unknown name; the load that then fails is caught
            // below and leaves the image as it was.
            val resId = context.resources.getIdentifier(resName, "drawable", context.packageName)
            val drawable = ResourcesCompat.getDrawable(resources,resId,null)
            if (drawable != null) {
                applyMask(DrawableBitmapUtils.drawableToBitmap(drawable, width, height), width, height)
            }
        } catch (e: Exception) {
                e.printStackTrace()
        }
    }

    fun applyMask(bitmapMask: Bitmap, width: Int, height: Int) {
        isGradientEnabled = true
        try {
            val drawable = drawable
            // The current drawable is turned into a bitmap and supplies the alpha that outlines
            // the result. Both bitmaps are sized width×height, so they line up pixel for pixel.
            val bitmapImg = DrawableBitmapUtils.drawableToBitmap(drawable, width, height)

            val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val mask = Bitmap.createScaledBitmap(bitmapMask, width, height, true)
            val canvas = Canvas(result)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            // Keep the mask only where the current image is opaque
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            canvas.drawBitmap(mask, 0f, 0f, null)
            canvas.drawBitmap(bitmapImg, 0f, 0f, paint)
            paint.xfermode = null

            paint.style = Paint.Style.STROKE
            setImageBitmap(null)
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageDrawable(null)
            setImageDrawable(BitmapDrawable(resources, result))
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()

        }
    }

    fun setRippleEnabled(enabled: Boolean) {
        rippleEnabled = enabled
    }

    fun setColorForSticker(f: Float) {
        thumbX = f
        invalidate()
    }

    fun setElementAlpha(y:Float){
        mAlpha = y
        alpha = y
        invalidate()
    }

    fun getThumbXValue(): Float? = thumbX

}
