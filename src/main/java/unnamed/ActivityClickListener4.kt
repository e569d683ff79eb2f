/*
 * Runs one of four screen actions on click, picked by the action code given at construction, after
 * casting the host to the screen that code expects. A host of the wrong type for its code makes
 * the cast throw ClassCastException.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.dravorio.maker.instagram.post.main.FullScreenActivity
import com.dravorio.maker.instagram.post.main.ProActivity
import com.dravorio.maker.instagram.post.main.SearchActivity
import com.dravorio.maker.instagram.post.main.SettingsActivity

class ActivityClickListener4(
    val host: BillingBaseActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // 0 selects plan 1, 1 closes the full-screen screen, and 2 leaves search. Every other
        // value, not only 3, runs the settings rating flow.
        when(action) {
            0 -> {
                val activity = host as ProActivity
                activity.selectPlan(1)
            }

            1 -> {
                val activity = host as FullScreenActivity
                activity.finish()
            }

            2 -> {
                val activity = host as SearchActivity
                activity.mBinding.editTextSearchTag.clearFocus()
                val inputMethodManager = activity.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(activity.mBinding.editTextSearchTag.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                activity.onBackPressedCallback.handleOnBackPressed()
            }

            else -> {
                val activity = host as SettingsActivity
                // The rating flow runs only when FaqHelper.shouldRefresh allows it. While
                // RATED_APP is unset, the in-app review is requested and the return skips
                // FaqHelper.rateApp.
                if (FaqHelper.shouldRefresh()) {
                    if (!activity.mStoreUserData.getBoolean("RATED_APP")) {
                        activity.requestInAppReview()
                        return
                    }
                    FaqHelper.rateApp(activity.getActivity())
                }
            }
        }
    }
}
