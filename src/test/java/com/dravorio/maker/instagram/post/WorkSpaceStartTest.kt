package com.dravorio.maker.instagram.post

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.graphics.drawable.BitmapDrawable
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.views.ScaleImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.ImageFileUtils
import unnamed.R
import unnamed.ViewIds

/**
 * Issue 6, the editor's start-up chain: opening the BookClub template goes through
 * setupTemplate, LayoutReadyListener, WorkSpaceActionRunnable2 and WorkSpaceTask3.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorkSpaceStartTest {

    @Test
    fun openingATemplateFillsTheFilterAndColourListsAndAFilterApplies() = withServer {
        val views = serverCount(105, "views")
        val editor = openBookClubEditor()
        // WorkSpaceTask3 runs 140 ms after the first layout; the tint list is its last list, and
        // its last step counts the template's view on the server.
        awaitMainTimed { editor.tintAdapter != null }
        awaitMainTimed { serverCount(105, "views") == views + 1 }

        // The filter list (WorkSpaceActionRunnable2's default case) with its click listener.
        val filters = editor.findViewById<RecyclerView>(ViewIds.recyclerViewImageFilters)
        // "None" and the 47 lookup tables of DrawableIds (bw, fa, fb, fc 8 each, fo 15), each with its prev_ thumbnail.
        assertEquals(48, filters.adapter!!.itemCount)
        assertEquals(listOf(R.drawable.bw1, R.drawable.prev_bw1), editor.filterItems[1].let { listOf(it.drawable, it.thumbDrawable) })
        assertNotNull(editor.thumbnailAdapter.itemClickListener)

        // The frame's colours (the sticker's, then the text's) lead the text colours, then a
        // separator, then the standard colours.
        val standard = editor.resources.getIntArray(R.array.colors).size
        assertEquals(listOf("#F2CC8F", "#FFFFFF"), editor.textColorItems.take(2).map { it.colorCode })
        assertEquals(1, editor.textColorItems[2].itemType)
        assertEquals(3 + standard, editor.textColorItems.size)
        assertEquals(editor.textColorItems.size, editor.findViewById<RecyclerView>(ViewIds.recyclerViewTextColors).adapter!!.itemCount)
        // The template's hex and picked colours, last first; the tints with the first one marked.
        assertEquals(listOf("#FFFFFF", "#F2CC8F", "#3D405B"), editor.hexColorItems.map { it.colorCode })
        assertEquals(listOf("#F2CC8F", "#3D405B"), editor.pickColorItems.map { it.colorCode })
        assertEquals(standard, editor.tintColorItems.size)
        assertTrue(editor.tintColorItems[0].isSelected)
        assertEquals(2, editor.findViewById<RecyclerView>(ViewIds.recyclerViewColorPicker).adapter!!.itemCount)
        // The overlay grid has a cell per tile: 3 columns, 2 rows.
        assertEquals(3, editor.gridColumnCount)
        assertEquals(2, editor.gridRowCount)

        // A filter of the list on the first image cell: its picture is drawn again through the
        // table (LutFilter; RenderScript's natives do nothing under Robolectric, so only the
        // new picture and the filter's name are checked).
        val merged = editor.findViewById<RelativeLayout>(ViewIds.mergedLayout)
        val cell = merged.findViewWithTag<ScaleImageView>(0)
        ImageFileUtils.selectedPosition = 0
        editor.selectImage(cell)
        val before = cell.drawable
        editor.thumbnailAdapter.itemClickListener!!.onItemClick(null, null, 1, 1)
        awaitMainTimed { cell.filterName == "bw1" }
        assertTrue(cell.drawable is BitmapDrawable && cell.drawable !== before)
        assertEquals("bw1", editor.elementItems[cell]!!.filterName)
        assertTrue(editor.thumbnailAdapter.filterItems[1].isSelected)
    }

    @Test
    fun aBlankCanvasOpensAsAWhiteFrameOfItsRowsThreeTilesAcross() = withServer {
        val intent = Intent(MyApplication.instance, WorkSpaceActivity::class.java).putExtra("isBlank", true).putExtra("blankType", 2)
        val editor = Robolectric.buildActivity(WorkSpaceActivity::class.java, intent).setup().get()
        awaitMainTimed { editor.elementItems.isNotEmpty() }
        assertEquals(View.GONE, editor.findViewById<View>(ViewIds.layoutLoadingWorkSpace).visibility)
        assertEquals(3, editor.gridColumnCount)
        assertEquals(2, editor.gridRowCount)
        val background = editor.elementItems.keys.single()
        assertEquals(Color.WHITE, (background.background as ColorDrawable).color)
    }
}
