/*
 * Runs the app's launch screen: it binds the splash layout by hand, resets several stored values,
 * migrates the notification setting once, starts the country and content view-model requests,
 * configures the Facebook SDK, and launches a background coroutine that prepares two directories.
 * The coroutine scope combines a per-activity Job, the main dispatcher and a handler that drops
 * failures; the Job must exist before any launch and is cancelled in onDestroy. A pre-draw
 * listener holds back drawing until the coroutine sets isReadyToDraw. The coroutine then posts
 * timeoutRunnable on the main-thread handler with a 1500 ms delay, and a back press removes that
 * pending runnable and finishes.
 */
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
import unnamed.BillingBaseActivity
import unnamed.Constants
import unnamed.DelayedRunnable
import unnamed.LayoutProgressBinding
import unnamed.ViewIds
import unnamed.SnackbarStyle
import androidx.viewbinding.ViewBindings
import androidx.core.content.ContextCompat
import unnamed.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import androidx.activity.OnBackPressedCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.FacebookSdk
import com.skydoves.colorpickerview.preference.ColorPickerPreferenceManager
import com.facebook.appevents.AppEventsLogger
import kotlinx.coroutines.CoroutineDispatcher
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import unnamed.Constants as Constants2
import unnamed.ViewIds as ResourceIds

class SplashActivity : BillingBaseActivity(), CoroutineScope {
    lateinit var binding: LayoutProgressBinding
    var isReadyToDraw: Boolean = false
    lateinit var contentViewModel: ContentViewModel
    lateinit var countryViewModel: CountryViewModel
    lateinit var job: Job
    val exceptionHandler = SplashExceptionHandler()

    /**
     * The getter rebuilds the context from job on every access, so reading it before job is
     * assigned in onCreate throws for the uninitialized lateinit. Dispatchers.Main is the
     * dispatcher for launched coroutines unless a launch call passes its own.
     */
    override val coroutineContext: kotlin.coroutines.CoroutineContext
        get() {
            val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
            val mainDispatcher = Dispatchers.Main
            return job.plus(mainDispatcher).plus(exceptionHandler)
        }

    class SplashExceptionHandler() :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        /**
         * Because this element is part of coroutineContext, an exception thrown in a launched
         * coroutine lands here instead of in the thread's uncaught handler. If separateTask fails
         * before setting isReadyToDraw, the flag stays false and the pre-draw listener keeps
         * returning false.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Failures of the splash coroutines are ignored.
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * binds to the main looper. Runnables posted from the Default dispatcher therefore run on the
     * main thread.
     */
    val handler =
        Handler()

    val timeoutRunnable = DelayedRunnable(1, this)

