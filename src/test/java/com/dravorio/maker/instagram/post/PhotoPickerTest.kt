/*
 * Tests the image picker MediaActivity on its own and as the editor launches it. An in-memory
 * ContentProvider registered under MediaStore.AUTHORITY holds the inserted image rows and answers
 * the picker's queries. insertPicture writes a real JPEG and inserts one row for it in a single
 * bucket. pickTheImage then walks the picker from folder list to image list, and to the done
 * button in multiple mode, until it finishes. The editor test hands the picker's result back with
 * receiveResult. The last test sets the free memory on the shadow ActivityManager and checks the
 * decoded bitmap width for two memory tiers.
 */
package com.dravorio.maker.instagram.post

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.gallerymodule.MediaActivity
import com.dravorio.maker.instagram.post.gallerymodule.model.ImageItem
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import android.view.View
import android.view.MotionEvent
import android.os.SystemClock
import android.os.Looper
import java.time.Duration
import android.widget.RelativeLayout
import com.dravorio.maker.instagram.post.views.ScaleImageView
import unnamed.ImageFileUtils
import unnamed.ViewIds
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.R

/** J22: the photo picker lists the MediaStore folders, opens one and returns the tapped image's path. */
@RunWith(RobolectricTestRunner::class)
class PhotoPickerTest {

