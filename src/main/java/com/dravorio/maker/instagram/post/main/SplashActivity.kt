package com.dravorio.maker.instagram.post.main

import android.app.Application
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.facebook.LoggingBehavior
import com.onesignal.OneSignal
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.viewmodels.ContentViewModel
import com.dravorio.maker.instagram.post.viewmodels.CountryViewModel
import com.dravorio.maker.instagram.post.views.progress.RoundedHorizontalProgressBar
import kotlin.coroutines.CoroutineContext
import unnamed.AbstractContextElement
import unnamed.AppContextHolder
import unnamed.AppDefaults
import unnamed.AppEventsActivator
import unnamed.BillingBaseActivity
import unnamed.CancellableJob
import unnamed.Constants
import unnamed.CoroutineContextProvider
import unnamed.CoroutineDispatcher2
import unnamed.CoroutineUtils
import unnamed.CrashGuard
import unnamed.DelayedRunnable
import unnamed.ExceptionHandler
import unnamed.LayoutProgressBinding
import unnamed.ModernSplashScreenHelper
import unnamed.ViewIds
import unnamed.SnackbarStyle
import unnamed.SplashScreenHelper
import unnamed.UserSettingStore
import androidx.viewbinding.ViewBindings
import androidx.core.content.ContextCompat
import unnamed.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import androidx.activity.OnBackPressedCallback

/**
 * Splash screen that clears some stored state, starts the first data loads and turns on the events
 * SDK settings. It holds its first frame until the background directory setup has finished.
 */
class SplashActivity : BillingBaseActivity(), CoroutineContextProvider {
    lateinit var binding: LayoutProgressBinding
    var isReadyToDraw: Boolean = false
    lateinit var contentViewModel: ContentViewModel
    lateinit var countryViewModel: CountryViewModel
    lateinit var job: CancellableJob
    val exceptionHandler = SplashExceptionHandler()

    /**
     * The job is lateinit and is only set during onCreate, so this context must not be used before
     * then. The exception handler is added so splash coroutine failures are ignored rather than
     * rethrown.
     */
    override fun getCoroutineContext(): kotlin.coroutines.CoroutineContext {
        val defaultDispatcher: CoroutineDispatcher2 = AppDefaults.defaultIndicatorOptions
        val mainDispatcher = Dispatchers.Main
        return job.plus(mainDispatcher).plus(exceptionHandler)
    }

