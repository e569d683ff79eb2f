/*
 * Runs a one-second countdown for a special-offer row and writes the remaining time into the row's
 * binding on each tick as zero-padded hours, minutes and seconds. Each tick also copies the
 * remaining milliseconds into the adapter's offerTimerStart and stores the elapsed time in the
 * user data store. When the timer finishes, offerTimerStart becomes -1 and the adapter's list is
 * submitted again without its first item.
 */
package unnamed

import android.os.CountDownTimer
import androidx.appcompat.widget.AppCompatTextView
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import unnamed.Constants as Constants2

class CountdownTimerTask(
    millisInFuture: Long,
    private val viewModelState: TemplateListAdapter,
    private val textViews: TemplateListAdapter.SpecialOfferViewHolder
) : CountDownTimer(millisInFuture, COUNT_DOWN_INTERVAL) {

    private val durationMillis: Long = millisInFuture

    override fun onFinish() {
        viewModelState.let {
            try {
                it.offerTimerStart = -1L
                val newList = ArrayList<ContentData>()
                newList.addAll(viewModelState.differ.currentList)
                // On an empty list this throws; the catch logs it, and no list is submitted.
                newList.removeAt(0)
                it.differ.submitList(newList,null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        val offerItemBinding = textViews.binding
        try {
            viewModelState.offerTimerStart = millisUntilFinished
            // With 3,725,000 ms left this gives hours 1, minutes 2 and seconds 5, shown as 01, 02
            // and 05; hours are not wrapped, so 100 or more show three digits.
            val seconds = millisUntilFinished / 1000 % 60
            val minutes = millisUntilFinished / (1000 * 60) % 60
            val hours = millisUntilFinished / (1000 * 60 * 60)
            // Duration minus the time left, so a 10,000 ms timer with 7,000 ms left stores 3,000.
            val remainingMillis = durationMillis - millisUntilFinished
            MyApplication.instance.userDataStore
                .putLong(
                    Constants2.OFFER_ELAPSED_TIME,
                    remainingMillis
                )

            val strHours = if (hours < 10) "0$hours" else hours.toString()
            (offerItemBinding.hoursText as AppCompatTextView).text = strHours
            val strMinutes = if (minutes < 10) "0$minutes" else minutes.toString()
            (offerItemBinding.minutesText as AppCompatTextView).text = strMinutes
            val strSeconds = if (seconds < 10) "0$seconds" else seconds.toString()
            (offerItemBinding.secondsText as AppCompatTextView).text = strSeconds

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val COUNT_DOWN_INTERVAL: Long = 1000
    }
}
