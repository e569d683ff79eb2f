/*
 * Opens PreviewActivity for a JPEG, with 3 columns, row 2 and the file path, plus an optional
 * deleteFile extra. Once the home screen is built, the test checks the title. It then polls until
 * the grid overlay is visible, checks that the image loaded and the banner stayed empty, and
 * destroys the screen. With no deleteFile extra the file is gone after destroy; with
 * deleteFile=false it remains.
 */
package com.dravorio.maker.instagram.post

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.PreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import unnamed.R
import java.io.File
import java.time.Duration

/** J17: a rendered file shows full-screen with its grid overlay; a temporary file goes on close. */
@RunWith(RobolectricTestRunner::class)
class PreviewTest {

    /**
     * A null deleteFile leaves the extra out entirely, so the first case exercises the activity's
     * default.
     */
    private fun preview(file: File, deleteFile: Boolean?) = Intent(MyApplication.instance, PreviewActivity::class.java)
        .putExtra("cols", 3).putExtra("row", 2).putExtra("path", file.absolutePath)
        .apply { if (deleteFile != null) putExtra("deleteFile", deleteFile) }

    @Test
    fun previewShowsTheGridAndDeletesItsTemporaryFileOnClose() {
        val app = MyApplication.instance
        awaitMain { app.fontTables.any { it.fontTypesList.isNotEmpty() } }
        // Opened from the home screen (its list's preview button), which every preview follows.
        ShadowChoreographer.setPaused(true)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Named from the current time in ms with a .jpg suffix.
        val rendered = File(app.cacheDir, "${System.currentTimeMillis()}.jpg")
        rendered.outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, it) }

        val controller = Robolectric.buildActivity(PreviewActivity::class.java, preview(rendered, null)).setup()
        val screen = controller.get()
        assertEquals(screen.getString(R.string.label_preview), screen.binding.textViewTitle.text.toString())
        // Polling is capped at 20 s of real time. check throws IllegalStateException with the
        // message once that passes.
        val end = System.currentTimeMillis() + 20_000
        while (screen.binding.overLayGridView.visibility != View.VISIBLE) {
            check(System.currentTimeMillis() < end) { "the preview never loaded" }
            // Each turn advances the main looper 100 ms and sleeps 20 ms of real time, so work off
            // the main thread can also progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(screen.binding.imageViewLarge.drawable != null)
        // No ad fills the banner: the screen carries on without one.
        assertEquals(0, screen.binding.layoutBannerAd.childCount)
        // Going through pause, stop and destroy is what removes the file here.
        controller.pause().stop().destroy()
        assertFalse(rendered.exists())

        // A template's own preview is kept (deleteFile=false).
        val kept = File(app.cacheDir, "kept.jpg").apply { writeText("x") }
        Robolectric.buildActivity(PreviewActivity::class.java, preview(kept, false)).setup().pause().stop().destroy()
        assertTrue(kept.exists())
    }
}
