// Facebook SDK internals (ANR report and on-device model refresh) that the decompiler merged into
// BackgroundTask.kt. The app does not use them; this file is left out of the build (pom exclusion list).
package unnamed

import android.app.ActivityManager
import android.content.Context
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FeatureManager
import com.dravorio.maker.instagram.post.main.SearchActivity
import org.json.JSONObject

/**
 * Runs one of two jobs, chosen by the taskType given at construction; any other value does
 * nothing. In both, Exceptions are dropped silently and only other Throwables reach
 * CrashLogger.handleThrowable.
 */
internal class BackgroundTaskLibraryParts(val taskType: Int) : Runnable {

    override fun run() {
        when (taskType) {
            TASK_TYPE_ANR -> {
                val processingUid = AnrStackReporter.uid
                if (!CrashLogger.isDisabled(AnrStackReporter::class.java)) {
                    try {
                        val context = AppContextHolder.getContext()
                        // A missing ActivityManager becomes an NPE, which the Exception catch
                        // below drops.
                        val am1 = context.getSystemService(Context.ACTIVITY_SERVICE)
                            as ActivityManager?
                            ?: throw NullPointerException("null cannot be cast to non-null type android.app.ActivityManager")
                        AnrStackReporter.reportAnr(am1)
                    } catch (th: Exception) {
                    } catch (e: Throwable) {
                        CrashLogger.handleThrowable(AnrStackReporter::class.java, e)
                    }
                }
            }

            TASK_TYPE_MODEL -> {
                if (!CrashLogger.isDisabled(ModelManager::class.java)) {
                    try {
                        val context = AppContextHolder.getContext()
                        val prefs = context.getSharedPreferences(
                            "com.facebook.internal.MODEL_STORE",
                            Context.MODE_PRIVATE
                        )

                        // An absent or empty "models" entry is treated as an empty JSON object;
                        // malformed text throws and is dropped by the outer catch.
                        val models = prefs.getString("models", null)
                        val modelInfos = if (models == null || models.isEmpty()) {
                            JSONObject()
                        } else {
                            JSONObject(models)
                        }

                        // A timestamp of 0 means no models were ever stored, so the cache cannot
                        // be valid.
                        val timestamp = prefs.getLong("model_request_timestamp", 0)
                        val isEnabled = FeatureManager.isEnabled(FeatureManager.Feature.ModelRequest)

                        // Check if the cached models are within valid time period
                        var isValid = false
                        // The cache is used only with the ModelRequest feature on, a non-empty
                        // cache, and a stored time less than 259200000 ms ago; otherwise new model
                        // info is requested.
                        if (isEnabled && modelInfos.length() != 0) {
                            if (!CrashLogger.isDisabled(ModelManager) && timestamp != 0L) {
                                try {
                                    val currentTime = System.currentTimeMillis()
                                    if (currentTime - timestamp < 259200000L) {
                                        isValid = true
                                    }
                                } catch (eee: Throwable) {
                                    CrashLogger.handleThrowable(ModelManager, eee)
                                }
                            }
                        }

                        if (isValid) {
                            // If the cached tasks are within valid time period and available,
                            // then initialize the models using cached info
                            ModelManager.a(modelInfos)
                            ModelManager.b()
                            return
                        }

                        // When ModelManager.c() returns null, the stored models and time stay as
                        // they were.
                        val modelInfo = ModelManager.c() ?: return

                        // Initialize the models based on input JSONObject and add caches
                        prefs.edit()
                            .putString("models", modelInfo.toString())
                            .putLong("model_request_timestamp", System.currentTimeMillis())
                            .apply()

                        // The new info is saved with the current time before ModelManager.a and
                        // ModelManager.b run, so the next run within the period can use the cache;
                        // apply() writes asynchronously.
                        ModelManager.a(modelInfo)
                        ModelManager.b()
                    } catch (th: Exception) {
                    } catch (e: Throwable) {
                        CrashLogger.handleThrowable(ModelManager::class.java, e)
                    }
                }
            }

        }
    }
}
