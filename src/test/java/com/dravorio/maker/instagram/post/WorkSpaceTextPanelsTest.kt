/*
 * Drives the editor's text and image-cell panels the way a user would. Each test opens the
 * BookClub editor, selects one element, taps a bottom-panel tab and then a sub-category strip
 * entry through their click listeners, and checks both the view and its entry in elementItems. The
 * helpers move Robolectric's main-looper clock forward before each tap so that the tap passes the
 * click gates, and after it so that the panel's delayed steps run. Taps must go in order: the tab
 * first, then its strip.
 */
package com.dravorio.maker.instagram.post

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.enums.TextCaseType
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.views.ScaleImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.TextArtView
import unnamed.ViewIds
import java.time.Duration

/**
 * The text's and the image cell's panels on the stand-in's BookClub template, through the tabs of
 * the bottom panel and the entries of the sub-category strip as the user taps them: a text colour
 * and a gradient of the colour panel, the shadow panel, the tint of an image cell, and the text's
 * format (case), align, spacing and flip.
 */
@RunWith(RobolectricTestRunner::class)
class WorkSpaceTextPanelsTest {

    /**
     * Returns the mergedLayout children of one class in child order; filterIsInstance drops every
     * other view, so an empty list means the canvas holds no element of that type.
     */
    private fun <T> elements(activity: WorkSpaceActivity, type: Class<T>): List<T> {
        val merged = activity.findViewById<RelativeLayout>(ViewIds.mergedLayout)
        return (0 until merged.childCount).map { merged.getChildAt(it) }.filterIsInstance(type)
    }

    /**
     * single() fails the test unless the template has exactly one text; tapping it by its tag
     * selects it, and the wait holds until the bottom panel has been rebuilt with the 11 entries
     * of a selected text.
     */
    private fun selectText(activity: WorkSpaceActivity): TextArtView {
        val text = elements(activity, TextArtView::class.java).single()
        activity.onViewTapped(text.tag.toString())
        awaitMainTimed { activity.bottomPanelItems.size == 11 }
        return text
    }

