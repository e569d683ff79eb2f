package unnamed

import android.widget.CompoundButton
import com.dravorio.maker.instagram.post.main.FeedbackActivity

/** The feedback screen's "Issue" choice: when checked, the report is an issue and its radio is tinted as chosen. */
class IssueCheckedListener(private val activity: FeedbackActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            activity.isFeedback = false
            FeedbackActivity.tintRadio("#979797", activity.firstRadioButton)
            FeedbackActivity.tintRadio("#353535", activity.secondRadioButton)
        }
    }
}
