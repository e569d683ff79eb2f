// Library internals (androidx activity's back-press lambda, a Room callback that only throws, the
// Firebase Messaging auto-init check) that R8 merged into the app's UiTask lambda class as ids 0 to
// 2. The app constructs UiTask only with its own ids, so these branches are kept here, out of the
// build (pom exclusion list).
package unnamed

import androidx.activity.OnBackPressedDispatcher
import com.google.firebase.messaging.FirebaseMessaging

object UiTaskLibraryParts {
    fun run(taskId: Int, target: Any?) {
        when (taskId) {
            0 -> (target as OnBackPressedDispatcher).onBackPressed()
            1 -> {
                val instance = target as NoOpCallback
                throw NullPointerException()
            }
            2 -> {
                val instance = target as FirebaseMessaging
                val config = FirebaseMessaging.n
                val configLock = instance.g
                // Both values are read while holding configLock; a non-null configLock.c wins over
                // the instance.a_4.h() fallback.
                val shouldEnableFcm = synchronized(configLock) {
                    configLock.a()
                    configLock.c ?: instance.a_4.h()
                }
                if (shouldEnableFcm) {
                    instance.e()
                }
            }
        }
    }
}
