/*
 * Forwards an activity result, delivered as a pair of result code and Intent, to a callback
 * manager under the fixed request code, then unregisters the held launcher once.
 */
package unnamed

import android.content.Intent
import android.util.Pair
import com.facebook.internal.CallbackManagerImpl
import kotlin.jvm.internal.Ref

class CallbackResultHandler(
    val callbackManager: ActivityResultListener?,
    val requestCode: Int,
    val launcher: Ref.ObjectRef<ResultLauncher?>
) : ResultCallback {
    override fun onResult(activityResult: Any) {
        val intentPair: Pair<*, *> = activityResult as Pair<*, *>
        val manager: ActivityResultListener
        // Without a supplied manager the result goes to a new Facebook CallbackManagerImpl.
        manager = if (callbackManager == null) {
            CallbackManagerImpl()
        } else {
            callbackManager
        }
        manager.onActivityResult(requestCode, (intentPair.first as Number).toInt(), intentPair.second as Intent?)
        val genericLauncher: ResultLauncher? = launcher.element
        if (genericLauncher != null) {
            // Locking the launcher and clearing the reference means a later result finds null and
            // skips unregistering.
            synchronized(genericLauncher) {
                genericLauncher.unregister()
                launcher.element = null
            }
        }
    }
}
