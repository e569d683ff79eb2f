/*
 * Taps the heart on the cover of template 101 in category 1's tab on the home screen, running
 * against the content server from withServer. The tap must store a TemplateTable row marked
 * favourite with server id 101, and the server's like count must grow by one. The Favourites
 * fragment of the user tabs must then list the row and hide its empty-list text.
 */
package com.dravorio.maker.instagram.post

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.db.TemplateTable
import com.dravorio.maker.instagram.post.fragments.FavoritesFragment
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.R
import unnamed.TemplateListAdapter

/** J18: the heart on a cover makes the template a favourite, tells the server, and the Favourites tab lists it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FavouritesTest {

    @Test
    fun theHeartStoresTheFavouriteSendsALikeAndTheFavouritesTabListsIt() = withServer {
        val activity = startHome()
        val category = activity.category(1)!!
        // Waits for the tab's first row, so the list has been bound before it is searched.
        runUntil { category.view != null && category.mBinding.recyclerViewCovers.findViewHolderForAdapterPosition(0) != null }
        val list = category.mContentsListAdapter.differ.currentList
        // indexOfFirst gives -1 if template 101 is missing from the list, and the wait below then
        // times out.
        val position = list.indexOfFirst { it.id == 101 }
        // Read before the tap, so the later check counts only the like this tap sends.
        val likesBefore = serverCount(101, "likes")
        runUntil { category.mBinding.recyclerViewCovers.findViewHolderForAdapterPosition(position) != null }
        val holder = category.mBinding.recyclerViewCovers.findViewHolderForAdapterPosition(position) as TemplateListAdapter.CoverViewHolder
        holder.itemView.findViewById<View>(R.id.imageViewFavoriteCover).performClick()

        // The row is found by name, so its server id is asserted too, to tie it to template 101.
        val row = Select.from(TemplateTable::class.java).where("templateName=?", "SummerSale").fetchSingle()
        assertEquals(1, row!!.isFavorite)
        assertEquals("101", row.serverId)
        // The like reaches the server off the main thread, so the count is polled rather than read
        // once.
        runUntil { serverCount(101, "likes") == likesBefore + 1 }

        // Index 1 of the user tabs holds the Favourites fragment.
        val favourites = activity.userTabs().pagerAdapter!!.fragmentList[1] as FavoritesFragment
        runUntil { favourites.items.any { it is TemplateTable && it.serverId == "101" } }
        assertTrue(favourites.binding!!.textViewEmptyCovers.visibility != View.VISIBLE)
    }
}
