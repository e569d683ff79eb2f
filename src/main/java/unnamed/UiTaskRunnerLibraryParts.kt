// The contact-us library's permission dialog (com.hashone.commons ContactUsActivity, built with
// that library's resources and AlertDialogBinding) that R8 merged into the app's UiTaskRunner
// lambda class as task 0. Only the excluded MultiCallbackHandler constructed it, so it is kept here,
// out of the build (pom exclusion list).
package unnamed

import android.view.LayoutInflater
import android.view.View
import java.util.Locale
import android.util.TypedValue
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.hashone.commons.contactus.ContactUsActivity

/**
 * Holds one task, 0, which builds and shows a permission dialog for a ContactUsActivity; any other
 * task value does nothing.
 */
object UiTaskRunnerLibraryParts {
    fun run(task: Int, target: Any) {
        when (task) {
            0 -> {
                val activity = target as ContactUsActivity
                val title: String = activity.getString(CommonsR.string.allow_permission)
                // Both button labels are upper-cased with the device's default locale, so the
                // casing follows that locale's rules.
                val actionCancel = activity.getString(CommonsR.string.action_cancel).uppercase(Locale.getDefault())
                val actionGrant = activity.getString(CommonsR.string.action_grant).uppercase(Locale.getDefault())
                // The listeners are created before either try block, so a failure while creating
                // them is not caught here.
                val positiveClick = ActionClickListener4(1, activity)
                val negativeClick = ClickHandler4(0, activity)
                val dismissListener = DialogDismissListener()
                val cancelListener = DialogCancelListener()

                // The outer catch covers creating the builder and inflating the binding, and the
                // inner one covers filling, showing and wiring the dialog; both only print the
                // stack trace, so no exception reaches the caller.
                try {
                    val mDialogBuilder = AlertDialog.Builder(
                        activity.getActivity(), CommonsR.style.CustomAlertDialog
                    )
                    val mLayoutInflater = LayoutInflater.from(activity.getActivity())
                    val mDialogViewHolder = AlertDialogBinding.inflate(mLayoutInflater)
                    val mPositiveButton = mDialogViewHolder.textTitle
                    val mNegativeButton = mDialogViewHolder.buttonNegative
                    val mNeutralButton = mDialogViewHolder.buttonNeutral
                    val mMessageTextView = mDialogViewHolder.textMessage
                    val mTitleTextView = mDialogViewHolder.buttonPositive
                    try {
                        // The title view gets empty text and is then hidden, so the permission
                        // text in the message view serves as the heading.
                        mPositiveButton.text = ""
                        mMessageTextView.text = title
                        mTitleTextView.text = actionGrant
                        mNegativeButton.text = actionCancel
                        mNeutralButton.text = ""

                        mPositiveButton.setVisibility(View.GONE)
                        val args = mMessageTextView.layoutParams as ConstraintLayout.LayoutParams
                        // The message view gets a 24 dp top margin, converted to pixels and
                        // rounded to a whole number, to make up for the hidden title.
                        args.setMargins(0, MathHelper.roundToInt(DisplayUtils.dpToPx(24f)), 0, 0)
                        mMessageTextView.layoutParams = args
                        // The message text is set to 16 sp and coloured with the library's black
                        // colour resource.
                        mMessageTextView.setTextSize(
                            TypedValue.COMPLEX_UNIT_SP,
                            16f
                        )
                        mMessageTextView.setTextColor(
                            ContextCompat.getColor(
                                activity.getActivity(), CommonsR.color.black
                            )
                        )

                        // Each of the two buttons is shown only when its upper-cased label is
                        // non-empty.
                        if (actionGrant.isNotEmpty()) mTitleTextView.visibility =
                            View.VISIBLE else mTitleTextView.visibility = View.GONE
                        if (actionCancel.isNotEmpty()) mNegativeButton.visibility =
                            View.VISIBLE else mNegativeButton.visibility = View.GONE

                        // view4 and the neutral button are always hidden, which leaves only the
                        // grant and cancel buttons.
                        mDialogViewHolder.view4.setVisibility(View.GONE)
                        mNeutralButton.setVisibility(View.GONE)
                        val view = mDialogViewHolder.root
                        mDialogBuilder.setView(view)
                        // The dialog is stored in the activity's permissionDialog field and shown
                        // only when the activity is not destroyed and the dialog is not already
                        // showing; the rest of the setup runs after show either way.
                        activity.permissionDialog = mDialogBuilder.create()
                        if (!activity.getActivity().isDestroyed && activity.permissionDialog != null && !activity.permissionDialog!!.isShowing) {
                            activity.permissionDialog!!.show()
                        }
                        activity.permissionDialog!!.setCancelable(true)
                        // The grant-labelled view gets the ClickHandler4 listener and the cancel
                        // button gets the ActionClickListener4 one; the neutral button's click
                        // listener and the dialog's key listener are cleared.
                        mTitleTextView.setOnClickListener(negativeClick)
                        mNegativeButton.setOnClickListener(positiveClick)
                        mNeutralButton.setOnClickListener(null)
                        // Dismissing and cancelling the dialog are handled by the
                        // DialogDismissListener and DialogCancelListener made earlier.
                        activity.permissionDialog!!.setOnDismissListener(dismissListener)
                        activity.permissionDialog!!.setOnCancelListener(cancelListener)
                        activity.permissionDialog!!.setOnKeyListener(null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }
}
