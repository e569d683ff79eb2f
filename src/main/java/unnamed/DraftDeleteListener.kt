/*
 * Turns a click on a drafts-list position into a delete confirmation. The click is checked against
 * the adapter's current list, and then a confirm dialog is shown through the host activity. The
 * dialog's confirm handler receives the fragment and the clicked position, and cancelling goes to
 * a separate listener. Positions of -1 show nothing, and any exception is printed rather than
 * thrown.
 */
package unnamed

import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.fragments.DraftsFragment
import java.util.Locale

class DraftDeleteListener(val fragment: DraftsFragment) : DraftTemplateAdapter.PositionClickListener {
    override fun onPositionClicked(position: Int) {
        fragment.run {
            if (position != -1)
                try {
                // A position equal to or past the differ's current size is ignored, so index 5 in
                // a five-item list opens no dialog.
                if (position < mDraftListAdapter.differ.currentList.size) {
                    (requireActivity() as BillingBaseActivity).showConfirmDialog(
                        MyApplication.instance.appContext!!.getString(R.string.saved_delete_prompt),
                        MyApplication.instance.appContext!!.getString(R.string.saved_delete_prompt_content),
                        MyApplication.instance.appContext!!.getString(R.string.label_no).uppercase(Locale.getDefault()),
                        MyApplication.instance.appContext!!.getString(R.string.label_delete).uppercase(Locale.getDefault()),
                        true,
                        ConfirmClickListener(fragment, position),
                        CancelClickListener(),
                        null
                    )
                }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
        }
    }
}
