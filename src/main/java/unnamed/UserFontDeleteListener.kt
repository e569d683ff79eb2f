/*
 * Handles the dialog's confirm button. It dismisses the dialog and deletes the chosen user font's
 * row by id. It then removes the entry from the activity's list and the adapter, and posts
 * MultiTaskRunnable3 to the list view.
 */
package unnamed

import android.content.DialogInterface

import com.dravorio.maker.instagram.post.db.UserFontTable
import com.dravorio.maker.instagram.post.main.FontsActivity
import com.dravorio.maker.instagram.post.reactiveandroid.query.Delete

class UserFontDeleteListener(val activity: FontsActivity, val position: Int, val adapter: FontListAdapter, val binding: ActivityFontsBinding) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, which: Int) {
        di?.dismiss()
        try {
            // This flag is set before anything can throw, so it stays true even when the removal
            // fails.
            activity.fontAdded = true
            val f = activity.fonts[position] as UserFontTable
            try {
                // A failed database delete is only logged, and the entry still leaves the list.
                Delete.from(UserFontTable::class.java).where("id='${f.id}'").execute()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The list entry is removed before the adapter is told, with the same position.
            activity.fonts.removeAt(position)
            adapter.notifyItemRemoved(position)
            binding.recyclerView.post(MultiTaskRunnable3(adapter, 7, activity))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