    /** The device's MediaStore images table: rows put in with insert, read with query (bucket filter). */
    class MediaStoreImages : ContentProvider() {
        /**
         * Each insert stores a copy of the given values, so later changes to the caller's
         * ContentValues do not alter stored rows.
         */
        private val rows = ArrayList<ContentValues>()
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            rows.add(ContentValues(values))
            // The returned URI is the table URI with the row's _ID appended, e.g. .../7 for the
            // inserted picture. Null values throw at the !! here, after an empty copy was already
            // added.
            return Uri.withAppendedPath(uri, values!!.getAsString(MediaStore.Images.Media._ID))
        }
        /**
         * Only one filter is supported: any non-null selection is treated as a match of BUCKET_ID
         * against args[0]. The selection text and sortOrder are ignored.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?,
                           sortOrder: String?): Cursor {
            val cursor = MatrixCursor(projection)
            // Values compare as strings, so the stored 42L matches an argument of "42". Columns a
            // row lacks come back as null in the cursor.
            rows.filter { selection == null || it.getAsString(MediaStore.Images.Media.BUCKET_ID) == args!![0] }
                .forEach { row -> cursor.addRow(projection!!.map { row.get(it) }) }
            return cursor
        }
    }

    /** A picture in the device's Camera folder, put into MediaStore as the camera would. */
    private fun insertPicture(): File {
        val app = MyApplication.instance
        // The permission is granted before the picker or the resolver reads the images table.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The provider is registered afresh on each call, so rows from an earlier call are not
        // expected to remain.
        Robolectric.setupContentProvider(MediaStoreImages::class.java, MediaStore.AUTHORITY)
        // This path is stored in DATA, and it is the value the picker must hand back.
        val picture = File(app.getExternalFilesDir(null), "DCIM/Camera/beach.jpg")
        picture.parentFile!!.mkdirs()
        // An 8 by 8 JPEG at quality 90 gives a real, non-empty file, so SIZE is above zero and the
        // image can be decoded.
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media._ID, 7L)
            put(MediaStore.Images.Media.DATA, picture.path)
            put(MediaStore.Images.Media.DISPLAY_NAME, picture.name)
            put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera")
            // The one bucket: the query filter compares this id with the folder's argument when a
            // folder is opened.
            put(MediaStore.Images.Media.BUCKET_ID, 42L)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.SIZE, picture.length())
            put(MediaStore.Images.Media.DATE_ADDED, 1L)
        })
        return picture
    }

    /** The picker started with [intent]: opens the one folder, taps its one image (then "done" in multiple mode) and ends. */
    private fun pickTheImage(intent: Intent): MediaActivity {
        // setup() takes the activity through create, start and resume before the lists are read.
        val activity = Robolectric.buildActivity(MediaActivity::class.java, intent).setup().get()
        val folders = activity.findViewById<RecyclerView>(R.id.recyclerViewFolders)
        // With one inserted row there is exactly one folder.
        awaitMain { folders.childCount == 1 }
        folders.getChildAt(0).performClick()
        // The safe call allows for the image list not yet being found while the folder opens.
        awaitMain { activity.findViewById<RecyclerView>(R.id.recyclerViewImages)?.childCount == 1 }
        activity.findViewById<RecyclerView>(R.id.recyclerViewImages).getChildAt(0).performClick()
        if (activity.isMultiSelect) {
            // "done" takes no tap within 600 ms of the last one (the folder's).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
            activity.findViewById<View>(R.id.textViewDone).performClick()
        }
        // The result code and intent are read from the shadow only after the picker has finished.
        awaitMain { activity.isFinishing }
        return activity
    }

    @Test
    fun pickingAnImageOfAFolderReturnsItsPath() {
        val app = MyApplication.instance
        val picture = insertPicture()
        // The picker as the workspace starts it for one image.
        val intent = Intent(app, MediaActivity::class.java).putExtra("isMultipleMode", false).putExtra("maxSize", 1)
        val activity = pickTheImage(intent)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        @Suppress("UNCHECKED_CAST")
        val paths = shadowOf(activity).resultIntent.extras!!.getSerializable("paths") as ArrayList<ImageItem>
        assertEquals(listOf(picture.path), paths.map { it.path })
        // Before returning, the test also waits until at least one font table holds a font type.
        awaitMain { app.fontTables.any { it.fontTypesList.isNotEmpty() } }
    }

    @Test
    fun inTheEditorThePickedImageReplacesACellsPictureOrIsAddedAsAnImageSticker() {
        val picture = insertPicture()
        val editor = openBookClubEditor()
        val merged = editor.findViewById<RelativeLayout>(ViewIds.mergedLayout)

        // A touch on picture cell 1 selects its slot; its panel's Replace (the first item) starts the picker
        // under imageRequestCode (in multiple mode: two cells).
        val cell = merged.findViewWithTag<ScaleImageView>(1)
        // Kept by reference, so that replacement can be proved with assertNotSame.
        val before = cell.drawable
        // Window coordinates match the decor view the events are sent to. Example: a cell at (100,
        // 200) of size 300 by 400 is touched at (250, 300), a quarter of the way down.
        val at = IntArray(2).also { cell.getLocationInWindow(it) }
        val x = at[0] + cell.width / 2f
        val y = at[1] + cell.height / 4f
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, form a tap rather than a drag.
        editor.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        editor.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        awaitMainTimed { editor.bottomPanelItems.size == 10 }
        // Gives the same 700 ms interval that pickTheImage uses before a follow-up click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        val panel = editor.findViewById<RecyclerView>(ViewIds.recyclerViewBottomPanel)
        assertEquals(editor.getString(R.string.option_replace), editor.bottomPanelItems[0].name)
        panel.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Reading the started activity consumes it, so the sticker flow later reads its own
        // launch.
        var started = shadowOf(editor).nextStartedActivityForResult
        assertEquals(MediaActivity::class.java.name, started.intent.component!!.className)
        var picker = pickTheImage(started.intent)
        // Delivers the picker's own code and intent, as the system would on return.
        shadowOf(editor).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The pending file is keyed by the cell's tag, 1.
        awaitMainTimed { ImageFileUtils.pendingFiles[1] == picture.path }
        assertNotSame(before, cell.drawable)
        // The replaced cell stays selected.
        assertEquals(cell, editor.selectedImageView)

        // The main panel's picture item: the picked image is added as a selected image sticker.
        editor.findViewById<View>(ViewIds.layoutStickerImage).performClick()
        started = shadowOf(editor).nextStartedActivityForResult
        picker = pickTheImage(started.intent)
        shadowOf(editor).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        awaitMainTimed { editor.selectedSticker?.pictureFilePath == picture.path }
        val sticker = editor.selectedSticker!!
        assertEquals(1, sticker.image)
        assertEquals(picture.path, sticker.storedPictureFilePath)
        // The sticker is placed in the same merged layout as the cells.
        assertEquals(merged, sticker.parent)
    }

    @Test
    fun aPictureIsDecodedNoLargerThanItsMemoryTier() {
        // The picture is 3000 by 1000, so its longer side is its width.
        val editor = openBookClubEditor()
        val picture = File(editor.cacheDir, "wide.jpg")
        picture.outputStream().use { Bitmap.createBitmap(3000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val cell = editor.findViewById<RelativeLayout>(ViewIds.mergedLayout).findViewWithTag<ScaleImageView>(1)
        val memory = shadowOf(editor.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        // 600 MB free is the middle tier: the longer side stays within 1350 px, below the top tier's 1800.
        memory.setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 600_000_000L })
        // Imports the file into cell 1, the cell looked up by tag above.
        editor.ImportImagesTask(1, picture.path, null, false).execute()
        awaitMainTimed { ImageFileUtils.pendingFiles[1] == picture.path }
        // 750 is 3000 / 4, within 1350. 3000 / 2 = 1500 would go over the middle tier's limit.
        assertEquals(750, (cell.drawable as BitmapDrawable).bitmap.width)
        memory.setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 900_000_000L })
        editor.ImportImagesTask(1, picture.path, null, false).execute()
        // The pending path already matches from the first import, so the wait is on the width
        // changing instead.
        awaitMainTimed { (cell.drawable as BitmapDrawable).bitmap.width != 750 }
        // 1500 is 3000 / 2, within the top tier's 1800.
        assertEquals(1500, (cell.drawable as BitmapDrawable).bitmap.width)
    }
}
