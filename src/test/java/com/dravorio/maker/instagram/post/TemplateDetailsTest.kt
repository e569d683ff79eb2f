package com.dravorio.maker.instagram.post

import android.view.View
import android.widget.TextView
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.TemplateTable
import com.dravorio.maker.instagram.post.main.CoverDownloadActivity
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.ProActivity
import com.dravorio.maker.instagram.post.main.ProSaleActivity
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.viewmodels.ContentResponse
import contentserver.ContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowChoreographer
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ContentsItemClickListener
import unnamed.Constants
import unnamed.CoverDetailsFragment
import unnamed.FaqHelper
import unnamed.R
import unnamed.StorageHelper
import unnamed.ZipDownloader
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL
import java.nio.file.Path
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** J16: a template's details, its download from the stand-in, and the rules that gate it. */
@RunWith(RobolectricTestRunner::class)
class TemplateDetailsTest {

    /** Frames only as the clock moves: the screens' endless placeholder pulses would keep idle() busy. */
    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
        // The snackbar queue is a process-wide singleton: one left showing by an earlier test would hold ours back.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    private fun content(id: Int): ContentData =
        FaqHelper.createGson().fromJson(URL("http://127.0.0.1:8080/api/contents").readText(), ContentResponse::class.java)
            .data.map { it as ContentData }.first { it.id == id }

    private fun row(title: String): TemplateTable? =
        Select.from(TemplateTable::class.java).where("templateName=?", title).fetchSingle()

    private fun <T> withServer(block: () -> T): T {
        val server = startStandIn()
        try {
            awaitMain { MyApplication.instance.fontTables.any { it.fontTypesList.isNotEmpty() } }
            return block()
        } finally {
            server.stop()
        }
    }

    private fun details(item: ContentData) = Robolectric.buildActivity(CoverDownloadActivity::class.java,
        android.content.Intent(MyApplication.instance, CoverDownloadActivity::class.java).putExtra("item", item).putExtra("index", -1)).setup().get()

    /** Lets the 600 ms click guard that the app's listeners share pass. */
    private fun click(view: View) {
        Constants.lastClickTime = -1000L
        view.performClick()
    }

