package unnamed

import android.content.DialogInterface
import android.view.KeyEvent
import com.dravorio.maker.instagram.post.base.CoroutineAsyncTask

/**
 * Back-key listeners of the app's progress and content dialogs, one class for all of them: the
 * back key (when released) closes the dialog, and what it was waiting for is given up.
 * With a BillingBaseActivity: its loading dialog is closed and the running download is cancelled
 * (dismissLoadingDialog(true)).
 * With a GraphicsListFragment and its download task: the sticker download is marked cancelled (the
 * task checks the mark) and the progress dialog is closed.
 * With the video dialog's binding: the video stops and the dialog closes.
 * Built without anything: the dialog closes.
 */
class DialogKeyListener private constructor(
    val activity: BillingBaseActivity?,
    val fragment: GraphicsListFragment?,
    val task: CoroutineAsyncTask<*, *, *>?,
    val binding: VideoBinding?
) : DialogInterface.OnKeyListener {

    constructor() : this(null, null, null, null)

    constructor(activity: BillingBaseActivity) : this(activity, null, null, null)

    constructor(fragment: GraphicsListFragment, task: CoroutineAsyncTask<*, *, *>) : this(null, fragment, task, null)

    constructor(binding: VideoBinding) : this(null, null, null, binding)

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK || event == null || event.action != KeyEvent.ACTION_UP) {
            return false
        }
        try {
            when {
                activity != null -> activity.dismissLoadingDialog(true)
                fragment != null -> {
                    fragment.isDownloadCancelled = true
                    fragment.dismissProgressDialog(true)
                }
                binding != null -> {
                    (binding.videoView as com.dravorio.maker.instagram.post.views.simplevideo.SimpleVideoView).stopPlayback()
                    dialog?.dismiss()
                }
                else -> dialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }
}
