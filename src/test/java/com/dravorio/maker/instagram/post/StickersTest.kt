package com.dravorio.maker.instagram.post

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.StickerTable
import com.dravorio.maker.instagram.post.fragments.DownloadedStickersFragment
import com.dravorio.maker.instagram.post.main.ProActivity
import com.dravorio.maker.instagram.post.main.ProSaleActivity
import com.dravorio.maker.instagram.post.main.StickersActivity
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.GraphicsListFragment
import unnamed.R
import unnamed.StorageHelper
import unnamed.ViewIds
import android.view.View
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import java.io.File
import java.net.URL

/** J21: stickers and graphics picked from the stickers screen the editor opens. */
@RunWith(RobolectricTestRunner::class)
class StickersTest {

    /** The stand-in's current download count of one sticker. */
    private fun downloads(id: Int): Int {
        val rows = JSONObject(URL("http://127.0.0.1:8080/elements").readText()).getJSONArray("data")
        return (0 until rows.length()).map { rows.getJSONObject(it) }.first { it.getInt("id") == id }.getInt("downloads")
    }

    private fun rows(serverId: String) = Select.from(StickerTable::class.java).fetch().filter { it.serverId == serverId }

    /** Taps the row of sticker [id] once [list] shows it in [recycler]. */
    private fun tap(recycler: RecyclerView, list: () -> List<ContentData>, id: Int) {
        awaitMain { list().any { it.id == id } }
        val position = list().indexOfFirst { it.id == id }
        awaitMain { recycler.findViewHolderForAdapterPosition(position) != null }
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Opens the screen as the editor's bottom panel does and taps sticker [id] on the "Shapes" tab, after
     * [beforeTap].
     */
    private fun openShapesAndTap(id: Int,
                                 intent: Intent = Intent(MyApplication.instance, StickersActivity::class.java),
                                 beforeTap: () -> Unit = {}): StickersActivity {
        val screen = Robolectric.buildActivity(StickersActivity::class.java, intent).setup().get()
        awaitMain { screen.mBinding.tabLayoutStickers.tabCount == 3 && screen.mCustomPagerAdapter.fragments.size == 3 }
        assertEquals("Shapes", screen.mBinding.tabLayoutStickers.getTabAt(1)!!.text)
        tapOnShapes(screen, id, beforeTap)
        return screen
    }

    /** Turns [screen] to its "Shapes" tab and, once the page has its list, runs [beforeTap] and taps sticker [id]. */
    private fun tapOnShapes(screen: StickersActivity, id: Int, beforeTap: () -> Unit = {}) {
        screen.mBinding.viewPagerStickers.currentItem = 1
        val page = screen.mCustomPagerAdapter.fragments.filterIsInstance<GraphicsListFragment>()
            .first { it.requireArguments().getInt("type") == 1 }
        awaitMain { page.hasAdapter() }
        beforeTap()
        tap(page.mBinding.recyclerView, { page.mGraphicsListAdapter.differ.currentList }, id)
    }

    @Test
    fun pickingAStickerOfACategoryReturnsItsDownloadedFileSavesItsRowAndCountsTheDownload() {
        withServer {
            assertEquals(4, downloads(201))
            // Offline, the tap shows the no-internet snackbar; back online, its Retry loads the tabs again.
            val manager = MyApplication.instance.getSystemService(ConnectivityManager::class.java)
            val online = manager.activeNetworkInfo
            val screen = openShapesAndTap(201) { shadowOf(manager).setActiveNetworkInfo(null) }
            awaitMainTimed { screen.snackbar?.isShown == true }
            shadowOf(manager).setActiveNetworkInfo(online)
            val pages = screen.mCustomPagerAdapter
            tap(screen.snackbar!!.view.findViewById(ViewIds.snackbar_action))
            awaitMainTimed { screen.mCustomPagerAdapter !== pages && screen.mCustomPagerAdapter.fragments.size == 3 }
            assertFalse(screen.isFinishing)
            assertEquals(3, screen.mBinding.tabLayoutStickers.tabCount)
            tapOnShapes(screen, 201)
            awaitMain { screen.isFinishing }

            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            val result = shadowOf(screen).resultIntent
            val file = File(result.getStringExtra("stickerPath")!!)
            assertEquals(File(StorageHelper.getStickerDirectory(screen), "circle.png").canonicalPath, file.canonicalPath)
            assertArrayEquals(File("stubs/server/data/images/sticker-circle.png").readBytes(), file.readBytes())
            assertEquals(1, result.getIntExtra("isColor", -1))
            assertEquals(listOf(file.absolutePath), rows("201").map { it.path })
            awaitMain { downloads(201) == 5 }
        }
    }

    @Test
    fun aPaidStickerWithoutProOpensProAndASavedStickerFoundBySearchIsNotFetchedAgain() {
        withServer {
            // Billing answers unpaid: the paid heart opens the Pro screen and nothing is fetched.
            val screen = openShapesAndTap(203)
            val started = shadowOf(screen).nextStartedActivity.component!!.className
            assertTrue(started, started in listOf(ProActivity::class.java.name, ProSaleActivity::class.java.name))
            assertFalse(screen.isFinishing)
            assertFalse(File(StorageHelper.getStickerDirectory(screen), "heart.png").exists())
            assertTrue(rows("203").isEmpty())

            // A word that no sticker has shows the nothing-found message.
            screen.mBinding.editTextSearchSticker.setText("nosuchword")
            screen.mBinding.editTextSearchSticker.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            awaitMain { screen.searchFragment?.view != null }
            val search = screen.searchFragment!!
            awaitMainTimed { search.mBaseBinding!!.layoutEmptyData.visibility == View.VISIBLE }
            assertEquals(screen.getString(R.string.no_graphics_found), search.mBaseBinding!!.textViewTitle.text.toString())
            // The clear button at the field's end shows with the word; a tap empties the field and hides it.
            val clear = screen.mBinding.imageViewSearchStickerClose
            assertTrue(clear.isShown && clear.width > 0 && clear.height > 0)
            tap(clear)
            assertEquals("", screen.mBinding.editTextSearchSticker.text.toString())
            assertEquals(View.GONE, clear.visibility)

            // Offline, a tap on a result shows the no-internet snackbar.
            screen.mBinding.editTextSearchSticker.setText("dot")
            screen.mBinding.editTextSearchSticker.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            awaitMainTimed { search.mGraphicsListAdapter.differ.currentList.any { it.id == 201 } }
            val manager = MyApplication.instance.getSystemService(ConnectivityManager::class.java)
            val online = manager.activeNetworkInfo
            shadowOf(manager).setActiveNetworkInfo(null)
            tap(search.mBinding.recyclerView, { search.mGraphicsListAdapter.differ.currentList }, 201)
            awaitMainTimed { screen.snackbar?.isShown == true }
            shadowOf(manager).setActiveNetworkInfo(online)

            // A sticker already in the stickers folder, found by searching a tag, comes back as it is.
            val saved = File(StorageHelper.getStickerDirectory(screen), "circle.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
            tap(search.mBinding.recyclerView, { search.mGraphicsListAdapter.differ.currentList }, 201)
            awaitMain { screen.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            assertEquals(saved.absolutePath, shadowOf(screen).resultIntent.getStringExtra("stickerPath"))
            assertArrayEquals(byteArrayOf(1, 2, 3), saved.readBytes())
            assertEquals(4, downloads(201))
        }
    }

    @Test
    fun recreatedTheSavedTabListsASavedStickerWhenItIsSelectedAgain() {
        withServer {
            val controller = Robolectric.buildActivity(StickersActivity::class.java).setup()
            awaitMain { controller.get().mCustomPagerAdapter.fragments.size == 3 }
            // A turned device: the pages come back from the saved state, not from createFragment.
            controller.recreate()
            val screen = controller.get()
            awaitMain { screen.mBinding.tabLayoutStickers.tabCount == 3 }
            StickerTable().apply { serverId = "201"; name = "circle"; path = "circle.png" }.save()
            screen.mBinding.tabLayoutStickers.getTabAt(1)!!.select()
            screen.mBinding.tabLayoutStickers.getTabAt(0)!!.select()
            val saved = screen.supportFragmentManager.fragments.filterIsInstance<DownloadedStickersFragment>().single()
            awaitMain { saved.stickerList.isNotEmpty() }
            assertEquals(listOf("201"), saved.stickerList.map { it.serverId })
        }
    }

    @Test
    fun theEditorAddsTheStickerThatTheStickersScreenReturns() {
        withServer {
            val editor = openBookClubEditor()
            // The main panel's sticker item starts the stickers screen for a result.
            editor.findViewById<View>(ViewIds.layoutSticker).performClick()
            val started = shadowOf(editor).nextStartedActivityForResult
            assertEquals(StickersActivity::class.java.name, started.intent.component!!.className)
            val screen = openShapesAndTap(201, started.intent)
            awaitMain { screen.isFinishing }
            val path = shadowOf(screen).resultIntent.getStringExtra("stickerPath")!!
            shadowOf(editor).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)

            // The sticker lands on the canvas, selected, as a recolourable sticker of the frame.
            awaitMain { editor.selectedSticker?.pictureFilePath == path }
            val sticker = editor.selectedSticker!!
            assertEquals(editor.findViewById<View>(ViewIds.mergedLayout), sticker.parent)
            assertNotNull(sticker.mBitmap)
            assertEquals(1, sticker.mIsclick)
            val item = editor.elementItems[sticker]!!
            assertEquals("stk", item.type)
            assertTrue(item in editor.frameItem!!.data)
        }
    }
}

/**
 * The editor on the stand-in's BookClub template (two picture cells, a sticker, a text), copied into the
 * app's images folder as its download leaves it; returns once its elements are laid out.
 */
fun openBookClubEditor(): WorkSpaceActivity {
    val app = MyApplication.instance
    awaitMain { app.fontTables.any { it.fontTypesList.isNotEmpty() } }
    File("stubs/server/data/templates/BookClub").copyRecursively(File(StorageHelper.getImageDirectory(app), "BookClub"), true)
    val intent = Intent(app, WorkSpaceActivity::class.java).putExtra("item", ContentData(id = 105, title = "BookClub"))
        .putExtra("isPortrait", false).putExtra("serverId", "105").putExtra("templateName", "BookClub")
    val editor = Robolectric.buildActivity(WorkSpaceActivity::class.java, intent).setup().get()
    awaitMainTimed { editor.elementItems.isNotEmpty() }
    return editor
}
