// Facebook SDK internals (graph request batch callbacks, preference store writes) that the decompiler
// merged into DispatchRunnable12.kt. The app does not use them; this file is left out of the build (pom
// exclusion list).
package unnamed

import android.util.Pair

import com.facebook.GraphRequest

class DispatchRunnable12LibraryParts(val primary: Any?, val kind: Int, val secondary: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val callbacks = primary as ArrayList<Pair<*, *>>
                val requests = secondary as RequestBatch
                // All per-request callbacks run before any batch callback is told the batch
                // completed.
                for (pair: Pair<*, *> in callbacks) {
                    (pair.first as GraphRequest.b).a(pair.second as RequestResponse)
                }
                for (callback in requests.callbacks as ArrayList<RequestBatch.BatchCallback>) {
                    callback.onBatchCompleted(requests)
                }
                return
            }

            1 -> {
                val key = primary as String
                val value = secondary as String
                val instance = PreferenceDataStore
                // While CrashGuard reports this class as crashing, the write is dropped entirely.
                if (!CrashGuard.isCrashing(PreferenceDataStore::class.java)) {
                    try {
                        // Initializes on first use, so sharedPreferences is ready before the edit.
                        if (!PreferenceDataStore.initialized.get()) {
                            instance.initialize()
                        }
                        // apply() updates memory at once and writes to disk asynchronously.
                        PreferenceDataStore.sharedPreferences.edit().putString(key, value)
                            .apply()
                    } catch (e: Throwable) {
                        // Any Throwable, not only Exception, goes to CrashGuard instead of
                        // escaping the runnable.
                        CrashGuard.handleThrowable(PreferenceDataStore::class.java, e)
                    }
                }
                return
            }

        }
    }
}
