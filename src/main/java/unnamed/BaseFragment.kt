package unnamed

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

/**
 * Base of the sticker list pages (StickerSearchFragment, GraphicsListFragment): inflates
 * layoutResId, keeps the host activity in mActivity once the view exists and hands the view to
 * onViewCreated(view). It also holds the page's loading dialog and the binding of its status block
 * (empty list / no internet), which BillingBaseActivity.bindWarningView shows and hides.
 */
abstract class BaseFragment : Fragment() {
    lateinit var mActivity: Activity
    var mBaseBinding: ContainerBinding? = null

    /** True for a page of the stickers tab pager; a page opened on its own clears it. */
    var isTab = true
    var isReceiverRegistered = false
    var isPageVisible = false
    var progressDialog: Dialog? = null

    abstract val layoutResId: Int

    abstract fun onViewCreated(view: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutResId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = requireActivity()
        onViewCreated(view)
    }

    /** False while the fragment is not attached to its activity, so posted work can skip the UI. */
    fun isFragmentAdded(): Boolean = isAdded && activity != null

    /**
     * Builds the loading dialog with the given message, not shown yet: createProgressDialog shows
     * it. Back and outside taps do not cancel it.
     */
    fun setProgressMessage(message: String) {
        try {
            progressDialog = Dialog(mActivity, R.style.AppCompatAlertDialogStyle4)
            progressDialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            progressDialog!!.setContentView(R.layout.dialog_progress_loading)
            progressDialog!!.setCancelable(false)
            progressDialog!!.setCanceledOnTouchOutside(false)
            (progressDialog!!.findViewById<View>(ViewIds.textViewProgress) as AppCompatTextView).text = message
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Shows the dialog built by setProgressMessage, unless it is showing or the activity is gone. */
    fun createProgressDialog() {
        try {
            if (progressDialog != null && !progressDialog!!.isShowing && !mActivity.isDestroyed) {
                progressDialog!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Dismisses a showing dialog and forgets it; cancelled says the user stopped the work. */
    fun dismissProgressDialog(cancelled: Boolean) {
        try {
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
                progressDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
