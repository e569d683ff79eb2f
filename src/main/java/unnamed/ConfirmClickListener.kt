package unnamed

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import com.dravorio.maker.instagram.post.db.DraftTemplateTable
import com.dravorio.maker.instagram.post.fragments.DraftsFragment
import com.dravorio.maker.instagram.post.main.SettingsActivity
import java.io.File

/**
 * The confirming button of two confirm dialogs (BillingBaseActivity.showConfirmDialog), one class
 * for both.
 * With a DraftsFragment and a position (the delete-draft dialog): the draft in that row is
 * deleted, its row and its preview image, and the drafts list is read again.
 * With a SettingsActivity (the allow-notifications dialog): the app's notification settings are
 * opened through the screen's launcher, whose result updates the switch.
 */
class ConfirmClickListener private constructor(
    val fragment: DraftsFragment?,
    val position: Int,
    val settingsActivity: SettingsActivity?
) : DialogInterface.OnClickListener {

    constructor(fragment: DraftsFragment, position: Int) : this(fragment, position, null)

    constructor(settingsActivity: SettingsActivity) : this(null, -1, settingsActivity)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        try {
            if (fragment != null) {
                val items = fragment.mDraftListAdapter.differ.currentList
                if (position < 0 || position >= items.size) return
                val draft = items[position] as DraftTemplateTable
                val preview = File(draft.previewPath)
                if (draft.previewPath.isNotEmpty() && preview.exists()) {
                    preview.delete()
                }
                draft.delete()
                DraftsFragment.deleteDraftsIfFew(fragment)
            } else if (settingsActivity != null) {
                settingsActivity.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
