/*
 * Gathers static Android helpers used across the app: text and HTML formatting, a styled snackbar,
 * unit and screen measurements, connectivity and content-size queries, app signature hashing, and
 * intents that open links, an Instagram profile, a Custom Tab or the store page. Every helper sits
 * in the companion object with @JvmStatic, so Java and Kotlin callers use them without an
 * instance. Two pieces of state outlive a call: customTabsPackage, filled by the first
 * openCustomTab that resolves a browser, and Constants2.lastClickTime, read and written by
 * shouldRefresh. isRemoteDataMismatch compares a stored JSON snapshot against values it
 * recomputes, some of them through getDataSize.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.ContextWrapper
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.provider.Settings
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.format.Formatter
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.BundleCompat
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.core.view.ViewCompat
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.onesignal.OneSignal
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.PaletteTable
import com.dravorio.maker.instagram.post.db.UserFontTable
import com.dravorio.maker.instagram.post.db.UserLogoTable
import com.dravorio.maker.instagram.post.main.WebViewActivity
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select

import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.EOFException
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.math.min
import kotlin.text.Regex

import org.json.JSONObject
import unnamed.Constants as Constants2
import unnamed.ViewIds as ResourceIds

/**
 * Holds no instance state; every member lives in the companion object, so an instance gives access
 * to nothing extra.
 */
class FaqHelper() {

    /**
     * The Int is discarded, and the result is identical to calling the no-argument constructor.
     */
    constructor(ignored: Int) : this()

