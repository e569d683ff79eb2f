/*
 * Drives the settings screen's rows under Robolectric and checks the screen each row opens, read
 * back from the shadow activity's started intents. Each test first calls startedUp, which clears
 * the static tap-guard times and waits for start-up fonts. It then builds SettingsActivity and
 * calls later() before each tap, so the 600 ms guard lets the click through. The language test
 * feeds LanguagesActivity's result back and rebuilds the settings screen from the refresh intent.
 * The contact test follows ContactUsActivity and FeedbackActivity through to their mail intents.
 * The FAQ test first sees the in-app WebViewActivity, then registers a fake browser with Custom
 * Tabs on the shadow package manager and sees a custom tab instead.
 */
package com.dravorio.maker.instagram.post

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.widget.EditText
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.ColorPaletteActivity
import com.dravorio.maker.instagram.post.main.FeedbackActivity
import com.dravorio.maker.instagram.post.main.LanguagesActivity
import com.dravorio.maker.instagram.post.main.SettingsActivity
import com.dravorio.maker.instagram.post.main.WebViewActivity
import com.hashone.commons.contactus.ContactUsActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Constants
import unnamed.FaqHelper
import unnamed.R
import unnamed.UrlClickableSpan

/** J34 settings, J35 language, J36 contact us, J37 FAQ and links. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * A getter rather than a stored value, so each use reads whatever instance MyApplication holds
     * at that moment.
     */
    private val app get() = MyApplication.instance

    /** Lets the screens' 600 ms tap guard pass. */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))

    /** Waits for the start-up work; the tap guards' shared times start again (they are statics). */
    private fun startedUp() {
        // These times are statics shared across tests in one process. Zeroing all three stops a
        // tap time left by an earlier test from swallowing this test's first click.
        Constants.lastClickTime = 0; Constants.LAST_CLICK_TIME = 0; Constants.timer = 0
        // Any registered font family marks the end of start-up work.
        awaitMain { app.fontTables.any { it.fontTypesList.isNotEmpty() } }
    }

    private fun settings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    @Test
    fun j34_j35_theRowsOpenTheirScreensAndAChosenLanguageRefreshesSettings() {
        startedUp()
        val activity = settings()
        val binding = activity.binding
        // The version is shown as "v" followed by the version name 4.16.9.
        assertEquals("v4.16.9", binding.textViewVersionName.text.toString())
        assertEquals(View.VISIBLE, binding.textViewPrivacyPolicy.visibility)
        // A click within 600 ms of the previous one would be dropped, so each tap is preceded by a
        // 700 ms idle.
        later(); binding.layoutColorPalette.performClick()
        assertEquals(ColorPaletteActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        later(); binding.layoutLanguage.performClick()
        // The language row starts its screen for a result. The request is read from
        // nextStartedActivityForResult, and its intent is reused to build LanguagesActivity.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LanguagesActivity::class.java.name, request.intent.component!!.className)
        // J35: the languages screen stores the tapped language and answers RESULT_OK.
        val languages = Robolectric.buildActivity(LanguagesActivity::class.java, request.intent).setup().get()
        val codes = app.resources.getStringArray(R.array.language_codes)
        // Calls the adapter's click listener directly with the index of "es" in the language_codes
        // array, passing null for the parent and the view.
        languages.adapter!!.onItemClickListener!!.onItemClick(null, null, codes.indexOf("es"), 0)
        assertEquals("es", app.getUserDataStore().getString(Constants.KEY_LANGUAGE_CODE))
        assertEquals(Activity.RESULT_OK, shadowOf(languages).resultCode)
        assertTrue(languages.isFinishing)

        // Handing RESULT_OK back to the settings screen puts "isRefresh" on its intent. The idle
        // lets any posted work run before the check.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.intent.hasExtra("isRefresh"))
        // Rebuilding from that intent stands in for the refreshed screen. Its configuration
        // carries the stored "es" locale, and its language label shows the stored language name.
        val again = Robolectric.buildActivity(SettingsActivity::class.java, activity.intent).setup().get()
        assertEquals("es", again.resources.configuration.locales[0].language)
        assertEquals(app.getUserDataStore().getString(Constants.KEY_LANGUAGE_NAME), again.binding.textViewLanName.text.toString())
        // Back from the refreshed screen ends with RESULT_OK.
        again.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(again).resultCode)
    }

    @Test
    fun j36_contactUsSendsTheMessageWithDiagnosticsByEmail() {
        startedUp()
        // A feedback address is stored before the screen is built; the test then expects the
        // feedback row to be visible.
        app.getUserDataStore().putString(Constants.FEEDBACK_MAIL, "feedback@example.org")
        val activity = settings()
        assertEquals(View.VISIBLE, activity.binding.layoutFeedback.visibility)
        later(); activity.binding.layoutFeedback.performClick()
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(ContactUsActivity::class.java.name, open.component!!.className)

        val contact = Robolectric.buildActivity(ContactUsActivity::class.java, open).setup().get()
        contact.binding.editTextMessage.setText("The export is slow")
        contact.binding.buttonSubmit.performClick()
        val chooser = shadowOf(contact).nextStartedActivity
        // The started intent is a chooser, and the ACTION_SEND mail sits inside it under
        // EXTRA_INTENT.
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        val text = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        // The mail text begins with the typed message, and the version 4.16.9 and the package name
        // appear in it. The text is also the assertion message, so a failure prints it.
        assertTrue(text, text.startsWith("The export is slow") && "4.16.9" in text && "com.dravorio.maker.for.instagram.post" in text)
        assertTrue(contact.isFinishing)

        // The older feedback screen (declared, nothing opens it) mails the stored feedback address.
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        feedback.findViewById<EditText>(R.id.edtMessage).setText("The export is slow")
        later(); feedback.findViewById<View>(R.id.sendCard).performClick()
        val viaMail = shadowOf(feedback).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The older screen puts the stored feedback address as the first EXTRA_EMAIL entry.
        assertEquals("feedback@example.org", viaMail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        assertTrue(viaMail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("The export is slow"))
    }

    @Test
    fun j37_faqOpensTheInAppPageWithoutABrowserElseACustomTab() {
        startedUp()
        // Stored before the screen is built so the privacy link's span carries this address.
        app.getUserDataStore().putString(Constants.POLICY_URL, "http://127.0.0.1:8080/policy")
        val activity = settings()
        later(); activity.binding.layoutFAQ.performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("url")!!.isNotEmpty())
        assertEquals(app.getString(R.string.setting_faq), page.getStringExtra("title"))
        // WebViewActivity built from the same intent shows the "title" extra in its title view.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, page).setup().get()
        assertEquals(page.getStringExtra("title"), web.mBinding.textViewWebViewTitle.text.toString())

        // The privacy link below the rows opens its stored address the same way.
        val links = activity.binding.textViewPrivacyPolicy.text as Spanned
        // The text may hold several UrlClickableSpans, so the one whose covered text equals the
        // privacy_policy string is picked.
        val privacy = links.getSpans(0, links.length, UrlClickableSpan::class.java)
            .first { links.subSequence(links.getSpanStart(it), links.getSpanEnd(it)).toString() == app.getString(R.string.privacy_policy) }
        later(); privacy.onClick(activity.binding.textViewPrivacyPolicy)
        // The privacy link also opens WebViewActivity, passing the stored address as its "url"
        // extra.
        assertEquals("http://127.0.0.1:8080/policy", shadowOf(activity).nextStartedActivity.getStringExtra("url"))

        // A browser with the Custom Tabs service gets the page as a custom tab.
        val browser = "org.example.browser"
        // Two registrations are made: a browser activity that resolves http ACTION_VIEW, and a
        // CustomTabsService in the same package. With both present, the next FAQ tap is expected
        // to go to that package.
        val pm = shadowOf(app.packageManager)
        val view = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://www.example.com"))
        pm.addResolveInfoForIntent(view, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = browser; name = "$browser.Main" }
            filter = IntentFilter(Intent.ACTION_VIEW)
        })
        pm.addResolveInfoForIntent(Intent("android.support.customtabs.action.CustomTabsService").setPackage(browser),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = browser; name = "$browser.Tabs" } })
        later(); activity.binding.layoutFAQ.performClick()
        val tab = shadowOf(activity).nextStartedActivity
        assertEquals(browser, tab.`package`)
        // The Custom Tabs session extra marks the intent as a custom tab rather than a plain view.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))

        // The Instagram link opens the profile in the Instagram app.
        FaqHelper.openInstagramProfile(activity, "example")
        val insta = shadowOf(activity).nextStartedActivity
        assertEquals("com.instagram.android", insta.`package`)
    }

    @Test
    fun j34_theOtherAppsRowShowsAndOpensItsPage() {
        startedUp()
        val activity = settings()
        later()
        val row = activity.binding.layoutOtherApp
        // A width and height above zero after the idle show the row is actually laid out, not just
        // present in the binding.
        assertTrue(row.width > 0 && row.height > 0)
        row.performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals(app.getString(R.string.our_other_apps), page.getStringExtra("title"))
        // The other-apps row opens WebViewActivity with the other_apps_link string as its address.
        assertEquals(app.getString(R.string.other_apps_link), page.getStringExtra("url"))
    }
}
