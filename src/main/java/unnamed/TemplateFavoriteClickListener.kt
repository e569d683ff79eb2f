package unnamed

import android.os.SystemClock
import android.view.View
import com.dravorio.maker.instagram.post.db.TemplateTable

/**
 * The heart of a favourites row: the template stops being a favourite (isFavorite 0, saved) and the
 * adapter's unfavourite listener removes the row. Taps within 600 ms of the last accepted click are
 * ignored.
 */
internal class TemplateFavoriteClickListener(
    private val table: TemplateTable,
    private val holder: TemplateAdapter.TemplateHolder,
    private val adapter: TemplateAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        try {
            if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600L) return
            Constants.lastClickTime = SystemClock.elapsedRealtime()
            table.isFavorite = 0
            table.save()
            adapter.unfavoriteListener?.onItemClick(holder.adapterPosition)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
