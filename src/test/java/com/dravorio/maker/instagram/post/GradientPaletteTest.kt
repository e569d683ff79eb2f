package com.dravorio.maker.instagram.post

import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.model.GradientItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.GradientItemClickListener
import unnamed.GradientPaletteAdapter
import unnamed.R

/** The editor's gradient palette (joined from the sweep): rows, lock badge, selection and clicks. */
@RunWith(RobolectricTestRunner::class)
class GradientPaletteTest {

    @Test
    fun gradientRowsBindSelectAndReportClicks() {
        awaitMain { MyApplication.instance.fontTables.any { it.fontTypesList.isNotEmpty() } }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val items = arrayListOf(GradientItem(resource = "g1"), GradientItem(resource = "g2", isPaid = 1))
        val adapter = GradientPaletteAdapter(activity, items)
        val clicks = ArrayList<Long>()
        adapter.itemClickListener = AdapterView.OnItemClickListener { _, _, _, id -> clicks.add(id) }
        assertEquals(2, adapter.itemCount)

        // A paid gradient shows its lock badge while the app is not Pro; a free one does not.
        val parent = FrameLayout(activity)
        val free = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 0) }
        val paid = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 1) }
        assertEquals(View.GONE, free.itemView.findViewById<View>(R.id.imageViewStatus).visibility)
        assertEquals(View.VISIBLE, paid.itemView.findViewById<View>(R.id.imageViewStatus).visibility)

        assertEquals(1, adapter.selectResource("g2"))
        assertTrue(items[1].isSelected)
        assertFalse(items[0].isSelected)

        // The row's click selects it and reports its position.
        free.itemView.performClick()
        assertEquals(listOf(0L), clicks)
        assertTrue(items[0].isSelected)

        // The click listener asks the host for a purchase (-2) on a paid gradient, else selects it (-1).
        GradientItemClickListener(adapter, 1).onClick(paid.itemView)
        GradientItemClickListener(adapter, 0).onClick(free.itemView)
        assertEquals(listOf(0L, -2L, -1L), clicks)
        assertTrue(items[0].isSelected)
        assertFalse(items[1].isSelected)
    }
}
