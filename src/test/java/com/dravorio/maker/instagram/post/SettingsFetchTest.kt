package com.dravorio.maker.instagram.post

import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.SplashActivity
import com.dravorio.maker.instagram.post.model.SettingContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.Constants
import unnamed.FaqHelper

/** J04: the home screen's start fetches the settings (extras, share link, updates, sale) and checks for updates. */
@RunWith(RobolectricTestRunner::class)
class SettingsFetchTest {

    private val app get() = MyApplication.instance

    @Test
    fun homeStartStoresTheSettingsOfTheServer() {
        val server = startStandIn()
        try {
            awaitMain { app.fontTables.any { it.fontTypesList.isNotEmpty() } }
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            // MainActivity is built only after the splash has stored a country code, which the
            // sale assertions below depend on.
            awaitMainTimed { app.userDataStore.getString(Constants.KEY_COUNTRY_CODE)!!.isNotEmpty() }
            Robolectric.buildActivity(MainActivity::class.java).setup()
            val store = app.userDataStore
            // A positive LAST_SERVER_TIME shows that the response's server_time was stored along
            // with the settings.
            awaitMainTimed { app.settingContent != null && store.getLong(Constants.LAST_SERVER_TIME) > 0 }

            // the extras as the feedback, policy and share screens read them
            assertEquals("feedback@example.org", store.getString(Constants.feedbackEmailKey))
            assertEquals("http://127.0.0.1/policy", store.getString(Constants.KEY_PRIVACY_POLICY_URL))
            assertEquals("http://127.0.0.1/purchase-policy", store.getString(Constants.KEY_PURCHASE_POLICY_URL))
            assertEquals("example", store.getString(Constants.INSTA_ID))
            assertEquals(2, store.getInt(Constants.AD_NETWORK))
            assertTrue(store.getString(Constants.APP_SHARE_LINK)!!.startsWith("https://play.google.com/"))
            // the sale runs outside the countries it names: the time it was hidden from is recorded
            assertNotNull(app.getActiveSale())
            assertFalse(store.getBoolean(Constants.IS_SALE_ENABLED))
            assertTrue(store.getLong(Constants.SALE_HIDDEN_TIME) > 0)
            // app_ver 241 is this version: no update
            assertFalse(app.isUpdateAvailable())
        } finally {
            server.stop()
        }
    }

    @Test
    fun updateCheckAndSaleCountriesFollowTheSettings() {
        awaitMain { app.fontTables.any { it.fontTypesList.isNotEmpty() } }
        // Builds a SettingContent with one updates entry and one active sale that names a single
        // country. Parsing goes through the app's own Gson, so the field names are mapped the same
        // way as for a real response.
        fun settings(appVer: String, force: Int, saleCountry: String) = FaqHelper.createGson().fromJson(
            """{"status":true,"server_time":1700000000,"data":{"updates":{"app_ver":"$appVer","force":$force},
              "sale":[{"status":1,"id":1,"name":"s","sale_countries":[{"code":"$saleCountry"}]}]}}""",
            SettingContent::class.java)
        // With the country stored as "us", the first case's sale country "US" still counts as a
        // match, so the comparison ignores case and the sale is withheld.
        app.userDataStore.putString(Constants.KEY_COUNTRY_CODE, "us")

        // app_ver "241" equals this version, so there is neither an update nor a soft update.
        app.settingContent = settings("241", 0, "US")
        assertFalse(app.isUpdateAvailable())
        assertFalse(app.isSoftUpdate())
        // the sale is not offered in a country it names
        assertNull(app.getActiveSale())
        assertFalse(app.hideSaleIfExcluded())

        // "242" is newer with force 0, so the update is soft, not forced. The sale now names "in",
        // not "us", so sale 1 is active.
        app.settingContent = settings("242", 0, "in")
        assertTrue(app.isUpdateAvailable())
        assertTrue(app.isSoftUpdate())
        assertFalse(app.isForceUpdate())
        // checkAppUpdate(true) answers true and stores the offered version "242" under
        // KEY_UPDATE_VERSION.
        assertTrue(app.checkAppUpdate(true))
        assertEquals("242", app.userDataStore.getString(Constants.KEY_UPDATE_VERSION))
        assertEquals(1, app.getActiveSale()!!.id)

        // The same newer-version case with force 1 turns the update into a forced one.
        app.settingContent = settings("243", 1, "in")
        assertTrue(app.isForceUpdate())
    }
}