    companion object {

        /** The browser package that handles Custom Tabs, once openCustomTab has looked it up. */
        private var customTabsPackage: String? = null

        // Throws NullPointerException for a null argument and returns normally otherwise. The
        // message is fixed and does not name the value, and requireNonNullProvider behaves
        // identically.
        @JvmStatic
        fun requireNonNullResult(v: Any?) {
            if (v == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        // Uses the same check and message as requireNonNullResult: null throws
        // NullPointerException, and anything else passes.
        @JvmStatic
        fun requireNonNullProvider(v: Any?) {
            if (v == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }


        // Drops a trailing two-digit zero fraction written with either a dot or a comma, so
        // "12.00" and "12,00" both become "12". "12.50" and "12.0" come back unchanged, and the
        // activity argument is not read.
        @JvmStatic
        fun trimDecimalZeros(c: AppCompatActivity, str: String): String {
            try {
                var result = str
                if (str.endsWith(".00", true) || str.endsWith(
                        ",00",
                        true
                    )
                ) {
                    // dropLast(3) removes the separator and both zeros together. It only runs
                    // after the suffix check, so a string without that suffix is never cut.
                    result = str.dropLast(3)
                }
                return result
            } catch (e: Exception) {
                e.printStackTrace()
                return str
            }
        }

        @JvmStatic
        fun setHtmlTextWithLinks(c: AppCompatActivity, tv: AppCompatTextView, formattedString: String) {
            val styledText = Html.fromHtml(
                formattedString,
                0
            ) // Use FROM_HTML_MODE_LEGACY for compatibility
            // Copying the parsed text into a SpannableStringBuilder gives a mutable text whose
            // spans can be added and removed, and the URLSpans found by the HTML parser come along
            // with the copy.
            val spannableString: SpannableStringBuilder = SpannableStringBuilder(styledText)

            // Extract links and apply custom span
            val links =
                spannableString.getSpans(
                    0, styledText.length,
                    URLSpan::class.java
                )
            for (link in links) {
                val start = spannableString.getSpanStart(link)
                val end = spannableString.getSpanEnd(link)
                val text: String = spannableString.subSequence(start, end).toString()
                val readableURL = text
                // getSpanFlags(link) is read here, while link is still attached. After removeSpan
                // it would report 0, and the new span would lose the original flags.
                spannableString.setSpan(
                    UrlClickableSpan(
                        readableURL,
                        c,
                        link
                    ), start, end, spannableString.getSpanFlags(link)
                )
                // Removing the URLSpan leaves only the custom span on the range, so a tap is
                // handled by UrlClickableSpan alone and not also by the default URL opener.
                spannableString.removeSpan(link)
            }

            tv.setText(spannableString)
            // Without LinkMovementMethod the TextView ignores touches on clickable spans, so the
            // links would render but not respond.
            tv.setMovementMethod(LinkMovementMethod.getInstance())
        }

        // Shows a short snackbar on the given layout, with the app's snackbar background, an
        // insets listener from SnackbarStyle(4) and extra padding around its text. Any exception
        // is printed and the snackbar is simply not shown; this includes Snackbar.make failing to
        // find a suitable parent view.
        @JvmStatic
        fun showSnackbar(constraintLayout: ConstraintLayout, text: String) {
            try {
                val sb: Snackbar =
                    Snackbar.make(constraintLayout, text, Snackbar.LENGTH_SHORT)

                val snackbarView: View = sb.view
                snackbarView.setBackgroundResource(DrawableIds.drawable_snackbar) // Custom background
                ViewCompat.setOnApplyWindowInsetsListener(snackbarView, SnackbarStyle(4))

                val textView: TextView = snackbarView.findViewById<TextView>(
                    ResourceIds.snackbar_text
                )
                // These padding values are raw pixels, not dp, so the visible gap looks smaller on
                // denser screens.
                textView.setPadding(32, 16, 32, 16)

                sb.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Renders the full printed stack trace, including causes and suppressed exceptions, into a
        // String. Flushing the PrintWriter before reading the StringWriter ensures all of it has
        // been written.
        @JvmStatic
        fun stackTraceToString(e: Exception): String {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            e.printStackTrace(pw)
            pw.flush()
            return sw.toString()
        }

        // Scales by the system display density, not by a particular activity's. With density 2.0,
        // 8 dp gives 16.0 px, and with 3.0 it gives 24.0 px.
        @JvmStatic
        fun dpToPx(dp: Float): Float {
            return dp * android.content.res.Resources.getSystem().displayMetrics.density
        }

        // Hashes each signing certificate separately with SHA-1, Base64-encodes each digest and
        // joins the results with colons, so two signatures give "A:B". Returns an empty string
        // when the package cannot be found, when SHA-1 is unavailable, or when the package lists
        // no signatures.
        @JvmStatic
        fun getAppSignatureHash(context: Context): String {
            try {
                val packageInfo: PackageInfo = context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNATURES
                )
                val result: StringBuilder = java.lang.StringBuilder()

                val md: MessageDigest = MessageDigest.getInstance("SHA1")
                for (signature: Signature? in packageInfo.signatures) {
                    md.update(signature!!.toByteArray())
                    // digest() both returns the hash and resets the MessageDigest, so each
                    // signature's hash starts fresh instead of including the bytes of earlier
                    // ones.
                    result.append(Base64.encodeToString(md.digest(), 0))
                    result.append(":")
                }

                if (result.length > 0) {
                    // Each loop pass appends one colon, so cutting the final character leaves
                    // separators only between entries. The length check prevents shortening an
                    // empty result.
                    result.setLength(result.length - 1) // Remove last colon
                }
                return result.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                return ""
            } catch (e: NoSuchAlgorithmException) {
                return ""
            }
        }

        // Substitutes each %s in order with the string form of the matching argument, then appends
        // any leftover arguments in square brackets. For example, "a=%s b=%s" with (1) gives "a=1
        // b=%s", and "x=%s" with (1, 2, 3) gives "x=1 [2, 3]". No other format specifiers are
        // interpreted, and null arguments print as "null".
        @JvmStatic
        fun formatMessage(template: String, vararg args: Any?): String {
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>

            // Convert all args to strings in-place
            for (i in values.indices) {
                // lenientToString never throws, so one argument with a failing toString cannot
                // stop the message from being built.
                values[i] = if (values[i] == null) "null" else lenientToString(values[i])
            }

            // Estimate capacity for StringBuilder
            val builder: StringBuilder =
                StringBuilder(template.length + (16 * values.size))
            var templateStart = 0
            var i = 0

            // Replace placeholders with arguments
            while (i < values.size) {
                // Only the template is searched, never the builder. A "%s" inside an argument's
                // text therefore stays as written.
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break // No more placeholders found
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i])
                // Advancing by 2 moves past both placeholder characters, so adjacent placeholders
                // such as "%s%s" each take their own argument.
                templateStart = placeholderStart + 2 // Move past "%s"
                i++
            }

            // Append any remaining template content
            builder.append(template, templateStart, template.length)

            // Handle excess arguments
            if (i < values.size) {
                // This runs only when the template ran out of placeholders before the arguments
                // did. The first leftover has no leading comma, and each later one is prefixed
                // with ", ".
                builder.append(" [")
                builder.append(values[i])
                i++
                while (i < values.size) {
                    builder.append(", ").append(values[i])
                    i++
                }
                builder.append(']')
            }

            return builder.toString()
        }

        /**
         * Returns the `toString()` of `o`, guaranteeing that it doesn't throw an
         * exception or return null.
         */
        private fun lenientToString(o: Any?): String {
            // For null, Kotlin's Any?.toString returns "null" without throwing. If a real object's
            // toString throws, the fallback uses the class name and identity hash, logs a warning
            // carrying the exception, and returns text like "<Foo@1b6d3586 threw
            // java.lang.IllegalStateException>".
            try {
                return o.toString()
            } catch (e: Exception) {
                val oToString =
                    if (o == null) "null" else o.javaClass.getName() + "@" +
                            Integer.toHexString(
                                System.identityHashCode(o)
                            )

                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                        "Exception during lenientFormat for $oToString", e
                    )
                return "<$oToString threw ${e.javaClass.getName()}>"
            }
        }

        // Throwable.addSuppressed throws IllegalArgumentException when an exception is asked to
        // suppress itself. The identity check (!==, not equals) skips exactly that case.
        @JvmStatic
        fun addSuppressedIfDistinct(
            thisLine: Throwable,
            suppressedException: Throwable
        ) {
            if (thisLine !== suppressedException) {
                thisLine.addSuppressed(suppressedException)
            }
        }

        // Debounces repeated actions with a 600 ms window on elapsedRealtime, which keeps counting
        // during sleep and ignores wall-clock changes. If the last accepted call was at 10,000 ms,
        // a call at 10,400 returns false and leaves the timestamp alone. A call at 10,700 returns
        // true and becomes the new reference.
        @JvmStatic
        fun shouldRefresh(): Boolean {
            val currentTimeMillis = SystemClock.elapsedRealtime()
            if (currentTimeMillis - Constants2.lastClickTime < 600) {
                return false
            }
            // Only accepted calls update the shared timestamp, so a burst of rejected taps cannot
            // keep pushing the window forward.
            Constants2.lastClickTime = SystemClock.elapsedRealtime()
            return true
        }

        // Reads the framework dimension for the navigation bar height and returns 0 when the
        // platform defines no such resource. The value comes from resources, not from current
        // window insets, so it is not zero merely because the bar is hidden.
        @JvmStatic
        fun getNavigationBarHeight(c: AppCompatActivity): Int {
            val resources = c.getResources()

            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")

            if (resourceId > 0) {
                return resources.getDimensionPixelSize(resourceId)
            }

            return 0
        }

        // The context must be an Activity; anything else fails the cast with ClassCastException.
        // The result is the default display's width in pixels as reported by getMetrics.
        @JvmStatic
        fun getScreenWidth(c: Context): Int {
            val displayMetrics = DisplayMetrics()
            (c as Activity).getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics)

            return displayMetrics.widthPixels
        }

        @JvmStatic
        fun isNetworkConnected(c: Activity?): Boolean {
            if (c == null) {
                return false
            }

            var res: Boolean = false

            try {
                val cManager =
                    c.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

                res = (cManager!!.getActiveNetworkInfo() != null) &&
                        cManager.activeNetworkInfo!!.isConnected
            } catch (e: Exception) {
            }

            return res
        }

        // Returns true when the snapshot saved under KEY_DEVICE_INFO is empty or differs from
        // current values in any field. Strings are compared case-insensitively and counts exactly.
        // Every field is checked even after a difference is found, so the three database queries
        // always run when a snapshot exists. Each stored preference value is read with !!, so all
        // of them must be non-null.
        @JvmStatic
        fun isRemoteDataMismatch(c: Context): Boolean {

            val qa = PreferencesStore(c);

            // With no device state or user id, the player id is an empty string. That matches only
            // a snapshot whose onesignal_player_id is missing or empty.
            val playerId = OneSignal.getDeviceState()?.userId ?: ""
            val storageSize = StorageHelper.getUserLogoSize(c).toString()
            // getDataSize returns a Double, so this is text such as "0.0" or "2.4". It matches the
            // optString default "0.0" when the snapshot lacks data_size and no local data is
            // found.
            val dictionarySize = getDataSize(c).toString()

            val remoteStr = qa.getString(Constants2.KEY_DEVICE_INFO)!!

            var mismatch = false

            if (remoteStr.length > 0) {
                // JSONObject throws JSONException for text that is not a JSON object. That
                // exception is not caught here and reaches the caller.
                val remoteObj = JSONObject(qa.getString(Constants2.KEY_DEVICE_INFO)!!)

                // Missing keys read as "", so a field absent from the snapshot matches only when
                // the current value is also empty.
                val countryCode = remoteObj.optString("country_code", "")
                if (!countryCode.equals(qa.getString(Constants2.KEY_COUNTRY_CODE)!!, true)) {
                    mismatch = true
                }

                val countryName = remoteObj.optString("country_name", "")
                if (!countryName.equals(qa.getString(Constants2.KEY_COUNTRY_NAME)!!, true)) {
                    mismatch = true
                }

                val stateCode = remoteObj.optString("state_code", "")
                if (!stateCode.equals(qa.getString(Constants2.KEY_STATE_CODE)!!, true)) {
                    mismatch = true
                }

                val stateName = remoteObj.optString("state_name", "")
                if (!stateName.equals(qa.getString(Constants2.KEY_STATE_NAME)!!, true)) {
                    mismatch = true
                }

                val cityName = remoteObj.optString("city_name", "")
                if (!cityName.equals(qa.getString(Constants2.KEY_CITY_NAME)!!, true)) {
                    mismatch = true
                }

                val appVersion = remoteObj.optString("app_version", "")
                // The expected app version is a literal in this code, not a value read from the
                // package manager. A snapshot saved under any other version text counts as a
                // mismatch.
                if (!appVersion.equals("4.16.9 (241)", true)) {
                    mismatch = true
                }

                val osVersion = remoteObj.optString("os_version", "")
                if (!osVersion.equals(Build.VERSION.RELEASE, true)) {
                    mismatch = true
                }

                val brand = remoteObj.optString("brand", "")
                if (!brand.equals(Build.BRAND, true)) {
                    mismatch = true
                }

                val manufacturer = remoteObj.optString("manufacturer", "")
                if (!manufacturer.equals(Build.MANUFACTURER, true)) {
                    mismatch = true
                }

                val model = remoteObj.optString("model", "")
                if (!model.equals(Build.MODEL, true)) {
                    mismatch = true
                }

                val dataSize = remoteObj.optString("data_size", "0.0")
                if (!dataSize.equals(dictionarySize, true)) {
                    mismatch = true
                }

                val onesignalPlayerId = remoteObj.optString("onesignal_player_id", "")
                if (!onesignalPlayerId.equals(playerId, true)) {
                    mismatch = true
                }

                val languageName = remoteObj.optString("language_name", "")
                // These locales come from the system configuration, not from the app's resources,
                // so both language checks follow the device setting.
                // getDisplayLanguage(Locale.ENGLISH) gives English names, such as "French" for a
                // French locale.
                val nameLocales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
                val languageNameCurrent =
                    if (!nameLocales.isEmpty && nameLocales.get(0) != null)
                        (nameLocales.get(0)!!).getDisplayLanguage(Locale.ENGLISH)
                    else ""
                if (!languageName.equals(languageNameCurrent, true)) {
                    mismatch = true
                }

                val languageCode = remoteObj.optString("language_code", "")
                // This uses the same system locale list; getLanguage gives the bare code, for
                // example "fr".
                val codeLocales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
                val languageCodeCurrent =
                    if (!codeLocales.isEmpty && codeLocales.get(0) != null)
                        (codeLocales.get(0)!!).getLanguage()
                    else ""
                if (!languageCode.equals(languageCodeCurrent, true)) {
                    mismatch = true
                }

                val sdkVersion = remoteObj.optString("sdk_version", "")
                if (!sdkVersion.equals(
                        Build.VERSION.SDK_INT.toString(),
                        true
                    )
                ) {
                    mismatch = true
                }

                val appLanguageName = remoteObj.optString("app_language_name", "")
                if (!appLanguageName.equals(qa.getString(Constants2.KEY_APP_LANGUAGE_NAME)!!, true)) {
                    mismatch = true
                }

                val appLanguageCode = remoteObj.optString("app_language_code", "")
                if (!appLanguageCode.equals(qa.getString(Constants2.KEY_APP_LANGUAGE_CODE)!!, true)) {
                    mismatch = true
                }

                // Counts are read with optInt, so a missing count reads as 0 and is compared with
                // == against the live row count.
                val palettesCount = remoteObj.optInt("palettes_count", 0)
                var palettesSize: Int
                try {
                    // Only the size of the fetched list is used, so the ordering has no effect on
                    // the comparison.
                    palettesSize =
                        (Select.from(PaletteTable::class.java).orderBy("palette_order ASC")
                            .fetch() as ArrayList<PaletteTable>).size
                } catch (e: Exception) {
                    // When the query throws, the count falls back to the size of what
                    // ErrorResultHelper.emptyOnError returns for that exception.
                    palettesSize = ErrorResultHelper.emptyOnError(e).size
                }
                if (palettesCount != palettesSize) {
                    mismatch = true
                }

                val fontsCount = remoteObj.optInt("fonts_count", 0)
                var fontsSize: Int
                try {
                    fontsSize = (Select.from(UserFontTable::class.java).orderBy("id DESC").fetch()
                            as ArrayList<UserFontTable>).size
                } catch (e: Exception) {
                    fontsSize = ErrorResultHelper.emptyOnError(e).size
                }
                if (fontsCount != fontsSize) {
                    mismatch = true
                }

                val logosCount = remoteObj.optInt("logos_count", 0)
                var logosSize: Int
                try {
                    logosSize = (Select.from(UserLogoTable::class.java).orderBy("id DESC").fetch()
                            as ArrayList<UserLogoTable>).size
                } catch (e: Exception) {
                    logosSize = ErrorResultHelper.emptyOnError(e).size
                }
                if (logosCount != logosSize) {
                    mismatch = true
                }

                val brandKitDataSize = remoteObj.optString("brand_kit_data_size", "0.0")
                // The brand kit size is compared as text, and a missing key reads as "0.0".
                if (!brandKitDataSize.equals(storageSize, true)) {
                    mismatch = true
                }
            } else {
                // Nothing stored yet
                mismatch = true
            }

            return mismatch
        }

        /**
         * Size of the app's own data folders (Saved, images, json, Media), as the number part of
         * Formatter.formatFileSize, the same way StorageHelper.getUserLogoSize measures the brand kit.
         * Returns 0.0 when they are empty or on any exception.
         */
        @JvmStatic
        fun getDataSize(context: Context): Double {
            var dataSize = 0.0
            return try {
                // getDir creates the folder if needed and names it after the last path segment of
                // filesDir. The four subfolders are looked up inside that folder, not inside
                // filesDir itself.
                val directory = ContextWrapper(context).getDir(context.filesDir.name, Context.MODE_PRIVATE)
                var totalSize = 0L
                for (name in arrayOf("Saved", "images", "json", "Media")) {
                    val dir = File(directory, name)
                    if (dir.exists()) {
                        // Missing folders are skipped, so when none exists the total stays 0 and
                        // 0.0 is returned without formatting.
                        totalSize += StorageHelper.getDirectorySize(dir)
                    }
                }
                if (totalSize != 0L) {
                    // Only the number before the first space is kept, and the unit is discarded:
                    // if the formatter gives "2.4 MB", the result is 2.4. Text that Double.valueOf
                    // cannot parse throws, lands in the catch, and yields 0.0.
                    val s = Formatter.formatFileSize(context, totalSize).split(" ").toTypedArray()
                    dataSize = java.lang.Double.valueOf(s[0])
                }
                dataSize
            } catch (e: Exception) {
                e.printStackTrace()
                dataSize
            }
        }

        @JvmStatic
        fun getContentSize(resolver: ContentResolver, uri: Uri): Long {
            try {
                // use closes the descriptor after reading. AssetFileDescriptor.length is -1 when
                // the length is unknown, and in that case the method falls through to the query.
                resolver.openAssetFileDescriptor(uri, "r").use { fd ->
                    if (fd != null) {
                        if (fd.length != -1L) {
                            return fd.length
                        }
                    }
                }
            } catch (ignored: FileNotFoundException) {
                // Ignore, calculate size manually.
            }

            // Kotlin's nullable equals treats a null scheme as not "content", and the comparison
            // is case-sensitive, so only content URIs are queried.
            if (uri.scheme.equals("content", false)) {
                resolver.query(uri, arrayOf<String>("_size"), null, null, null)
                    .use { c ->
                        if (c != null) {
                            val sizeIndex: Int = c.getColumnIndex("_size")
                            if (sizeIndex != -1) {
                                // The size is read from the first row. If getLong throws, the
                                // error is swallowed and -1 is returned.
                                c.moveToFirst()
                                try {
                                    return c.getLong(sizeIndex)
                                } catch (ignored: Throwable) {
                                    // Couldn't retrieve size from content.
                                }
                            }
                        }
                    }
            }

            return -1
        }

        // Logs under INSTALL_REFERRER_TAG only when that tag is loggable at VERBOSE. Tags default
        // to INFO and above, so this stays silent unless the level is raised for the tag.
        @JvmStatic
        fun logVerbose(message: String) {
            if (Log.isLoggable(INSTALL_REFERRER_TAG, Log.VERBOSE)) {
                Log.v(INSTALL_REFERRER_TAG, message)
            }
        }

        // Applies the same gate at WARN, which the default INFO level already allows.
        @JvmStatic
        fun logWarning(message: String) {
            if (Log.isLoggable(INSTALL_REFERRER_TAG, Log.WARN)) {
                Log.w(INSTALL_REFERRER_TAG, message)
            }
        }

        @JvmStatic
        fun createGson(): Gson {
            // A Gson built by a GsonBuilder with its default settings (the factory list sized
            // factories + hierarchy factories + 3 is what GsonBuilder.create() makes).
            val gson: Gson = GsonBuilder().create()
            return gson
        }

        @JvmStatic
        fun openUrl(activity: Activity, url: String) {
            try {
                var url = url
                val intent = Intent(Intent.ACTION_VIEW)

                if (!url.startsWith("http", false)) {
                    url = "https://$url"
                } else if (url.startsWith("http:/", true)) {
                    // The replace is case-sensitive and rewrites every occurrence of "http:/" in
                    // the text, not only the prefix.
                    url = url.replace("http:/", "https:/", false)
                }

                intent.setData(Uri.parse(url))
                // NEW_TASK lets the viewer start in its own task rather than on top of the calling
                // activity's stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Tries the Instagram app first by setting its package on a profile link. If that app is
        // not installed, ActivityNotFoundException leads to a plain VIEW of the profile's web
        // page, which any browser can handle. Other failures, including no browser for the
        // fallback, are printed and swallowed.
        @JvmStatic
        fun openInstagramProfile(activity: Activity, username: String) {
            try {
                val uri = Uri.parse("https://www.instagram.com/_u/$username")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setPackage("com.instagram.android")

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.instagram.com/$username/")
                        )
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Builds a Custom Tabs VIEW intent by hand, with the toolbar, colour, title and share
        // extras put in directly, then picks a browser package that supports Custom Tabs. When
        // none is found, it opens WebViewActivity instead, passing the URL and title as "url" and
        // "title" extras.
        @JvmStatic
        fun openCustomTab(activity: Activity, actionBarTitle: String, url: String) {
            val intent: Intent = Intent(Intent.ACTION_VIEW)
            intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", false)
            intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", false)
            intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
            intent.putExtra(
                "android.support.customtabs.extra.CLOSE_BUTTON_ICON",
                BitmapFactory.decodeResource(activity.resources, DrawableIds.ic_back)
            )
            intent.putExtra("androidx.browser.customtabs.extra.COLOR_SCHEME", 1)

            // OR-ing with 0xFF000000 forces full alpha, so a translucent colour resource still
            // yields an opaque colour.
            val colorForward: Int =
                0xFF000000.toInt() or
                        ContextCompat.getColor(
                            activity, ColorResources.white
                        )

            val colorBack: Int =
                0xFF000000.toInt() or
                        ContextCompat.getColor(
                            activity, ColorResources.white
                        )
            val close: Int = ContextCompat.getColor(
                activity,
                ColorResources.white
            )
            val share: Int = ContextCompat.getColor(
                activity,
                ColorResources.white
            )

            // The four colours are collected in one Bundle, which putExtras below merges into the
            // intent, so they end up as top-level extras.
            val b1: Bundle = Bundle()
            b1.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorForward)
            b1.putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", share)
            b1.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", colorBack)
            b1.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_DIVIDER_COLOR", close)

            // Browsers treat the intent as a Custom Tab only when the session extra is present.
            // Putting a null binder adds that key without binding any session.
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                val b2: Bundle = Bundle();
                BundleCompat.putBinder(b2, "android.support.customtabs.extra.SESSION", null)
                intent.putExtras(b2)
            }

            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", false)
            intent.putExtras(Bundle())
            intent.putExtras(b1)
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 2)

            val uri = Uri.parse(url)

            // A resolved package is cached in customTabsPackage. A null result is stored as null,
            // so the lookup runs again on the next call.
            var packageName = customTabsPackage
            if (packageName == null) {
                // Get default VIEW intent handler that can view any http url.
                val pm: PackageManager = activity.getPackageManager()
                val activityIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://www.example.com")
                )
                // Flag 0 returns the user's default browser when one is set. Otherwise the result
                // may be the system chooser, whose package will not be in the supporting list.
                val defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0)
                if (defaultViewHandlerInfo != null) {
                    packageName = defaultViewHandlerInfo.activityInfo.packageName
                } else {
                    packageName = null
                }

                // Each browser that handles the sample link is kept only if its own package also
                // exposes the Custom Tabs service, as checked by resolveService.
                val resolvedActivityList = pm.queryIntentActivities(activityIntent, 0)
                val packagesSupportingCustomTabs: MutableList<String?> =
                    ArrayList<String?>()
                for (info in resolvedActivityList) {
                    val serviceIntent = Intent()
                    serviceIntent.setAction("android.support.customtabs.action.CustomTabsService")
                    serviceIntent.setPackage(info.activityInfo.packageName)
                    if (pm.resolveService(serviceIntent, 0) != null) {
                        packagesSupportingCustomTabs.add(info.activityInfo.packageName)
                    }
                }

                // Now packagesSupportingCustomTabs contains all apps that can handle both VIEW intents
                // and service calls.
                if (packagesSupportingCustomTabs.isEmpty()) {
                    packageName = null
                } else if (!TextUtils.isEmpty(packageName)) {
                    // Keep the default handler only if it supports Custom Tabs and no
                    // specialized handler exists; otherwise take the first supporting package.
                    var hasSpecializedHandlers = false
                    try {
                        val activities = activity.getPackageManager().queryIntentActivities(
                            activityIntent,
                            PackageManager.GET_RESOLVED_FILTER
                        )
                        if (activities.size != 0) {
                            for (resolveInfo in activities) {
                                val filter = resolveInfo.filter
                                // A handler counts as specialized only when its filter names at
                                // least one data authority and at least one data path. A filter
                                // without these accepts links generally, so it is skipped.
                                if (filter == null || filter.countDataAuthorities() == 0 ||
                                    filter.countDataPaths() == 0 || resolveInfo.activityInfo == null
                                ) continue
                                hasSpecializedHandlers = true
                                break
                            }
                        }
                    } catch (e: RuntimeException) {
                        // A RuntimeException from the package manager is logged and treated as no
                        // specialized handlers, so the default browser can still be kept.
                        Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers")
                    }
                    if (hasSpecializedHandlers || !packagesSupportingCustomTabs.contains(
                            packageName
                        )
                    ) {
                        packageName = packagesSupportingCustomTabs.get(0)
                    }
                } else {
                    packageName = packagesSupportingCustomTabs.get(0)
                }
                // The result is kept for the life of the process, so a browser installed or
                // removed later is not noticed until the process restarts, unless the stored value
                // is null.
                customTabsPackage = packageName
            }

