package com.dravorio.maker.instagram.post

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import com.dravorio.maker.instagram.post.main.PreviewActivity
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.views.CustomEditText
import com.skydoves.colorpickerview.ColorPickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.TextArtView
import unnamed.ViewIds
import java.io.File
import java.time.Duration

/**
 * The editor's colour picker and hex input on the BookClub template's text, and the toolbar's
 * preview button.
 */
@RunWith(RobolectricTestRunner::class)
class WorkSpaceColourTest {

    /**
     * Clicks pass the editor's 600 ms tap gate (Constants.lastClickTime) once the clock moved on; the
     * gate's last tap may come from an earlier test of this class, whose clock ran further.
     */
    private fun click(activity: WorkSpaceActivity, id: Int) {
        if (unnamed.Constants.lastClickTime > android.os.SystemClock.elapsedRealtime()) unnamed.Constants.lastClickTime = 0L
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        activity.findViewById<View>(id).performClick()
    }

    private fun selectText(activity: WorkSpaceActivity): TextArtView {
        val merged = activity.findViewById<RelativeLayout>(ViewIds.mergedLayout)
        val text = (0 until merged.childCount).map { merged.getChildAt(it) }.filterIsInstance<TextArtView>().first()
        activity.onViewTapped(text.getTag().toString())
        return text
    }

    @Test
    fun thePickersDoneKeepsThePickedColourOnTheTextAndCancelPutsTheOldOneBack() {
        val activity = openBookClubEditor()
        val text = selectText(activity)
        val before = text.textColor
        val picker = activity.findViewById<ColorPickerView>(ViewIds.colorPickerView)

        // Cancel: the colour the text had when the picker opened comes back.
        click(activity, ViewIds.imageViewColorPicker)
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.layoutColorPicker).visibility)
        picker.fireColorListener(Color.parseColor("#3366CC"), true)
        assertEquals(Color.parseColor("#3366CC"), text.textColor)
        click(activity, ViewIds.layoutColorPickerCancel)
        assertEquals(before, text.textColor)
        assertEquals(View.GONE, activity.findViewById<View>(ViewIds.layoutColorPicker).visibility)

        // Done: the picked colour stays on the text and its frame item, and joins the picked colours.
        click(activity, ViewIds.imageViewColorPicker)
        picker.fireColorListener(Color.parseColor("#12AB34"), true)
        click(activity, ViewIds.layoutColorPickerDone)
        assertEquals(Color.parseColor("#12AB34"), text.textColor)
        assertEquals("#12AB34", activity.elementItems[text]!!.clr)
        assertTrue(activity.pickColorItems.any { it.colorCode.equals("#12AB34", true) })
        assertEquals(View.GONE, activity.findViewById<View>(ViewIds.layoutColorPicker).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(ViewIds.viewStubOverlayToolbar).visibility)
    }

    @Test
    fun aHexTypedInTheHexInputColoursTheText() {
        val activity = openBookClubEditor()
        val text = selectText(activity)
        click(activity, ViewIds.imageViewAddHex)
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.layoutColorFill).visibility)
        val input = activity.findViewById<CustomEditText>(ViewIds.editTextColor)
        // Back while the keyboard is up hides it, and the input gives its focus up a moment later.
        input.requestFocus()
        assertTrue(input.hasFocus())
        input.onKeyPreIme(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(input.hasFocus())
        input.setText("ff8800")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(Color.parseColor("#ff8800"), text.textColor)
        assertTrue(activity.hexColorItems.any { it.colorCode.equals("#ff8800", true) })
        assertEquals(View.GONE, activity.findViewById<View>(ViewIds.layoutColorFill).visibility)
        assertEquals("", input.text.toString())

        // With the shadow panel open, a typed colour goes on the text's shadow.
        activity.selectSubPanel(com.dravorio.maker.instagram.post.enums.SubPanelType.SHADOW)
        click(activity, ViewIds.imageViewAddHex)
        input.setText("0000aa")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("#0000AA", text.shadowColorHex)
        assertEquals(Color.parseColor("#ff8800"), text.textColor)
    }

    @Test
    fun thePreviewButtonOpensThePreviewWithTheRenderedDesign() {
        val activity = openBookClubEditor()
        // The button does nothing while the loading cover shows.
        awaitMainTimed { activity.findViewById<View>(ViewIds.layoutLoadingWorkSpace).visibility == View.GONE }
        click(activity, ViewIds.imageViewPreview)
        var started: Intent? = null
        awaitMainTimed {
            started = shadowOf(activity).nextStartedActivity
            started != null
        }
        assertEquals(PreviewActivity::class.java.name, started!!.component!!.className)
        assertEquals(3, started!!.getIntExtra("cols", 0))
        assertEquals(2, started!!.getIntExtra("row", 0))
        val file = File(started!!.getStringExtra("path")!!)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        // The design at CELL_SIZE pixels a cell: 3 × 2 cells.
        assertEquals(3 * 360, bounds.outWidth)
        assertEquals(2 * 360, bounds.outHeight)
        // The button takes taps again once the preview is open.
        assertTrue(activity.findViewById<View>(ViewIds.imageViewPreview).isEnabled)
    }
}
