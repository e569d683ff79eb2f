/*
 * Routes list item clicks to one of three screens, chosen by kind: 0 serves a graphics list
 * fragment, 1 the saved-preview activity and any other value the search activity. Kind 0 hands the
 * clicked item to the fragment's UI thread as event 5. Kind 1 drops clicks that come within 600 ms
 * of the last accepted one. It then shares a tile's image only when that tile is already sent or
 * is the next one in order, and asks for confirmation otherwise. The other kinds copy the tapped
 * tag into the search field and run the tag search shortly after.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ProgressBar
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.SavedPreviewActivity
import com.dravorio.maker.instagram.post.main.SearchActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import java.util.Locale
import unnamed.Constants as Constants2

/**
 * kind picks the branch, and target must be the type that branch casts it to, or the cast throws
 * ClassCastException.
 */
class ItemClickHandler(val kind: Int, val target: Any) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                val f = target as GraphicsListFragment
                // The differ's list can change after the rows were laid out, so an invalid or
                // out-of-range position returns instead of throwing.
                if (position == AdapterView.INVALID_POSITION || position >= f.mGraphicsListAdapter.differ.currentList.size) return
                val selectedItem = f.mGraphicsListAdapter.differ.currentList[position] as ContentData
                // The position is written onto the item before the item goes to EventTaskRunnable
                // with code 5.
                selectedItem.adapterPosition = position
                // requireActivity throws when the fragment is not attached, so the event is posted
                // only while the fragment is added.
                if (f.isFragmentAdded()) {
                    f.requireActivity().runOnUiThread(EventTaskRunnable(f, 5, selectedItem))
                }
            }

            1 -> {
                val activity = target as SavedPreviewActivity
                // Example: a click 400 ms after the last accepted one is ignored and leaves
                // lastClickTime unchanged, while one at 600 ms or later proceeds and resets the
                // timestamp.
                val click = SystemClock.elapsedRealtime() - Constants2.lastClickTime >= 600
                if (click) {
                    Constants2.lastClickTime = SystemClock.elapsedRealtime()
                }
                if (click) {
                    val itemList = activity.savedItems
                    // A tile passes if it is already sent or if lastTileCount equals position + 1;
                    // with lastTileCount 3, only the tile at position 2 passes.
                    if (itemList[position].isSent || activity.lastTileCount == position + 1) {
                        if (itemList[position].filePath != null) {
                            val file = itemList[position].filePath!!
                            val filePath = file.absolutePath
                            var bitmap: Bitmap?
                            try {
                                // decodeFile returns null when it cannot decode, and a thrown
                                // exception also leaves bitmap null, so in both cases nothing is
                                // shared.
                                bitmap = BitmapFactory.decodeFile(filePath)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                                bitmap = null
                            }

                            if (bitmap != null) {
                                val progressBar: ProgressBar =
                                    activity.binding.progressBarCoverPreview
                                activity.shareToInstagram(progressBar, bitmap, file)
                                if (!itemList[position].isSent) {
                                    // Decrementing moves the allowed next tile down one position,
                                    // for example from 2 to 1, so a tap on the same unsent tile no
                                    // longer passes.
                                    activity.lastTileCount--
                                    // 1.5 s later the tile shows as sent.
                                    Handler().postDelayed({
                                        itemList[position].sent = true
                                        activity.savedAdapter?.notifyItemChanged(position)
                                    }, 1500.toLong())
                                }
                            }
                        }
                    } else {
                        try {
                            // The tile is out of order, so a confirm dialog with upper-cased No
                            // and Yes labels opens, and the position goes to
                            // SavedPreviewClickListener. A null appContext or any other exception
                            // is printed and swallowed.
                            activity.showConfirmDialog(
                                MyApplication.instance.appContext!!.getString(StringResources.post_correct_order_title), MyApplication.instance.appContext!!.getString(
                                    StringResources.post_correct_order_message
                                ),
                                MyApplication.instance.appContext!!.getString(StringResources.label_no).uppercase(Locale.getDefault()), MyApplication.instance.appContext!!.getString(
                                    StringResources.label_yes
                                ).uppercase(Locale.getDefault()),
                                true, SavedPreviewClickListener(activity, position), CancelClickListener()
                            )
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }

            else -> {
                val ac = target as SearchActivity
                // The flag 2 passed below is InputMethodManager.HIDE_NOT_ALWAYS, used when the
                // keyboard is hidden after the tag list.
                ac.mBinding.layoutSearchParent.post(SearchRunnable(ac, 1))
                ViewAnimations.animateHide(ac.mBinding.recyclerViewTags)
                (ac.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    ac.mBinding.searchLayout.windowToken, 2
                )
                ac.mBinding.editTextSearchTag.setText(ac.contentsList[position].name)
                // The cursor goes to the end of the inserted tag name.
                ac.mBinding.editTextSearchTag.setSelection(ac.contentsList[position].name.length)
                // The tag search runs 210 ms after the click, as after a typed search.
                Handler().postDelayed(SearchTagRunnable(ac, 0), 210)
            }
        }
    }
}
