package unnamed

import android.view.View
import com.dravorio.maker.instagram.post.base.MyApplication

/**
 * The close button of the "rate us" card: the card is dismissed for good (KEY_SHOW_RATE_CARD off,
 * KEY_RATE_CARD_DISMISSED on) and its row at position is removed.
 */
internal class RateCloseClickListener(private val adapter: TemplateAdapter, private val position: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        try {
            MyApplication.instance.userDataStore.putBoolean(Constants.KEY_SHOW_RATE_CARD, false)
            MyApplication.instance.userDataStore.putBoolean(Constants.KEY_RATE_CARD_DISMISSED, true)
            if (position < adapter.extraItems.size) {
                adapter.extraItems.removeAt(position)
                adapter.notifyItemRemoved(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
