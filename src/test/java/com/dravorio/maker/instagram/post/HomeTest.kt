package com.dravorio.maker.instagram.post

import android.view.View
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.TemplateTable
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.dravorio.maker.instagram.post.main.SettingsActivity
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import unnamed.ContentsItemClickListener
import unnamed.FaqHelper
import unnamed.PopularRefreshListener
import unnamed.StorageHelper
import unnamed.ViewIds
import java.io.File

/** The home screen (J02 end, J13, J15) against the content stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeTest {

    @Test
    fun tabsComeFromTheServersCategoriesAndEachListsItsTemplates() = withServer {
        val activity = startHome()
        // J13: Popular plus the categories with status 1 (the stand-in has 1..3 active, 4 not).
        assertEquals(listOf(-1, 1, 2, 3), activity.home().categoryIds)
        assertEquals(4, activity.binding.tabLayout.tabCount)
        // J15: a category tab lists that category's templates, and page 1 is cached.
        runUntil { activity.category(2)?.let { it.view != null && it.mContentsListAdapter.differ.currentList.isNotEmpty() } == true }
        val items = activity.category(2)!!.mContentsListAdapter.differ.currentList.filter { it.viewType == AdapterItemTypes.TYPE_ITEM }
        assertEquals(setOf(103, 104), items.map { it.id }.toSet())
        assertTrue(items.all { it.category_id == 2 })
        assertFalse(MyApplication.instance.contentResponseData.getString("response_contents_by_category_id_2").isNullOrEmpty())
        // Popular: the header row, then the templates; pull-to-refresh loads page 1 again.
        val popular = activity.popular()!!
        assertEquals(AdapterItemTypes.TYPE_HEADER, popular.mContentsListAdapter.differ.currentList[0].viewType)
        PopularRefreshListener(popular).onRefresh()
        runUntil { !popular.mBinding.swipeRefreshLayout.isRefreshing && popular.mContentsListAdapter.differ.currentList.size > 1 }
        // Options menu: settings opens the settings screen.
        activity.onOptionsItemSelected(RoboMenuItem(ViewIds.action_settings))
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Back once shows the hint, back again within two seconds closes the app.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        // The start-up task asked for consent.
        assertNotNull(activity.consentInformation)
    }

    @Test
    fun aCoverOpensTheWorkspaceOnlyWhenTheTemplateIsLocalAndAllowed() = withServer {
        val activity = startHome()
        runUntil { activity.category(1)?.let { it.view != null && it.mContentsListAdapter.differ.currentList.size >= 2 } == true }
        val fragment = activity.category(1)!!
        val list = fragment.mContentsListAdapter.differ.currentList
        val free = list.indexOfFirst { it.id == 101 }
        val paid = list.indexOfFirst { it.id == 102 }
        val click = ContentsItemClickListener(fragment)

        // Not downloaded: the details sheet.
        click.onItemClick(null, null, free, 0)
        runUntil { activity.supportFragmentManager.findFragmentByTag("content_details") != null }
        assertNull(shadowOf(activity).nextStartedActivity)
        (activity.supportFragmentManager.findFragmentByTag("content_details") as androidx.fragment.app.DialogFragment).dismissAllowingStateLoss()
        runUntil { activity.supportFragmentManager.findFragmentByTag("content_details") == null }

        // Downloaded and free: the workspace, with the template's id and name.
        for (index in listOf(free, paid)) {
            val data = list[index]
            File(StorageHelper.getImageDirectory(activity), data.title).mkdirs()
            TemplateTable().apply {
                serverId = data.id.toString(); templateName = data.title; json = FaqHelper.createGson().toJson(data)
            }.save()
        }
        click.onItemClick(null, null, free, 0)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WorkSpaceActivity::class.java.name, started.component!!.className)
        assertEquals("101", started.getStringExtra("serverId"))

        // Downloaded but paid and not bought (billing answers unpaid): the details sheet again.
        click.onItemClick(null, null, paid, 0)
        assertNull(shadowOf(activity).nextStartedActivity)
        runUntil { activity.supportFragmentManager.findFragmentByTag("content_details") != null }
        assertEquals(View.VISIBLE, activity.binding.tabLayout.visibility)
    }
}
