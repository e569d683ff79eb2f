/*
 * Checks the install and user-details calls made when the home screen starts, against the local
 * content server, which counts each request. The splash screen runs first and stores the country;
 * the install flag must still be off until MainActivity starts. The home screen's start must then
 * send the install exactly once and post user details, with the sync flag still off until
 * Analytics.refresh posts the details again. With the server stopped, the home screen must still
 * start, report an error message and leave the install flag off.
 */
package com.dravorio.maker.instagram.post

import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.Analytics
import unnamed.Constants

/** J06: the home screen's start registers the install and the last opening; a user-details sync turns the sync flag on. */
@RunWith(RobolectricTestRunner::class)
class InstallSyncTest {

    @Test
    fun homeStartRegistersTheInstallAndSyncsTheUser() {
        val server = startStandIn()
        try {
            val app = MyApplication.instance
            awaitMain { app.fontTables.any { it.fontTypesList.isNotEmpty() } }
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            // The splash screen stores the country before the home screen starts, which the
            // install call follows.
            awaitMainTimed { app.userDataStore.getString(Constants.KEY_COUNTRY)!!.isNotEmpty() }
            assertFalse(app.userDataStore.getBoolean(Constants.IS_INSTALL_SENT))
            val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // All three conditions are awaited together because the install, the user-details post
            // and the settings load finish in any order.
            awaitMainTimed { app.userDataStore.getBoolean(Constants.IS_INSTALL_SENT) && server.userDetails() > 0 && app.settingContent != null }
            assertEquals(1, server.installs())
            // The first post of user details does not turn on the sync flag.
            assertFalse(app.isUserSyncEnabled())

            // a language change sends the user's details again
            val posted = server.userDetails()
            Analytics.refresh(home, home.commonViewModel)
            awaitMainTimed { app.isUserSyncEnabled() }
            assertTrue(server.userDetails() > posted)
        } finally {
            server.stop()
        }
    }

    @Test
    fun anInstallThatCannotReachTheServerPostsAnError() {
        // Only the splash step has the server running; it is stopped before the home screen
        // starts.
        val server = startStandIn()
        val app = MyApplication.instance
        try {
            awaitMain { app.fontTables.any { it.fontTypesList.isNotEmpty() } }
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            awaitMainTimed { app.userDataStore.getString(Constants.KEY_COUNTRY)!!.isNotEmpty() }
        } finally {
            server.stop()
        }
        // Online, but the server is gone: the home screen carries on and the install is sent again later.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The failed install call shows as a message on the view model's install response.
        awaitMainTimed { home.commonViewModel.installResponse.value?.message != null }
        // The install flag stays off, so a later start sends the install again.
        assertFalse(app.userDataStore.getBoolean(Constants.IS_INSTALL_SENT))
    }
}
