/*
 * Handles clicks in one of two modes chosen by type. In mode 0 it toggles a template's favourite
 * state, shows a short hint snackbar for the first few favourites, tells the view model to like or
 * dislike the item when online, refreshes the list cell and sends two broadcasts. Any other type
 * stops a video dialog, dismisses it and opens a pro purchase screen. The click timestamp in
 * Constants2.lastClickTime is shared with WorkSpaceClickListener7, so an accepted click in one
 * listener also holds off the other for 600 ms.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

import com.google.android.material.snackbar.Snackbar
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.ProActivity
import com.dravorio.maker.instagram.post.main.ProSaleActivity
import com.dravorio.maker.instagram.post.main.SearchActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.views.simplevideo.SimpleVideoView
import unnamed.Constants as Constants2
import unnamed.DrawableIds as ResDrawable

/**
 * The three Any arguments are cast inside onClick, so for type 0 the caller must pass a
 * ContentData, a TemplateListAdapter and a Covers3x3ViewHolder, and for any other type a
 * VideoBinding, an AlertDialog and a MainActivity.
 */
class ActionClickListener6(
    private val type: Int,
    private val first: Any,
    private val second: Any,
    private val third: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val contentData = first as ContentData
                val templateListAdapter = second as TemplateListAdapter
                val covers3x3ViewHolder = third as TemplateListAdapter.Covers3x3ViewHolder

                // Holds isFavorite of the updated content; 1 takes the like path and every other
                // value takes the dislike path.
                val favorite: Int
                try {
                    // When this check returns false the click ends here, with no favourite update,
                    // no snackbar and no broadcasts.
                    if (!FaqHelper.shouldRefresh()) return
                    favorite =
                        ContentHelper.updateFavorite(contentData).isFavorite
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                val viewModel = templateListAdapter.viewModel
                val activity: Activity = templateListAdapter.activity

                try {
                    if (favorite == 1) {
                        var favAnimNum = MyApplication
                            .instance
                            .userDataStore
                            .getInt(Constants2.favoriteCountKey)
                        // A stored -1 is counted as 0, so the first favourite stores 1 and the
                        // second stores 2.
                        if (favAnimNum == -1) favAnimNum = 0
                        // The hint is shown only the first two times
                        if (favAnimNum < 2) {
                            MyApplication
                                .instance
                                .userDataStore
                                .putInt(Constants2.favoriteCountKey, favAnimNum + 1)
                            // Any snackbar the adapter still holds is dismissed before the field
                            // is replaced, so at most one hint stays on screen.
                            if (templateListAdapter.snackbar != null) templateListAdapter.snackbar!!.dismiss()
                            // Inside SearchActivity the snackbar attaches to its parent layout;
                            // every other activity is cast to MainActivity, and a failed cast is
                            // caught below, which also skips the server call and broadcasts.
                            val mainLayout: ConstraintLayout =
                                if (activity is SearchActivity) {
                                    activity.mBinding.layoutSearchParent
                                } else {
                                    (activity as MainActivity).findCachedViewById(ViewIds.layoutMain) as ConstraintLayout
                                }
                            val favorite_text = MyApplication
                                .instance
                                .appContext!!.getString(StringResources.added_favourite)
                            templateListAdapter.snackbar = Snackbar.make(
                                mainLayout,
                                favorite_text,
                                Snackbar.LENGTH_SHORT
                            )
                            val snackbarView: View? = templateListAdapter.snackbar!!.view
                            snackbarView!!.setBackgroundResource(ResDrawable.drawable_snackbar)
                            val textView =
                                snackbarView.findViewById<TextView>(ViewIds.snackbar_text)
                            // Padding is given in pixels: 32 left and right, 16 top and bottom.
                            textView.setPadding(32, 16, 32, 16)
                            ViewCompat.setOnApplyWindowInsetsListener(
                                snackbarView,
                                SnackbarStyle(4)
                            )
                            templateListAdapter.snackbar!!.show()
                        }
                        // The favourite state changed locally at the update above, but the server
                        // is told only when a network connection is present.
                        if (FaqHelper.isNetworkConnected(activity)) {
                            viewModel.likeContent(contentData.id)
                        }
                    } else {
                        if (FaqHelper.isNetworkConnected(activity)) {
                            viewModel.dislikeContent(contentData.id)
                        }
                    }
                    // Rebinds the cell so it shows the new favourite state.
                    covers3x3ViewHolder.binding.refresh()
                    // The first broadcast carries only the update action; the second adds the
                    // content id as a string and its category id.
                    val intentUpdate =
                        Intent()
                    intentUpdate.action =
                        Constants2.actionUpdate
                    activity.sendBroadcast(intentUpdate)
                    val intent = Intent()
                    intent.action = Constants2.actionContentFavorite
                    intent.putExtra("serverId", contentData.id.toString())
                    intent.putExtra("categoryId", contentData.category_id)
                    activity.sendBroadcast(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
            }
            else -> {
                // If stopping playback throws, the error is logged and the finally block still
                // dismisses the dialog.
                val binding = first as VideoBinding
                val dialog = second as AlertDialog
                val activity = third as MainActivity
                try {
                    (binding.videoView as SimpleVideoView).stopPlayback()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    try {
                        dialog.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // If dismissing fails, the pro screen is not opened.
                        return
                    }
                }

                try {
                    // Ignore clicks within 600 ms of the last accepted one
                    var shouldRefresh = false
                    if (SystemClock.elapsedRealtime() - Constants2.lastClickTime >= 600) {
                        shouldRefresh = true
                        Constants2.lastClickTime = SystemClock.elapsedRealtime()
                    }
                    if (shouldRefresh) {
                        // ProSaleActivity opens when hideSaleIfExcluded() is true, otherwise
                        // ProActivity.
                        val intent =
                            Intent(
                                activity.getActivity(),
                                if (MyApplication.instance.hideSaleIfExcluded()) ProSaleActivity::class.java else ProActivity::class.java
                            )
                        activity.startActivity(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
