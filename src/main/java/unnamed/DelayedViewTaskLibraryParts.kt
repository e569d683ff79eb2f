// androidx (toolbar overflow, content-loading bar) and Firebase Messaging internals that the decompiler
// merged into DelayedViewTask.kt. The app does not use them; this file is left out of the build (pom
// exclusion list).
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import kotlin.jvm.internal.Intrinsics
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ContentLoadingProgressBar
import com.google.firebase.messaging.FirebaseMessaging

/**
 * The caseId picks both the cast applied to target and the action taken. A caseId that does not
 * match the target's type throws ClassCastException at the cast. A caseId outside 0 to 3 does
 * nothing.
 */
class DelayedViewTaskLibraryParts(val caseId: Int, val target: Any?) : Runnable {
    override fun run() {
        when (caseId) {
            0 -> {
                // After `target as Toolbar` succeeds, Kotlin smart-casts target to Toolbar for the
                // rest of this branch, so no extra variable is needed.
                target as Toolbar
                target.m()
                return
            }

            1 -> {
                target as ContentLoadingProgressBar
                // GONE hides the bar and also removes it from layout, so the space it took is
                // freed (INVISIBLE would keep the space).
                target.visibility = View.GONE
                return
            }

            2 -> {
                Intrinsics.checkNotNull(target)
                throw NullPointerException()
            }

            3 -> {
                target as FirebaseMessaging
                val firebaseMessaging = target
                val context: Context = firebaseMessaging.context
                // applicationContext can return null, so context3 falls back to the given context
                // for the preferences lookup below.
                val context2: Context? = context.applicationContext
                val context3 = context2 ?: context

                // The flag is read from the "com.google.firebase.messaging" preferences opened in
                // mode 0. Once it is true, nothing below runs and the branch just returns.
                if (!context3.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean(
                        "proxy_notification_initialized",
                        false
                    )
                ) {
                    // booleanValue1 is true unless the app's manifest meta-data has the
                    // "firebase_messaging_notification_delegation_enabled" entry, in which case it
                    // takes that entry's value. For example, an entry set to false gives false,
                    // and no entry gives true.
                    val booleanValue1: Boolean
                    try {
                        val packageManager =
                            context.applicationContext.packageManager
                        // A null package manager, null application info or null meta-data all lead
                        // to the default of true.
                        booleanValue1 = if (packageManager == null) {


                            true
                        } else {
                            val androidPackageManager = packageManager
                            val applicationInfo = androidPackageManager.getApplicationInfo(
                                context.applicationContext.packageName, 128
                            )
                            if (applicationInfo == null) {


                                true
                            } else {

                                val androidApplicationInfo = applicationInfo

                                val hasValue: Boolean
                                val metaData = androidApplicationInfo.metaData
                                if (metaData != null) {
                                    hasValue = metaData.containsKey(
                                        "firebase_messaging_notification_delegation_enabled"
                                    )
                                } else {
                                    hasValue = false
                                }
                                if (!hasValue) {


                                    true
                                } else {

                                    val androidPackageItemInfo = applicationInfo

                                    androidPackageItemInfo.metaData.getBoolean(
                                        "firebase_messaging_notification_delegation_enabled"
                                    )
                                }
                            }
                        }
                    } catch (unused: PackageManager.NameNotFoundException) {

                        // A NameNotFoundException for the app's own package name also falls back
                        // to true, so booleanValue1 is always set before use.
                        booleanValue1 = true
                    }



                    // Below API 29, only a task already completed with a null result is created
                    // and nothing is initialized. From API 29 on, the initializer gets the
                    // context, the flag and a fresh completion source.
                    if (Build.VERSION.SDK_INT < 29) {
                        TaskResults.forResult(null)
                    } else {

                        val completionSource = CompletionSource<Any?>()
                        // run() is called directly, not posted, so the initializer's work happens
                        // inside this run() on the current thread.
                        ProxyNotificationInitializer(context, booleanValue1, completionSource).run()
                    }
                }
                return
            }

        }
    }
}
