/*
 * Captures the workspace layout as a bitmap. onPreExecute flags the activity, shows dialogs,
 * switches workspace mode, clears the selection, and hides controls, empty image placeholders and
 * the grid overlay. doInBackground lays out the workspace again, picks a size ratio from free
 * memory, and draws the scaled layout onto a bitmap sized to the puzzle dimensions times that
 * ratio, doing all view work on the main thread. onPostExecute switches the mode again and posts
 * an EventTaskRunnable carrying the bitmap 240 ms later.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.RelativeLayout
import com.dravorio.maker.instagram.post.base.CoroutineAsyncTask
import com.dravorio.maker.instagram.post.gridline.OverlayView
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.views.EmptyImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import unnamed.Constants as Constants2

class WorkSpaceSnapshotTask(private val activity: WorkSpaceActivity) :
    CoroutineAsyncTask<Void, Void, Bitmap>() {
    override fun onPreExecute() {
        activity.isCreatingPuzzle = true
        activity.showLoadingDialog(activity.getString(R.string.message_create_puzzle))
        activity.showPendingDialog()
        WorkSpaceActivity.updateWorkSpaceMode(0, activity)
        activity.clearSelection()
        activity.hideControls()
        val childrenOfLayout = activity.findViewById<RelativeLayout>(R.id.mergedLayout).childCount
        // Only direct children of mergedLayout that are EmptyImageView are hidden; nested ones
        // keep their visibility.
        for (j in 0 until childrenOfLayout) {
            val v = activity.findViewById<RelativeLayout>(R.id.mergedLayout).getChildAt(j)
            if (v is EmptyImageView) {
                activity.findViewById<RelativeLayout>(R.id.mergedLayout).getChildAt(j).visibility =
                    View.GONE
            }
        }
        activity.findViewById<OverlayView>(R.id.overLayGridView).visibility =
            View.GONE
    }

    override fun doInBackground(vararg params: Void?): Bitmap? {
        try {
            Thread.sleep(550)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val layout = activity.findViewById<RelativeLayout>(R.id.layoutWorkSpace)
        val height = activity.puzzleHeight
        val width = activity.puzzleWidth
        // Re-measures and lays out at its current size, exactly, so drawing uses a settled layout.
        // The views belong to the main thread, so this and the drawing below run there.
        runBlocking(Dispatchers.Main) {
            layout.measure(
                View.MeasureSpec.makeMeasureSpec(
                    layout.measuredWidth, View.MeasureSpec.EXACTLY
                ), View.MeasureSpec.makeMeasureSpec(
                    layout.measuredHeight, View.MeasureSpec.EXACTLY
                )
            )
            layout.layout(
                layout.left, layout.top, layout.left + layout
                    .measuredWidth, layout.top + layout
                    .measuredHeight
            )
        }

        val context: Context = layout.context
        var ratio = Constants2.PUZZLE_RATIO
        val info = ActivityManager.MemoryInfo()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(info)
        // availMem is in bytes, so dividing by 1,000,000 gives roughly megabytes.
        val availMem = info.availMem / 1000000
        val lowMemory = availMem < 750
        val mediumMemory = availMem < 550
        // The stricter test comes first: 500 free picks the low ratio, 600 picks the mid ratio,
        // and 750 or more keeps the default.
        if (mediumMemory) {
            ratio = Constants2.PUZZLE_RATIO_LOW
        } else if (lowMemory) {
            ratio = Constants2.PUZZLE_RATIO_MID
        }

        val targetWidth = width * ratio
        val targetHeight = height * ratio
        // The scale maps the laid-out view onto the target, so a 1,000 px wide layout and a 2,160
        // px target give scaleX 2.16.
        val scaleX = targetWidth / layout.width.toFloat()
        val scaleY = targetHeight / layout.height.toFloat()

        val puzzleBitmap: Bitmap? = Bitmap.createBitmap(
            targetWidth, targetHeight,
            Bitmap.Config.ARGB_8888
        )

        puzzleBitmap?.let { bmp ->
            val canvas = Canvas(bmp)
            canvas.translate(0f, 0f)
            // CLEAR mode ignores the color and makes every pixel transparent, so areas the layout
            // leaves undrawn stay transparent.
            canvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR)
            canvas.scale(scaleX, scaleY)
            // Drawing happens on the main thread while this thread waits, the same way as the
            // layout pass above.
            runBlocking(Dispatchers.Main) { layout.draw(canvas) }
        }

        return puzzleBitmap
    }

    override fun onPostExecute(result: Bitmap?) {
        val puzzleBitmap = result
        try {
            WorkSpaceActivity.updateWorkSpaceMode(1, activity)


            val touchListener = EventTaskRunnable(puzzleBitmap,6, activity)
            // Posting on the layout's queue runs the runnable on the main thread after 240 ms.
            activity.findViewById<RelativeLayout>(R.id.layoutWorkSpace)
                .postDelayed(touchListener, 240)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
