/*
 * Forwards each touch to the activity's onWorkspaceTouch and returns false, leaving the event
 * unconsumed.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity

class WorkspaceTouchListener(val activity: WorkSpaceActivity) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        activity.onWorkspaceTouch()
        return false
    }
}
