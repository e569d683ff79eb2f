package unnamed

import android.app.Application
import android.util.Log
import java.lang.ref.WeakReference

/**
 * Weak references to objects that may be dropped when memory runs low: MyApplication.onLowMemory
 * clears and removes every one of them, then calls onReferencesCleared.
 */
class WeakReferenceRegistry private constructor(val application: Application) {

    val references: MutableList<WeakReference<Any>> = ArrayList()

    /** Adds a weak reference to the object and returns it. */
    fun register(referent: Any): WeakReference<Any> {
        val reference = WeakReference(referent)
        synchronized(references) { references.add(reference) }
        return reference
    }

    fun onReferencesCleared() {
        Log.d(TAG, "References cleared on low memory")
    }

    companion object {
        private const val TAG = "WeakReferenceRegistry"
        private var instance: WeakReferenceRegistry? = null

        @JvmStatic
        fun init(application: Application) {
            if (instance == null) instance = WeakReferenceRegistry(application)
        }

        @JvmStatic
        fun getInstance(): WeakReferenceRegistry? = instance
    }
}
