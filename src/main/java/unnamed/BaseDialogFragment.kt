/*
 * Serves as a base for content fragments. Once a view exists, it captures the host activity and a
 * PreferencesStore, applies the user's stored language code as the default locale and resource
 * configuration, logs a screen name picked by subclass type, and attaches this fragment to the
 * Presenter. onDestroyView detaches it and empties the cache. The fragment also holds one progress
 * dialog: createProgressDialog must build it before showProgressDialog can show it, and
 * dismissProgressDialog releases it. Every construction calls RetrofitHelper().createApi().
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.dravorio.maker.instagram.post.fragments.ContentsFragment
import com.dravorio.maker.instagram.post.fragments.DraftsFragment
import com.dravorio.maker.instagram.post.fragments.FavoritesFragment
import com.dravorio.maker.instagram.post.fragments.PopularFragment
import com.dravorio.maker.instagram.post.retrofit.RetrofitHelper
import java.util.LinkedHashMap
import java.util.Locale
import unnamed.Constants as AppConstants
import unnamed.ViewIds as ResourceIds

open class BaseDialogFragment : Fragment(), BooleanCallback {
    init {
        RetrofitHelper().createApi()
    }

    /**
     * The setter is exposed to Java as setRefreshingFlag instead of the default setter name, while
     * Kotlin callers still assign isRefreshing.
     */
    @set:JvmName("setRefreshingFlag")
    var isRefreshing = false
    var isFirstLoad = true
    var presenter: Presenter? = null
    lateinit var mActivity: Activity
    lateinit var mStoreUserData: PreferencesStore
    open var navigator: ContainerBinding? = null

    /**
     * Insertion-ordered map with untyped keys and values. It lives as long as the fragment
     * instance, but clearCache empties it on every onDestroyView, so entries never carry over to a
     * recreated view.
     */
    val cache = LinkedHashMap<Any?, Any?>()
    /**
     * Null until createProgressDialog runs and again after a shown dialog is dismissed.
     * showProgressDialog and dismissProgressDialog do nothing while it is null.
     */
    open var progressDialog: Dialog? = null
    var alertDialog: Dialog? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? = null

    /**
     * Called from the subclasses' onCreate (under both names): the host activity and the user
     * store are ready from then on, before any view exists.
     */
    fun setupFragment() {
        mActivity = requireActivity()
        mStoreUserData = PreferencesStore(mActivity)
    }

    fun initialize() = setupFragment()

    open fun clearCache() {
        cache.clear()
    }

    override fun onDestroyView() {
        // Relies on onViewCreated having assigned presenter, so this only works after a view was
        // created. Detaching comes before the superclass tears the view down, and the cache is
        // cleared last.
        presenter!!.detach(this)
        super.onDestroyView()
        clearCache()
    }

    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?) {
        // Assigned again even when setupFragment already ran, so the activity and store always
        // belong to the current view's host.
        mActivity = activity as Activity

        mStoreUserData = PreferencesStore(mActivity)
        val apiKey = "response_${mActivity.getPackageName()
                .replace("\\.".toRegex(), "_")
                .lowercase()}"

        // Set user data language code
        val context: Context = mActivity
        // The stored code goes to two places: the default shared preferences under a fixed key,
        // and the process-wide default Locale plus this context's resource configuration, so
        // resources loaded afterwards follow the user's choice.
        val code = mStoreUserData.getString(AppConstants.KEY_LANGUAGE_CODE)
        val editor: SharedPreferences.Editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        editor.putString("Locale.Helper.Selected.Language.StoryStar", code)
        editor.apply()
        val locale = Locale(code)
        Locale.setDefault(locale)
        val configuration = Configuration()
        configuration.setLocale(locale)
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)

        // Report the current screen name
        run {
            // Any exception from logging is printed and swallowed, so a logging failure never
            // stops the presenter attachment below.
            try {
                // The name comes from the first matching subclass check, e.g. a DraftsFragment
                // logs "Drafts screen".
                Analytics.logScreen(mActivity, if (this is ContentsFragment)
                    "Templates List screen"
                else if (this is PopularFragment)
                    "Popular Templates List screen"
                else if (this is DraftsFragment)
                    "Drafts screen"
                else if (this is FavoritesFragment)
                    "Favorites screen"
                else
                    "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Bind presenter to calling fragment
        presenter = Presenter.getInstance()
        presenter!!.attach(this)
    }

    fun dismissProgressDialog(cancelled: Boolean) {
        // Only a showing dialog is dismissed and dropped. A built but unshown dialog keeps its
        // reference, so it can still be shown later. Exceptions are printed and ignored.
        try {
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()

                progressDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onResult(result: Boolean) {

    }

    fun hasActivity(): Boolean {
        // True once setupFragment, initialize or onViewCreated has assigned mActivity. This lets
        // callers check before reading it, since reading an unassigned lateinit throws.
        return this::mActivity.isInitialized
    }

    fun createProgressDialog(title: String) {
        try {
            // Needs mActivity assigned first. The dialog is only built here; showProgressDialog
            // shows it.
            progressDialog = Dialog(mActivity, R.style.AppCompatAlertDialogStyle4)

            progressDialog!!.let {
                // The no-title feature is requested before setContentView because Android requires
                // window features before content is added. Back presses and outside taps cannot
                // cancel the dialog.
                it.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                it.setContentView(R.layout.dialog_progress_loading)
                it.setCancelable(false)

                // The layout must hold textViewProgress as an AppCompatTextView, otherwise the
                // cast throws and the catch below prints it.
                val textView = it.findViewById<View>(ResourceIds.textViewProgress) as AppCompatTextView
                textView.text = title
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun showProgressDialog() {
        try {
            // Shows only a built dialog that is not already showing, and only while the activity
            // is alive; e.g. a second call while it is showing does nothing.
            if (progressDialog != null && !progressDialog!!.isShowing && !mActivity.isDestroyed) {
                progressDialog!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
