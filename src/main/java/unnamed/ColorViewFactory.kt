/*
 * Builds ActivityMetrics for an Activity, possibly null, and its companion exposes
 * ColorUtils2.DEFAULT as DEFAULT_CONFIG.
 */
package unnamed

import android.app.Activity

interface ColorViewFactory {
    fun createFor(activity: Activity): ActivityMetrics?

    companion object {
        @JvmField
        val DEFAULT_CONFIG: ColorUtils2?

        init {
            ColorViewFactory::class.simpleName
            DEFAULT_CONFIG = ColorUtils2.DEFAULT
        }
    }
}
