package unnamed

import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.db.UserLogoTable
import com.dravorio.maker.instagram.post.main.LogosActivity
import com.dravorio.maker.instagram.post.reactiveandroid.query.Delete

/**
 * The delete button of the delete-logo prompt (LogoDeleteListener): the logo's row leaves
 * UserLogoTable and the list, the caller is told the logos changed, and the empty state and the
 * toolbar follow the count left (as UserFontDeleteListener does for fonts).
 */
class LogoDeleteClickListener(
    val activity: LogosActivity,
    val position: Int,
    val adapter: ItemAdapter,
    val recyclerView: RecyclerView,
    val binding: LayoutBinding
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        try {
            activity.purchaseResult = true
            val logo = activity.logoItems[position] as UserLogoTable
            try {
                Delete.from(UserLogoTable::class.java).where("id = ?", logo.id).execute()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            activity.logoItems.removeAt(position)
            adapter.notifyItemRemoved(position)
            binding.layoutLogoEmpty.visibility = if (activity.logoItems.isEmpty()) View.VISIBLE else View.GONE
            recyclerView.post(AppBarExpandRunnable(activity, activity.logoItems.size > 0))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
