/*
 * Contract for starting an activity for a result: it builds the launch intent, parses the returned
 * code and intent, and may supply a result directly instead, which by default it does not.
 */
package unnamed

import android.content.Intent
import androidx.activity.ComponentActivity
import java.io.Serializable

abstract class s2<I, O> {
    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    open fun getSynchronousResult(context: ComponentActivity, input: I): SerializableResult<O>? = null

    class SerializableResult<T>(value: Serializable) {
        @Suppress("UNCHECKED_CAST")
        val value: T = value as T
    }
}
