/*
 * Click listener for WorkSpaceActivity with two modes chosen by type. Mode 0 reveals the
 * colour-fill panels, focuses the colour text field and asks for the soft keyboard, with a 600 ms
 * guard that uses the Constants2.lastClickTime value shared with ActionClickListener6. Any other
 * type flips the selected text or sticker horizontally and syncs the flip button's selected state
 * with the result.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.dravorio.maker.instagram.post.enums.ElementType
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.views.CustomEditText
import unnamed.Constants as Constants2

class WorkSpaceClickListener7(private val type: Int, private val activity: WorkSpaceActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                try {
                    // Ignore clicks within 600 ms of the last accepted one
                    var shouldRefresh = false
                    if (SystemClock.elapsedRealtime() - Constants2.lastClickTime >= 600) {
                        shouldRefresh = true
                        Constants2.lastClickTime = SystemClock.elapsedRealtime()
                    }
                    // Both layouts are made visible before the edit text requests focus, so the
                    // keyboard opens for a field that is on screen.
                    if (shouldRefresh) {
                        (activity.findCachedViewById(ViewIds.layoutTrans) as ConstraintLayout).visibility =
                            View.VISIBLE
                        (activity.findCachedViewById(ViewIds.layoutColorFill) as LinearLayout).visibility =
                            View.VISIBLE
                        (activity.findCachedViewById(ViewIds.editTextColor) as CustomEditText)
                            .requestFocus()
                        val imm =
                            activity
                                .getActivity()
                                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // SHOW_IMPLICIT with hide flags of 0 toggles the keyboard without forcing
                        // it.
                        imm.toggleSoftInput(
                            InputMethodManager.SHOW_IMPLICIT,
                            0
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // When the element type is TX, the current text is flipped; every other type flips
                // the current sticker. If nothing is selected, the click does nothing.
                if (activity.elementType === ElementType.TX) {
                    if (activity.currentText == null) return
                    activity.currentText!!.flipHorizontal()
                    (activity.findCachedViewById(ViewIds.imageViewFlipHorizontal) as AppCompatImageView).isSelected =
                        activity.currentText!!.flipHorizontalState == 1
                } else {
                    if (activity.currentSticker == null) return
                    // As for text, the button is selected only when the sticker's flipX is 1 after
                    // flipping.
                    activity.flipSticker(0, activity.currentSticker!!)
                    (activity.findCachedViewById(ViewIds.imageViewFlipHorizontal) as AppCompatImageView).isSelected =
                        activity.currentSticker!!.flipX == 1
                }
            }
        }
    }

}
