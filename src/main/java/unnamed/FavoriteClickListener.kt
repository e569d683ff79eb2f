/*
 * Handles a tap on a template's favourite control. It toggles the stored favourite flag through
 * ContentHelper, then reacts to the new value. A new favourite shows a styled snackbar hint a
 * limited number of times and sends a like to the view model when online. Otherwise a dislike is
 * sent under the same network check. Afterwards the item binding is refreshed, and two broadcasts
 * tell other screens to reload favourites and the changed content.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

import com.google.android.material.snackbar.Snackbar
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.TemplateTable
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.SearchActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.viewmodels.ContentViewModel
import unnamed.Constants as Constants2
import unnamed.ViewIds as ResourceIds

class FavoriteClickListener(
    val itemHolder: TemplateListAdapter.Covers3x4ViewHolder,
    val fragment: TemplateListAdapter,
    val contentData: ContentData,

) : View.OnClickListener {
    override fun onClick(view: View) {
        // Holds the flag read back from the updated row; 1 takes the favourite branch and any
        // other value takes the dislike branch.
        var favorite: Int
        try {
            if (!FaqHelper.shouldRefresh()) {
                return
            }
            // A failure here ends the click early, so no UI or network work runs on an unknown
            // flag.
            val updated: TemplateTable = ContentHelper.updateFavorite(contentData)
            favorite = updated.isFavorite
        } catch (e2: Exception) {
            e2.printStackTrace()
            return
        }
        val viewModel: ContentViewModel = fragment.viewModel
        val baseActivity: Activity = fragment.activity
        try {
            var anInt: Int
            if (favorite == 1) {
                val str = Constants2.KEY_FAVOURITE_HINT_COUNT
                anInt = MyApplication.getInstance().userDataStore.getInt(str)
                // A stored -1 is counted as zero hints shown.
                if (anInt == -1) {
                    anInt = 0
                }
                // The hint shows while the counter is below 2. Counter 0 shows the hint and stores
                // 1, counter 1 shows it and stores 2, and after that no hint appears.
                if (anInt < 2) {
                    MyApplication.getInstance().userDataStore.putInt(str, anInt + 1)
                    val snackbar: Snackbar? = fragment.snackbar
                    // Dismisses any earlier snackbar before its reference on the adapter is
                    // replaced.
                    if (snackbar != null) {
                        snackbar.dismiss()
                    }
                    // Any host that is not a SearchActivity is cast to MainActivity, so another
                    // host throws and is caught by the outer handler.
                    val layout: ConstraintLayout = if (baseActivity is SearchActivity) {
                        (baseActivity as SearchActivity)
                            .findCachedViewById(ResourceIds.layoutMainSearch) as ConstraintLayout
                    } else {
                        (baseActivity as MainActivity)
                            .findCachedViewById(ResourceIds.layoutMain) as ConstraintLayout
                    }
                    val context: Context = MyApplication.getInstance().appContext!!
                    // A duration of -1 is Snackbar.LENGTH_SHORT.
                    fragment.snackbar = Snackbar.make(
                        layout,
                        context.getString(StringResources.added_favourite),
                        -1
                    )
                    val it: View = fragment.snackbar!!.view

                    // Set the snackbar background
                    it.setBackgroundResource(DrawableIds.drawable_snackbar)

                    // find the text view
                    val deletedText: TextView =
                        it.findViewById<TextView>(ResourceIds.snackbar_text)
                    deletedText.setPadding(32, 16, 32, 16)

                    ViewCompat.setOnApplyWindowInsetsListener(it, SnackbarStyle(4))

                    fragment.snackbar!!.show()
                }
                // The network check only gates the server call, because the local flag has already
                // changed.
                if (FaqHelper.isNetworkConnected(baseActivity)) {
                    viewModel.likeContent(contentData.id)
                }
            } else if (FaqHelper.isNetworkConnected(baseActivity)) {
                viewModel.dislikeContent(contentData.id)
            }
            itemHolder.binding.refresh()
            val intent = Intent()
            intent.setAction(Constants2.ACTION_REFRESH_FAVOURITES)
            baseActivity.sendBroadcast(intent)
            val intent2 = Intent()
            intent2.setAction(Constants2.ACTION_UPDATE_CONTENT)
            intent2.putExtra("serverId", contentData.id.toString())
            intent2.putExtra("categoryId", contentData.category_id)
            baseActivity.sendBroadcast(intent2)
        } catch (e3: Exception) {
            e3.printStackTrace()
        }
    }
}
