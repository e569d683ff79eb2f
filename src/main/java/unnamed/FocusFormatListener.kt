/*
 * Loads the field's current text into the formatter and shows the formatted result when the field
 * gains focus. On focus loss it hides the keyboard and passes the field and its input type to
 * formatter.onFocusLost.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

class FocusFormatListener(
    private val formatter: InputFormatter,
    private val inputType: Int,
    private val textView: TextView
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val editText = v as TextView
            formatter.cursorPosition = editText.selectionStart
            when (inputType) {
                // These input types keep only digits and spaces before formatting. For example,
                // "12-34 a" becomes "1234 ".
                1, 2, 7, 11, 15, 19
                    -> {
                    // isFormatting is true while setText runs and false again at the end, marking
                    // this text change as the formatter's own.
                    formatter.isFormatting = true
                    val cleanedText = editText.text.toString().replace("[^0-9 ]+".toRegex(), "")
                    formatter.setRawValue(cleanedText)
                    editText.setText(formatter.formatText())
                    if (editText is EditText) {
                        // Puts the cursor after the last character of the reformatted text.
                        editText.setSelection(editText.text.length)
                    }
                    formatter.updateDisplay(formatter.formatText())
                    formatter.isFormatting = false
                }
                else -> {
                    formatter.setRawValue(editText.text.toString())
                    formatter.updateDisplay(formatter.formatText())
                }
            }
            editText.setCursorVisible(true)
            editText.post(RunnableTask2(9, editText))
        } else {
            // v must be non-null here. The keyboard is hidden for the textView given at
            // construction, which need not be v.
            val imm = v!!.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(textView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            formatter.onFocusLost(v as TextView, inputType)
        }
    }
}
