package unnamed

import android.os.CountDownTimer
import android.widget.TextView
import java.util.Locale

/**
 * Counts down the time left on BillingBaseActivity's special offer, once a second, into the
 * hours, minutes and seconds views of the offer sheet (two digits each). When the time is up the
 * offer sheet is closed.
 */
class OfferCountDownTimer(
    millisInFuture: Long,
    val activity: BillingBaseActivity,
    val hoursView: TextView,
    val minutesView: TextView,
    val secondsView: TextView
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        val totalSeconds = millisUntilFinished / 1000L
        hoursView.text = String.format(Locale.ENGLISH, "%02d", totalSeconds / 3600L)
        minutesView.text = String.format(Locale.ENGLISH, "%02d", totalSeconds % 3600L / 60L)
        secondsView.text = String.format(Locale.ENGLISH, "%02d", totalSeconds % 60L)
    }

    override fun onFinish() {
        hoursView.text = "00"
        minutesView.text = "00"
        secondsView.text = "00"
        val dialog = activity.specialOfferDialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
