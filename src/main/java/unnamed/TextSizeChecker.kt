/*
 * Tests whether a candidate text size fits a target rectangle. It sets the size on the view's
 * paint, measures the text into the view's shared scratch rectangle, and returns -1 when it fits
 * and 1 when it is too large. Both the paint size and scratchRect stay changed after each call.
 */
package unnamed

import android.annotation.TargetApi
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import com.dravorio.maker.instagram.post.textart.AutoResizeTextView

class TextSizeChecker(val textView: AutoResizeTextView) {
    @TargetApi(16)
    fun checkTextSize(targetTextSize: Int, targetRect: RectF): Int {
        textView.textPaint!!.textSize = targetTextSize.toFloat()
        val text = textView.text.toString()
        val singleLine = textView.maxLines == 1
        val textRectF = textView.scratchRect
        if (singleLine) {
            textRectF.bottom = textView.textPaint!!.fontSpacing
            textRectF.right = textView.textPaint!!.measureText(text)
        } else {
            val layout = StaticLayout(
                text,
                textView.textPaint,
                textView.availableWidth,
                Layout.Alignment.ALIGN_NORMAL,
                textView.lineSpacingMultiplier,
                textView.lineSpacingExtra,
                true
            )
            // A maxLines of -1 skips the line-count check; wrapping into more lines than allowed
            // counts as too large whatever the measured size.
            if (textView.maxLines != -1
                && layout.lineCount > textView.maxLines
            ) {
                return 1
            }
            textRectF.bottom = layout.height.toFloat()
            var maxWidth = -1
            var i = 0
            val layoutLineCount = layout.lineCount
            while (i < layoutLineCount) {
                if (maxWidth < layout.getLineWidth(i)) {
                    maxWidth = layout.getLineWidth(i).toInt()
                }
                i++
            }
            textRectF.right = maxWidth.toFloat()
        }
        textRectF.offsetTo(0f, 0f)
        return if (targetRect.contains(textRectF)) {
            -1
        } else {
            // A box that misses the target but is shorter than it and also wider still returns -1.
            // For a 100×50 target, a 120×40 box gives -1, while an 80×60 box gives 1.
            if (textRectF.bottom < targetRect.bottom) {
                if (textRectF.right > targetRect.right) {
                    -1
                } else {
                    1
                }
            } else {
                1
            }
        }
    }
}
