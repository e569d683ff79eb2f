/*
 * Tests SavedPreviewActivity with native graphics, so bitmaps are really drawn and decoded. A
 * ContentProvider under the "media" authority records each inserted MediaStore row and backs each
 * opened URI with a temp file, so saved tiles can be decoded afterwards. openSavedPreview draws a
 * bitmap of 100 px cells, saves it with a name whose suffix gives the grid, and starts the
 * activity with it. The tests cover three tiles reaching the gallery at 100 by 100, sharing
 * through a chooser, the tile arithmetic of tileBounds, and the server's download count.
 */
package com.dravorio.maker.instagram.post

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.SavedPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.StorageHelper
import java.io.File
import java.time.Duration

/** J27: after a save, the rendered design is cut into its grid tiles, saved to the gallery and shared. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SaveTilesTest {

    /** The gallery: keeps the rows inserted into MediaStore and the bytes written to each. */
    class MediaProvider : ContentProvider() {
        /**
         * Public so the test can read the display name of each inserted tile.
         */
        val rows = ArrayList<ContentValues>()
        /**
         * A temp file is created the first time a URI is opened, so files.size counts distinct
         * URIs written.
         */
        val files = HashMap<Uri, File>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            rows.add(ContentValues(values))
            // Each URI ends with the row count (.../1, then .../2), so each tile gets its own URI
            // and file.
            return Uri.withAppendedPath(uri, rows.size.toString())
        }
        /**
         * parseMode turns the requested mode string, such as "w", into the descriptor flags.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(files.getOrPut(uri) { File.createTempFile("media", ".jpg") }, ParcelFileDescriptor.parseMode(mode))
        /**
         * Each update reports one row changed.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 1
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun getType(uri: Uri) = "image/jpeg"
    }

    /** Writes a rendered design as the workspace names it, across x down cells of 100 px, and opens the saved preview. */
    private fun openSavedPreview(name: String, across: Int, down: Int, serverId: String = "101"): SavedPreviewActivity {
        val app = MyApplication.instance
        // For example, 3 across and 1 down gives 300 by 100.
        val image = Bitmap.createBitmap(100 * across, 100 * down, Bitmap.Config.ARGB_8888)
        // Column i is filled with rgb(40i, 255 - 40i, 0): (0,255,0), then (40,215,0), then
        // (80,175,0). Columns differ in colour; rows do not.
        for (i in 0 until across) Canvas(image).drawRect(i * 100f, 0f, i * 100f + 100, 100f * down, Paint().apply { color = Color.rgb(40 * i, 255 - 40 * i, 0) })
        // The cache directory is canonicalized, so the path passed on has no symlinked segments.
        val file = StorageHelper.saveBitmap(image, name, app.cacheDir.canonicalFile)
        return Robolectric.buildActivity(SavedPreviewActivity::class.java,
            Intent(app, SavedPreviewActivity::class.java).putExtra("image", file.absolutePath).putExtra("serverId", serverId))
            .setup().get()
    }

    @Test
    fun theTilesOfA3x1DesignLandInTheGalleryAndTheShareGoesThroughTheFileProvider() {
        // "media" is the authority of MediaStore.AUTHORITY, so the app's MediaStore inserts reach
        // this provider.
        val media = Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        shadowOf(MyApplication.instance).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = openSavedPreview("1700000000000_3X1.jpg", 3, 1)
        activity.ensurePicturesDirectory()
        awaitMain { activity.savedAdapter != null }
        // A 3X1 name gives three tiles.
        assertEquals(3, activity.savedItems.size)
        assertEquals(3, activity.savedAdapter!!.itemCount)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(activity.binding.layoutSaveGrid)
        awaitMain { activity.isSaved }
        // Sorted, so the check does not depend on the order in which tiles were inserted.
        assertEquals(listOf("1700000000000_3X1_00.jpg", "1700000000000_3X1_01.jpg", "1700000000000_3X1_02.jpg"),
            media.rows.map { it.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) }.sorted())
        for ((uri, file) in media.files) {
            val tile = BitmapFactory.decodeFile(file.absolutePath)
            // The URI in the message identifies which tile failed.
            assertEquals("$uri", 100, tile.width)
            assertEquals("$uri", 100, tile.height)
        }
        assertEquals(3, media.files.size)

        // Once the saved message (its short time and its slide in and out) has gone from over the
        // bottom buttons.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        tap(activity.binding.layoutShare)
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        // Reading it consumes the started intent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The typed getParcelableExtra overload needs API 33 or later.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val stream = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.dravorio.maker.for.instagram.post.provider", stream.authority)
        awaitMain { MyApplication.instance.fontTables.any { it.fontTypesList.isNotEmpty() } }
    }

    @Test
    fun theGridSizeComesFromTheFileNameAndTilesGoRowByRow() {
        val activity = openSavedPreview("1700000000001_2X3.jpg", 2, 3)
        // The first number of the 2X3 suffix becomes rows and the second becomes columns.
        assertEquals(2, activity.rows)
        assertEquals(3, activity.columns)
        // With 600 and 300 each tile is 300 by 100, two to a row. Index 1 is the second of row 0.
        // Index 4 is 4 / 2 = row 2, column 0, so its top is 2 × 100 = 200.
        assertEquals(Rect(0, 0, 300, 100), activity.tileBounds(0, 600, 300))
        assertEquals(Rect(300, 0, 600, 100), activity.tileBounds(1, 600, 300))
        assertEquals(Rect(0, 200, 300, 300), activity.tileBounds(4, 600, 300))
        // Index 5, the last tile, ends at the right edge, 600.
        assertTrue(activity.tileBounds(5, 600, 300).right == 600)
        awaitMain { MyApplication.instance.fontTables.any { it.fontTypesList.isNotEmpty() } }
    }

    @Test
    fun theSavedPreviewCountsTheDownloadOnTheServer() = withServer {
        // Template 9600 is the stand-in's inactive row that only this test counts.
        val before = serverCount(9600, "downloads")
        openSavedPreview("1700000000002_3X1.jpg", 3, 1, "9600")
        runUntil { serverCount(9600, "downloads") == before + 1 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After another second the count is still exactly one higher, so the download was counted
        // once.
        assertEquals(before + 1, serverCount(9600, "downloads"))
    }
}
