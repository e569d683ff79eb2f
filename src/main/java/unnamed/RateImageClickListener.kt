package unnamed

import android.view.View
import com.dravorio.maker.instagram.post.base.MyApplication

/**
 * A tap on the "rate us" card: opens the store page to rate the app and takes the card away for
 * good (KEY_SHOW_RATE_CARD off), removing its row.
 */
internal class RateImageClickListener(
    private val holder: TemplateAdapter.RateBannerHolder,
    private val adapter: TemplateAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        try {
            FaqHelper.rateApp(adapter.activity!!)
            MyApplication.instance.userDataStore.putBoolean(Constants.KEY_SHOW_RATE_CARD, false)
            val row = holder.adapterPosition
            if (row != -1) {
                adapter.extraItems.removeAt(row)
                adapter.notifyItemRemoved(row)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
