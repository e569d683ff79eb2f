/*
 * Sets up the application process: it picks the UI language before any resources load, then runs a
 * startup task that opens the local database, migrates templates, installs or indexes fonts and
 * registers push notifications. It also holds server-fetched settings (settingContent, promoItem,
 * categoriesResponse) and answers update, sale, promo and category questions from them. Those
 * checks return false or null while the settings are absent. Template import and directory import
 * both write font family and type rows, and both depend on a cached font list that loadFontTables
 * refills only when it is empty. Most steps catch their exceptions, print them and continue.
 */
package com.dravorio.maker.instagram.post.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.os.StrictMode
import android.preference.PreferenceManager
import android.webkit.WebView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.OneSignal
import com.dravorio.maker.instagram.post.db.AppDatabase
import com.dravorio.maker.instagram.post.db.DraftTemplateTable
import com.dravorio.maker.instagram.post.db.FontTable
import com.dravorio.maker.instagram.post.db.FontTypeTable
import com.dravorio.maker.instagram.post.db.OldTemplateTable
import com.dravorio.maker.instagram.post.db.PaletteColorTable
import com.dravorio.maker.instagram.post.db.PaletteTable
import com.dravorio.maker.instagram.post.db.StickerCategoryTable
import com.dravorio.maker.instagram.post.db.StickerTable
import com.dravorio.maker.instagram.post.db.TemplateSubCategoryTable
import com.dravorio.maker.instagram.post.db.TemplateTable
import com.dravorio.maker.instagram.post.db.UserFontTable
import com.dravorio.maker.instagram.post.db.UserLogoTable
import com.dravorio.maker.instagram.post.db.WeekTemplateTable
import com.dravorio.maker.instagram.post.model.LanguageItem
import com.dravorio.maker.instagram.post.model.PromoItem
import com.dravorio.maker.instagram.post.model.Sale
import com.dravorio.maker.instagram.post.model.SaleCountries
import com.dravorio.maker.instagram.post.model.SavedItem
import com.dravorio.maker.instagram.post.model.SettingContent
import com.dravorio.maker.instagram.post.notification.OneSignalNotificationForegroundHandler
import com.dravorio.maker.instagram.post.notification.OneSignalNotificationOpenHandler
import com.dravorio.maker.instagram.post.reactiveandroid.ReActiveAndroid
import com.dravorio.maker.instagram.post.reactiveandroid.ReActiveConfig
import com.dravorio.maker.instagram.post.reactiveandroid.internal.database.DatabaseConfig
import com.dravorio.maker.instagram.post.reactiveandroid.query.Delete
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.viewmodels.ContentResponse
import com.dravorio.maker.instagram.post.viewmodels.ContentResponseData
import com.dravorio.maker.instagram.post.viewmodels.GraphicResponseData

import java.io.File
import java.io.UnsupportedEncodingException
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

import unnamed.Migration9To10
import unnamed.AdsManager
import unnamed.Constants
import unnamed.MultiTypeHandler
import unnamed.PreferencesStore
import unnamed.Migration10To11
import unnamed.Migration11To12
import unnamed.StorageHelper
import unnamed.Migration1To2
import unnamed.Migration2To3
import unnamed.Migration3To4
import unnamed.Migration4To5
import unnamed.Migration5To6
import unnamed.Migration6To7
import unnamed.Migration7To8
import unnamed.Migration8To9
import unnamed.FaqHelper
import unnamed.FileHelper
import unnamed.BaseApplication
import unnamed.AppLifecycleObserver
import unnamed.ErrorResultHelper
import unnamed.CoreComponent
import unnamed.PathUtils
import unnamed.ClockProvider
import unnamed.PermissionObserver
import unnamed.WeakReferenceRegistry
import unnamed.StringResources
import unnamed.Constants as Constants2
import unnamed.StringResources as ResString

class MyApplication : BaseApplication(), AppLifecycleObserver {
    /**
     * The getter is renamed for the JVM because the explicit getUserDataStore() below would
     * otherwise clash with the generated getter; admobUtils, graphicResponseData and
     * contentResponseData follow the same pattern. attachBaseContext assigns it first, and
     * StartupTask.onPreExecute assigns it again with the application context.
     */
    lateinit var userDataStore: PreferencesStore
        @JvmName("userDataStoreValue") get
    lateinit var admobUtils: AdsManager
        @JvmName("admobUtilsValue") get
    /**
     * Rebuilt from stored JSON on every isCategoryActive call, so it holds whatever the latest
     * call parsed rather than a long-lived cache.
     */
    var categoriesResponse: ContentResponse? = null
    /**
     * Server settings read by the update, sale, share and sync checks. It is not assigned in this
     * class, and each check treats null as no update and no sale.
     */
    var settingContent: SettingContent? = null
    /**
     * Source for getPendingPromo; while this is null, no promo is returned.
     */
    var promoItem: PromoItem? = null
    /**
     * Cached font families with their types and typefaces. loadFontTables queries the database
     * only while this list is empty, so callers clear it to force a reload.
     */
    var fontTables = ArrayList<FontTable>()
    lateinit var graphicResponseData: GraphicResponseData
        @JvmName("graphicResponseDataValue") get
    lateinit var contentResponseData: ContentResponseData
        @JvmName("contentResponseDataValue") get

