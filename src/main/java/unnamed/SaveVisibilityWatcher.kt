/*
 * Watches text edits in TextWorkSpaceActivity and shows the save layout only while the text field
 * holds non-blank text, checking again after every change.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import com.dravorio.maker.instagram.post.main.TextWorkSpaceActivity

class SaveVisibilityWatcher(val activity: TextWorkSpaceActivity) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        // The text is read back from editTextText and not from the editable argument. Input of
        // only spaces trims to empty and sets layoutSave to GONE, which removes it from the
        // layout.
        if ((activity.findCachedViewById(R.id.editTextText) as AppCompatEditText).text.toString().trim().length > 0) {
            (activity.findCachedViewById(R.id.layoutSave) as LinearLayout).visibility = View.VISIBLE
        } else {
            (activity.findCachedViewById(R.id.layoutSave) as LinearLayout).visibility = View.GONE
        }
    }
}
