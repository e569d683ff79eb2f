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
import unnamed.JsonUtils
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
        assertEquals(JsonUtils.getFilters(editor).size, filters.adapter!!.itemCount)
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

        // A filter of the list on the first image cell: its picture is drawn again in grey.
        val merged = editor.findViewById<RelativeLayout>(ViewIds.mergedLayout)
        val cell = merged.findViewWithTag<ScaleImageView>(0)
        ImageFileUtils.selectedPosition = 0
        editor.selectImage(cell)
        editor.thumbnailAdapter.itemClickListener!!.onItemClick(null, null, 1, 1)
        awaitMainTimed { cell.filterName == "mono" }
        val bitmap = (cell.drawable as BitmapDrawable).bitmap
        val pixel = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
        assertEquals(Color.red(pixel).toDouble(), Color.green(pixel).toDouble(), 2.0)
        assertEquals(Color.green(pixel).toDouble(), Color.blue(pixel).toDouble(), 2.0)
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
