/*
 * Drives the crop screen under Robolectric with native graphics at mdpi, so one dp is one pixel
 * and frame sizes can be checked in pixels. One test starts CroppyActivity with a Manual request,
 * picks a ratio from the ratio row, taps Crop and decodes the written file. A second measures a
 * bare CropView and reads croppedBitmap after each setAspectRatio and after a corner drag. A third
 * starts the crop from an image sticker in the editor and hands CroppyActivity's result back to
 * it, so setup, frame changes and result handling are driven by running the main looper.
 */
package com.dravorio.maker.instagram.post

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.croppy.cropview.CropView
import com.dravorio.maker.instagram.post.croppy.main.CropRequest
import com.dravorio.maker.instagram.post.croppy.main.CroppyActivity
import com.dravorio.maker.instagram.post.croppy.ui.ImageCropFragment
import com.dravorio.maker.instagram.post.croppy.util.AspectRatio
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.R
import androidx.activity.result.ActivityResult
import com.dravorio.maker.instagram.post.main.ActivityResultHandler
import androidx.recyclerview.widget.RecyclerView
import unnamed.ViewIds
import android.os.Looper
import java.time.Duration

/** J23: the crop screen cuts the framed rectangle of the picture and returns the file; the frame's rules. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "mdpi")
class CropTest {

    @Test
    fun croppingToARatioWritesTheCentredFrameAndReturnsItsFile() {
        val app = MyApplication.instance
        app.appContext = app   // as the editor screen (a BillingBaseActivity) leaves it
        // 300 x 400: a black band of 50 px at the top, white elsewhere.
        val picture = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // Rows 0 to 49 are black, so any crop that keeps the top of the picture starts with a
        // black row.
        for (x in 0 until 300) for (y in 0 until 50) picture.setPixel(x, y, Color.BLACK)
        val source = File(app.filesDir, "tall.png")
        source.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val destination = File(app.filesDir, "Media/Crop_1.png")
        // As the editor starts it (BottomPanelAction): a Manual request under KEY_CROP_REQUEST.
        val request = CropRequest.Manual(Uri.fromFile(source), source, destination, 10, true, 48)
        val intent = Intent(app, CroppyActivity::class.java).putExtra("KEY_CROP_REQUEST", request)
        val activity = Robolectric.buildActivity(CroppyActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.containerCroppy) as ImageCropFragment
        // Waits until the view model has posted its first UI event, so the screen's setup is done
        // before the ratio row is used.
        awaitMain { fragment.viewModel.uiEvents.value != null }
        // The ratio row scrolled to "3:2" and tapped; the frame moves there before Crop is tapped.
        val ratios = activity.findViewById<RecyclerView>(ViewIds.recyclerViewAspectRatios)
        // Scrolling first makes sure a view holder exists at position 7, the 3:2 item, before
        // findViewHolderForAdapterPosition is called.
        ratios.scrollToPosition(7)
        shadowOf(Looper.getMainLooper()).idle()
        ratios.findViewHolderForAdapterPosition(7)!!.itemView.performClick()
        // A second of main-looper clock lets the frame's move to the new ratio finish before Crop
        // reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.layoutCrop).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(Uri.fromFile(destination), shadowOf(activity).resultIntent.data)
        val cropped = BitmapFactory.decodeFile(destination.path)
        // 3:2 on a 300 x 400 picture keeps the full width, 300, and a height of 300 * 2 / 3 = 200.
        assertEquals(300 to 200, cropped.width to cropped.height)
        // Centred, the 200 px frame starts at row (400 - 200) / 2 = 100, below the black band, so
        // row 0 of the crop is white; a frame aligned to the top would give black here.
        assertEquals(Color.WHITE, cropped.getPixel(150, 0))
        // Lets the app's start-up work, seen as a font table with font types, complete before the
        // test returns.
        awaitMain { app.fontTables.any { it.fontTypesList.isNotEmpty() } }
    }

    @Test
    fun theFrameIsTheLargestCentredRectangleOfItsRatioAndNeverSmallerThanTheLeastSize() {
        val app = MyApplication.instance
        val view = CropView(app)
        // Nothing is drawn on this bitmap, so only the frame's size is checked, never its pixels.
        view.setBitmap(Bitmap.createBitmap(480, 270, Bitmap.Config.ARGB_8888))
        // The picture is fitted within a 16 dp margin: here at its own size.
        view.measure(View.MeasureSpec.makeMeasureSpec(512, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(302, View.MeasureSpec.EXACTLY))
        // The 16 dp margin on each side leaves 512 - 32 = 480 by 302 - 32 = 270, so the 480 x 270
        // picture is shown at scale 1 and frame pixels equal picture pixels.
        view.layout(0, 0, 512, 302)
        fun frame(ratio: AspectRatio): Pair<Int, Int> {
            view.setAspectRatio(ratio)
            return view.croppedBitmap.let { it.width to it.height }
        }
        assertEquals(480 to 270, frame(AspectRatio.ASPECT_FREE))
        assertEquals(480 to 270, frame(AspectRatio.ASPECT_ORIGINAL))
        // The largest square is limited by the shorter side: min(480, 270) = 270.
        assertEquals(270 to 270, frame(AspectRatio.ASPECT_SQUARE))
        // Height limits again: 270 * 4 / 5 = 216 wide.
        assertEquals(216 to 270, frame(AspectRatio.ASPECT_4_5))
        // 270 * 3 / 2 = 405 fits within 480, so the height stays 270.
        assertEquals(405 to 270, frame(AspectRatio.ASPECT_3_2))

        // Dragging the top-left corner past the bottom-right one stops at the least frame, 48 dp.
        frame(AspectRatio.ASPECT_FREE)
        val now = SystemClock.uptimeMillis()
        for ((action, x, y) in listOf(Triple(MotionEvent.ACTION_DOWN, 16f, 16f),
                Triple(MotionEvent.ACTION_MOVE, 500f, 290f), Triple(MotionEvent.ACTION_UP, 500f, 290f))) {
            // All three events share one down time; the move goes past the frame's bottom-right
            // corner at (496, 286), so the frame would turn inside out without its least size.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        }
        // At mdpi 48 dp is 48 px on each side.
        assertEquals(48, view.croppedBitmap.width)
        assertEquals(48, view.croppedBitmap.height)
        awaitMain { app.fontTables.any { it.fontTypesList.isNotEmpty() } }
    }

    @Test
    fun theCropOfAnImageStickerInTheEditorReplacesItsPictureWithTheCroppedFile() {
        val app = MyApplication.instance
        val editor = openBookClubEditor()
        // A 400 x 300 picture added as an image sticker, as the sticker picker's result adds it.
        val source = File(app.filesDir, "wide.png")
        source.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Calls the same result handler the sticker picker's launcher uses, with an intent whose
        // path extras both name the new file.
        ActivityResultHandler(editor.stickerRequestCode, editor).onActivityResult(ActivityResult(Activity.RESULT_OK,
            Intent().putExtra("path", source.path).putExtra("originalImagePath", source.path)))
        // The new sticker becomes the selected one once its picture is loaded.
        awaitMainTimed { editor.selectedSticker?.pictureFilePath == source.path }
        val original = editor.selectedSticker!!

        // The image sticker's bottom panel, item 0 (crop): a Manual request on its stored picture, under imageRequestCode.
        val panel = editor.findViewById<RecyclerView>(ViewIds.recyclerViewBottomPanel)
        // Waits until the bottom panel is bound and its crop item can take a click.
        awaitMainTimed { panel.findViewHolderForAdapterPosition(0)?.itemView?.hasOnClickListeners() == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        panel.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // The editor starts the crop for a result; Robolectric records the start, and the request
        // code shows which handler gets the reply.
        val started = shadowOf(editor).nextStartedActivityForResult
        assertEquals(CroppyActivity::class.java.name, started.intent.component!!.className)
        assertEquals(editor.imageRequestCode, started.requestCode)
        val crop = Robolectric.buildActivity(CroppyActivity::class.java, started.intent).setup().get()
        val fragment = crop.supportFragmentManager.findFragmentById(R.id.containerCroppy) as ImageCropFragment
        awaitMain { fragment.viewModel.uiEvents.value != null }
        // Item 2 is the ratio that yields the square asserted below: a 400 x 300 picture gives 300
        // x 300.
        fragment.aspectRatioAdapter!!.itemClickListener!!.onItemClick(null, null, 2, 2L)
        crop.findViewById<View>(R.id.layoutCrop).performClick()
        // Robolectric does not send results between activities on its own, so the crop's result
        // code and intent are given to the editor here.
        shadowOf(editor).receiveResult(started.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        // The cropped square takes the sticker's place; the original picture stays its stored one.
        val cropped = shadowOf(crop).resultIntent.data!!.path!!
        awaitMainTimed { editor.selectedSticker?.pictureFilePath == cropped }
        val sticker = editor.selectedSticker!!
        // The stored picture stays the uncropped file, so a later crop can start again from the
        // full picture.
        assertEquals(source.path, sticker.storedPictureFilePath)
        assertEquals(300 to 300, sticker.mBitmap!!.width to sticker.mBitmap!!.height)
        // A null parent shows the old sticker was taken out of its container when the cropped one
        // replaced it.
        assertEquals(null, original.parent)
        assertEquals(1, sticker.image)
    }
}
