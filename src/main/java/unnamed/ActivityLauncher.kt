/*
 * Abstracts starting an intent for a result and exposes the activity behind it, which may be null.
 */
package unnamed

import android.app.Activity
import android.content.Intent

interface ActivityLauncher {
    fun startActivityForResult(intent: Intent, requestCode: Int)
    val activity: Activity?
}
