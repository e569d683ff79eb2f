/*
 * Calls ContactUsActivity.updateSubmitState on every text change so the contact form's submit
 * state is re-evaluated, while the before and after hooks do nothing.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.hashone.commons.contactus.ContactUsActivity

internal class SearchTextWatcher2 constructor(private val contactUsActivity: ContactUsActivity) :
    TextWatcher {
    override fun afterTextChanged(s: Editable) {}
    override fun beforeTextChanged(s: CharSequence, i: Int, i2: Int, i3: Int) {}
    override fun onTextChanged(s: CharSequence, i: Int, i2: Int, i3: Int) {
        contactUsActivity.updateSubmitState()
    }
}
