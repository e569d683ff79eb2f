/*
 * One click listener with two behaviours, chosen by sourceInt. With 0 it closes the colour-entry
 * panel: it hides the keyboard and system bars, clears and unfocuses editTextColor, and hides
 * layoutTrans and layoutColorFill. Any other value switches the text spacing controls from line
 * height to character spacing.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.views.CustomEditText

class WorkSpaceClickListener6(val sourceInt: Int, val workSpaceActivity: WorkSpaceActivity) : View.OnClickListener {
	override fun onClick(v: View?) {
		if (sourceInt == 0) {
			// Ignore clicks that come within 600 ms of the previous one
			if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600) {
				// The shared timestamp is updated before any work. For example, with a last click
				// at 10,000 ms, a tap at 10,450 gives 450 and is ignored, while a tap at 10,600
				// passes.
				Constants.lastClickTime = SystemClock.elapsedRealtime()
				val context = workSpaceActivity.getActivity()
				val view = workSpaceActivity.findViewById<ConstraintLayout>(R.id.layoutTrans)
				val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
				inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0x2)
				workSpaceActivity.getActivity().hideSystemBars()
				workSpaceActivity.findViewById<CustomEditText>(R.id.editTextColor).setText("")
				workSpaceActivity.findViewById<CustomEditText>(R.id.editTextColor).clearFocus()
				workSpaceActivity.findViewById<ConstraintLayout>(R.id.layoutTrans).visibility = View.GONE
				workSpaceActivity.findViewById<LinearLayout>(R.id.layoutColorFill).visibility = View.GONE
			}
		} else {
			// Selection and visibility change as pairs, so only the character-spacing icon and
			// seek bar stay active and the line-height pair is switched off.
			workSpaceActivity.findViewById<AppCompatImageView>(R.id.imageViewTextLineHeight).isSelected = false
			workSpaceActivity.findViewById<AppCompatImageView>(R.id.imageViewTextCharSpace).isSelected = true
			workSpaceActivity.findViewById<AppCompatSeekBar>(R.id.seekBarTextLineHeight).visibility = View.GONE
			workSpaceActivity.findViewById<AppCompatSeekBar>(R.id.seekBarTextCharSpace).visibility = View.VISIBLE
		}
	}
}
