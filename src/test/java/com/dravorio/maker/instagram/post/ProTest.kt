package com.dravorio.maker.instagram.post

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.ProActivity
import com.dravorio.maker.instagram.post.main.ProSaleActivity
import com.dravorio.maker.instagram.post.main.ProSaleSuccessActivity
import com.dravorio.maker.instagram.post.main.ProSuccessActivity
import com.dravorio.maker.instagram.post.viewmodels.CommonViewModel
import contentserver.ContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowChoreographer
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Constants
import unnamed.R
import java.nio.file.Path
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar

/** J31 Pro, J32 sale and offers, J33 restore: billing is unpaid; only the test's own calls buy. */
@RunWith(RobolectricTestRunner::class)
class ProTest {

    /** Frames only as the clock moves: the screens' endless placeholder pulses would keep idle() busy. */
    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
        // The snackbar queue is a process-wide singleton: one left showing by an earlier test would hold ours back.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }
    private val app get() = MyApplication.instance
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun click(view: View) {
        Constants.lastClickTime = -1000L
        view.performClick()
        idle()
    }

    private fun pro(): ProActivity {
        awaitMain { app.fontTables.any { it.fontTypesList.isNotEmpty() } }
        val pro = Robolectric.buildActivity(ProActivity::class.java, Intent(app, ProActivity::class.java)
            .putExtra("fromTag", "button_try_now").putExtra("fromValue", "Template - Try Now")).setup().get()
        awaitMain { pro.binding.textViewProContinueTrial.visibility == View.VISIBLE }
        return pro
    }

