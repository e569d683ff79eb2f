/*
 * Reacts to a returned activity result only when the code is RESULT_OK. It reloads the workspace's
 * fonts, then posts WorkSpaceTask(9, activity) on the fonts RecyclerView to run after 500 ms. Any
 * exception is printed and otherwise ignored.
 */
package unnamed

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.RecyclerView

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import unnamed.ViewIds as ResourceIds

class WorkSpaceResultCallback(
    val activity: WorkSpaceActivity
) : ActivityResultHelper.ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(activityResult: ActivityResult) {
        val result = activityResult as ActivityResult
        if (result.resultCode == RESULT_OK) {
            try {
                // The fonts are refreshed first, so the delayed task is queued only after this
                // call returns.
                activity.refreshMyFonts()
                (activity.findCachedViewById(ResourceIds.recyclerViewMyFonts) as RecyclerView)
                    .postDelayed(
                        WorkSpaceTask(9, activity),
                        500L
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
