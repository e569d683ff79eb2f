/*
 * Shared view helpers: a reflectively built TransitionImpl, a default OneDimensionalWriterHelper,
 * bulk visibility setting, and a reverse lookup in a string map.
 */
package unnamed

import android.view.View
import androidx.collection.ArrayMap
import java.util.ArrayList

object ViewUtils {
    /**
     * Null when the reflective construction throws, so callers must handle a missing
     * implementation.
     */
    val transitionImpl: TransitionImpl? = try {
        androidx.transition.d::class.java.getDeclaredConstructor().newInstance() as TransitionImpl
    } catch (e: Exception) {
        null
    }
    val defaultHelper = OneDimensionalWriterHelper()

    fun setVisibilityAll(visibility: Int, viewers: ArrayList<View>) {
        for (view in viewers) view.visibility = visibility
    }

    /**
     * Returns the first key, in the map's iteration order, whose value equals searchValue, or
     * null; for example, {a=x, b=y, c=x} with x gives a. A null searchValue never matches.
     */
    fun findKeysByValue(keyValuePairs: ArrayMap<String, String>, searchValue: String?): String? {
        val result: MutableMap<String, String> = LinkedHashMap()
        for ((key, value) in keyValuePairs) {
            if (value == searchValue) {
                result[key] = value
            }
        }

        // Wrap the keys of the result map into a list
        val keyListWrapper = ArrayList<String>(result.size)
        for ((key) in result) {
            keyListWrapper.add(key)
        }
        return if (keyListWrapper.isEmpty()) null else keyListWrapper[0]
    }

}
