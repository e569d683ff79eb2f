/*
 * Handles a favorite tap on a template card. It updates the item's favorite flag through
 * ContentHelper and shows a styled hint snackbar for early favorites. When online, it sends a like
 * or dislike to the view model, then refreshes the card and broadcasts two intents. Nothing after
 * the update runs when FaqHelper.shouldRefresh returns false or the update throws.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.SearchActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import unnamed.Constants as AppConstants
import unnamed.DrawableIds as ResDrawable
import unnamed.StringResources as ResString

class FavoriteClickListener2(
    val viewHolder: TemplateListAdapter.CoversTwoViewHolder,
    val adapter: TemplateListAdapter,
    val contentData: ContentData
): View.OnClickListener {
    override fun onClick(v: View?) {
        val favorite: Int
        try {
            if (FaqHelper.shouldRefresh()) {
                // favorite holds isFavorite from the record that updateFavorite returns. A value
                // of 1 takes the like branch, and any other value takes the dislike branch.
                favorite = ContentHelper.updateFavorite(contentData).isFavorite
            }
            else {
                return
            }
        }
        catch (ex: Exception) {
            ex.printStackTrace()
            return
        }

        val viewModel = adapter.viewModel
        val c = adapter.activity
        try {
            if (favorite == 1) {

                MyApplication.InstanceHolder.getInstance().userDataStore.run {
                    // Example: a stored -1 is read as 0, so the snackbar shows and 1 is stored. At
                    // 1 it shows again and 2 is stored. At 2 it stays hidden.
                    val b = getInt(AppConstants.FAVOURITE_SNACKBAR_COUNT).let { if (it == -1) 0 else it }
                    // The hint snackbar is shown only the first two times
                    if (b < 2) {
                        MyApplication.InstanceHolder.getInstance().userDataStore.putInt(AppConstants.FAVOURITE_SNACKBAR_COUNT, b + 1)
                        // Any snackbar still on screen from an earlier tap is dismissed before a
                        // new one replaces it in adapter.snackbar.
                        adapter.snackbar?.let { snackbar ->
                            snackbar.dismiss()
                        }
                        // Any activity that is not a SearchActivity is cast to MainActivity.
                        // Another type would throw, and the outer catch would then skip the like
                        // call, the refresh and the broadcasts.
                        val createHideAlert = if (c is SearchActivity) {
                            c.findCachedViewById(ViewIds.layoutMainSearch) as ConstraintLayout
                        } else {
                            (c as MainActivity).findCachedViewById(ViewIds.layoutMain) as ConstraintLayout
                        }

                        adapter.snackbar = Snackbar.make(
                            createHideAlert,
                            MyApplication.InstanceHolder.getInstance().appContext!!.getString(ResString.added_favourite),
                            Snackbar.LENGTH_SHORT
                        )
                        val snackbarLayout = adapter.snackbar!!.view
                        snackbarLayout.setBackgroundResource(ResDrawable.drawable_snackbar)
                        val textView = snackbarLayout.findViewById<TextView>(ViewIds.snackbar_text)
                        textView.setPadding(32, 16, 32, 16)
                        ViewCompat.setOnApplyWindowInsetsListener(snackbarLayout, SnackbarStyle(4))
                        adapter.snackbar!!.show()
                    }
                }
                // The local favorite flag has already changed at this point. When offline, the
                // server call is skipped, but the refresh and both broadcasts still run.
                if (FaqHelper.isNetworkConnected(c)) {
                    viewModel.likeContent(contentData.id)
                }
            } else {
                if (FaqHelper.isNetworkConnected(c)) {
                    viewModel.dislikeContent(contentData.id)
                }
            }

            viewHolder.binding.refresh()

            Intent().apply {
                action = AppConstants.ACTION_REFRESH_FAVOURITES
            }.also {
                c.sendBroadcast(it)
            }

            Intent().apply {
                action = AppConstants.ACTION_CONTENT_CHANGED
                // The content id travels as a string extra, while the category id is put as it is.
                putExtra("serverId", contentData.id.toString())
                putExtra("categoryId", contentData.category_id)
            }.also {
                c.sendBroadcast(it)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
