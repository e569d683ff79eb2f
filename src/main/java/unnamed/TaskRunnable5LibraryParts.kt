// Library internals (WorkManager foreground-info future chaining, Firebase Performance shared
// preferences, the billing library's posted SKU-details callback) that R8 merged into the app's
// TaskRunnable5 lambda class as modes 0, 1 and 3. The app constructs TaskRunnable5 only with its
// own modes, so these branches are kept here, out of the build (pom exclusion list).
package unnamed

import android.content.Context
import androidx.work.impl.utils.futures.AbstractFuture
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails

object TaskRunnable5LibraryParts {
    fun run(obj1: Any, id: Int, obj2: Any?) {
        when (id) {
            0 -> {
                val infoTask = obj1 as WorkerInfoTask
                val taskCompleter = obj2 as androidx.work.impl.utils.futures.a<Any?>
                // When the extracted value already is AbstractFuture.b, the completer is cancelled
                // instead of being chained to the foreground info future.
                if (infoTask.workSpecNotificationExtractor.value !is AbstractFuture.b) {
                    taskCompleter.setFuture(infoTask.worker.getForegroundInfoAsync())
                } else {
                    taskCompleter.cancel(true)
                }
            }
            1 -> {
                val firebasePerfie = obj1 as PerfPrefsHolder
                val prefContext = obj2 as Context?
                if (firebasePerfie.prefs == null && prefContext != null) {
                    val prefs = prefContext.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                    firebasePerfie.prefs = prefs
                }
            }
            3 -> {
                val `_this` = obj1 as BillingProcessor.ISkuDetailsResponseListener
                val skuList = obj2 as List<SkuDetails>?
                `_this`.onSkuDetails(skuList)
            }
        }
    }
}