    @Test
    fun aFreeTemplateDownloadsFromTheStandInIsSavedAndOpens() = withServer {
        val item = content(101)
        // The template's details (the full-screen details; its download card starts this flow).
        val home = details(item)
        assertEquals(home.getString(R.string.download_template0), home.binding.textViewDownloadContent.text.toString())
        // The download card (ActivityClickListener2 on this screen) starts the download flow.
        click(home.binding.cardViewDownloadCover)
        awaitMain { shadowOf(home).peekNextStartedActivity() != null }
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(WorkSpaceActivity::class.java.name, opened.component!!.className)
        assertEquals("SummerSale", opened.getStringExtra("templateName"))
        val folder = File(StorageHelper.getImageDirectory(home), "SummerSale")
        assertTrue(File(folder, "SummerSale.json").length() > 0)
        assertFalse(File(StorageHelper.getImageDirectory(home), "SummerSale.zip").exists())
        val saved = row("SummerSale")!!
        assertEquals("101", saved.serverId)
        assertTrue(StorageHelper.isSameZipFile(item, saved.json))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun fromTheHomeScreenATappedTemplateShowsItsSheetWhoseDownloadSavesAndOpensIt() = withServer {
        val activity = startHome()
        runUntil { activity.category(1)?.let { it.view != null && it.mContentsListAdapter.differ.currentList.size >= 2 } == true }
        val fragment = activity.category(1)!!
        val index = fragment.mContentsListAdapter.differ.currentList.indexOfFirst { it.id == 101 }
        // A template that is not downloaded: its tap shows the details sheet with its title and Download.
        ContentsItemClickListener(fragment).onItemClick(null, null, index, 0)
        runUntil { (activity.supportFragmentManager.findFragmentByTag("content_details") as CoverDetailsFragment?)?.binding != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("content_details") as CoverDetailsFragment
        assertTrue(sheet.dialog!!.isShowing)
        assertEquals("SummerSale", sheet.mBinding.textViewCoverTitle.text.toString())
        assertEquals(activity.getString(R.string.download_template0), sheet.mBinding.textViewDownloadContent.text.toString())
        // Download: the stand-in's zip is unzipped and deleted, the row saved, the update broadcast,
        // and the workspace opens with the template while the sheet closes.
        click(sheet.mBinding.downloadCard)
        runUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WorkSpaceActivity::class.java.name, opened.component!!.className)
        assertEquals("101", opened.getStringExtra("serverId"))
        assertEquals("SummerSale", opened.getStringExtra("templateName"))
        assertTrue(File(StorageHelper.getImageDirectory(activity), "SummerSale/SummerSale.json").length() > 0)
        assertFalse(File(StorageHelper.getImageDirectory(activity), "SummerSale.zip").exists())
        assertEquals("101", row("SummerSale")!!.serverId)
        assertTrue(shadowOf(MyApplication.instance).broadcastIntents.any { it.action == Constants.ACTION_TEMPLATE_UPDATED })
        runUntil { activity.supportFragmentManager.findFragmentByTag("content_details") == null }
    }

    @Test
    fun aChangedZipNameIsAnUpdatePaidNeedsItsPurchaseAndLockedItsAdWhichHasNoFill() = withServer {
        // Update: the saved row names another zip, so the full-screen details delete the folder,
        // mark the update and download the template again before opening it.
        val item = content(103)
        StorageHelper.getImageDirectory(MyApplication.instance).resolve("TravelDiary").mkdirs()
        TemplateTable().apply {
            templateName = item.title; serverId = "103"
            json = FaqHelper.createGson().toJson(item).replace("TravelDiary.zip", "TravelDiary-old.zip")
        }.save()
        val details = Robolectric.buildActivity(CoverDownloadActivity::class.java,
            android.content.Intent(MyApplication.instance, CoverDownloadActivity::class.java).putExtra("item", item).putExtra("index", -1)).setup().get()
        details.openOrDownload(item)
        assertEquals(1, row("TravelDiary")!!.updateAvailable)
        awaitMain { shadowOf(details).peekNextStartedActivity() != null }
        assertEquals(WorkSpaceActivity::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)
        assertEquals(0, row("TravelDiary")!!.updateAvailable)
        assertTrue(File(StorageHelper.getImageDirectory(details), "TravelDiary/TravelDiary.json").exists())

        // Paid: no store, so nothing is bought and nothing downloads; with a store that holds no
        // purchase the buy flow starts and ends with no purchase; the details sheet offers Pro.
        val paid = content(102)
        val shop = Robolectric.buildActivity(CoverDownloadActivity::class.java,
            android.content.Intent(MyApplication.instance, CoverDownloadActivity::class.java).putExtra("item", paid)).setup().get()
        assertEquals(View.VISIBLE, shop.binding.progressBarPaid.visibility)
        shop.startDownloadFlow()
        val store = TestStore(shop, shop.purchaseListener)
        shop.billingProcessor = store
        shop.startDownloadFlow()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf("template_coffeemenu"), store.flows)
        assertFalse(shop.isTemplatePurchased(paid))
        assertNull(row("CoffeeMenu"))
        shop.billingProcessor = TestStore(shop, shop.purchaseListener).own("template_coffeemenu")
        assertTrue(shop.isTemplatePurchased(paid))


        // Locked: the rewarded ad has no fill, the interstitial fallback has none either, and the
        // screen carries on with its message and no download.
        MyApplication.instance.userDataStore.putInt(Constants.AD_NETWORK, 2)
        val locked = content(105).apply { lock = 1 }
        val ads = Robolectric.buildActivity(CoverDownloadActivity::class.java,
            android.content.Intent(MyApplication.instance, CoverDownloadActivity::class.java).putExtra("item", locked)).setup().get()
        assertEquals(ads.getString(R.string.watch_and_unlock), ads.binding.textViewDownloadContent.text.toString())
        ads.startDownloadFlow()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(13))
        // The rewarded ad's failure branch ran (its listener cleared itself) and the code's fallback,
        // the interstitial, took over; nothing was downloaded and the screen carries on.
        assertFalse(MyApplication.instance.admobUtils.rewardedLoaded)
        assertNull(MyApplication.instance.admobUtils.rewardListener)
        assertNotNull(MyApplication.instance.admobUtils.adListener)
        assertNull(row("BookClub"))
        assertFalse(File(StorageHelper.getImageDirectory(ads), "BookClub").exists())
        assertFalse(ads.isFinishing)
        // A stored ad network that is neither AdMob (1) nor both (2) closes the wait with its message.
        MyApplication.instance.userDataStore.putInt(Constants.AD_NETWORK, 0)
        ads.startDownloadFlow()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(ads.loadingDialog?.isShowing == true)
        assertNull(row("BookClub"))
    }

    @Test
    fun aZipThatBreaksWhileUnzippingIsAFailureAndLeavesNoTemplateFolder() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val downloader = ZipDownloader(activity)
        val statuses = mutableListOf<Int>()
        downloader.listener = object : ZipDownloader.ZipDownloadListener {
            override fun onStatusChanged(contentData: ContentData?, status: Int, percentage: Int) { statuses += status }
        }
        downloader.contentData = ContentData().apply { title = "Broken" }
        // A zip whose directory reads but whose entry's data is cut short.
        val whole = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { zip ->
                zip.putNextEntry(ZipEntry("Broken/Broken.json"))
                zip.write(ByteArray(4096) { (it * 31).toByte() })
            }
        }.toByteArray()
        val zip = File(downloader.cacheDir, "Broken.zip")
        zip.writeBytes(whole.copyOfRange(0, 60) + ByteArray(200) + whole.copyOfRange(260, whole.size))
        downloader.zipPath = zip.path
        downloader.UnzipTask().execute(zip.path, downloader.cacheDir)
        awaitMainTimed { statuses.size == 2 }
        assertEquals(listOf(2, -1), statuses)
        assertFalse(File(downloader.cacheDir, "Broken").exists())
        assertFalse(zip.exists())
    }
}
