package unnamed

import android.widget.CompoundButton
import com.dravorio.maker.instagram.post.main.FeedbackActivity

/** The feedback screen's "Feedback" choice: when checked, the report is feedback and its radio is tinted as chosen. */
class FeedbackCheckedListener(private val activity: FeedbackActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            activity.isFeedback = true
            FeedbackActivity.tintRadio("#353535", activity.firstRadioButton)
            FeedbackActivity.tintRadio("#979797", activity.secondRadioButton)
        }
    }
}
