/*
 * An image view whose content is recolored, masked or wrapped in a ripple in place. Assigning
 * bgColor either tints the existing image when isTintEnabled is set or swaps in a solid color.
 * Both cases clear the gradient flag that applyMask sets. applyMask composites a mask against the
 * current drawable, and setRippleEnabled wraps whatever drawable is current, so each result
 * depends on what was set before it.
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
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView

import unnamed.DrawableBitmapUtils

class ObjImageView : AppCompatImageView {
    var isGradientEnabled = false
    var isTintEnabled = false
    var updateMask = false
    var maskBitmap:Bitmap? = null

    var mAlpha = 1f

    var originalFilePath = ""
    var adapterItemColorIndex = -1
    var colorName = ""

    var bgColor = -0x1000000
        set(value) {
            field = value
            isGradientEnabled = false
            if (isTintEnabled) {
                // The tint recolors the current image and keeps its shape; the other branch
                // discards the image for a flat fill.
                imageTintList = ColorStateList.valueOf(value) // color in int
            } else {
                setImageDrawable(null)
                setImageDrawable(ColorDrawable(value))
            }
            invalidate()
        }
    var gradientResourceName = ""

    var thumbX = 30f

    constructor(context: AppCompatActivity) : super(context, null)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun applyMask(newMaskBitmap: Bitmap, width: Int, height: Int) {
        isGradientEnabled = true
        try {
            val drawable = drawable
            // The current drawable is turned into a bitmap at width×height, and its alpha outlines
            // the scaled mask. Unlike DrawableImageView.applyMask, this leaves scaleType
            // unchanged.
            val bitmapImg = DrawableBitmapUtils.drawableToBitmap(drawable, width, height)
            val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val mask = Bitmap.createScaledBitmap(newMaskBitmap, width, height, true)
            val canvas = Canvas(result)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            // Keep the mask only where the current image is opaque
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            canvas.drawBitmap(mask, 0f, 0f, null)
            canvas.drawBitmap(bitmapImg, 0f, 0f, paint)
            paint.xfermode = null

            paint.style = Paint.Style.STROKE
            setImageBitmap(null)
            setImageDrawable(BitmapDrawable(resources, result))
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()

        }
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

    fun setRippleEnabled(rippleEnabled:Boolean){
        // Passing false does not change the drawable, so a ripple added earlier stays in place.
        if(rippleEnabled){
            val rippleDrawable = RippleDrawable(
                ColorStateList.valueOf(Color.parseColor("#B3E2F4E6")),
                drawable,
                null
            )
            setImageDrawable(null)
            setImageDrawable(rippleDrawable)
        }

        invalidate()
    }
}
