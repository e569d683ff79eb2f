package unnamed

import kotlin.jvm.internal.Intrinsics

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ContentLoadingProgressBar

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.fragments.ContentsFragment
import com.dravorio.maker.instagram.post.fragments.DraftsFragment
import com.dravorio.maker.instagram.post.fragments.FavoritesFragment
import com.dravorio.maker.instagram.post.main.CoverDownloadActivity
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.SearchActivity

/**
 * One Runnable type serves several posted actions. caseId selects the action, and target must be
 * the type that case casts to, or run throws ClassCastException.
 */
class DelayedViewTask(val caseId: Int, val target: Any?) : Runnable {

    override fun run() {
        when (caseId) {

            0 -> {
                target as Toolbar
                target.m()
                return
            }

            1 -> {
                target as ContentLoadingProgressBar
                target.visibility = View.GONE
                return
            }

            2 -> {
                Intrinsics.checkNotNull(target)
                throw NullPointerException()
            }

            3 -> {
                target as FirebaseMessaging
                val firebaseMessaging = target
                val context: Context = firebaseMessaging.context
                val context2: Context? = context.applicationContext
                // Falls back to the given context when it has no application context.
                val context3 = context2 ?: context

                // The work below runs only while proxy_notification_initialized is unset or false.
                if (!context3.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean(
                        "proxy_notification_initialized",
                        false
                    )
                ) {
                    val booleanValue1: Boolean
                    try {
                        val packageManager =
                            context.applicationContext.packageManager
                        // Delegation defaults to true whenever the package manager, the
                        // application info or the manifest key is unavailable, and also when the
                        // package is not found.
                        booleanValue1 = if (packageManager == null) {


                            true
                        } else {
                            val androidPackageManager = packageManager
                            val applicationInfo = androidPackageManager.getApplicationInfo(
                                context.applicationContext.packageName, 128
                            )
                            if (applicationInfo == null) {


                                true
                            } else {

                                val androidApplicationInfo = applicationInfo

                                val hasValue: Boolean
                                val metaData = androidApplicationInfo.metaData
                                if (metaData != null) {
                                    hasValue = metaData.containsKey(
                                        "firebase_messaging_notification_delegation_enabled"
                                    )
                                } else {
                                    hasValue = false
                                }
                                if (!hasValue) {


                                    true
                                } else {

                                    val androidPackageItemInfo = applicationInfo

                                    androidPackageItemInfo.metaData.getBoolean(
                                        "firebase_messaging_notification_delegation_enabled"
                                    )
                                }
                            }
                        }
                    } catch (unused: PackageManager.NameNotFoundException) {

                        booleanValue1 = true
                    }



                    // Below API 29 nothing is initialised, and the completed task is discarded.
                    if (Build.VERSION.SDK_INT < 29) {
                        TaskResults.forResult(null)
                    } else {

                        val completionSource = CompletionSource<Any?>()
                        // run() is called directly, so the initialisation happens synchronously on
                        // this thread.
                        ProxyNotificationInitializer(context, booleanValue1, completionSource).run()
                    }
                }
                return
            }

            4 -> {
                target as ContentsFragment
                val contentsFragment = target
                (contentsFragment.f0() as MainActivity).binding().scrollTopButton.h()

                contentsFragment.mBinding.recyclerView.a0(0)
                ViewCompatHelper.Impl.setElevation((contentsFragment.f0() as MainActivity).binding().appBar, 0.0f)
                (contentsFragment.f0() as MainActivity).binding().appBar.d(true, true, true)
                return
            }

            // A null binding makes this case a no-op. Otherwise the work is posted again to the
            // content view.
            5 -> {
                target as DraftsFragment
                val draftsFragment = target
                val binding = draftsFragment.mBinding

                if (binding == null) {
                    return
                }
                val contentView = binding.contentView
                contentView.post(PostedViewTask(contentView, 2, draftsFragment))
                return
            }

            6 -> {
                target as FavoritesFragment
                val favoritesFragment = target
                val adapter = favoritesFragment.adapter

                if (adapter == null) {
                    return
                }
                // The range starts at 0 and spans every current favourite, so the whole list is
                // covered.
                adapter.h(0, favoritesFragment.favorites.size)
                return
            }

            7 -> {
                target as FloatingActionButton
                val fab = target
                val layoutParams = fab.layoutParams as ViewGroup.MarginLayoutParams
                val adsEnabled = MyApplication.instance.isSetupDone
                // Example: 66dp at a density of 2.0 gives a 132px bottom margin.
                val dp = if (adsEnabled) 24f else 66f
                val pixels = Rounding.roundToInt(dp * Resources.getSystem().displayMetrics.density)
                layoutParams.bottomMargin = pixels
                fab.layoutParams = layoutParams
                return
            }

            8 -> {
                target as CoverDownloadActivity

                // The snackbar is built once and reused on later runs. It is shown only when i()
                // reports it is not already showing.
                if (target.mSnackBar == null) {
                    target.mSnackBar = Snackbar.make(
                        target.mBinding.layoutContent,
                        MyApplication.instance.context!!.getString(StringResources.no_internet),
                        Snackbar.LENGTH_INDEFINITE
                    ).apply {
                        l(-256)
                        k(
                            MyApplication.instance.context!!.getString(StringResources.label_retry),
                            RetryClickListener()
                        )
                        a(SnackbarCallback(target))

                        // These padding values are raw pixels, not dp.
                        view.findViewById<TextView>(ViewIds.snackbar_text)
                            .setPadding(32, 16, 32, 16)

                        ViewCompatHelper.Impl.setInsetsListener(view, InsetsListener(7))
                    }
                }

                if (!target.mSnackBar!!.i()) {
                    target.mSnackBar!!.m()
                }
                return
            }

            9 -> {
                target as MainActivity
                target.showScreen(Screens.DEFAULT)
                return
            }


            else -> {
                target as SearchActivity
                target.mBinding.scrollTopButton.h()
                target.mBinding.recyclerView.a0(0)
                ViewCompatHelper.Impl.setElevation(target.mBinding.appBar, 0.0f)
                target.mBinding.appBar.d(true, true, true)

            }
        }

    }

}
