/*
 * Only a RESULT_OK activity result refreshes the workspace's color palette; other result codes are
 * ignored.
 */
package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity

class WorkSpaceResultListener(val activity: WorkSpaceActivity) : ActivityResultHelper.ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(o: ActivityResult) {
        val result = o as ActivityResult
        if (result.resultCode == Activity.RESULT_OK) {
            try {
                // The refresh runs first, then WorkspaceRunnable mode 5 is posted on the palette
                // RecyclerView 20 ms later. Any exception from either step is printed and dropped.
                WorkSpaceActivity.refreshColorPalette(activity)
                (activity.findCachedViewById(ViewIds.recyclerViewColorPalette) as RecyclerView).postDelayed(WorkspaceRunnable(5, activity), 20L)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