    /** A tab of the bottom panel, then the sub panel's delayed steps (120 ms, 240 ms). */
    private fun tapTab(activity: WorkSpaceActivity, position: Int) {
        // The listener is called directly with a null parent and view, so it has only the position
        // to go on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        activity.bottomPanelAdapter.onItemClickListener!!.onItemClick(null, null, position, position.toLong())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** An entry of the sub-category strip (its listener takes one tap in 350 ms). */
    private fun tapStrip(activity: WorkSpaceActivity, position: Int) {
        // The 700 ms idle is longer than the strip's 350 ms gate and the editor's own tap gate, so
        // back-to-back strip taps are not swallowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        activity.subCategoryAdapter!!.itemClickListener!!.onItemClick(null, null, position, position.toLong())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun aTextColourOfTheColourPanelGoesOnTheSelectedText() {
        val activity = openBookClubEditor()
        val text = selectText(activity)
        tapTab(activity, 2)
        assertEquals(6, activity.subCategoryItems.size)
        tapStrip(activity, 1)
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.recyclerViewTextColors).visibility)
        // Takes the first real colour that differs from the text's current one, skipping the
        // separator row (itemType 1), so the check cannot pass on an unchanged colour.
        val index = activity.textColorItems.indexOfFirst { it.itemType != 1 && it.colorName != text.textColor }
        val item = activity.textColorItems[index]
        activity.textColorAdapter!!.onItemClickListener!!.onItemClick(null, null, index, index.toLong())
        assertEquals(item.colorName, text.textColor)
        // The record keeps the colour as "#" plus six hex digits: the 0xFFFFFF mask drops the
        // alpha byte, so 0xFFF2CC8F becomes "#F2CC8F".
        assertEquals(String.format("#%06X", 0xFFFFFF and item.colorName), activity.elementItems[text]!!.clr)
        assertTrue(activity.hasChanges)
    }

    @Test
    fun aGradientOfTheColourPanelFillsTheSelectedText() {
        val activity = openBookClubEditor()
        val text = selectText(activity)
        tapTab(activity, 2)
        tapStrip(activity, 2)
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.recyclerViewGradients).visibility)
        // Picks the first gradient with isPaid 0 and a non-empty resource name.
        val index = activity.gradientItems.indexOfFirst { it.isPaid == 0 && it.resource.isNotEmpty() }
        val gradient = activity.gradientItems[index].resource
        // The row's tap (GradientItemClickListener) hands it to the panel and marks it alone.
        val gradients = activity.findViewById<RecyclerView>(ViewIds.recyclerViewGradients)
        // The row has a view holder only once the list has laid it out; clicking its item view
        // goes through the row's own listener, not the adapter's.
        awaitMainTimed { gradients.findViewHolderForAdapterPosition(index) != null }
        gradients.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // After the click, exactly one entry is marked selected: the tapped index.
        assertEquals(listOf(index), activity.gradientItems.indices.filter { activity.gradientItems[it].isSelected })
        assertTrue(text.hasShader)
        assertEquals(gradient, text.textShaderName)
        assertNotNull(text.textView.paint.shader)
        assertEquals(gradient, activity.elementItems[text]!!.gradientResourceName)
    }

    @Test
    fun theShadowPanelGivesTheTextAShadowItsColourAndTakesItOff() {
        val activity = openBookClubEditor()
        val text = selectText(activity)
        // On a selected text, tab 6 opens the shadow strip of 8 entries; this test uses entry 1
        // (radius), entry 4 (colour) and entry 0 (none).
        tapTab(activity, 6)
        assertEquals(8, activity.subCategoryItems.size)
        // Radius: the text gets the default shadow and the radius panel shows it; its bar sets it.
        tapStrip(activity, 1)
        assertTrue(text.isShadowVisible)
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.layoutShadowRadius).visibility)
        val radius = activity.findViewById<AppCompatSeekBar>(ViewIds.seekBarShadowRadius)
        // The bar starts at 10 for the default shadow; the listener is then called by hand with
        // fromUser true, and progress 20 becomes a radius of 20.
        assertEquals(10, radius.progress)
        radius.progress = 20
        shadowOf(radius).onSeekBarChangeListener.onProgressChanged(radius, 20, true)
        assertEquals(20f, text.shadowRadius, 0.001f)
        // Colour: the text colour list now colours the shadow, not the letters.
        tapStrip(activity, 4)
        val letters = text.textColor
        // Parses the shadow's hex and compares it as an int, so the colour already on the shadow
        // is skipped.
        val index = activity.textColorItems.indexOfFirst { it.itemType != 1 && Color.parseColor(text.shadowColorHex) != it.colorName }
        activity.textColorAdapter!!.onItemClickListener!!.onItemClick(null, null, index, index.toLong())
        assertEquals(String.format("#%06X", 0xFFFFFF and activity.textColorItems[index].colorName), text.shadowColorHex)
        // The letters keep their colour, which shows that the list now targets the shadow.
        assertEquals(letters, text.textColor)
        // None: the shadow goes.
        tapStrip(activity, 0)
        assertFalse(text.isShadowVisible)
    }

    @Test
    fun theTintPanelOfAnImageCellTintsItAndNoneTakesTheTintOff() {
        val activity = openBookClubEditor()
        val cell = elements(activity, ScaleImageView::class.java).first()
        activity.selectImage(cell)
        // A selected image cell shows 10 bottom entries rather than the text's 11; its tab 3 holds
        // the tint strip of 4 entries.
        awaitMainTimed { activity.bottomPanelItems.size == 10 }
        tapTab(activity, 3)
        assertEquals(4, activity.subCategoryItems.size)
        tapStrip(activity, 1)
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.recyclerViewTextTints).visibility)
        val tints = activity.tintAdapter!!
        tints.onItemClickListener!!.onItemClick(null, null, 3, 3)
        // The 200 ms idle lets any work posted by the tap finish before the cell is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(tints.colorItems[3].colorCode, cell.tintColorName)
        tapStrip(activity, 0)
        // Entry 0 clears the tint name to an empty string and puts tintAlpha back to 0.5.
        assertEquals("", cell.tintColorName)
        assertEquals(0.5f, cell.tintAlpha, 0.001f)
    }

    @Test
    fun theFormatTabSetsTheTextsCaseAndTheFlipTabFlipsIt() {
        val activity = openBookClubEditor()
        val text = selectText(activity)
        tapTab(activity, 3)
        assertEquals(3, activity.subCategoryItems.size)
        // On a text, tab 3 is the format panel with 3 strip entries; its case and align buttons
        // are clicked directly rather than through the tap helpers.
        activity.findViewById<View>(ViewIds.imageViewFormatCaps).performClick()
        assertEquals(TextCaseType.UPPER_CASE, text.textCase)
        val shown = text.textView.text.toString()
        assertEquals(shown.uppercase(), shown)
        // Align and space: the text goes to the start; its letter spacing widens.
        activity.findViewById<View>(ViewIds.imageViewAlignStart).performClick()
        assertEquals(0, text.gravityIndex)
        // Start alignment is gravityIndex 0, and the record stores it as "L".
        assertEquals("L", activity.elementItems[text]!!.aln)
        tapStrip(activity, 1)
        activity.findViewById<View>(ViewIds.imageViewTextCharSpace).performClick()
        val bar = activity.findViewById<android.widget.SeekBar>(ViewIds.seekBarTextCharSpace)
        assertEquals(View.VISIBLE, bar.visibility)
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 24, true)
        assertEquals(0.2f, text.textView.letterSpacing, 0.001f)
        // Tab 7 flips the text; a single tap sets flipHorizontalState to 1.
        tapTab(activity, 7)
        assertEquals(1, text.flipHorizontalState)
    }
}
