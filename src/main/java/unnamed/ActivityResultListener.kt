/*
 * Declares a Boolean-returning callback for an activity's request code, result code and optional
 * intent, plus a holder bundling those three values.
 */
package unnamed

import android.content.Intent

/**
 * Interface for receiving onActivityResult calls.
 */
interface ActivityResultListener {
  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

  data class ActivityResultParameters(
      @JvmField val requestCode: Int,
      @JvmField val resultCode: Int,
      @JvmField val data: Intent?
  )
}