            if (packageName == null) {
                Intent(activity, WebViewActivity::class.java)
                    .putExtra("url", uri.toString())
                    .putExtra("title", actionBarTitle)
                    .also {
                        activity.startActivity(it)
                    }
            } else {
                intent.setPackage(packageName)

                // What CustomTabsIntent.launchUrl does with the intent built above.
                intent.setData(uri)
                // With null options this simply starts the activity, sending the URL to the chosen
                // browser package.
                ContextCompat.startActivity(activity, intent, null)
            }
        }

        // Opens this package's store listing through the market scheme. When no store app can take
        // that intent, it falls back to a web link built from Constants2.PLAY_STORE_URL. It then
        // logs a "rate_app" analytics event carrying the saved device token, but only if the
        // network is up.
        @JvmStatic
        fun rateApp(activity: Activity) {
            val rate_app_intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.packageName)
            )
            // NO_HISTORY keeps the store page out of the back stack. NEW_DOCUMENT with
            // MULTIPLE_TASK opens it as a separate task, so returning leads back to the app.
            rate_app_intent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
            rate_app_intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
            try {
                activity.startActivity(rate_app_intent)
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(Constants2.PLAY_STORE_URL + "com.dravorio.maker.for.instagram.post")
                    )
                        .addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                )
            }
            // The preference file name is the package name with dots turned into underscores and
            // lowercased, so "a.b.Maker" becomes "a_b_maker". A missing token reads as "".
            val key =
                Regex("\\.").replace(activity.packageName, "_")
                    .lowercase(Locale.getDefault())
            val tokenKey = Constants2.KEY_DEVICE_TOKEN
            val sp: SharedPreferences =
                activity.getSharedPreferences(key, Context.MODE_PRIVATE)!!
            val device_token = sp.getString(tokenKey, "")!!

            try {
                var is_network_connected = false

                // This repeats the isNetworkConnected test against the application context. A null
                // context or any exception counts as offline.
                val mContext = MyApplication.getInstance().applicationContext
                if (mContext != null) {
                    try {
                        val cManager =
                            mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                        is_network_connected =
                            (cManager!!.activeNetworkInfo != null) && cManager.activeNetworkInfo!!.isConnected
                    } catch (e: Exception) {
                        is_network_connected = false
                    }
                } else {
                    is_network_connected = false
                }

                if (is_network_connected) {
                    val notification_log = Bundle()
                    notification_log.putString("android_device_token", device_token)
                    // A null analytics instance skips the event. Failures anywhere in this block
                    // are printed, never thrown, and by then the store page has already been
                    // launched.
                    MyApplication.getInstance().analytics
                        ?.logEvent("rate_app", notification_log)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // This tag is both checked and written to by logVerbose and logWarning.
        const val INSTALL_REFERRER_TAG: String = "InstallReferrerClient"

    }
}
