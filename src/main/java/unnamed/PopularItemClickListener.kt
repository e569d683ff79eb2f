/*
 * Handles a tap on a popular template. A paid, unpurchased template may first trigger a purchase
 * check and an analytics event. The listener then looks up the stored TemplateTable row by title.
 * A template with a stored row, saved images and no pending update is opened in WorkSpaceActivity,
 * unless it is still locked behind payment. Every other case goes to showContentDetails with -1.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.TemplateTable
import com.dravorio.maker.instagram.post.fragments.PopularFragment
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select
import com.dravorio.maker.instagram.post.viewmodels.ContentData

class PopularItemClickListener(private val fragment: PopularFragment) : AdapterView.OnItemClickListener{
    override fun onItemClick(parent: AdapterView<*>?, view: View?, i: Int, l: Long) {
        // Rejects -1 and any index past the differ's current list, since the list can change
        // between layout and tap.
        if (i != -1 && i < fragment.mContentsListAdapter.differ.currentList.size) {
            val data = fragment.mContentsListAdapter.differ.currentList[i] as ContentData
            // The tapped position is written onto the ContentData so later screens receiving this
            // object can read it.
            data.adapterPosition = i
            if (data.paid == 1) {
                // Setup must not be done, and the billing processor must exist and be initialized;
                // otherwise the purchase check is skipped.
                if (!MyApplication.instance.isSetupDone() && (fragment.requireActivity() as MainActivity).billingProcessor != null) {
                    if ((fragment.requireActivity() as MainActivity).billingProcessor!!.isInitialized() &&
                        !(fragment.requireActivity() as BillingBaseActivity).isTemplatePurchased(data)
                    ) {
                        TemplateHelper.checkPurchase(fragment.requireActivity(), data)
                        // The event uses the stored user id and falls back to a blank id when none
                        // is stored.
                        Analytics.logEvent(PreferencesStore(fragment.requireActivity()).getString(Constants.KEY_USER_ID) ?: "", data.title)
                    }
                }
            }
            try {
                val title = data.title
                // A failed lookup counts as "no stored row" and falls through to showContentDetails
                // below.
                val table: TemplateTable? = try {
                    // Quotes are doubled so titles containing an apostrophe still match
                    Select.from(TemplateTable::class.java)
                        .where("templateName='" + title.replace("'", "''") + "'").fetchSingle()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // Opening in the workspace needs both a stored row and downloaded files; anything
                // else goes through showContentDetails with -1.
                if (table != null && StorageHelper.isImageSaved(fragment.requireActivity(), data)) {
                    try {
                        // A zip that no longer matches the stored json marks the row as having an
                        // update and saves it, so later taps also see the flag.
                        if (!StorageHelper.isSameZipFile(data, table.json)) {
                            table.updateAvailable = 1
                            table.save()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // This runs in finally, so routing happens even if the zip comparison
                        // throws; updateAvailable then keeps its stored value.
                        if (table.updateAvailable == 1) {
                            (fragment.requireActivity() as BillingBaseActivity).showContentDetails(data, -1)
                        } else if (StorageHelper.isImageSaved(fragment.requireActivity(), data)) {
                            // A downloaded paid template still goes through showContentDetails when the
                            // user is neither premium nor a buyer.
                            if (!(fragment.requireActivity() as MainActivity).isTemplatePurchased(data) &&
                                !MyApplication.instance.isSetupDone() && data.paid == 1
                            ) {
                                (fragment.requireActivity() as BillingBaseActivity).showContentDetails(data, -1)
                            } else {
                                val intent = Intent(fragment.requireActivity(), WorkSpaceActivity::class.java).putExtra("item", data)
                                // isPortrait is true only when the original height exceeds the
                                // width: 1080x1350 gives true, and 1080x1080 gives false.
                                val height = data.preview_image!!.files.original.height
                                fragment.startActivity(
                                    intent.putExtra("isPortrait", height > data.preview_image!!.files.original.width)
                                        .putExtra("serverId", data.id.toString())
                                        .putExtra("templateName", data.title)
                                )
                            }
                        } else {
                            (fragment.requireActivity() as BillingBaseActivity).showContentDetails(data, -1)
                        }
                    }
                } else {
                    (fragment.requireActivity() as BillingBaseActivity).showContentDetails(data, -1)
                }
            } catch (e: Exception) {
                // Any failure here, such as a failed cast or a null preview_image, is only
                // printed, and the tap has no further effect.
                e.printStackTrace()
            }
        }
    }
}
