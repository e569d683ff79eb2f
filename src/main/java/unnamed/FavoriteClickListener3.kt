/*
 * Toggles a template's favourite state when its cover is clicked, tells the server, refreshes the
 * row and broadcasts the change. ContentHelper.updateFavorite flips the local state first. A
 * result of 1 means the item is now a favourite and leads to a like request; any other value leads
 * to a dislike request, and each is sent only when online. A counter in the user data store limits
 * the confirmation snackbar. The adapter keeps that snackbar so the next click can dismiss it.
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
import unnamed.Constants
import unnamed.Constants as Constants2

class FavoriteClickListener3(
    private val holder: TemplateListAdapter.Covers3x1ViewHolder,
    private val adapter: TemplateListAdapter,
    private val contentData: ContentData
) : View.OnClickListener {

    override fun onClick(view: View) {
        val dt = contentData
        val apr = adapter
        val hol = holder
        val action: Int
        try {
            // Clicks are ignored whenever FaqHelper.shouldRefresh() returns false.
            if (!FaqHelper.shouldRefresh()) return
            // If the check or the local toggle fails, the click ends with nothing sent and nothing
            // broadcast.
            action = ContentHelper.updateFavorite(dt).isFavorite
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val _vmContent = apr.viewModel
        val c = apr.activity
        try {
            if (action == 1) {
                var prefval = MyApplication.instance.userDataStore.getInt(Constants.FAVOURITE_SNACKBAR_COUNT)

                // -1 is read as a value that was never stored and is counted as zero.
                if (prefval == -1) {
                    prefval = 0
                }
                // The "added to favourites" hint is shown only the first two times
                if (prefval < 2) {
                    // The counter is raised before the snackbar shows, so it shows at stored
                    // counts 0 and 1 and stops once the count reaches 2.
                    MyApplication.instance.userDataStore.putInt(Constants.FAVOURITE_SNACKBAR_COUNT, prefval + 1)
                    if (apr.snackbar != null) {
                        apr.snackbar!!.dismiss()
                    }
                    // Any host other than SearchActivity is cast to MainActivity; a different
                    // activity type throws, and the catch below skips the rest of the click.
                    val layoutmain = if (c is SearchActivity) {
                        c.findCachedViewById(R.id.layoutMainSearch) as ConstraintLayout?
                    } else {
                        (c as MainActivity).findCachedViewById(R.id.layoutMain) as ConstraintLayout?
                    }
                    apr.snackbar = Snackbar.make(
                        layoutmain!!, MyApplication.instance.appContext!!.getString(
                            R.string.added_favourite
                        ), Snackbar.LENGTH_SHORT
                    )
                    val snackbarView = apr.snackbar!!.view
                    snackbarView.setBackgroundResource(R.drawable.drawable_snackbar)
                    val message = snackbarView.findViewById<TextView>(R.id.snackbar_text)
                    message.setPadding(32, 16, 32, 16)
                    ViewCompat.setOnApplyWindowInsetsListener(
                        snackbarView, SnackbarStyle(4)
                    )
                    apr.snackbar!!.show()
                }
                // The favourite is already stored locally, so an offline click still changes it
                // and only the server call is skipped.
                if (FaqHelper.isNetworkConnected(c)) {
                    _vmContent.likeContent(dt.id)
                }
            } else {
                if (FaqHelper.isNetworkConnected(c)) {
                    _vmContent.dislikeContent(dt.id)
                }
            }
            hol.binding.refresh()
            // Two broadcasts go out: one refreshes favourite lists, and the other carries the
            // item's server id as a string plus its category id so other screens can update that
            // item.
            var inten = Intent()
            inten.action = Constants2.ACTION_REFRESH_FAVOURITES
            c.sendBroadcast(inten)
            inten = Intent()
            inten.action = Constants2.ACTION_UPDATE_CONTENT
            inten.putExtra("serverId", dt.id.toString())
            inten.putExtra("categoryId", dt.category_id)
            c.sendBroadcast(inten)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
