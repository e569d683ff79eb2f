/*
 * On RESULT_OK only, marks SettingsActivity's intent with isRefresh, recreates the activity and
 * then calls Analytics.refresh with its commonViewModel.
 */
package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.dravorio.maker.instagram.post.main.SettingsActivity

class SettingsResultCallback constructor(
    private val activity: SettingsActivity
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        result as ActivityResult
        if (result.resultCode == Activity.RESULT_OK) {
            // The extra is set before recreate() because the recreated instance gets this same
            // intent and can read isRefresh.
            activity.intent.putExtra("isRefresh", true)

            activity.getActivity().recreate()

            Analytics.refresh(
                activity.getActivity(), activity.commonViewModel
            )
        }
    }
}
