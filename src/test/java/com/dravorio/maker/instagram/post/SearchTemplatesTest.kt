package com.dravorio.maker.instagram.post

import android.view.KeyEvent
import android.view.View
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.SearchActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.Constants
import unnamed.R

/** J30: search templates by tag: chips, a tapped tag's results page by page, a result opens its details. */
@RunWith(RobolectricTestRunner::class)
class SearchTemplatesTest {

    private val app get() = MyApplication.instance

    /**
     * Keeps only rows whose id is above zero, which are the templates. Rows with id 0 or below are
     * left out; the first test counts two such rows beside the 20 results and treats them as the
     * inline ads.
     */
    private fun SearchActivity.resultIds() = contentsListAdapter.differ.currentList.filter { it.id > 0 }.map { it.id }

    @Test
    fun tappedTagListsItsTemplatesPageByPageAndOpensDetails() {
        val server = startStandIn()
        try {
            // Any font family with types means start-up work has finished, so the screens below
            // see a ready application.
            awaitMain { app.fontTables.any { it.fontTypesList.isNotEmpty() } }
            // the tags the home screen's start caches for the chips
            val tags = ContentViewModel()
            tags.contentTags()
            tags.featuredContentTags()
            // The chips are read from these two stored keys, so the activity is built only after
            // both hold non-empty strings. The !! assumes getString returns non-null for them.
            awaitMainTimed { app.userDataStore.getString(Constants.CONTENT_TAGS_KEY)!!.isNotEmpty() && app.userDataStore.getString(Constants.FEATURED_TAGS_KEY)!!.isNotEmpty() }

            // setup() runs create, start and resume, so the binding and adapters exist when the
            // next lines read them.
            val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
            val chips = search.mBinding.recyclerViewTags
            assertTrue(search.contentsList.map { it.name }.containsAll(listOf("minimal", "coffee", "pets")))
            val chip = search.contentsList.indexOfFirst { it.name == "minimal" }
            chips.scrollToPosition(chip)
            // A view holder exists only after the scrolled list has laid out, so the test polls
            // for it before clicking.
            awaitMainTimed { chips.findViewHolderForAdapterPosition(chip) != null }
            chips.findViewHolderForAdapterPosition(chip)!!.itemView.performClick()

            // first page: 20 of the 21 templates tagged "minimal", newest first, with the inline ad rows
            awaitMainTimed { search.searchWord == "minimal" && search.resultIds().let { ids -> ids.size == 20 && ids.all { it == 105 || it in 170..189 } } }
            // Newest first: template 105 comes before the twenty ids 170 through 189.
            assertEquals(105, search.resultIds()[0])
            // The adapter's whole list minus the 20 template rows leaves 2 rows that are not
            // templates.
            assertEquals(2, search.contentsListAdapter.differ.currentList.size - 20)
            // scrolling to the end asks for the second page, which is appended
            val list = search.mBinding.recyclerViewCovers
            // The scroll sits inside the polled condition, so it repeats on every pass until the
            // appended second page brings the count to 21. A single scroll could run before that
            // page arrives.
            awaitMainTimed {
                list.scrollBy(0, 20000)
                search.resultIds().size == 21
            }
            // Together the two pages hold 21 templates: 105 plus the twenty ids from 170 to 189.
            assertEquals((170..189).toSet() + 105, search.resultIds().toSet())

            // a result that is not downloaded opens its details
            list.scrollToPosition(0)
            // The first row's holder appears only after the scroll back to the top has laid out.
            awaitMainTimed { list.findViewHolderForAdapterPosition(0) != null }
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // The details open as a fragment added under the tag "content_details".
            awaitMainTimed { search.supportFragmentManager.findFragmentByTag("content_details") != null }
        } finally {
            server.stop()
        }
    }

    @Test
    fun emptyWordSearchesNothingAndUnknownWordShowsTheEmptyMessage() {
        val server = startStandIn()
        try {
            awaitMain { app.fontTables.any { it.fontTypesList.isNotEmpty() } }
            val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
            val field = search.mBinding.editTextSearchTag
            // Three spaces leave nothing once trimmed, so searchWord stays "" and the chips stay
            // visible with no results.
            field.setText("   ")
            // A key-up of KEYCODE_SEARCH sent to the field starts the search the same way the
            // keyboard's search key does.
            field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SEARCH))
            awaitMainTimed { search.mBinding.recyclerViewTags.visibility == View.VISIBLE }
            assertEquals("", search.searchWord)
            assertTrue(search.contentsListAdapter.differ.currentList.isEmpty())

            field.setText("nosuchtag")
            field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SEARCH))
            val empty = search.findViewById<View>(R.id.layoutEmptyData)
            awaitMainTimed { search.searchWord == "nosuchtag" && empty.visibility == View.VISIBLE }
            // On an empty result, the progress helper's title shows the search_empty_message
            // string.
            assertEquals(search.getString(R.string.search_empty_message), search.progressHelper!!.textViewTitle.text.toString())
            assertTrue(search.contentsListAdapter.differ.currentList.isEmpty())
            assertNotNull(search.mBinding.recyclerViewTags)
        } finally {
            server.stop()
        }
    }
}
