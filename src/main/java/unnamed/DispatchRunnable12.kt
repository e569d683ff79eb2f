/*
 * Single Runnable that carries out one of several UI actions, chosen by kind, on the primary and
 * secondary objects given at construction. Each branch casts primary and secondary to the types it
 * expects, so the kind and both objects must match, or run throws a ClassCastException. Kinds 2 to
 * 6 have their own branches. Any other kind goes to the workspace image filter branch, which
 * expects the activity in primary and the filter callback in secondary.
 */
package unnamed

import com.dravorio.maker.instagram.post.viewmodels.ContentData
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.fragments.DraftsFragment
import com.dravorio.maker.instagram.post.fragments.PurchasesFragment
import com.dravorio.maker.instagram.post.main.ColorPaletteActivity
import com.dravorio.maker.instagram.post.main.CoverDownloadActivity
import com.dravorio.maker.instagram.post.main.StickersActivity
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import kotlin.jvm.internal.Ref
import unnamed.ViewIds
import unnamed.ViewIds as ResourceIds

// Runnable whose action is chosen by kind. (Kinds 0 and 1, Facebook SDK internals, are in
// DispatchRunnable12LibraryParts.kt, left out of the build.)
class DispatchRunnable12(
    val primary: Any?, val kind: Int, val secondary: Any?
) :
    Runnable {

    /**
     * Builds a kind 3 task with the list in primary and the fragment in secondary, the order in
     * which the kind 3 branch casts them.
     */
    constructor(fragment: PurchasesFragment, localList: ArrayList<*>) : this(localList, 3, fragment)

    @Suppress("UNCHECKED_CAST")
    public override fun run() {
        when (kind) {
            2 -> {
                val recyclerView: RecyclerView = primary as RecyclerView
                val fragment: DraftsFragment = secondary as DraftsFragment
                // Moves the drafts list back to its first row and expands the fragment's app bar
                // so the top of the screen is visible again.
                recyclerView.scrollToPosition(0)
                fragment.expandAppBar()
                return
            }

            3 -> {
                val fragment: PurchasesFragment = secondary as PurchasesFragment
                val localList: ArrayList<ContentData> = primary as ArrayList<ContentData>
                // Hands the list to the adapter's differ with no commit callback.
                // mContentsListAdapter must already be set, or the assertion throws.
                fragment.mContentsListAdapter!!.differ.submitList(localList, null)
                return
            }

            4 -> {
                val binding: ColorPickerBinding = primary as ColorPickerBinding
                val activity: ColorPaletteActivity = secondary as ColorPaletteActivity
                // Focus is cleared and the keyboard hidden before the picker dialog closes. The
                // dialog is dismissed only when it exists and is showing.
                binding.rectangularHSL.mBinding!!.editTextPaletteColor.clearFocus()
                activity.hideKeyboard()
                val dialog = activity.colorPickerDialog
                if (dialog != null && dialog.isShowing()) {
                    activity.colorPickerDialog!!.dismiss()
                }
                return
            }

            5 -> {
                val activity: CoverDownloadActivity = primary as CoverDownloadActivity
                val productId: String = secondary as String
                activity.updateButtonState()
                try {
                    val ref: Ref.ObjectRef<kotlin.String> = Ref.ObjectRef<kotlin.String>()
                    // Underscores become spaces after trimming, so a product id of
                    // template_summer_set gives the name template summer set.
                    val name: kotlin.String = productId.trim().replace("_", " ", false)
                    ref.element = name
                    ref.element = name.replace("template_", "", false)
                    val billingProcessor = activity.billingProcessor
                    // The listing lookup runs only when the activity has a billing processor. Any
                    // exception in this block is printed and swallowed, so run still returns
                    // normally.
                    if (billingProcessor != null) {
                        billingProcessor.getPurchaseListingDetailsAsync(
                            productId,
                            CoverPurchaseListener(
                                productId,
                                activity,
                                ref
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }

            6 -> {
                val binding: ActivityStickersBinding = primary as ActivityStickersBinding
                val activity: StickersActivity = secondary as StickersActivity
                // Hides the scroll-to-top button and starts a sticker search with the trimmed text
                // of the search field, converted to a string first.
                binding.fabToTheTop.hide()
                activity.startSearch(java.lang.String.valueOf(binding.editTextSearchSticker.getText()).trim())
                return
            }

            else -> {
                val activity: WorkSpaceActivity = primary as WorkSpaceActivity
                val callback: WorkSpaceActivity.ImageFilterCallback = secondary as WorkSpaceActivity.ImageFilterCallback
                // Smooth scrolling to the callback's position happens only when the cached view
                // lookup finds the image filter list.
                if (activity.findCachedViewById(ResourceIds.recyclerViewImageFilters) as RecyclerView? != null) {
                    (activity.findCachedViewById(ViewIds.recyclerViewImageFilters) as RecyclerView).smoothScrollToPosition(callback.position)
                }
                return
            }
        }
    }
}
