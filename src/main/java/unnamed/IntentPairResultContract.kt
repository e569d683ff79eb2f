/*
 * Launches the given Intent unchanged and returns the result code paired with the returned Intent,
 * which may be null.
 */
package unnamed

import android.content.Intent
import android.util.Pair
import androidx.activity.ComponentActivity

internal class IntentPairResultContract : ResultContract<Intent, Pair<Int, Intent?>>() {

    override fun createIntent(context: ComponentActivity, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, Intent?> {
        return Pair.create(resultCode, intent)
    }
}
