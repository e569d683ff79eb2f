/*
 * Stores a draft row directly, opens the drafts screen and finds the draft's row by id in the
 * adapter's current list. Tapping the card must start WorkSpaceActivity with isDraft and the draft
 * as its item. Tapping delete must show a confirmation dialog and leave the row in the database
 * until the dialog's delete button is pressed. The finish broadcast then closes the screen.
 */
package com.dravorio.maker.instagram.post

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.DraftTemplateTable
import com.dravorio.maker.instagram.post.fragments.DraftsFragment
import com.dravorio.maker.instagram.post.main.DraftsActivity
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.Constants
import unnamed.DraftTemplateAdapter
import unnamed.R
import java.time.Duration

/** J28: a stored draft shows in the drafts screen, reopens in the workspace and is deleted after confirming. */
@RunWith(RobolectricTestRunner::class)
class DraftsTest {

    @Test
    fun aDraftShowsOpensInTheWorkspaceAndIsDeletedAfterConfirming() {
        // Start-up work runs first, so the draft's save below does not race with it.
        awaitMain { MyApplication.instance.fontTables.any { it.fontTypesList.isNotEmpty() } }
        val draft = DraftTemplateTable()
        draft.templateName = "PetAdoption"
        draft.serverId = "101"
        draft.save()

        val activity = Robolectric.buildActivity(DraftsActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content_drafts) as DraftsFragment
        val recycler = fragment.mBinding.recyclerViewCovers
        // Returns null both when the draft is not in the list and when its row has no view holder
        // yet, so callers can wait for either state.
        fun row() = (0 until (recycler.adapter?.itemCount ?: 0)).firstOrNull {
            fragment.mDraftListAdapter.differ.currentList[it].id == draft.id
        }?.let { recycler.findViewHolderForAdapterPosition(it) as? DraftTemplateAdapter.CoverViewHolder }
        // The adapter is set and filled on the main looper, so the row may not exist right after
        // setup.
        awaitMain { recycler.adapter != null && row() != null }

        row()!!.binding.layoutCardItem.performClick()
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(WorkSpaceActivity::class.java.name, open.component!!.className)
        assertTrue(open.getBooleanExtra("isDraft", false))
        // The item extra is a serialized copy, so the draft is compared by id, not by identity.
        assertEquals(draft.id, (open.getSerializableExtra("item") as DraftTemplateTable).id)

        // Lets work posted by the card tap finish before the delete button is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row()!!.binding.imageViewDeleteDraft.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Before confirming, exactly one row with the draft's id is still stored.
        assertEquals(1, Select.from(DraftTemplateTable::class.java).fetch().count { (it as DraftTemplateTable).id == draft.id })
        // The dialog is built with the delete button as its negative button (showConfirmDialog's argument order).
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The list must still have items once the draft's row is gone, so an empty or unbound list
        // does not pass as a deletion.
        awaitMain { row() == null && recycler.adapter!!.itemCount > 0 }
        assertEquals(0, Select.from(DraftTemplateTable::class.java).fetch().count { (it as DraftTemplateTable).id == draft.id })

        // The screen finishes when it receives this broadcast; idling the main looper below
        // delivers it.
        activity.sendBroadcast(android.content.Intent(Constants.ACTION_FINISH))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
