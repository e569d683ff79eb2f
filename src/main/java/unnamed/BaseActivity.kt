package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.dravorio.maker.instagram.post.base.MyApplication

open class BaseActivity : AppCompatActivity() {

    lateinit var mActivity: Activity
    var dialog: AlertDialog? = null

    /**
     * Throws if called before onCreate runs, because mActivity is lateinit and still unset.
     */
    fun getActivity(): Activity {
        return mActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = this
    }

    /** Told when the screen's state changes; a screen that cares overrides it. */
    open fun onStateChanged(activate: Boolean) {
    }

    /** The app's stored user data (preferences). */
    fun getUserPreferences(): PreferencesStore = MyApplication.instance.getUserDataStore()

    /** An alert with a title, a message and two buttons; it is kept in [dialog] while shown. */
    fun showAlertDialog(title: String, message: String, positiveText: String, negativeText: String,
                        onDismiss: DialogInterface.OnDismissListener?, onPositive: DialogInterface.OnClickListener?,
                        onNegative: DialogInterface.OnClickListener?) {
        dialog = AlertDialog.Builder(this).setTitle(title).setMessage(message)
            .setPositiveButton(positiveText, onPositive).setNegativeButton(negativeText, onNegative)
            .setOnDismissListener(onDismiss).show()
    }

}
