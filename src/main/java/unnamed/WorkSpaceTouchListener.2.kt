package unnamed

import android.view.MotionEvent
import android.view.View
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity

class WorkSpaceTouchListener(val activity: WorkSpaceActivity) : View.OnTouchListener {
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        activity.onWorkspaceTouched()
        // Returns false so the view still receives and handles the event.
        return false
    }
}
