/*
 * Starts the content server through startStandIn, runs the splash screen, and waits until its
 * categories response is a Resource.Success. It then checks the parsed ids, the raw answer cached
 * under response_categories, and isCategoryActive for listed and unlisted ids. The server stops in
 * finally even if an assertion fails.
 */
package com.dravorio.maker.instagram.post

import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.SplashActivity
import com.dravorio.maker.instagram.post.viewmodels.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J13: the splash screen fetches the active categories, caches them, and the home tabs' check reads them. */
@RunWith(RobolectricTestRunner::class)
class CategoriesTest {

    @Test
    fun splashCachesTheActiveCategoriesForTheHomeTabs() {
        val server = startStandIn()
        try {
            val app = MyApplication.instance
            awaitMain { app.fontTables.any { it.fontTypesList.isNotEmpty() } }
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            awaitMainTimed { splash.contentViewModel.categoriesResponse.value is Resource.Success }

            val answer = splash.contentViewModel.categoriesResponse.value!!.data!!
            assertEquals(listOf(1, 2, 3), answer.data.map { it.id })
            // The cache holds the raw JSON text, so the count is matched as a substring.
            assertTrue(app.contentResponseData.getString("response_categories")!!.contains("\"count\":3"))
            assertTrue(app.isCategoryActive(1) && app.isCategoryActive(2) && app.isCategoryActive(3))
            // Id 4 is not in the answer, so it reads as inactive.
            assertFalse(app.isCategoryActive(4))
        } finally {
            server.stop()
        }
    }
}
