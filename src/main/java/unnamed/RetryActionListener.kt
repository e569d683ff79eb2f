package unnamed

import android.view.View

/**
 * The action listener given to a "no internet" snackbar with a Retry action. It only makes the
 * action button appear: the snackbar's callback sets the real listener on the action view when
 * the bar is shown (see SnackBarCallback).
 */
class RetryActionListener : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}
