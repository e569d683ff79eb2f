package com.dravorio.maker.instagram.post

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.DraftTemplateTable
import com.dravorio.maker.instagram.post.main.SavedPreviewActivity
import com.dravorio.maker.instagram.post.main.TextWorkSpaceActivity
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select
import com.dravorio.maker.instagram.post.views.ScaleImageView
import com.dravorio.maker.instagram.post.views.StickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.TextArtView
import unnamed.ViewIds
import java.io.File
import java.time.Duration

/**
 * J19 and J20 on the stand-in's BookClub template (2 rows × 3 cols: background, two mask cells,
 * a sticker and a text), copied into the app's images folder as its download leaves it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorkSpaceTest {

    private fun openWorkSpace(intent: Intent): WorkSpaceActivity {
        val activity = Robolectric.buildActivity(WorkSpaceActivity::class.java, intent).setup().get()
        awaitMainTimed { activity.elementItems.isNotEmpty() }
        return activity
    }

    private fun texts(activity: WorkSpaceActivity): List<TextArtView> {
        val merged = activity.findViewById<RelativeLayout>(ViewIds.mergedLayout)
        return (0 until merged.childCount).map { merged.getChildAt(it) }.filterIsInstance<TextArtView>()
    }

    @Test
    fun opensTheTemplateEditsItsTextLeavesADraftAndReopensIt() {
        val activity = openBookClubEditor()
        // The canvas: cols × CELL_SIZE by rows × CELL_SIZE, shown at the screen's width.
        assertEquals(3 * 360, activity.workSpaceWidth)
        assertEquals(2 * 360, activity.workSpaceHeight)
        val workSpace = activity.findViewById<View>(ViewIds.layoutWorkSpace)
        assertEquals(workSpace.width * 2 / 3.0, workSpace.height.toDouble(), 1.0)
        val merged = activity.findViewById<RelativeLayout>(ViewIds.mergedLayout)
        val views = (0 until merged.childCount).map { merged.getChildAt(it) }
        assertEquals(2, views.count { it is ScaleImageView && it.drawable != null })
        assertEquals(1, views.count { it is StickerView && it.mBitmap != null })
        assertEquals(listOf("BOOK CLUB"), texts(activity).map { it.text })
        assertEquals(View.GONE, activity.findViewById<View>(ViewIds.layoutLoadingWorkSpace).visibility)

        // J20: a double tap opens the text editor; its result is applied to the text.
        val text = texts(activity)[0]
        activity.onTextDoubleTapped(text.tag.toString())
        val editorIntent = shadowOf(activity).nextStartedActivity
        assertEquals(TextWorkSpaceActivity::class.java.name, editorIntent.component!!.className)
        assertEquals("BOOK CLUB", editorIntent.getStringExtra("text"))
        val editor = Robolectric.buildActivity(TextWorkSpaceActivity::class.java, editorIntent).setup().get()
        editor.findViewById<AppCompatEditText>(ViewIds.editTextText).setText("READ WITH US")
        editor.findViewById<LinearLayout>(ViewIds.layoutSave).performClick()
        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        shadowOf(activity).receiveResult(editorIntent, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        assertEquals("READ WITH US", texts(activity)[0].text)

        // The sticker turned, nudged down, faded, tinted and given a border: the draft keeps all of it.
        val sticker = views.filterIsInstance<StickerView>().first()
        sticker.stickerAlpha = 0.4f
        sticker.rotateBy(30f)
        StickerView.nudge(sticker, false, false, false, true, 7)
        sticker.tintColorName = "#3D405B"
        sticker.drawBorder = 1
        sticker.applyBorderPosition(1)
        val place = android.graphics.PointF().also { sticker.getCenter(it) }
        // So are the text's shadow and gradient, and a cell's tint and filter.
        text.isShadowVisible = true
        text.setShadow(5f, 3f, 3f, "#3D405B", 200)
        activity.onViewTapped(text.tag.toString())
        activity.applyGradient("gradient_1")
        activity.applyElementAction(text, 1, 7, 8)
        val cell = views.filterIsInstance<ScaleImageView>().first { it.drawable != null }
        cell.tintColorName = "#F2CC8F"
        activity.transformImage(cell, 0, 0, 0)
        activity.elementItems[cell]!!.filterName = "bw1"
        val angle = sticker.currentRotation

        // Leaving keeps a draft: its row, its frame and its picture.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        val drafts = Select.from(DraftTemplateTable::class.java).fetch() as List<DraftTemplateTable>
        assertEquals(1, drafts.size)
        val draft = drafts[0]
        assertEquals("BookClub", draft.templateName)
        assertEquals("105", draft.serverId)
        assertTrue(File(draft.templateImage).exists())
        assertTrue(File(draft.previewPath).length() > 0)

        // The draft opens as the drafts list opens it, with the edited text.
        val reopened = openWorkSpace(Intent(MyApplication.instance, WorkSpaceActivity::class.java)
            .putExtra("isDraft", true).putExtra("item", draft))
        assertEquals(listOf("READ WITH US"), texts(reopened).map { it.text })
        assertEquals(2, reopened.frameItem!!.row)
        val kept = reopened.elementItems.keys.filterIsInstance<StickerView>().first()
        shadowOf(Looper.getMainLooper()).idle()
        val keptPlace = android.graphics.PointF().also { kept.getCenter(it) }
        assertEquals(place.x, keptPlace.x, 2f)
        assertEquals(place.y, keptPlace.y, 2f)
        assertEquals(angle, kept.currentRotation, 1f)
        assertEquals("#3D405B", kept.tintColorName)
        // Its opacity is drawn by the sticker alone, not a second time by the view.
        assertEquals(listOf(0.4f, 1f), listOf(kept.stickerAlpha, kept.alpha))
        val keptText = texts(reopened)[0]
        assertEquals(listOf(true, 5f, "#3D405B", 200), keptText.let { listOf(it.isShadowVisible, it.shadowRadius, it.shadowColorHex, it.shadowOpacity) })
        assertEquals("gradient_1", keptText.textShaderName)
        assertEquals(1, keptText.flipHorizontalState)
        val keptCell = reopened.elementItems.keys.filterIsInstance<ScaleImageView>().first { it.tag == cell.tag }
        assertEquals("#F2CC8F", keptCell.tintColorName)
        assertEquals(-1f, keptCell.scaleY)
        awaitMainTimed { keptCell.filterName == "bw1" }
        assertEquals(listOf(1, 1), listOf(kept.drawBorder, kept.borderPosition))
        // Its picture's file, which its filter and crop read.
        assertTrue(File(kept.pictureFilePath).exists())
    }

    @Test
    fun savingRendersTheWorkAndOpensTheSavedPreview() {
        val activity = openBookClubEditor()
        // The template's text box is a tenth of the frame's height: the text fills it.
        val text = texts(activity)[0]
        assertEquals(text.height, text.textView.height)
        activity.prepareForSave()
        activity.saveWork(WorkSpaceActivity.SCREEN_SAVED_PREVIEW)
        var started: Intent? = null
        awaitMainTimed {
            started = shadowOf(activity).nextStartedActivity
            started != null
        }
        assertEquals(SavedPreviewActivity::class.java.name, started!!.component!!.className)
        assertEquals("105", started!!.getStringExtra("serverId"))
        val image = File(started!!.getStringExtra("image")!!)
        assertTrue(image.length() > 0)
        // The picture carries the grid in its name: rows X cols.
        assertTrue(image.name.endsWith("_3X2.jpg"))
        // The white text shows in its box (y 0.7 to 0.8): nothing else of the template is white.
        val picture = android.graphics.BitmapFactory.decodeFile(image.path)
        val white = (picture.height * 7 / 10 until picture.height * 8 / 10).sumOf { y ->
            (0 until picture.width).count { x -> picture.getPixel(x, y).let { minOf(it shr 16 and 255, it shr 8 and 255, it and 255) > 220 } }
        }
        assertTrue(white.toString(), white > 0)
    }

    /** Clicks pass the editor's 600 ms tap gate (Constants.lastClickTime) once the clock moved on. */
    private fun click(activity: WorkSpaceActivity, id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        activity.findViewById<View>(id).performClick()
    }

    @Test
    fun theToolbarsSaveButtonRendersTheWorkAndOpensTheSavedPreview() {
        val activity = openBookClubEditor()
        click(activity, ViewIds.imageViewSave)
        var started: Intent? = null
        awaitMainTimed {
            started = shadowOf(activity).nextStartedActivity
            started != null
        }
        assertEquals(SavedPreviewActivity::class.java.name, started!!.component!!.className)
        assertTrue(File(started!!.getStringExtra("image")!!).length() > 0)

        // A cell emptied (its remove tab asks first; yes is DialogConfirmListener) makes the
        // button ask first; its YES (DialogActionListener) saves all the same.
        val cell = activity.findViewById<RelativeLayout>(ViewIds.mergedLayout).findViewWithTag<ScaleImageView>(0)
        activity.selectImage(cell)
        unnamed.ImageFileUtils.selectedPosition = 0
        activity.onElementTabClick(1)
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", unnamed.ImageFileUtils.pendingFiles[0])
        assertEquals(-1, unnamed.ImageFileUtils.selectedPosition)
        assertEquals(View.VISIBLE, activity.findViewById<RelativeLayout>(ViewIds.mergedLayout).findViewWithTag<View>(100).visibility)
        click(activity, ViewIds.imageViewSave)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        started = null
        awaitMainTimed {
            started = shadowOf(activity).nextStartedActivity
            started != null
        }
        assertEquals(SavedPreviewActivity::class.java.name, started!!.component!!.className)
    }

    @Test
    fun elementsAreAddedSelectedMovedFlippedDuplicatedAndDeleted() {
        val activity = openBookClubEditor()
        val merged = activity.findViewById<RelativeLayout>(ViewIds.mergedLayout)
        // The main panel's text button adds a selected text in the middle.
        click(activity, ViewIds.layoutAddText)
        val added = texts(activity).last()
        assertEquals(activity.getString(unnamed.R.string.double_tap), added.text)
        assertTrue(activity.mCurrentTextArtView === added)
        // The nudge-down button moves the selected text.
        val top = (added.layoutParams as RelativeLayout.LayoutParams).topMargin
        activity.findViewById<View>(ViewIds.layoutStickerMoveDown).performClick()
        assertEquals(top + 6, (added.layoutParams as RelativeLayout.LayoutParams).topMargin)
        // Its close button takes it off the canvas and out of the frame that the draft saves.
        val item = activity.elementItems[added]!!
        added.closeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(added.parent == null && added !in activity.elementItems)
        assertTrue(item !in activity.frameItem!!.data)
        // The template's sticker: selected, rotated by one degree, flipped, duplicated, deleted.
        val sticker = (0 until merged.childCount).map { merged.getChildAt(it) }.filterIsInstance<StickerView>().first()
        activity.selectSticker(sticker)
        val rotation = sticker.currentRotation
        click(activity, ViewIds.imageViewRotatePlus)
        // The sticker turns (StickerView.rotateBy) and the rotate bar shows its new angle.
        assertTrue(sticker.currentRotation != rotation)
        assertEquals(WorkSpaceActivity.rotationToProgress(sticker.currentRotation),
            activity.findViewById<android.widget.SeekBar>(ViewIds.seekBarRotateView).progress)
        click(activity, ViewIds.imageViewFlipHorizontal)
        assertTrue(activity.findViewById<View>(ViewIds.imageViewFlipHorizontal).isSelected)
        val count = activity.elementItems.size
        // The sticker's handles go to the first commit's StickerEventListener, past its tap gate.
        unnamed.Constants.lastClickTime = 0L
        unnamed.StickerEventListener(activity, sticker).onDuplicate(sticker)
        assertEquals(count + 1, activity.elementItems.size)
        unnamed.Constants.lastClickTime = 0L
        unnamed.StickerEventListener(activity, sticker).onDelete()
        assertEquals(count, activity.elementItems.size)
        assertTrue(sticker.parent == null)
        assertTrue(activity.hasChanges)
    }
}
