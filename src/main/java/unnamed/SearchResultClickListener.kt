/*
 * Handles a tap on a search result. It validates the position and may delete the local files of an
 * unpurchased paid template. It then looks up the stored template row by title and either opens
 * the workspace editor or shows the details screen. Before showing details, every branch clears
 * focus from the search field and hides the keyboard. Failures in the lookup or the zip comparison
 * are printed and lead to the details screen.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.TemplateTable
import com.dravorio.maker.instagram.post.main.SearchActivity
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select
import com.dravorio.maker.instagram.post.viewmodels.ContentData

class SearchResultClickListener(val searchActivity: SearchActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, pos: Int, row_position: Long) {
        var position = pos
        // -1 is AdapterView.INVALID_POSITION, the value passed when no row matches.
        if (position == -1) {
            return
        }
        // Guards against the adapter list shrinking between drawing and the tap.
        if ((position >= searchActivity.contentsListAdapter.currentList.size) ) {
            return
        }
        val item: ContentData = searchActivity.contentsListAdapter.currentList[position] as ContentData
        item.adapterPosition = position
        // Local files are deleted only for a paid item before setup is done, with billing
        // initialized, and with no purchase found; if billing is not ready, the files are kept.
        if (item.paid == 1) {
            if (!MyApplication.instance.isSetupDone) {
                if (searchActivity.billingProcessor != null && searchActivity.billingProcessor!!.isInitialized()) {
                    if (!searchActivity.isTemplatePurchased(item)) {
                        StorageHelper.deleteImage(searchActivity.activity, item)
                        ContentHelper.removeTemplate(item.title)
                    }
                }
            }
        }
        try {
            val templateNameStr = item.title
            // Stays null both when no row matches and when the query throws.
            var table: TemplateTable? = null
            try {
                // The title is bound as an argument so quotes in it cannot break the query
                table = Select.from(TemplateTable::class.java).where("templateName=?", templateNameStr).fetchSingle()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (table != null) {
                if (StorageHelper.isImageSaved(searchActivity.activity, item)) {
                    // The finally block makes the routing below run even if the zip comparison or
                    // save throws.
                    try {
                        try {
                            // A saved zip that differs from the stored json marks the row as
                            // having an update, which sends the user to details instead of the
                            // editor.
                            if (!StorageHelper.isSameZipFile(item, table.json)) {
                                table.updateAvailable = 1
                                table.save()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } finally {
                        // A flag set on an earlier tap also counts here, not only one set just
                        // above.
                        if (table.updateAvailable == 1) {
                            searchActivity.mBinding.editTextSearchTag.clearFocus()
                            (searchActivity.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(searchActivity.mBinding.editTextSearchTag.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                            searchActivity.showContentDetails(item, Constants.SEARCH_SOURCE)
                        } else if (StorageHelper.isImageSaved(searchActivity.activity, item)) {
                            // The editor opens when the template is purchased, setup is done, or
                            // the item is free.
                            if (searchActivity.isTemplatePurchased(item) || MyApplication.instance.isSetupDone || item.paid != 1) {
                                // isPortrait is true only when the original is taller than it is
                                // wide: 1080x1350 gives true, 1080x1080 gives false. A null
                                // preview_image throws here, the outer catch prints it, and
                                // nothing opens.
                                searchActivity.startActivity(Intent(searchActivity.activity, WorkSpaceActivity::class.java).putExtra("item", item).putExtra("isPortrait", (item.preview_image!!.files.original.height > item.preview_image.files.original.width)).putExtra("serverId", item.id.toString()).putExtra("templateName", item.title))
                            } else {
                                searchActivity.mBinding.editTextSearchTag.clearFocus()
                                (searchActivity.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(searchActivity.mBinding.editTextSearchTag.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                                searchActivity.showContentDetails(item, Constants.SEARCH_SOURCE)
                            }
                        } else {
                            searchActivity.mBinding.editTextSearchTag.clearFocus()
                            (searchActivity.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(searchActivity.mBinding.editTextSearchTag.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                            searchActivity.showContentDetails(item, Constants.SEARCH_SOURCE)
                        }
                    }
                } else {
                    // The row exists but no image is saved locally, so the details screen is
                    // shown.
                    searchActivity.mBinding.editTextSearchTag.clearFocus()
                    (searchActivity.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(searchActivity.mBinding.editTextSearchTag.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    searchActivity.showContentDetails(item, Constants.SEARCH_SOURCE)
                }
            } else {
                // No stored row for this title, so the details screen is shown.
                searchActivity.mBinding.editTextSearchTag.clearFocus()
                (searchActivity.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(searchActivity.mBinding.editTextSearchTag.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                searchActivity.showContentDetails(item, Constants.SEARCH_SOURCE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
