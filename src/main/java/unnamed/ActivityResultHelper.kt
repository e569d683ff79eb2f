package unnamed

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

/**
 * Registers one activity-result launcher for the caller when it is built (so it must be built
 * before the caller is started, for example as a field) and lets each launch pass its own
 * callback. The callback of the last launch receives the result and is then dropped.
 */
class ActivityResultHelper<I, O>(caller: ActivityResultCaller, contract: ActivityResultContract<I, O>) {

    fun interface ActivityResultCallback<O> {
        fun onActivityResult(result: O)
    }

    private var onActivityResult: ActivityResultCallback<O>? = null

    private val launcher: ActivityResultLauncher<I> = caller.registerForActivityResult(contract) { result ->
        val callback = onActivityResult
        onActivityResult = null
        callback?.onActivityResult(result)
    }

    fun launch(input: I, callback: ActivityResultCallback<O>?) {
        onActivityResult = callback
        launcher.launch(input)
    }

    /** The same with AndroidX's callback type, which some result handlers implement. */
    fun launch(input: I, callback: androidx.activity.result.ActivityResultCallback<O>) {
        launch(input, ActivityResultCallback<O> { result -> callback.onActivityResult(result) })
    }
}
