package com.dravorio.maker.instagram.post

import android.view.View
import com.dravorio.maker.instagram.post.db.DraftTemplateTable
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.dravorio.maker.instagram.post.fragments.DraftsFragment
import com.dravorio.maker.instagram.post.fragments.PurchasesFragment
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.R

/** The user page of the home screen: the My projects tab (J28; opening and deleting: DraftsTest) and Purchases (J29). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class UserTabsTest {

    @Test
    fun myProjectsListsTheStoredDrafts() = withServer {
        DraftTemplateTable().apply { setServerId("101"); setTemplateName("SummerSale"); setPreviewPath("") }.save()
        val home = startHomeController()
        val activity = home.get()
        assertEquals(activity.getString(R.string.title_my_projects), activity.binding.tabLayoutMainUser.getTabAt(0)!!.text)
        fun drafts() = home.get().userTabs().pagerAdapter?.fragmentList?.get(0) as DraftsFragment?
        fun rows() = drafts()!!.mDraftListAdapter.differ.currentList.filter { it.viewType == AdapterItemTypes.TYPE_ITEM }
        runUntil { drafts()?.view != null && rows().isNotEmpty() }
        assertEquals(listOf("SummerSale"), rows().map { it.templateName })
        // Recreated (a turned device), the home screen's lists are the pages it shows again.
        home.recreate()
        runUntil { drafts()?.view != null && rows().isNotEmpty() }
        assertTrue(home.get().home().isAdded)
        assertEquals(listOf("SummerSale"), rows().map { it.templateName })
    }

    @Test
    fun purchasesWithNothingOwnedShowsTheNoPurchasesMessage() = withServer {
        val activity = startHome()
        val purchases = activity.userTabs().pagerAdapter!!.fragmentList[2] as PurchasesFragment
        runUntil { purchases.mBinding != null && purchases.mContentsListAdapter != null }
        // Billing answers unpaid: the owned list is empty, so the purchased templates asked for are none.
        activity.mContentViewModel.getPurchaseContents(JSONArray())
        runUntil { purchases.mBinding!!.textViewEmptyPurchases.text == activity.getString(R.string.message_no_purchases) }
        assertEquals(View.VISIBLE, purchases.mBinding!!.textViewEmptyPurchases.visibility)
        assertTrue(purchases.mContentsListAdapter!!.currentList.isEmpty())
    }
}
