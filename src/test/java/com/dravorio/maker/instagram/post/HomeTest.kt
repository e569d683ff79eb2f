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
import com.dravorio.maker.instagram.post.fragments.DraftsFragment
import com.dravorio.maker.instagram.post.fragments.PurchasesFragment
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.ProActivity
import com.dravorio.maker.instagram.post.main.ProSaleActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import unnamed.Constants
import unnamed.ContentsItemClickListener
import unnamed.FaqHelper
import unnamed.PopularRefreshListener
import unnamed.StorageHelper
import unnamed.R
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
        val home = startHomeController()
        val activity = home.get()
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
            File("stubs/server/data/templates", data.title).copyRecursively(File(StorageHelper.getImageDirectory(activity), data.title), true)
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

        // J28: the workspace covers the home screen, which Android stops; leaving the workspace
        // keeps a draft, and the home screen that comes back lists it in My projects.
        val workSpace = Robolectric.buildActivity(WorkSpaceActivity::class.java, started).setup().get()
        home.pause().stop()
        runUntil { workSpace.elementItems.isNotEmpty() }
        workSpace.onBackPressedDispatcher.onBackPressed()
        home.restart().resume()
        val drafts = activity.userTabs().pagerAdapter!!.fragmentList[0] as DraftsFragment
        runUntil { drafts.mDraftListAdapter.differ.currentList.any { it.templateName == "SummerSale" } }
    }

    private fun items(list: List<ContentData>) = list.filter { it.viewType == AdapterItemTypes.TYPE_ITEM }.map { it.id }

    @Test
    fun aListScrolledToItsEndFetchesTheNextPage() = withServer {
        val activity = startHome()
        // J15 paging: category 3 has 21 templates, 20 a page; the stand-in has 45 active ones for Popular.
        activity.home().mBinding.viewPagerHome.setCurrentItem(3, false)
        runUntil { activity.category(3)?.let { it.view != null && items(it.mContentsListAdapter.differ.currentList).size == 20 } == true }
        val category = activity.category(3)!!
        category.mBinding.recyclerViewCovers.scrollBy(0, 100_000)
        runUntil { items(category.mContentsListAdapter.differ.currentList).size == 21 }
        assertEquals(9100, items(category.mContentsListAdapter.differ.currentList).last())
        activity.home().mBinding.viewPagerHome.setCurrentItem(0, false)
        val popular = activity.popular()!!
        // The featured template shows again after the header: the pages are the distinct templates.
        fun pages() = items(popular.mContentsListAdapter.differ.currentList).toSet()
        runUntil { pages().size == 20 && !popular.mContentViewModel.mIsServerPopularContentLoading }
        popular.mBinding.recyclerView.scrollBy(0, 100_000)
        runUntil { pages().size == 40 }
    }

    /** The create menu's own button (the clans menu adds it beside the blank-canvas item). */
    private fun MainActivity.createButton() = (0 until binding.layoutBlank.childCount).map { binding.layoutBlank.getChildAt(it) }
        .filterIsInstance<com.github.clans.fab.FloatingActionButton>().first { it !== binding.fabBlank }

    @Test
    fun unpaidTheStartClearsAStaleProFlagAndTheBlankCanvasOffersPro() = withServer {
        MyApplication.instance.getUserDataStore().putBoolean(Constants.KEY_SETUP_DONE, true)
        val activity = startHome()
        // The start's purchase check: no store here, so nothing is owned.
        assertFalse(MyApplication.instance.isSetupDone())
        Constants.lastClickTime = 0
        activity.createButton().performClick()
        assertFalse(activity.binding.layoutBlank.isOpened)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.actionView).performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.component!!.className in
            listOf(ProActivity::class.java.name, ProSaleActivity::class.java.name))
    }

    @Test
    fun aStoreWithPurchasesMakesProListsTheBoughtTemplateAndTheBlankCanvasOpensTheWorkspace() = withServer {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val activity = controller.get()
        // A store holding the lifetime plan and one template, as the test sets it.
        activity.billingProcessor = TestStore(activity, activity.billingListener)
            .price(Constants.SKU_LIFETIME, "$59.00", 59.0).own(Constants.SKU_LIFETIME).own("template_gridstudy01")
        controller.start().postCreate(null).resume().visible()
        assertTrue(MyApplication.instance.isSetupDone())
        // J29: the purchases tab asks the server for the owned template_ products.
        runUntil { activity.userTabs().pagerAdapter?.fragmentList?.getOrNull(2)?.view != null }
        val purchases = activity.userTabs().pagerAdapter!!.fragmentList[2] as PurchasesFragment
        runUntil { items(purchases.mContentsListAdapter!!.currentList) == listOf(9100) }
        assertEquals(View.GONE, purchases.mBinding!!.textViewEmptyPurchases.visibility)
        // Pro: the create menu opens and its blank canvas opens the workspace.
        shadowOf(activity).clearNextStartedActivities()
        Constants.lastClickTime = 0
        activity.createButton().performClick()
        runUntil { activity.binding.layoutBlank.isOpened }
        activity.binding.fabBlank.performClick()
        runUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WorkSpaceActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("isBlank", false))
    }
}
