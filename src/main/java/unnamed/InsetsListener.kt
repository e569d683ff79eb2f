package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Window insets of a snackbar's view (mode 4: the cover screens' failure snackbars, 7: the
 * no-internet snackbar with its retry action): the snackbar keeps its left, top and right padding
 * and gets no bottom padding for the navigation bar; the insets pass on unchanged.
 */
class InsetsListener(private val mode: Int) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, 0)
        return insets
    }
}
