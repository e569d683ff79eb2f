/*
 * Responds to a logo item's delete tap by showing a confirmation dialog on the logos screen. The
 * title, message and labels come from the application context, and the button labels are
 * uppercased in the default locale. Confirming runs a LogoDeleteClickListener that carries the
 * activity, the tapped position, the adapter, the list and the binding, while cancelling runs a
 * CancelClickListener.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.LogosActivity
import java.util.Locale

class LogoDeleteListener(val activity: LogosActivity, val adapter: ItemAdapter, val recyclerView: RecyclerView, val logoItem: LayoutBinding) : ItemAdapter.OnDeleteClickListener {

    override fun onDeleteClick(position: Int) {
        // appContext is asserted non-null, so these lookups throw if the application context has
        // not been set.
        val deleteLogoTitle = MyApplication.instance.appContext!!.getString(StringResources.delete_logo_title)
        val deleteLogoMessage = MyApplication.instance.appContext!!.getString(StringResources.delete_logo_message)
        val deleteLabel = MyApplication.instance.appContext!!.getString(StringResources.label_delete).uppercase(Locale.getDefault())
        val cancelLabel = MyApplication.instance.appContext!!.getString(StringResources.label_cancel).uppercase(Locale.getDefault())
        val logosActivity = activity
        val itemAdapter = adapter
        val list = recyclerView
        val binding = logoItem
        val onDelete = LogoDeleteClickListener(logosActivity, position, itemAdapter, list, binding)
        val onCancel = CancelClickListener()
        // The cancel label is passed before the delete label.
        logosActivity.showConfirmDialog(deleteLogoTitle, deleteLogoMessage, cancelLabel, deleteLabel, true, onDelete, onCancel)
    }
}