    @Test
    fun proShowsItsPlansBuysNothingUnpaidAndATestSetPurchaseOpensTheSuccessScreen() {
        val pro = pro()
        assertEquals("button_try_now", pro.specialOfferLabel)
        // No store here: no processor, and continue buys nothing.
        assertNull(pro.billingProcessor)
        click(pro.binding.textViewProContinueTrial)
        assertFalse(app.isSetupDone())

        // A store with prices and no purchase: the plans show its prices; the buy flow ends with none.
        val store = TestStore(pro, pro.billingListener).price(Constants.skuMonthly, "$4.99", 4.99, "P1M")
            .price(Constants.skuYearly, "$29.99", 29.99, "P1Y").price(Constants.skuLifetime, "$59.00", 59.0)
        pro.billingProcessor = store
        pro.billingListener.onBillingInitialized()
        idle()
        assertEquals("$29.99/" + pro.getString(R.string.label_year), pro.binding.textViewProYearTitle.text.toString())
        assertEquals("$4.99/" + pro.getString(R.string.label_month), pro.binding.textViewProMonthTitle.text.toString())
        assertTrue(pro.binding.textViewProLifetimeTitle.text.toString().contains("$59"))
        // The yearly plan's saving against twelve months of the monthly price (29.99 / 59.88).
        assertEquals(pro.getString(R.string.label_save) + " 50%", pro.binding.textViewProYearDiscount.text.toString())
        tap(pro.binding.textViewProContinueTrial)
        // Each plan's card, tapped where it shows, selects it; continue then buys it.
        tap(pro.binding.layoutProMonth)
        assertTrue(pro.binding.layoutProMonth.isSelected && !pro.binding.layoutProYear.isSelected)
        tap(pro.binding.textViewProContinueTrial)
        tap(pro.binding.layoutProLifetime)
        tap(pro.binding.textViewProContinueTrial)
        tap(pro.binding.layoutProYear)
        assertEquals(1, pro.selectedPlanIndex)
        assertEquals(listOf(Constants.skuYearly, Constants.skuMonthly, Constants.skuLifetime), store.flows)
        assertFalse(app.isSetupDone())
        assertNull(shadowOf(pro).peekNextStartedActivity())

        // The test's own purchase: the flags are written, the update is broadcast, and the success
        // screen shows the plan and its end date.
        store.own(Constants.skuYearly)
        pro.billingListener.onProductPurchased(Constants.skuYearly, store.getSubscriptionPurchaseInfo(Constants.skuYearly))
        idle()
        assertTrue(app.isSetupDone())
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == Constants.actionPurchaseUpdated })
        val next = shadowOf(pro).nextStartedActivity
        assertEquals(ProSuccessActivity::class.java.name, next.component!!.className)
        assertEquals(Constants.skuYearly, next.getStringExtra("id"))
        val success = Robolectric.buildActivity(ProSuccessActivity::class.java, next).setup().get()
        val end = Calendar.getInstance().apply { add(Calendar.YEAR, 1) }.time
        val text = success.findViewById<TextView>(R.id.textViewProSuccessHeaderContent).text.toString()
        assertTrue(text, text.contains(pro.getString(R.string.label_yearly)))
        assertTrue(text, text.contains(SimpleDateFormat(pro.getString(R.string.pro_success_date_format)).format(end)))
        assertEquals(View.VISIBLE, success.findViewById<View>(R.id.layoutProManageSub).visibility)
        // J10: the success screen asks for an in-app review after 500 ms; with no store it carries on.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        assertFalse(success.isFinishing)
        // The close button closes the success screen.
        click(success.findViewById(R.id.imageViewProSuccessClose))
        assertTrue(success.isFinishing)
    }

    @Test
    fun restoreReportsFailureWithoutAStoreAndRestoresWhatTheStoreFinds() {
        val pro = pro()
        // The restore link's broadcast, as the screen's receiver gets it.
        val restore = Intent(Constants.actionRestorePurchase)
        pro.restoreReceiver.onReceive(pro, restore)
        idle()
        assertFalse(app.isSetupDone())
        assertNull(shadowOf(pro).peekNextStartedActivity())

        val store = TestStore(pro, pro.billingListener).price(Constants.skuLifetime, "$59.00", 59.0)
        pro.billingProcessor = store
        store.onReload.add(Constants.skuLifetime)
        pro.restoreReceiver.onReceive(pro, restore)
        idle()
        assertTrue(app.isSetupDone())
        assertEquals(ProSuccessActivity::class.java.name, shadowOf(pro).nextStartedActivity.component!!.className)
    }

    @Test
    fun theStandInsSaleOpensTheSaleScreenAndTheOfferSheetsFollowTheirSchedule() {
        val pro = pro()
        val server = startStandIn()
        try {
            // No sale for this country (the stand-in's sale leaves out "xx"): the offers are on,
            // timed from the settings' server time, which comes in the device clock's unit (ms).
            app.userDataStore.putString(Constants.KEY_COUNTRY_CODE, "xx")
            ViewModelProvider(pro).get(CommonViewModel::class.java).getExtraContent()
            awaitMain { app.settingContent != null && app.userDataStore.getLong(Constants.LAST_SERVER_TIME) > 0 }
            assertFalse(app.hideSaleIfExcluded())
            assertTrue(app.userDataStore.getBoolean(Constants.IS_SALE_ENABLED))
            val first = app.userDataStore.getLong(Constants.FIRST_SERVER_TIME)
            assertTrue(Math.abs(first - System.currentTimeMillis()) < 60_000L)
            val store = TestStore(pro, pro.billingListener).price(Constants.SKU_LIFETIME, "$59.00", 59.0)
                .price(Constants.SKU_LIFETIME_OFFER, "$29.00", 29.0)
            // The special offer: within its first two days, with the time left counting down.
            pro.showSpecialOfferDialog(-1L, store)
            assertTrue(pro.specialOfferDialog!!.isShowing)
            assertTrue(pro.offerCountdownTimer != null)
            pro.specialOfferDialog!!.dismiss(); pro.specialOfferDialog = null
            // The discount sheet waits for 12 days of use.
            pro.showDiscountOfferDialog(store)
            assertTrue(pro.discountOfferDialog?.isShowing != true)
            // 13 days on by the device clock: the discount sheet on every third eligible call, and
            // the special offer's two days are over.
            app.calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -13) }
            val shown = (0 until 5).map {
                pro.showDiscountOfferDialog(store)
                val sheet = pro.discountOfferDialog
                (sheet != null && sheet.isShowing).also { sheet?.dismiss(); pro.discountOfferDialog = null }
            }
            assertEquals(listOf(true, false, false, true, false), shown)
            pro.showSpecialOfferDialog(-1L, store)
            assertNull(pro.specialOfferDialog)

            // Elsewhere the sale runs.
            app.userDataStore.putString(Constants.KEY_COUNTRY_CODE, "US")
            assertTrue(app.hideSaleIfExcluded())
            // The sale screen with the sale's prices; a test-set purchase opens its success screen.
            val sale = Robolectric.buildActivity(ProSaleActivity::class.java).setup().get()
            assertEquals("Spring sale", sale.mSale!!.name)
            // Its set-up runs through the sale's own image (placed, loaded) to the buttons.
            awaitMain { sale.mBinding.buttonActivity.hasOnClickListeners() }
            assertTrue(sale.sale!!.pro_image != null && sale.mBinding.imageProSale.drawable != null)
            val saleStore = TestStore(sale, sale.billingListener)
                .price(Constants.YEAR_SKU, "$19.99", 19.99, "P1Y").price(Constants.YEAR_OLD_SKU, "$29.99", 29.99, "P1Y")
            sale.billingProcessor = saleStore
            sale.billingListener.onBillingInitialized()
            awaitMain { sale.binding.textViewProSaleYearContent.text.toString().startsWith("$19.99") }
            assertEquals("$29.99", sale.binding.textViewProSaleYearTitle.text.toString())
            saleStore.own(Constants.YEAR_SKU)
            sale.billingListener.onProductPurchased(Constants.YEAR_SKU, saleStore.getSubscriptionPurchaseInfo(Constants.YEAR_SKU))
            idle()
            assertTrue(app.isSetupDone())
            assertEquals(ProSaleSuccessActivity::class.java.name, shadowOf(sale).nextStartedActivity.component!!.className)
        } finally {
            server.stop()
        }
    }

    @Test
    fun theSaleScreensRowsSelectItsPlansContinueBuysTheSelectedOneAndBackCloses() {
        awaitMain { app.fontTables.any { it.fontTypesList.isNotEmpty() } }
        val sale = Robolectric.buildActivity(ProSaleActivity::class.java).setup().get()
        // The screen's own set-up (DispatchRunnable14 kind 11) selects the year plan and attaches the buttons.
        awaitMain { sale.binding.layoutProSaleYear.isSelected }
        click(sale.binding.layoutProSaleMonth)
        assertEquals(0, sale.selectedPlanIndex)
        assertTrue(sale.binding.layoutProSaleMonth.isSelected && !sale.binding.layoutProSaleYear.isSelected)
        click(sale.binding.layoutProSaleLifetime)
        assertEquals(2, sale.selectedPlanIndex)
        click(sale.binding.layoutProSaleYear)
        assertEquals(1, sale.selectedPlanIndex)
        // No store: continue buys nothing.
        click(sale.mBinding.buttonActivity)
        assertFalse(app.isSetupDone())
        // With a store, continue starts the purchase of the selected plan, which ends unpaid.
        val store = TestStore(sale, sale.billingListener).price(Constants.MONTH_SKU, "$2.99", 2.99, "P1M")
        sale.billingProcessor = store
        click(sale.binding.layoutProSaleMonth)
        click(sale.mBinding.buttonActivity)
        click(sale.binding.layoutProSaleLifetime)
        click(sale.mBinding.buttonActivity)
        assertEquals(listOf(Constants.MONTH_SKU, Constants.LIFETIME_SKU), store.flows)
        assertFalse(app.isSetupDone())
        assertNull(shadowOf(sale).peekNextStartedActivity())
        // The test's own purchase of the month plan: the screen's purchase listener opens the success screen.
        click(sale.binding.layoutProSaleMonth)
        click(sale.mBinding.buttonActivity)
        store.own(Constants.MONTH_SKU)
        sale.billingListener.onProductPurchased(Constants.MONTH_SKU, store.getSubscriptionPurchaseInfo(Constants.MONTH_SKU))
        idle()
        assertTrue(app.isSetupDone())
        assertEquals(ProSaleSuccessActivity::class.java.name, shadowOf(sale).nextStartedActivity.component!!.className)
        assertTrue(sale.isFinishing)
        // A second sale screen: its close button closes it.
        val again = Robolectric.buildActivity(ProSaleActivity::class.java).setup().get()
        awaitMain { again.binding.layoutProSaleYear.isSelected }
        click(again.mBinding.buttonEditFonts)
        assertTrue(again.isFinishing)
    }
}

/**
 * Taps [view] as a finger would: scrolled into sight, then a touch at the middle of where it shows,
 * sent to its window, so a view with no size or under another one is not the one that gets it.
 */
fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    Constants.lastClickTime = -1000L
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val now = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
}
