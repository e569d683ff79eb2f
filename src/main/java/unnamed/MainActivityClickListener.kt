/*
 * Handles two kinds of clicks on the main screen, chosen by mode. Mode 0 opens the create layout
 * once setup is done. Before that, it builds a dialog around a VideoBinding, plays a bundled
 * preview video in it, and wires the dialog's action, outside-tap, cancel, dismiss and key events
 * to listeners that share the binding. Any other mode dismisses the info snackbar, disables the
 * clicked view, broadcasts the snackbar action and, 2500 ms later, posts UiTaskRunnable2 with the
 * view and the activity.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.views.simplevideo.SimpleVideoView
import kotlin.jvm.internal.Ref
import unnamed.Constants as Constants2

class MainActivityClickListener(val activity: MainActivity, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> if (MyApplication.getInstance().isSetupDone) {
                (activity.getActivity() as MainActivity).binding.layoutCreate.open(true)
            } else {
                // The activity is used as a BillingBaseActivity, and its getActivity() supplies
                // the dialog and inflater context.
                val baseActivity: BillingBaseActivity = activity.getActivity() as MainActivity
                try {
                    val builder =
                        AlertDialog.Builder(baseActivity.getActivity(), R.style.CustomAlertDialog)
                    val bindingView = VideoBinding.inflate(
                        LayoutInflater.from(baseActivity.getActivity())
                    )
                    val mPlayer = bindingView.videoView as SimpleVideoView
                    val actionText = bindingView.actionView
                    // Text and video setup fail separately: an error here is printed, and the
                    // dialog still opens with whatever was set.
                    try {
                        bindingView.titleView.text =
                            MyApplication.getInstance().appContext!!.getString(R.string.blank_canvas)
                        bindingView.messageView.text =
                            MyApplication.getInstance().appContext!!.getString(R.string.blank_canvas_message)
                        actionText.text =
                            MyApplication.getInstance().appContext!!.getString(R.string.blank_canvas_action)
                        // The value is boxed so VideoToggleListener can read and change it,
                        // starting at 1; the listener also receives both resource URIs.
                        val mMode = Ref.IntRef()
                        mMode.element = 1
                        val previewVideo =
                            "android.resource://" + baseActivity.getActivity().packageName + "/raw/" + R.raw.blank_canvas
                        val blankImage =
                            "android.resource://" + baseActivity.getActivity().packageName + "/raw/" + R.raw.elements
                        // The error tracker is installed before play starts, so a failed start
                        // reaches it.
                        mPlayer.setErrorTracker(
                            VideoToggleListener(
                                bindingView,
                                mMode,
                                blankImage,
                                previewVideo
                            )
                        )
                        mPlayer.play(Uri.parse(previewVideo))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    builder.setView(bindingView.contentLayout)
                    // The dialog is created before the root and action listeners because both
                    // receive it so they can close it.
                    val blankDialog = builder.create()
                    blankDialog.show()
                    bindingView.rootLayout.setOnClickListener(
                        DialogRootClickListener(
                            bindingView,
                            blankDialog
                        )
                    )
                    actionText.setOnClickListener(
                        ActionClickListener6(
                            1,
                            bindingView,
                            blankDialog,
                            baseActivity
                        )
                    )
                    blankDialog.setOnCancelListener(DialogCancelListener(bindingView))
                    blankDialog.setOnDismissListener(DialogDismissListener(bindingView))
                    blankDialog.setOnKeyListener(DialogKeyListener(bindingView))
                } catch (e: Exception) {
                    // If building the dialog fails, the error is printed and the click has no
                    // visible effect.
                    e.printStackTrace()
                }
            }
            else -> {
                // infoSnackbar and v are asserted non-null; if either is null, this throws.
                activity.infoSnackbar!!.dismiss()
                // Disabling the view blocks further broadcasts from repeat taps on it.
                v!!.isEnabled = false
                val cacheIntent = Intent()
                cacheIntent.action = Constants2.ACTION_SNACKBAR_BROADCAST
                activity.sendBroadcast(cacheIntent)
                // Handler() binds to the calling thread's looper, which here is the main thread
                // because onClick runs on it.
                val handler = Handler()
                handler.postDelayed(UiTaskRunnable2(v, 6, activity), 2500)
            }
        }
    }

}
