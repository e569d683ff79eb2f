package unnamed

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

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

}
