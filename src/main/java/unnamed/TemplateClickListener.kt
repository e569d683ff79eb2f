package unnamed

import android.view.View

/**
 * A tap on a template card of the favourites list (mode 1): hands the row's current position on to
 * the adapter's item click listener. A row no longer in the list (position -1) is ignored.
 */
internal class TemplateClickListener(
    private val adapter: TemplateAdapter,
    private val mode: Int,
    private val holder: TemplateAdapter.TemplateHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        val position = holder.adapterPosition
        if (position != -1) {
            adapter.itemClickListener?.onItemClick(null, view, position, view.id.toLong())
        }
    }
}