    class SplashExceptionHandler() :
        AbstractContextElement(ExceptionHandler.Key),
        ExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Failures of the splash coroutines are ignored.
        }
    }

    val handler =
        Handler()

    val timeoutRunnable = DelayedRunnable(1, this)

    /**
     * Removing the pending runnable stops it from firing after the activity has finished.
     */
    val backPressedCallback = object :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handler.removeCallbacks(timeoutRunnable)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This stays false until separateTask completes. Until then the pre-draw listener cancels
        // every frame.
        isReadyToDraw = false
        val sdkVersion = Build.VERSION.SDK_INT
        // On API 31 and higher the platform splash screen helper is used.
        val splashScreenHelper: SplashScreenHelper =
            if (sdkVersion >= 31) ModernSplashScreenHelper(this) else SplashScreenHelper(this)
        splashScreenHelper.applySplashTheme()
        splashScreenHelper.setSplashScreenCallback(
            SnackbarStyle(
                3
            )
        )
        // The binding is built by hand. `id` always holds the last view looked up, so a failed
        // lookup reports that view's resource name.
        val inflate: View = this.getLayoutInflater().inflate(R.layout.activity_splash, null, false)
        var id: Int = ViewIds.imageViewSplash
        val imageViewSplash: AppCompatImageView? =
            ViewBindings.findChildViewById(inflate, id) as AppCompatImageView?
        if (imageViewSplash != null) {
            val constraintLayoutSplash: ConstraintLayout =
                inflate as ConstraintLayout
            id = ViewIds.progressBarSplash
            val progressBarSplash: RoundedHorizontalProgressBar? =
                ViewBindings.findChildViewById(inflate, id) as RoundedHorizontalProgressBar?
            if (progressBarSplash != null) {
                val viewBinding: LayoutProgressBinding = LayoutProgressBinding(
                    (constraintLayoutSplash as ConstraintLayout?)!!,
                    (imageViewSplash as AppCompatImageView?)!!,
                    (constraintLayoutSplash as ConstraintLayout?)!!,
                    (progressBarSplash as RoundedHorizontalProgressBar?)!!,
                    1
                )
                binding = viewBinding
                // isReadyToDraw is set only after both directories have been ensured. The 1500 ms
                // timeout is counted from that point, not from onCreate.
                val separateTask: suspend CoroutineContextProvider.() -> Unit = {
                    ensureSaveDirectory()
                    ensurePicturesDirectory()
                    isReadyToDraw = true
                    handler.postDelayed(
                        timeoutRunnable, 1500
                    )
                }
                setContentView(constraintLayoutSplash)
                onBackPressedDispatcher.addCallback(this, backPressedCallback)
                // Keeps the splash screen visible until the background task has finished.
                (binding.rootLayout as ConstraintLayout).viewTreeObserver.addOnPreDrawListener(object :
                    ViewTreeObserver.OnPreDrawListener {
                    // Returning false cancels the draw. Once ready, the listener removes itself so
                    // it no longer runs on later frames.
                    override fun onPreDraw(): Boolean {
                        if (isReadyToDraw) {
                            (binding.rootLayout as ConstraintLayout).viewTreeObserver.removeOnPreDrawListener(this)
                        }
                        return isReadyToDraw
                    }
                })
                // The job must exist before launchTask, because getCoroutineContext reads it.
                // onDestroy also cancels it.
                job = Job()
                // The cached content response is reset to an empty string on every launch.
                MyApplication.instance.contentResponseData.setString(Constants.CONTENT_RESPONSE_KEY, "");
                val storeSelect =
                    activity.getSharedPreferences(mStoreUserData1.preferenceName as String, MODE_PRIVATE)
                // Every entry in this preference file is removed on each launch, not just selected
                // keys.
                storeSelect.edit().clear().apply()
                getUserStore().putLong(Constants.STORED_LONG_KEY, 0)
                // From API 33 on, notifications need the POST_NOTIFICATIONS runtime permission.
                // The current grant is copied into IS_NOTIFICATION_ENABLED only once, guarded by
                // IS_NOTIFICATION_MIGRATE, and push is disabled when it is not granted.
                if (sdkVersion >= 33) {
                    if (!MyApplication.instance.userDataStore.getBoolean("IS_NOTIFICATION_MIGRATE")) {
                        val checkPermission = ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS")
                        if (checkPermission == PackageManager.PERMISSION_GRANTED) {
                            MyApplication.instance.userDataStore.putBoolean("IS_NOTIFICATION_ENABLED", true)
                        } else {
                            MyApplication.instance.userDataStore.putBoolean("IS_NOTIFICATION_ENABLED", false)
                        }
                        MyApplication.instance.userDataStore.putBoolean("IS_NOTIFICATION_MIGRATE", true)
                        OneSignal.disablePush(MyApplication.instance.userDataStore.getBoolean(
                            "IS_NOTIFICATION_ENABLED").not())
                    }
                }
                // These requests start while the splash is still showing.
                countryViewModel = ViewModelProvider(this)[CountryViewModel::class.java]
                contentViewModel = ViewModelProvider(this)[ContentViewModel::class.java]
                countryViewModel.getCountryDetails()
                contentViewModel.categoryData()
                // Each setting is enabled and saved, or the store is initialized first.
                if (!CrashGuard.isDisabled(UserSettingStore::class.java)) {
                    try {
                        val setting = UserSettingStore.startupSetting
                        setting.value = true
                        setting.lastUpdated = System.currentTimeMillis()
                        if (UserSettingStore.initialized.get()) {
                            UserSettingStore.storeSetting(setting)
                        } else {
                            UserSettingStore.initialize()
                        }
                    } catch (th: Throwable) {
                        CrashGuard.handle(UserSettingStore::class.java, th)
                    }
                }
                AppContextHolder.autoInitEnabled = true
                AppContextHolder.autoInitEnabled = true
                if (!CrashGuard.isDisabled(UserSettingStore::class.java)) {
                    try {
                        val setting = UserSettingStore.eventsSetting
                        setting.value = true
                        setting.lastUpdated = System.currentTimeMillis()
                        if (UserSettingStore.initialized.get()) {
                            UserSettingStore.storeSetting(setting)
                        } else {
                            UserSettingStore.initialize()
                        }
                    } catch (th2: Throwable) {
                        CrashGuard.handle(UserSettingStore::class.java, th2)
                    }
                }
                // Activation comes after the startup and events settings have been enabled above.
                AppEventsActivator.activate(AppContextHolder.getContext() as Application, AppContextHolder.getAppId())
                AppContextHolder.loggingEnabled = false
                AppContextHolder.addLoggingBehavior(LoggingBehavior.REQUESTS)
                AppContextHolder.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS)
                AppContextHolder.addLoggingBehavior(LoggingBehavior.INCLUDE_RAW_RESPONSES)
                AppContextHolder.addLoggingBehavior(LoggingBehavior.CACHE)
                AppContextHolder.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
                AppContextHolder.addLoggingBehavior(LoggingBehavior.DEVELOPER_ERRORS)
                AppContextHolder.addLoggingBehavior(LoggingBehavior.GRAPH_API_DEBUG_WARNING)
                AppContextHolder.addLoggingBehavior(LoggingBehavior.GRAPH_API_DEBUG_INFO)

                if (!CrashGuard.isDisabled(UserSettingStore::class.java)) {
                    try {
                        val setting = UserSettingStore.trackingSetting
                        setting.value = true
                        setting.lastUpdated = System.currentTimeMillis()
                        if (UserSettingStore.initialized.get()) {
                            UserSettingStore.storeSetting(setting)
                        } else {
                            UserSettingStore.initialize()
                        }
                    } catch (th3: Throwable) {
                        CrashGuard.handle(UserSettingStore::class.java, th3)
                    }
                }
                // Launched last, after the views are bound and the job exists.
                CoroutineUtils.launchTask(
                    this,
                    AppDefaults.defaultIndicatorOptions,
                    separateTask,
                    2
                )
                val store = getUserStore()
                val toggleKey = Constants.LAUNCH_TOGGLE_KEY
                val prefsStore = getUserStore()
                val sharedPreferences: SharedPreferences =
                    prefsStore.getAppContext().getSharedPreferences(prefsStore.prefsName, 0)
                // The store gets freshly loaded preferences before the toggle is read.
                prefsStore.preferences = sharedPreferences

                // The value flips on each launch. With the default of true, the first launch
                // stores false, the next stores true, and so on.
                store.putBoolean(toggleKey, !sharedPreferences.getBoolean(toggleKey, true))
                return
            }
        }
        // Reached only when a required child view was not found.
        val name: String = inflate.getResources().getResourceName(id)
        throw java.lang.NullPointerException("Missing required view with ID: ".plus(name))
    }

    override fun onDestroy() {
        // Pending splash coroutines are cancelled along with the activity.
        job.cancel(null)
        super.onDestroy()
    }

    companion object {
        const val INIT_VALUE: Int = 0
    }
}
