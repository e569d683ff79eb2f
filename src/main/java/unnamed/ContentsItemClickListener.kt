/*
 * Routes a tap on a template in the contents list either into the workspace editor or to the
 * content details screen. It reads the tapped item from the adapter's current list and drops the
 * local files of a paid template that is not purchased. It then looks the template up in the local
 * TemplateTable and flags it for update when the stored zip no longer matches. WorkSpaceActivity
 * opens only for a saved, current template that is purchased, free, or allowed because
 * isSetupDone() is true.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.TemplateTable
import com.dravorio.maker.instagram.post.fragments.ContentsFragment
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select
import com.dravorio.maker.instagram.post.viewmodels.ContentData

class ContentsItemClickListener(val fragment: ContentsFragment) : AdapterView.OnItemClickListener {

    override fun onItemClick(adapterView: AdapterView<*>?, v: View?, pos: Int, id: Long) {
        val item: ContentData
        var templateName: String?
        if (pos != -1) {

            // Both bounds are checked because the clicked position can be -1 or lie outside the
            // differ's current list.
            val counts = fragment.mContentsListAdapter.differ.currentList.size
            if (pos < counts) {
                item = fragment.mContentsListAdapter.differ.currentList[pos] as ContentData
                item.adapterPosition = pos
                templateName = item.title

                if (item.paid == 1) {
                    // Local data is removed only once billing is initialized, so an unready
                    // billing client never causes a paid template's files to be deleted; when
                    // setup is done the removal is skipped entirely.
                    if (!MyApplication.instance.isSetupDone() && (fragment.requireActivity() as MainActivity).billingProcessor != null && (fragment.requireActivity() as MainActivity).billingProcessor!!.isInitialized && !(fragment.requireActivity() as BillingBaseActivity).isTemplatePurchased(
                            item
                        )
                    ) {
                        StorageHelper.deleteImage(fragment.requireActivity(), item)
                        ContentHelper.removeTemplate(item.title)
                    }
                }

                var templateData: TemplateTable? = null
                try {
                    try {
                        // quotes are doubled so that the name stays a single SQL literal
                        templateData = Select.from(TemplateTable::class.java)
                            .where("templateName='${templateName?.replace("'", "''")}'").fetchSingle()

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // A missing row, including one lost to a failed query above, sends the user to
                    // the details screen.
                    if (templateData != null) {
                        // A row whose image is not saved also goes to details, which covers a paid
                        // template whose files were just deleted above.
                        if (StorageHelper.isImageSaved(fragment.requireActivity(), item)) {

                            try {
                                // A mismatch between the item and the stored template JSON
                                // persists updateAvailable = 1, so the flag survives later taps.
                                if (!StorageHelper.isSameZipFile(
                                        item, templateData.json
                                    )
                                ) {
                                    templateData.updateAvailable = 1
                                    templateData.save()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            } finally {
                                // Runs even if the comparison throws, so every tap on a saved
                                // template still ends on one of the screens; an update flag, new
                                // or left from an earlier tap, always shows details.
                                if (templateData.updateAvailable == 1) {
                                    (fragment.requireActivity() as BillingBaseActivity).showContentDetails(item, -1)

                                } else if (StorageHelper.isImageSaved(
                                        fragment.requireActivity(),
                                        item
                                    )
                                ) {
                                    // Example: a paid item that is not purchased while setup is
                                    // not done goes to details, while the same item with paid = 0
                                    // opens the editor.
                                    if ((fragment.requireActivity() as MainActivity).isTemplatePurchased(
                                            item
                                        ) ||
                                        MyApplication.instance.isSetupDone() ||
                                        item.paid != 1
                                    ) {
                                        // isPortrait is true when the original preview is taller
                                        // than wide: 1080 x 1350 gives true and 1080 x 1080 gives
                                        // false. preview_image must be non-null at this point.
                                        fragment.startActivity(
                                            Intent(
                                                fragment.requireActivity(), WorkSpaceActivity::class.java
                                            ).putExtra(
                                                "item", item
                                            ).putExtra(
                                                "isPortrait",
                                                item.preview_image!!.files.original.height > item.preview_image!!.files.original.width
                                            ).putExtra(
                                                "serverId", item.id.toString()
                                            ).putExtra(
                                                "templateName",
                                                item.title
                                            )
                                        )
                                    } else {
                                        (fragment.requireActivity() as BillingBaseActivity).showContentDetails(item, -1)
                                    }
                                } else {
                                    (fragment.requireActivity() as BillingBaseActivity).showContentDetails(item, -1)
                                }
                            }
                        } else {
                            (fragment.requireActivity() as BillingBaseActivity).showContentDetails(item, -1)
                        }
                    } else {
                        (fragment.requireActivity() as BillingBaseActivity).showContentDetails(item, -1)
                    }
                } catch (e: java.lang.Exception) {
                    // Any other failure, such as a failed activity cast, is only logged, and the
                    // tap then does nothing more.
                    e.printStackTrace()
                }
            }
        }
    }
}
