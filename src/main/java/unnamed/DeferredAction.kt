/*
 * Dispatches on id to one of several UI follow-up steps, each casting obj to the fragment it
 * drives. Id 2 resubmits a copy of the contents list and redraws it. Id 3 hides the main FAB,
 * scrolls the popular list to the top and re-expands the app bar. Id 4 reloads purchases, and any
 * other id shows or hides the stickers back-to-top button by grid position.
 */
package unnamed

import androidx.core.view.ViewCompat

import androidx.recyclerview.widget.GridLayoutManager
import com.dravorio.maker.instagram.post.fragments.ContentsFragment
import com.dravorio.maker.instagram.post.fragments.PopularFragment
import com.dravorio.maker.instagram.post.fragments.PurchasesFragment
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.StickersActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import java.util.ArrayList

/**
 * Runs one of several actions chosen by id; obj must be the type that branch casts to, or a
 * ClassCastException is thrown. (Ids 0 and 1, androidx start-up and Facebook device-login
 * internals, are in DeferredActionLibraryParts.kt, left out of the build.)
 */
class DeferredAction(
    val id: Int,
    val obj: Any
) : Runnable {
    override fun run() {
        when (id) {
            2 -> {
                val `_this` = obj as ContentsFragment
                // Only a non-empty list is copied. AsyncListDiffer ignores a resubmitted list that
                // is the same instance, so a fresh ArrayList is needed for the submit to take
                // effect.
                if (`_this`.mContentsListAdapter.differ.currentList.size > 0) {
                    val shadowList = ArrayList<ContentData>()
                    shadowList.addAll(`_this`.mContentsListAdapter.differ.currentList)
                    `_this`.mContentsListAdapter.differ.submitList(shadowList, null)
                }
                // refresh the whole list
                `_this`.mContentsListAdapter.notifyItemRangeChanged(
                    0,
                    `_this`.mContentsListAdapter.differ.currentList.size
                )
            }
            3 -> {
                val `_this` = obj as PopularFragment
                (`_this`.requireActivity() as MainActivity).binding.fab.hide()
                // The FAB is hidden before the list jumps to position 0.
                `_this`.mBinding.recyclerView.scrollToPosition(0)
                val binding = (`_this`.requireActivity() as MainActivity).binding
                // Elevation is cleared before the app bar is expanded with animation.
                ViewCompat.setElevation(binding.appBar, 0.0f)
                (`_this`.requireActivity() as MainActivity).binding.appBar.setExpanded(true, true)
            }
            // The fragment is passed as its own argument.
            4 -> (obj as PurchasesFragment).loadPurchasesIfOnline(obj)
            else -> {
                val `_this` = obj as GraphicsListFragment
                val binding = `_this`.binding ?: return
                val layoutMan = binding.recyclerView.layoutManager as GridLayoutManager
                // Despite its name, this is the first visible position. A value of -1 means no
                // item is laid out, and the button is then left as it is.
                val lastViewPos = layoutMan.findFirstVisibleItemPosition()
                when {
                    // At or past Constants.FAB_SHOW_POSITION the back-to-top button shows; below
                    // it, for example at position 0, it hides.
                    lastViewPos != -1 && lastViewPos >= Constants.FAB_SHOW_POSITION -> {
                        (`_this`.requireActivity() as StickersActivity).mBinding.fabToTheTop.show()
                    }
                    lastViewPos != -1 -> {
                        (`_this`.requireActivity() as StickersActivity).mBinding.fabToTheTop.hide()
                    }
                }
            }
        }
    }
}
