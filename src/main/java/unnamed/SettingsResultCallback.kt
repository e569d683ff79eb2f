package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.dravorio.maker.instagram.post.main.SettingsActivity

class SettingsResultCallback constructor(
    private val activity: SettingsActivity
) : ResultHandlers.ResultCallback {
    override fun onResult(result: Any?) {
        result as ActivityResult
        // Only RESULT_OK applies changes. Setting the isRefresh extra on the activity's intent
        // lets later reads of that intent see that a refresh happened.
        if (result.resultCode == Activity.RESULT_OK) {
            activity.intent.putExtra("isRefresh", true)

            App.updateTheme(activity.getActivity())

            Analytics.refresh(
                activity.getActivity(), activity.mCommonViewModel
            )
        }
    }
}