    val backPressedCallback = object :
        OnBackPressedCallback(true) {
        // Removing the pending runnable first keeps it from running after the activity has
        // finished; if it was never posted, removeCallbacks does nothing.
        override fun handleOnBackPressed() {
            handler.removeCallbacks(timeoutRunnable)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isReadyToDraw = false
        val sdkVersion = Build.VERSION.SDK_INT
        // The system splash stays visible for as long as the given keep-on-screen condition
        // reports true.
        val splashScreen: SplashScreen = installSplashScreen()
        splashScreen.setKeepOnScreenCondition(
            SnackbarStyle(
                3
            )
        )
        // Each required child is looked up by id, and id holds the most recent lookup. If
        // imageViewSplash is missing, the exception at the end names imageViewSplash; if only the
        // progress bar is missing, it names progressBarSplash.
        val inflate: View = this.getLayoutInflater().inflate(R.layout.activity_splash, null, false)
        var id: Int = ResourceIds.imageViewSplash
        val imageViewSplash: AppCompatImageView? =
            ViewBindings.findChildViewById(inflate, id) as AppCompatImageView?
        if (imageViewSplash != null) {
            val constraintLayoutSplash: ConstraintLayout =
                inflate as ConstraintLayout
            id = ResourceIds.progressBarSplash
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
                // Runs on Dispatchers.Default through the launch below. isReadyToDraw is set only
                // after both directory calls return, and the 1500 ms delay counts from then, not
                // from onCreate.
                val separateTask: suspend CoroutineScope.() -> Unit = {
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
                    // Returning false cancels the current frame, so nothing is drawn while the
                    // flag is false. Once it is true, the listener removes itself, so later frames
                    // skip this check.
                    override fun onPreDraw(): Boolean {
                        if (isReadyToDraw) {
                            (binding.rootLayout as ConstraintLayout).viewTreeObserver.removeOnPreDrawListener(this)
                        }
                        return isReadyToDraw
                    }
                })
                // Assigned before the launch call further down, because coroutineContext reads
                // job.
                job = Job()
                MyApplication.instance.contentResponseData.setString(Constants.CONTENT_RESPONSE_KEY, "");
                val storeSelect = ColorPickerPreferenceManager.getInstance(getActivity())
                // Every entry in the colour picker's preference file (the saved selections) is
                // removed on each launch, not just selected keys.
                storeSelect.clearSavedAllData()
                // Resets the stored long to 0 on every launch.
                mStoreUserData.putLong(Constants.STORED_LONG_KEY, 0)
                // POST_NOTIFICATIONS is a runtime permission from API 33, so older devices skip
                // the migration. It runs once: afterwards IS_NOTIFICATION_MIGRATE is true and the
                // block is skipped. For example, a denied permission stores
                // IS_NOTIFICATION_ENABLED as false, so disablePush receives true.
                if (sdkVersion >= 33) {
                    if (!MyApplication.getInstance().userDataStore.getBoolean("IS_NOTIFICATION_MIGRATE")) {
                        val checkPermission = ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS")
                        if (checkPermission == PackageManager.PERMISSION_GRANTED) {
                            MyApplication.getInstance().userDataStore.putBoolean("IS_NOTIFICATION_ENABLED", true)
                        } else {
                            MyApplication.getInstance().userDataStore.putBoolean("IS_NOTIFICATION_ENABLED", false)
                        }
                        MyApplication.getInstance().userDataStore.putBoolean("IS_NOTIFICATION_MIGRATE", true)
                        OneSignal.disablePush(MyApplication.getInstance().userDataStore.getBoolean(
                            "IS_NOTIFICATION_ENABLED").not())
                    }
                }
                // Both view models are scoped to this activity, so their results last only as long
                // as the splash activity, including across configuration changes.
                countryViewModel = ViewModelProvider(this)[CountryViewModel::class.java]
                contentViewModel = ViewModelProvider(this)[ContentViewModel::class.java]
                countryViewModel.getCountryDetails()
                contentViewModel.categoryData()
                // Each setting is enabled and saved, or the store is initialized first.
                if (!CrashShieldHandler.isObjectCrashing(FacebookSdk::class.java)) {
                    try {
                        FacebookSdk.setAutoInitEnabled(true)
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, FacebookSdk::class.java)
                    }
                }
                FacebookSdk.fullyInitialize()
                FacebookSdk.fullyInitialize()
                if (!CrashShieldHandler.isObjectCrashing(FacebookSdk::class.java)) {
                    try {
                        FacebookSdk.setAutoLogAppEventsEnabled(true)
                    } catch (th2: Throwable) {
                        CrashShieldHandler.handleThrowable(th2, FacebookSdk::class.java)
                    }
                }
                AppEventsLogger.activateApp(FacebookSdk.getApplicationContext() as Application, FacebookSdk.getApplicationId())
                FacebookSdk.setIsDebugEnabled(false)
                FacebookSdk.addLoggingBehavior(LoggingBehavior.REQUESTS)
                FacebookSdk.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS)
                FacebookSdk.addLoggingBehavior(LoggingBehavior.INCLUDE_RAW_RESPONSES)
                FacebookSdk.addLoggingBehavior(LoggingBehavior.CACHE)
                FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
                FacebookSdk.addLoggingBehavior(LoggingBehavior.DEVELOPER_ERRORS)
                FacebookSdk.addLoggingBehavior(LoggingBehavior.GRAPH_API_DEBUG_WARNING)
                FacebookSdk.addLoggingBehavior(LoggingBehavior.GRAPH_API_DEBUG_INFO)

                if (!CrashShieldHandler.isObjectCrashing(FacebookSdk::class.java)) {
                    try {
                        FacebookSdk.setAdvertiserIDCollectionEnabled(true)
                    } catch (th3: Throwable) {
                        CrashShieldHandler.handleThrowable(th3, FacebookSdk::class.java)
                    }
                }
                // Dispatchers.Default replaces the main dispatcher from coroutineContext for this
                // coroutine only; job and exceptionHandler still apply, so onDestroy cancels it.
                launch(
                    Dispatchers.Default,
                    block = separateTask
                )
                // store and prefsStore are the same object. Before the toggle is written, its
                // preferences field is reloaded from the private preference file named prefsName
                // (mode 0 is private).
                val store = mStoreUserData
                val toggleKey = Constants2.LAUNCH_TOGGLE_KEY
                val prefsStore = mStoreUserData
                val sharedPreferences: SharedPreferences =
                    prefsStore.parentActivity.getSharedPreferences(prefsStore.prefsName, 0)
                prefsStore.preferences = sharedPreferences

                // Flips the stored flag on each launch and reads true when the flag is absent: the
                // first launch stores false, the next stores true, and so on.
                store.putBoolean(toggleKey, !sharedPreferences.getBoolean(toggleKey, true))
                return
            }
        }
        // Reached only when a required child is missing; getResourceName turns the last looked-up
        // id into its resource name for the message.
        val name: String = inflate.getResources().getResourceName(id)
        throw java.lang.NullPointerException("Missing required view with ID: ".plus(name))
    }

    override fun onDestroy() {
        // Cancelling the job cancels the coroutines launched in this scope.
        job.cancel(null)
        super.onDestroy()
    }

    companion object {
        const val INIT_VALUE: Int = 0
    }
}
