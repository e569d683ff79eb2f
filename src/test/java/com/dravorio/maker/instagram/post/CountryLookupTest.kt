/*
 * Starts the content server through startStandIn, runs the splash screen, and waits until its
 * country lookup has stored a non-empty city. It then checks each stored field, and checks that
 * two further keys hold the same country code and country name. The server stops in finally even
 * when a check fails.
 */
package com.dravorio.maker.instagram.post

import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.Constants

/** J05: the splash screen's country lookup stores country code, country, region and city. */
@RunWith(RobolectricTestRunner::class)
class CountryLookupTest {

    @Test
    fun splashStoresTheCountryOfTheLookup() {
        val server = startStandIn()
        try {
            awaitMain { MyApplication.instance.fontTables.any { it.fontTypesList.isNotEmpty() } }
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            val store = MyApplication.instance.userDataStore
            // A non-empty city marks the lookup as done. getString must not return null here, or
            // the !! fails the wait.
            awaitMainTimed { store.getString(Constants.KEY_CITY)!!.isNotEmpty() }

            assertEquals("us", store.getString(Constants.KEY_COUNTRY_CODE))
            assertEquals("United States", store.getString(Constants.KEY_COUNTRY))
            assertEquals("California", store.getString(Constants.KEY_REGION_NAME))
            assertEquals("CA", store.getString(Constants.KEY_REGION))
            assertEquals("Mountain View", store.getString(Constants.KEY_CITY))
            // the install registration and the search read the same entries
            assertEquals("us", store.getString(Constants.COUNTRY_CODE))
            assertEquals("United States", store.getString(Constants.COUNTRY_NAME))
        } finally {
            server.stop()
        }
    }
}
