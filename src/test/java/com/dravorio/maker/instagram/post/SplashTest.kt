/*
 * Checks that SplashActivity shows its image and progress bar, then starts MainActivity and
 * finishes. The main looper is advanced in virtual time, so the hand-off is shown to happen after
 * 1000 ms and by 2000 ms.
 */
package com.dravorio.maker.instagram.post

import android.os.Looper
import android.view.View
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.R
import java.time.Duration

/** J02: the splash screen shows, then hands on to the home screen after its delay. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @Test
    fun splashShowsThenStartsTheHomeScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.imageViewSplash).visibility)
        assertTrue(splash.findViewById<View>(R.id.progressBarSplash) != null)
        // One second of virtual time is not enough: nothing has started yet, so the delay is
        // longer than 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertNull(shadowOf(splash).nextStartedActivity)

        // A second idle brings the total to 2000 ms, by which point MainActivity has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
