package com.dravorio.maker.instagram.post

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.db.PaletteColorTable
import com.dravorio.maker.instagram.post.db.PaletteTable
import com.dravorio.maker.instagram.post.main.ColorPaletteDisplayActivity
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.model.ContentItem
import com.dravorio.maker.instagram.post.views.StickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.StorageHelper
import unnamed.TextArtView
import unnamed.R
import unnamed.ViewIds
import java.io.File
import java.time.Duration

/**
 * The editor's panels on the stand-in's BookClub template (a sticker, a text, two image cells):
 * the sticker's bottom panel (opacity, adjust, duplicate), the font list on a text, and the palette
 * panel's button that opens the palettes.
 */
@RunWith(RobolectricTestRunner::class)
class WorkSpacePanelsTest {

    private fun <T> elements(activity: WorkSpaceActivity, type: Class<T>): List<T> {
        val merged = activity.findViewById<RelativeLayout>(ViewIds.mergedLayout)
        return (0 until merged.childCount).map { merged.getChildAt(it) }.filterIsInstance(type)
    }

    /** Taps item position of the bottom panel as the user does, once the panel has bound it. */
    private fun tapBottomPanel(activity: WorkSpaceActivity, position: Int) {
        val panel = activity.findViewById<RecyclerView>(ViewIds.recyclerViewBottomPanel)
        awaitMainTimed { panel.findViewHolderForAdapterPosition(position)?.itemView?.hasOnClickListeners() == true }
        // The panel takes one tap in 600 ms; an earlier test's tap may lie ahead of this clock.
        if (unnamed.Constants.lastClickTime > android.os.SystemClock.elapsedRealtime()) unnamed.Constants.lastClickTime = 0L
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        panel.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    /** Holds a button 250 ms through the window, then ends the gesture with [end]. */
    private fun hold(view: View, end: Int) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val now = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now + 250, end, x, y, 0))
    }

    @Test
    fun theStickerPanelSetsItsOpacityTurnsItAndDuplicatesIt() {
        val activity = openBookClubEditor()
        // A picture added as a sticker, as the sticker picker's result adds it: it is selected and
        // gets the plain sticker's tools: replace, duplicate, delete, opacity, adjust, flips, copy
        // and paste style.
        val item = ContentItem()
        item.type = "stk"
        item.img = File(StorageHelper.getImageDirectory(activity), "BookClub/deco.png").absolutePath
        val sticker = activity.addSticker(item)!!
        awaitMainTimed { activity.bottomPanelItems.size == 9 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.recyclerViewBottomPanel).visibility)

        tapBottomPanel(activity, 3)
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.layoutImageOpacity).visibility)
        val seekBar = activity.findViewById<AppCompatSeekBar>(ViewIds.seekBarImageOpacity1)
        assertEquals(100, seekBar.progress)
        seekBar.progress = 40
        shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, 40, true)
        assertEquals(0.4f, sticker.stickerAlpha, 0.001f)
        assertEquals(0.4f, activity.elementItems[sticker]!!.viewAlpha, 0.001f)

        // Adjust: the rotate panel shows the sticker's angle; its minus button turns the sticker by
        // a degree and the panel shows the new angle.
        tapBottomPanel(activity, 4)
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.layoutRotatePanel).visibility)
        val angle = WorkSpaceActivity.rotationToProgress(sticker.currentRotation)
        activity.findViewById<View>(ViewIds.imageViewRotateMinus).performClick()
        val turned = WorkSpaceActivity.rotationToProgress(sticker.currentRotation)
        assertEquals(1, Math.floorMod(turned - angle, 360).let { minOf(it, 360 - it) })
        assertEquals(turned, activity.findViewById<AppCompatSeekBar>(ViewIds.seekBarRotateView).progress)
        // The bar turns it to the angle it is dragged to.
        val bar = activity.findViewById<AppCompatSeekBar>(ViewIds.seekBarRotateView)
        bar.progress = 90
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 90, true)
        assertEquals(90, WorkSpaceActivity.rotationToProgress(sticker.currentRotation))
        // A held nudge or size button repeats until the finger lifts or the gesture is cancelled.
        val centre = { android.graphics.PointF().also { sticker.getCenter(it) } }
        val start = centre()
        hold(activity.findViewById(ViewIds.layoutStickerMoveLeft), MotionEvent.ACTION_UP)
        val moved = centre()
        assertNotEquals(start.x, moved.x, 0.5f)
        val scale = sticker.currentScale
        hold(activity.findViewById(ViewIds.layoutStickerScalePlus), MotionEvent.ACTION_CANCEL)
        val sized = sticker.currentScale
        assertNotEquals(scale, sized, 0.0001f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(moved.x, centre().x, 0.01f)
        assertEquals(sized, sticker.currentScale, 0.0001f)

        tapBottomPanel(activity, 1)
        assertEquals(3, elements(activity, StickerView::class.java).size)

        // The border panel's place buttons: outside (SubPanelClickListener 1), then inside.
        val copy = activity.selectedSticker!!
        activity.setupBorderPanel()
        activity.subCategoryAdapter!!.itemClickListener!!.onItemClick(null, null, 1, 1)
        val outside = activity.findViewById<View>(ViewIds.imageViewBorderPositionOut)
        val inside = activity.findViewById<View>(ViewIds.imageViewBorderPositionIn)
        outside.performClick()
        assertEquals(1, copy.drawBorder)
        assertEquals(1, copy.borderPosition)
        assertTrue(outside.isSelected)
        inside.performClick()
        assertEquals(-1, copy.borderPosition)
        assertTrue(inside.isSelected && !outside.isSelected)
    }

    @Test
    fun aFontOfTheFontListGoesOnTheSelectedText() {
        val activity = openBookClubEditor()
        val text = elements(activity, TextArtView::class.java).single()
        activity.onViewTapped(text.tag.toString())
        awaitMainTimed { activity.bottomPanelItems.size == 11 }
        // The font tab's strip: the user's fonts, then the font list, which shows first.
        tapBottomPanel(activity, 1)
        assertEquals(listOf(activity.getString(R.string.option_my_fonts), activity.getString(R.string.option_font)),
            activity.subCategoryItems.map { it.name })
        val strip = activity.subCategoryAdapter!!.itemClickListener!!
        strip.onItemClick(null, null, 0, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.layoutMyFonts).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(ViewIds.recyclerViewTextFonts).visibility)
        strip.onItemClick(null, null, 1, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.GONE, activity.findViewById<View>(ViewIds.layoutMyFonts).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.recyclerViewTextFonts).visibility)
        // The font list holds the installed fonts, sorted by name.
        val names = activity.fontList.map { it.fontName }
        assertTrue(names.isNotEmpty())
        assertEquals(names.sorted(), names)
        val index = activity.fontList.indexOfFirst { !text.fontName.startsWith(it.fontName) }
        val font = activity.fontList[index]
        activity.fontAdapter!!.itemClickListener!!.onItemClick(null, null, index, index.toLong())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        if (font.fontTypesList.size > 1) {
            // A family with several styles opens its style list first.
            assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.layoutFontStyle).visibility)
            activity.fontStyleAdapter!!.onItemClickListener!!.onItemClick(null, null, 0, 0)
        }
        assertEquals(font.fontName + " " + font.fontTypesList[0].typeName.trim(), text.fontName)
        assertNotEquals(null, text.typeFace)
        assertTrue(activity.hasChanges)
    }

    @Test
    fun thePalettePanelOpensThePalettesAndShowsTheChosenOne() {
        val activity = openBookClubEditor()
        activity.findViewById<View>(ViewIds.imageViewColorPalette).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ColorPaletteDisplayActivity::class.java.name, intent.component!!.className)

        // The user chose a palette there: it is the selected one and the screen answers RESULT_OK.
        val palette = PaletteTable()
        palette.name = "Brand"
        palette.setSelected(1)
        palette.save()
        for (color in listOf("#3D405B", "#F2CC8F")) {
            val row = PaletteColorTable()
            row.paletteId = palette.id
            row.colorName = color
            row.save()
        }
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null)
        assertEquals(listOf("#3D405B", "#F2CC8F"), activity.paletteColors.map { it.colorName })
        assertEquals(2, activity.colorPaletteAdapter!!.itemCount)
        // A colour of the palette goes on the selected text.
        val text = elements(activity, TextArtView::class.java).single()
        activity.onViewTapped(text.tag.toString())
        activity.colorPaletteAdapter!!.onItemClickListener!!.onItemClick(null, null, 1, 1)
        assertEquals(android.graphics.Color.parseColor("#F2CC8F"), text.textColor)
    }
}
