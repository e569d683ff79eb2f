/*
 * Stores Spanish as the chosen language in both the user data store and the default shared
 * preferences, then starts the splash screen twice. Each launch must carry that locale in its
 * resource configuration, so the stored language is applied to every screen start, not only the
 * first.
 */
package com.dravorio.maker.instagram.post

import android.preference.PreferenceManager
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.Constants

/** J03: the language stored in the preferences is applied to each screen. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest {

    @Test
    fun theStoredLanguageIsAppliedToEachScreen() {
        val app = MyApplication.instance
        // The language is set in both stores before any activity starts, since each start reads
        // the stored choice.
        app.getUserDataStore().putString(Constants.KEY_LANGUAGE_CODE, "es")
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("Locale.Helper.Selected.Language.StoryStar", "es").commit()

        val first = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("es", first.resources.configuration.locales[0].language)
        // A second start shows the locale comes from the stored choice each time rather than from
        // state left by the first screen.
        val second = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("es", second.resources.configuration.locales[0].language)
    }
}