    companion object {
        /**
         * Set in onCreate. Reading it earlier, for example from attachBaseContext, throws
         * UninitializedPropertyAccessException because it is lateinit.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: MyApplication
            @JvmName("instanceValue") get

        /** The form in which most callers read [instance]. */
        @JvmStatic
        fun getInstance(): MyApplication = instance

        /**
         * Registers the fonts a template uses. For each "data" entry whose type contains "tx", it
         * splits the font name into family and type and reuses or creates the FontTable row. If
         * that family lacks the type, it copies the font file from the template's image folder
         * into the font directory and saves a FontTypeTable row pointing at the copy. Any
         * exception stops the whole import, skipping the remaining entries and the cache reload.
         */
        @JvmStatic
        fun importFontsFromTemplate(
            activity: Activity,
            json: String,
            templateName: String
        ) {
            try {
                val jsonObject = JSONObject(json)
                // An empty object {} skips everything, including the reload. A non-empty object
                // without a "data" array throws and is caught below.
                if (jsonObject.length() > 0) {
                    val jsonArray: JSONArray = jsonObject.getJSONArray("data")
                    for (i in 0 until jsonArray.length()) {
                        val jsonObjectData = jsonArray.getJSONObject(i)
                        val type = jsonObjectData.getString("type")
                        // This is a substring match, so any type name containing "tx" counts.
                        if (type.contains("tx")) {
                            val font = jsonObjectData.getString("font")
                            val fontName = splitFontName(font)
                            var fontTable: FontTable?
                            var fontTableId: Long
                            if (ClockProvider.isFontExist(fontName[0])) {
                                fontTable = ClockProvider.getFontByName(fontName[0])
                                // -1 marks a family that was reported to exist but could not be
                                // fetched; the type step below is skipped for it.
                                fontTableId = fontTable?.id ?: -1L
                            } else {
                                fontTable = FontTable()
                                fontTable.fontName = fontName[0]
                                fontTable.save()
                                fontTableId = fontTable.id
                            }

                            if (fontTableId != -1L) {
                                if (!ClockProvider.isFontTypeExist(fontName[1], fontTableId)) {
                                    // Only the file name of this path is used. The copy source is
                                    // always rebuilt as imageDirectory/templateName/fileName.
                                    val fontPath = StorageHelper.findTemplateFontPath(
                                        activity,
                                        templateName,
                                        font
                                    )
                                    val f = File(fontPath)
                                    FileHelper.copyFile(
                                        File(
                                            StorageHelper.getImageDirectory(activity),
                                            "$templateName/${f.name}"
                                        ), File(
                                            StorageHelper.getFontDirectory(activity).absolutePath,
                                            f.name
                                        )
                                    )
                                    // The stored path points at the copy in the font directory,
                                    // not at the template's file, so later loads read from the
                                    // font directory.
                                    val fontTypeTable = FontTypeTable()
                                    fontTypeTable.fontId = fontTableId
                                    fontTypeTable.typeName = fontName[1]
                                    val fontTypePath = File(
                                        StorageHelper.getFontDirectory(activity).absolutePath,
                                        f.name
                                    )
                                    fontTypeTable.fontPath = fontTypePath.absolutePath
                                    fontTypeTable.save()
                                }
                            }
                        }
                    }
                    // loadFontTables refills only an empty cache, so clearing it first makes the
                    // newly saved families and types appear.
                    InstanceHolder.getInstance().fontTables.clear()
                    InstanceHolder.getInstance().loadFontTables()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Splits a font file name into the family name and the type name.
        @JvmStatic
        fun splitFontName(fontName: String): Array<String> {
            // Words are split on single spaces, and when there are two to four words the last one
            // is the type. Example: "Open Sans Bold" gives ["Open Sans", "Bold"], and "Roboto"
            // gives ["Roboto", ""]. Five or more words keep only the first word as the name, with
            // an empty type. Consecutive spaces produce empty words that count toward the size.
            // The result always has two elements, so callers can index [0] and [1].
            var name = ""
            var typeName = ""
            try {
                val fontArray = fontName.split(" ".toRegex())
                when (fontArray.size) {
                    4 -> {
                        name = "${fontArray[0]} ${fontArray[1]} ${fontArray[2]}"
                        typeName = fontArray[3]
                    }
                    3 -> {
                        name = "${fontArray[0]} ${fontArray[1]}"
                        typeName = fontArray[2]
                    }
                    2 -> {
                        name = fontArray[0]
                        typeName = fontArray[1]
                    }
                    else -> {
                        name = fontArray[0]
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return arrayOf(name, typeName)
        }
    }


    /**
     * Loads the native library when the Application object is constructed, which is before
     * attachBaseContext. A missing library throws UnsatisfiedLinkError during construction.
     */
    init {
        System.loadLibrary("native-lib")
    }
    /**
     * Returns the same companion instance, so it is likewise valid only after onCreate has run.
     */
    object InstanceHolder {
        @JvmStatic
        fun getInstance(): MyApplication {
            return instance
        }
    }

    @JvmField
    var appContext: Context? = null
    var analytics: FirebaseAnalytics? = null
    val savedItems = ArrayList<SavedItem>()
    /**
     * getTotalUsageTime adds this to the stored total; nothing in this class changes it.
     */
    var usageOffset: Long = 0
    @JvmField
    var calendar: Calendar? = null
    var stateFlag: Boolean = false
    // The workspace editor's background work (WorkspaceRunnable).
    val editorState = unnamed.EditorState()

    /**
     * Runs before onCreate, so it cannot use instance. It chooses the UI language before any
     * resources are read: the stored code if one is set, otherwise the device language when the
     * language list offers it, otherwise the first listed language. The chosen code is written to
     * the default SharedPreferences, set as the JVM default Locale and applied to base's
     * resources, all before super is called.
     */
    override fun attachBaseContext(base: Context?) {
        // A null base is passed straight through with no language setup.
        if (base == null) {
            super.attachBaseContext(null)
            return
        }
        val langauges = LanguageItem().getLangauges(base)
        // These stores are built on base here so the language preference can be read now.
        // StartupTask.onPreExecute replaces them with instances built on the application context.
        userDataStore = PreferencesStore(base)
        contentResponseData = ContentResponseData(base)
        graphicResponseData = GraphicResponseData(base)
        var langPref = userDataStore.getString(Constants2.KEY_LANGUAGE_CODE)
        // The !! throws if the store returns null for the key. Only an empty string triggers the
        // first-run choice.
        if (langPref!!.isEmpty()) {
            // Only the language part is compared. For example, a device locale of pt_BR yields
            // "pt", which must equal a listed languageCode, ignoring case.
            val language = Locale.getDefault().language.lowercase(Locale.ROOT).trim()
            var languageAva = false
            for (i in langauges.indices) {
                if (langauges[i].languageCode.equals(language, true)) {
                    languageAva = true
                }
            }
            if (languageAva) {
                userDataStore.putString(
                    Constants2.KEY_LANGUAGE_CODE,
                    Locale.getDefault().language.lowercase(Locale.ROOT).trim()
                )
                // Stores the display name whose code matches the code just saved; if several
                // entries share that code, the last one wins.
                for (i in langauges.indices) {
                    langPref = userDataStore.getString(Constants2.KEY_LANGUAGE_CODE)
                    if (langPref!!.equals(langauges[i].languageCode, true)) {
                        userDataStore.putString(
                            Constants2.KEY_LANGUAGE_NAME,
                            langauges[i].languageName
                        )
                    }
                }
            } else {
                // Requires a non-empty language list; an empty list throws here.
                userDataStore.putString(Constants2.KEY_LANGUAGE_CODE, langauges[0].languageCode)
                userDataStore.putString(Constants2.KEY_LANGUAGE_NAME, langauges[0].languageName)
            }
        }
        langPref = userDataStore.getString(Constants2.KEY_LANGUAGE_CODE)
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(base)
        // Mirrors the chosen code into the default SharedPreferences under a key separate from the
        // user data store.
        sharedPreferences.edit().putString("Locale.Helper.Selected.Language.StoryStar", langPref).apply()
        val locale = Locale(langPref)
        Locale.setDefault(locale)
        val configuration = Configuration()
        configuration.setLocale(locale)
        // Applied before super.attachBaseContext, so the context handed to the framework already
        // resolves strings in the chosen language.
        base.resources.updateConfiguration(configuration, base.resources.displayMetrics)
        super.attachBaseContext(base)
        // PathUtils is initialised only after super has attached the base context.
        PathUtils.init(base)
    }

    /**
     * True only when the settings mark the update as forced (force == 1) and checkAppUpdate finds
     * the server version above the literal 241. Missing settings, missing update info or a parse
     * error all give false.
     */
    fun isForceUpdate(): Boolean {
        try {
            if (settingContent == null) {
                return false
            }
            if (settingContent?.data?.updates == null) {
                return false
            }
            val updateInfo = settingContent?.data?.updates!!
            val force = updateInfo.force == 1
            if (force) {
                return checkAppUpdate(false)
            } else {
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Counterpart of isForceUpdate for force == 0; any other force value makes both methods return
     * false. Passing false to checkAppUpdate means neither method writes the stored update
     * version.
     */
    fun isSoftUpdate(): Boolean {
        try {
            if (settingContent == null) {
                return false
            }
            if (settingContent?.data?.updates == null) {
                return false
            }
            val updateInfo = settingContent?.data?.updates!!
            val force = updateInfo.force == 0
            if (force) {
                return checkAppUpdate(false)
            } else {
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Re-parses the cached "response_categories" JSON on each call. It returns true only when some
     * entry has this id and status 1. A null response, an empty list, missing data (the NPE is
     * caught) or malformed JSON all yield false.
     */
    fun isCategoryActive(categoryId: Int): Boolean {
        try {
            categoriesResponse = FaqHelper.createGson()
                .fromJson(contentResponseData.getString("response_categories"), ContentResponse::class.java)
            if (categoriesResponse == null) {
                return false
            }
            if (categoriesResponse?.data?.size == 0) {
                return false
            }
            for (i in categoriesResponse?.data!!.indices) {
                if (categoryId == categoriesResponse!!.data!![i].id && categoriesResponse!!.data!![i].status == 1) {
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Returns the update link, or null when the settings or their update block are missing.
     */
    fun getUpdateLink(): String? {
        try {
            if (settingContent == null) {
                return null
            }
            if (settingContent?.data?.updates == null) {
                return null
            }
            val updateInfo = settingContent?.data?.updates!!
            return updateInfo.link
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Parses the server's app_ver as an integer and compares it with the literal 241: "250" gives
     * true and "241" gives false. It asserts non-null settings and update info, and a non-numeric
     * version throws NumberFormatException, so unguarded callers must check first. With
     * showMessage true and a version that differs from the stored one, it saves that version and
     * resets the update dialog count to 0, so counting restarts once per new server version.
     */
    fun checkAppUpdate(showMessage: Boolean): Boolean {
        var newUpdate = false
        val restApiData = settingContent!!.data
        val updateInfo = restApiData.updates!!
        if (241 < Integer.parseInt(updateInfo.app_ver)) {
            newUpdate = true
            if (showMessage) {
                if (userDataStore.getString(Constants2.KEY_UPDATE_VERSION) != settingContent!!.data.updates!!.app_ver) {
                    val restApiData = settingContent!!.data
                    val updateInfo = restApiData.updates!!
                    userDataStore.putString(
                        Constants2.KEY_UPDATE_VERSION,
                        updateInfo.app_ver
                    )
                    userDataStore.putInt(Constants2.KEY_UPDATE_DIALOG_COUNT, 0)
                }
            }
        }
        return newUpdate
    }

    /**
     * Sum of the in-memory offset and the persisted total; with usageOffset at 0, this equals the
     * stored value.
     */
    fun getTotalUsageTime(): Long {
        return usageOffset + userDataStore.getLong(Constants2.KEY_TOTAL_USAGE_TIME)
    }


    /**
     * Explicit getters kept alongside the renamed property getters; each returns the same object
     * as the property.
     */
    fun getAdmobUtils(): AdsManager {
        return admobUtils
    }

    fun getContentResponseData(): ContentResponseData {
        return contentResponseData
    }

    /**
     * Clears Glide's in-memory cache; any failure is printed and ignored.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onAppDestroy() {
        try {
            Glide.get(InstanceHolder.getInstance().getApplicationContext()).clearMemory()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getAppContext(): Context? {
        return appContext
    }

    fun getGraphicResponseData(): GraphicResponseData {
        return graphicResponseData
    }

    fun getUserDataStore(): PreferencesStore {
        return userDataStore
    }

    /**
     * Sets the static instance first so that InstanceHolder and the companion accessors work for
     * everything that follows. It then registers for process lifecycle events, creates the ads
     * manager and starts StartupTask.
     */
    override fun onCreate() {
        super.onCreate()
        instance = this
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
        // Initialised here so that the getInstance()!! call in onLowMemory has a value.
        WeakReferenceRegistry.init(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // On API 28 and later, WebView does not allow several processes to share one data
        // directory. Each secondary process, whose name differs from the package name, therefore
        // gets its own suffix, while the main process keeps the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName: String = Application.getProcessName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        admobUtils = AdsManager(this)
        // Started after instance and admobUtils are set, because the task reads the application
        // through InstanceHolder.
        StartupTask().execute()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // The !! throws if the registry was never initialised.
        val registry = WeakReferenceRegistry.getInstance()!!
        val references = registry.references
        if (references != null) {
            val iterator = references.iterator()
            // Clears every weak reference and removes each one through the iterator, so the
            // collection is not changed outside the iteration; the registry is told once all are
            // gone.
            while (iterator.hasNext()) {
                iterator.next().clear()
                iterator.remove()
            }
            registry.onReferencesCleared()
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Passes the trim level to Glide so its caches shrink to match.
        Glide.get(this).trimMemory(level)
    }

    /**
     * Returns the first promo entry with status 1 whose package is not installed. A package counts
     * as installed when it has a launch intent that resolves to at least one activity. A null
     * promoItem, an empty list or all targets installed give null. A null package name throws
     * inside the try and ends the search with null.
     */
    fun getPendingPromo(): ContentData? {
        try {
            if (promoItem == null) {
                return null
            }
            if (promoItem!!.data.size > 0) {
                val appList = promoItem!!.data
                if (appList.size > 0) {
                    for (i in appList.indices) {
                        if (appList[i].status == 1) {
                            // An app counts as installed when it has a resolvable launch activity
                            val packageManager = applicationContext.packageManager
                            val launchIntent = packageManager.getLaunchIntentForPackage(appList[i].pacakge!!)
                            val installed = if (launchIntent == null) {
                                false
                            } else {
                                packageManager.queryIntentActivities(
                                    launchIntent,
                                    PackageManager.MATCH_DEFAULT_ONLY
                                ).isNotEmpty()
                            }
                            if (!installed) {
                                return appList[i]
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Looks only at the first sale entry. It returns that entry unless the stored country code
     * matches one of its sale_countries, in which case it returns null. Example: with
     * sale_countries [IN, BR], a stored code "br " gives null and "us" gives the sale. Missing
     * settings or a missing or empty sale list also give null.
     */
    fun getActiveSale(): Sale? {
        if (settingContent == null) {
            return null
        }
        if (settingContent!!.data.sale == null) {
            return null
        }
        if (settingContent!!.data.sale!!.size == 0) {
            return null
        }
        if (isCountryOnSale(settingContent!!.data.sale!![0].sale_countries)) {
            return null
        } else {
            return settingContent!!.data.sale!![0]
        }
    }

    fun getAppShareData(): ContentData? {
        try {
            // The null-safe chain gives null when the settings or their data are absent.
            return settingContent?.data?.appshare
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * True when the trimmed stored country code equals, ignoring case, any code in
     * extras.sale_countries. Missing settings, extras or list give false. The !! on the stored
     * code throws if the store returns null.
     */
    fun isInSaleCountries(): Boolean {
        if (settingContent == null) {
            return false
        }
        if (settingContent!!.data.extras == null) {
            return false
        }
        if (settingContent!!.data.extras!!.sale_countries != null) {
            for (i in settingContent!!.data.extras!!.sale_countries!!.indices) {
                val countryCode = userDataStore.getString(Constants2.KEY_COUNTRY_CODE)!!
                if (countryCode.trim().equals(
                        settingContent!!.data.extras!!.sale_countries!![i].code, true
                    )
                ) {
                    return true
                }
            }
            return false
        } else {
            return false
        }
    }

    fun isSetupDone(): Boolean {
        return userDataStore.getBoolean(Constants2.KEY_SETUP_DONE)
    }

    /** The same pro flag for callers that read it as a property. */
    val isSetupDone: Boolean
        @JvmName("isSetupDoneValue") get() = isSetupDone()

    /**
     * Uses the same trimmed, case-insensitive comparison against the given list; a null or empty
     * list gives false.
     */
    fun isCountryOnSale(codes: kotlin.collections.ArrayList<SaleCountries>?): Boolean {
        if (codes == null) {
            return false
        }
        if (codes.size > 0) {
            for (i in codes.indices) {
                val countryCode = userDataStore.getString(Constants2.KEY_COUNTRY_CODE)!!
                if (countryCode.trim().equals(
                        codes[i].code, true
                    )
                ) {
                    return true
                }
            }
            return false
        } else {
            return false
        }
    }

    /**
     * Checks the first sale entry, as getActiveSale does. When the stored country is not in its
     * sale_countries, it resets the sale-shown flag to false and returns true. Otherwise, or when
     * there is no sale data, it returns false and writes nothing.
     */
    fun hideSaleIfExcluded(): Boolean {
        if (settingContent == null) {
            return false
        }
        if (settingContent!!.data.sale == null) {
            return false
        }
        if (settingContent!!.data.sale!!.size == 0) {
            return false
        }
        if (!isCountryOnSale(settingContent!!.data.sale!![0].sale_countries)) {
            userDataStore.putBoolean(Constants2.KEY_SALE_SHOWN, false)
            return true
        } else {
            return false
        }
    }

    /**
     * Unlike isForceUpdate and isSoftUpdate, this ignores the force flag and only asks
     * checkAppUpdate whether the server version exceeds 241.
     */
    fun isUpdateAvailable(): Boolean {
        try {
            if (settingContent == null) {
                return false
            }
            if (settingContent?.data?.updates == null) {
                return false
            }
            return checkAppUpdate(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun isUserSyncEnabled(): Boolean {
        try {
            if (settingContent == null) {
                return false
            }
            // Only a user_sync value of exactly 1 enables sync.
            return settingContent!!.data.user_sync == 1
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Rebuilds the font cache only while it is empty. It loads every FontTable row, attaches each
     * non-blank family's FontTypeTable rows by fontId and creates a Typeface from each type's file
     * path. A non-empty cache is returned unchanged.
     */
    fun loadFontTables(): ArrayList<FontTable> {
        try {
            // Runs on every call, before the cache check, so IBMPlexSans family rows are removed
            // even when the cache is not rebuilt; their type rows are not deleted here.
            Delete.from(FontTable::class.java).where("fontName='IBMPlexSans'").execute()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (fontTables.size == 0) {
            try {
                fontTables = Select.from(FontTable::class.java).fetch() as ArrayList<FontTable>
            } catch (e: Exception) {
                fontTables = ErrorResultHelper.createFailure(e)
            }
            for (i in fontTables.indices) {
                // Families with blank names stay in the list but get no type list and no
                // typefaces.
                if (fontTables[i].fontName.trim().isNotEmpty()) {
                    var fontFormats: List<FontTypeTable>
                    val id: Long = fontTables[i].id
                    try {
                        fontFormats = Select.from(FontTypeTable::class.java).where("fontId='$id'").fetch() as ArrayList<FontTypeTable>
                    } catch (e: Exception) {
                        fontFormats = ErrorResultHelper.createFailure(e)
                    }
                    fontTables[i].setFontTypesList(fontFormats)
                    for (j in fontTables[i].getFontTypesList().indices) {
                        // Paths containing ".nomedia", in any case, are skipped so no typeface is
                        // built from that file; those types stay in the list without a typeface.
                        if (!fontTables[i].getFontTypesList()[j].fontPath.contains(".nomedia", true)) {
                            fontTables[i].getFontTypesList()[j].setMTypeface(
                                Typeface.createFromFile(
                                    File(
                                        fontTables[i].getFontTypesList()[j].fontPath
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
        return fontTables
    }

    /**
     * Indexes every file in the font directory. Each file name without its extension is split into
     * family and type, the family row is reused or created, and a type row pointing at the file is
     * saved unless that family already has the type. The cache is not touched, so StartupTask
     * calls loadFontTables afterwards. A missing directory (listFiles returns null) does nothing,
     * and any exception stops the scan.
     */
    fun importFontsFromDir() {
        try {
            val files = StorageHelper.getFontDirectory(getApplicationContext()).listFiles();
            if (files != null) {
                for (i in files.indices) {
                    val fontName = FileHelper.getNameWithoutExtension(files[i])
                    val fontArray = splitFontName(fontName)
                    var fontTable: FontTable?
                    var fontTableId: Long = -1
                    if (ClockProvider.isFontExist(fontArray[0])) {
                        fontTable = ClockProvider.getFontByName(fontArray[0])
                        fontTableId = fontTable?.id ?: -1L
                    } else {
                        fontTable = FontTable()
                        fontTable.fontName = fontArray[0]
                        fontTable.save()
                        fontTableId = fontTable.id
                    }

                    if (fontTableId != -1L) {
                        if (!ClockProvider.isFontTypeExist(fontArray[1], fontTableId)) {
                            val fontTypeTable = FontTypeTable()
                            fontTypeTable.fontId = fontTableId
                            fontTypeTable.typeName = fontArray[1]
                            fontTypeTable.fontPath = files[i].absolutePath
                            fontTypeTable.save()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Startup work launched from onCreate. onPreExecute prepares the stores, analytics and the
     * database; doInBackground migrates templates and prepares fonts; onPostExecute sets up
     * OneSignal. doInBackground relies on the stores and the database that onPreExecute sets up.
     */
    inner class StartupTask : CoroutineAsyncTask<Void, Any, Any>() {
        override fun onPreExecute() {
            userDataStore =
                PreferencesStore(InstanceHolder.getInstance().getApplicationContext())
            contentResponseData =
                ContentResponseData(InstanceHolder.getInstance().getApplicationContext())
            graphicResponseData =
                GraphicResponseData(InstanceHolder.getInstance().getApplicationContext())
            // Only encoding and algorithm failures are rethrown, as IllegalStateException, so
            // startup stops when no device id can be derived.
            try {
                val deviceId: String =
                    CoreComponent.getDeviceId(
                        InstanceHolder.getInstance().getApplicationContext()
                    )
                userDataStore.putString(Constants2.KEY_DEVICE_ID, deviceId)
            } catch (ex: UnsupportedEncodingException) {
                throw IllegalStateException("Could not determine device identifier", ex)
            } catch (ex: NoSuchAlgorithmException) {
                throw IllegalStateException("Could not determine device identifier", ex)
            }
            try {
                analytics = FirebaseAnalytics.getInstance(InstanceHolder.getInstance().getApplicationContext())
                analytics?.setAnalyticsCollectionEnabled(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // Registers thirteen model classes and one migration per version step, from 1→2
                // through 11→12. A failure here is only printed, which leaves later queries
                // without an initialised database.
                val databaseConfig = DatabaseConfig.Builder(AppDatabase::class.java)
                    .addModelClasses(
                        FontTable::class.java,
                        FontTypeTable::class.java,
                        OldTemplateTable::class.java,
                        TemplateSubCategoryTable::class.java,
                        DraftTemplateTable::class.java,
                        StickerCategoryTable::class.java,
                        StickerTable::class.java,
                        PaletteTable::class.java,
                        PaletteColorTable::class.java,
                        UserFontTable::class.java,
                        UserLogoTable::class.java,
                        TemplateTable::class.java,
                        WeekTemplateTable::class.java
                    )
                    .addMigrations(
                        Migration1To2(),
                        Migration2To3(),
                        Migration3To4(),
                        Migration4To5(),
                        Migration5To6(),
                        Migration6To7(),
                        Migration7To8(),
                        Migration8To9(),
                        Migration9To10(),
                        Migration10To11(),
                        Migration11To12()
                    )
                    .build()

                val reActiveConfig = ReActiveConfig.Builder(this@MyApplication)
                    .addDatabaseConfigs(databaseConfig)
                    .build()

                ReActiveAndroid.init(reActiveConfig)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        override fun doInBackground(vararg p0: Void?): Any? {
            // Copies every OldTemplateTable row into TemplateTable once, inside a single
            // transaction. The done flag is saved only after the transaction is marked successful.
            // If any row fails, the transaction ends unmarked and the flag stays false, so the
            // copy is tried again on the next start. The old rows are left in place.
            var doneTemplateMigration = userDataStore.getBoolean(Constants2.KEY_TEMPLATE_MIGRATION_DONE)
            if (!doneTemplateMigration) {
                try {
                    ReActiveAndroid.getDatabase(AppDatabase::class.java).beginTransaction()
                    val oldTemplateTables: List<OldTemplateTable> =
                        Select.from(OldTemplateTable::class.java).fetch()
                    for (i in oldTemplateTables.indices) {
                        val oldTemplateTable = oldTemplateTables[i]
                        val templateTable = TemplateTable()
                        templateTable.serverId = oldTemplateTable.getServerId()
                        templateTable.categoryId = oldTemplateTable.getCategoryId()
                        templateTable.categoryName = oldTemplateTable.getCategoryName()
                        templateTable.subCategoryId = oldTemplateTable.getSubCategoryId()
                        templateTable.subCategoryName = oldTemplateTable.getSubCategoryName()
                        templateTable.templateName = oldTemplateTable.getTemplateName()
                        templateTable.packExist = oldTemplateTable.getPackExist()
                        templateTable.new_created_at = oldTemplateTable.getNew_created_at()
                        templateTable.updated_at = oldTemplateTable.getUpdated_at()
                        templateTable.server_updated_at = oldTemplateTable.getServer_updated_at()
                        templateTable.paid_at = oldTemplateTable.getPaid_at()
                        templateTable.isPortrait = oldTemplateTable.isPortrait()
                        templateTable.isPaid = oldTemplateTable.isPaid()
                        templateTable.isLock = oldTemplateTable.isLock()
                        templateTable.isFavorite = oldTemplateTable.isFavorite()
                        templateTable.favorites_at = oldTemplateTable.getFavorites_at()
                        templateTable.json = oldTemplateTable.getJson()
                        templateTable.updateAvailable = oldTemplateTable.getUpdateAvailable()
                        templateTable.deleteEntry = oldTemplateTable.getDeleteEntry()
                        templateTable.save()
                    }
                    ReActiveAndroid.getDatabase(AppDatabase::class.java).getWritableDatabase().setTransactionSuccessful()
                    doneTemplateMigration = true
                    userDataStore.putBoolean(Constants2.KEY_TEMPLATE_MIGRATION_DONE, doneTemplateMigration)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                } finally {
                    ReActiveAndroid.getDatabase(AppDatabase::class.java).endTransaction()
                }
            }
            try {
                val context: Context =
                    InstanceHolder.getInstance().getApplicationContext()
                // When the stored font version is below Constants2.FONT_VERSION, the font
                // directory and all FontTable and FontTypeTable rows are wiped so the fonts are
                // rebuilt below.
                val fontUpdateVersion: Int = userDataStore.getInt(Constants2.KEY_FONT_VERSION)
                if (fontUpdateVersion < Constants2.FONT_VERSION) {
                    userDataStore.putInt(Constants2.KEY_FONT_VERSION, 0)
                    StorageHelper.deleteRecursively(StorageHelper.getFontDirectory(context))
                    try {
                        val from = Delete.from(FontTable::class.java)
                        from.execute()
                        val from1 = Delete.from(FontTypeTable::class.java)
                        from1.execute()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs even if the version check threw. With zero or one file in the font
                // directory, the bundled fonts are installed there; with two or more, the files
                // are indexed into the database and the cache is loaded. After a wipe the
                // directory is empty, so installation takes place.
                try {
                    val files = StorageHelper.getFontDirectory(
                        InstanceHolder.getInstance().getApplicationContext()
                    ).listFiles()
                    // listFiles returns null when the directory is missing or unreadable, and that
                    // case is handled like an empty directory.
                    if (files == null || files.size == 0) {
                        StorageHelper.installFonts(
                            InstanceHolder.getInstance().getApplicationContext(), StorageHelper.getFontDirectory(
                                InstanceHolder.getInstance().getApplicationContext()
                            ).absolutePath
                        )
                    } else if (files.size == 1) {
                        StorageHelper.installFonts(
                            InstanceHolder.getInstance().getApplicationContext(), StorageHelper.getFontDirectory(
                                InstanceHolder.getInstance().getApplicationContext()
                            ).absolutePath
                        )
                    } else {
                        importFontsFromDir()
                        loadFontTables()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return null
        }

        /**
         * Configures OneSignal with logging off, the app id from string resources, location
         * sharing off, handlers for opened and foreground notifications, and permission and
         * subscription observers. It then stores the current push token and OneSignal user id when
         * they are known. Any failure is printed, and the app continues without push setup.
         */
        override fun onPostExecute(result: Any?) {
            try {
                OneSignal.setLogLevel(
                    OneSignal.LOG_LEVEL.NONE,
                    OneSignal.LOG_LEVEL.NONE
                )
                OneSignal.initWithContext(InstanceHolder.getInstance())
                OneSignal.setAppId(InstanceHolder.getInstance().getString(ResString.onesignal_app_id))
                OneSignal.setLocationShared(false)
                OneSignal.setNotificationOpenedHandler(
                    OneSignalNotificationOpenHandler(
                        InstanceHolder.getInstance()
                    )
                )
                OneSignal.setNotificationWillShowInForegroundHandler(
                    OneSignalNotificationForegroundHandler(
                        InstanceHolder.getInstance()
                    )
                )
                // Passing false keeps the subscription when the user turns notifications off.
                OneSignal.unsubscribeWhenNotificationsAreDisabled(false)
                OneSignal.addPermissionObserver(PermissionObserver())
                OneSignal.addSubscriptionObserver(MultiTypeHandler(6))


                // Device state may be null, or may lack a token or id, right after init. Each
                // value is stored only when present; otherwise the previously stored value stays.
                val deviceState = OneSignal.getDeviceState()

                if (deviceState != null) {
                    if (deviceState.pushToken != null) {
                        InstanceHolder.getInstance().userDataStore.putString(
                            Constants2.KEY_PUSH_TOKEN,
                            OneSignal.getDeviceState()!!.pushToken
                        )
                    }
                    if (deviceState.userId != null) {
                        InstanceHolder.getInstance().userDataStore.putString(
                            Constants2.KEY_ONESIGNAL_USER_ID,
                            OneSignal.getDeviceState()!!.userId
                        )
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }


    }
}
