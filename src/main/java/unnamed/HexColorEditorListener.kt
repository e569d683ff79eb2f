/*
 * Handles the Enter or done action of the hex color field in WorkSpaceActivity. It hides the
 * keyboard and system bars, checks that the trimmed text is six characters long, then prefixes '#'
 * and parses the result with Color.parseColor. A parsed color is added to the activity's hex list
 * and selected across its color adapters. Once the trigger matches, every outcome clears and
 * unfocuses the field and hides the layoutTrans and layoutColorFill panels.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.views.CustomEditText
import unnamed.StringResources as StringIds

class HexColorEditorListener(val activity: WorkSpaceActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Either trigger counts: a key event carrying KEYCODE_ENTER or the IME done action. Any
        // other action goes straight to return false without touching the views.
        if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            val mContext = activity.getActivityContext()
            val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow((activity.findCachedViewById(ViewIds.editTextColor) as CustomEditText).windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            activity.getActivityContext().hideSystemBars()

            // Only the length is checked here, so six non-hex characters such as 'zzzzzz' pass
            // this test and are rejected later by the parse. An input of ' ff0000 ' passes because
            // the trimmed length is 6.
            if ((activity.findCachedViewById(ViewIds.editTextColor) as CustomEditText).text.toString().trim().length != 6) {
                Toast.makeText(activity.getActivityContext(), activity.getString(StringIds.invalid_hex_code), Toast.LENGTH_LONG).show()
                (activity.findCachedViewById(ViewIds.editTextColor) as CustomEditText).setText("")
                (activity.findCachedViewById(ViewIds.editTextColor) as CustomEditText).clearFocus()
                (activity.findCachedViewById(ViewIds.layoutTrans) as ConstraintLayout).visibility = View.GONE
                (activity.findCachedViewById(ViewIds.layoutColorFill) as LinearLayout).visibility = View.GONE
            } else {
                try {
                    // For 'ff0000' the string becomes '#ff0000', which parseColor reads as #RRGGBB
                    // with full alpha, giving opaque red. A non-hex digit makes it throw
                    // IllegalArgumentException, which the catch below handles.
                    val color = "#" + (activity.findCachedViewById(ViewIds.editTextColor) as CustomEditText).text.toString().trim()
                    activity.addHexColor(Color.parseColor(color), color)
                    activity.hexColorAdapter?.notifyDataSetChanged()
                    activity.updateColorHex(color)
                    // The text, hex and pick adapters select the new code, while the gradient and
                    // palette adapters are handed an empty string in its place.
                    activity.textColorAdapter?.selectColor(color)
                    activity.hexColorAdapter?.selectColor(color)
                    activity.pickColorAdapter?.selectColor(color)
                    activity.gradientAdapter?.selectResource("")
                    activity.colorPaletteAdapter?.selectColorCode("")
                    (activity.findCachedViewById(ViewIds.editTextColor) as CustomEditText).setText("")
                    (activity.findCachedViewById(ViewIds.editTextColor) as CustomEditText).clearFocus()
                    (activity.findCachedViewById(ViewIds.layoutTrans) as ConstraintLayout).visibility = View.GONE
                    (activity.findCachedViewById(ViewIds.layoutColorFill) as LinearLayout).visibility = View.GONE
                    return true
                } catch (illegalArgumentException: IllegalArgumentException) {
                    (activity.findCachedViewById(ViewIds.editTextColor) as CustomEditText).setText("")
                    (activity.findCachedViewById(ViewIds.editTextColor) as CustomEditText).clearFocus()
                    (activity.findCachedViewById(ViewIds.layoutTrans) as ConstraintLayout).visibility = View.GONE
                    (activity.findCachedViewById(ViewIds.layoutColorFill) as LinearLayout).visibility = View.GONE
                    Toast.makeText(activity.getActivityContext(), activity.getString(StringIds.invalid_hex_code), Toast.LENGTH_LONG).show()
                }
            }
        }
        // Reached on a non-matching action and on both rejection paths. Only a successful parse
        // returns true, which marks the action as consumed.
        return false
    }
}
