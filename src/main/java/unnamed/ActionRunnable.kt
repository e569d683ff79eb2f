/*
 * Runs one of several unrelated tasks, picked by the integer action, on whatever thread the
 * runnable is posted to. It casts the untyped target and data to the types that task needs. A
 * caller must pair each action with matching target and data types, or the cast throws
 * ClassCastException. Action 1 is a startup check: it probes which kit and billing classes can be
 * loaded, keeps the resulting bitmask in preferences, and logs an initialize event only when that
 * mask changes.
 */
package unnamed

import com.dravorio.maker.instagram.post.viewmodels.ContentData
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.core.view.ViewCompat
import androidx.fragment.app.strictmode.Violation
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AppEventsLogger
import com.dravorio.maker.instagram.post.fragments.ContentsFragment
import com.dravorio.maker.instagram.post.main.SearchActivity
import com.dravorio.maker.instagram.post.main.StickersActivity
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class ActionRunnable(private val mTarget: Any?, private val mAction: Int, private val mData: Any?) :
    Runnable {

    override fun run() {
        when (mAction) {
            // The target may be null, which prints as "null" in the message. The violation is
            // logged first and then thrown out of run() to whatever executes the runnable.
            0 -> {
                val target = mTarget as String?
                val violation = mData as Violation
                Log.e(
                    "FragmentStrictMode", "Policy violation with PENALTY_DEATH in $target",
                    violation
                )
                throw violation
            }
            1 -> {
                val context = mTarget as Context
                val logger = mData as AppEventsLogger
                val params = Bundle()
                // kitClasses and kitKeys are parallel: index i of one belongs to index i of the
                // other. Reordering one array alone pairs the wrong key with a class.
                val kitClasses = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val kitKeys = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )
                // Bit i is set when kitClasses[i] loads. With 11 entries the mask fits in the Int.
                // For example, if only the first two classes are present the mask is 0b11 = 3, and
                // the params hold core_lib_included and login_lib_included set to 1.
                var kitsInitialized = 0
                for (i in kitClasses.indices) {
                    try {
                        Class.forName(kitClasses[i])
                        params.putInt(kitKeys[i], 1)
                        kitsInitialized = kitsInitialized or (1 shl i)
                    } catch (e: ClassNotFoundException) {
                        // Expected. The kit is not included.
                    }
                }
                val sp = context.getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE
                )

                // If the set of included kits differs from what we've logged before
                // then log an 'sdk_initialize' event.
                if (sp.getInt("kitsBitmask", 0) != kitsInitialized) {
                    // The mask is stored before the event is logged. The stored value defaults to
                    // 0, so when no class loads the mask stays 0 and no event is logged.
                    sp.edit()
                        .putInt("kitsBitmask", kitsInitialized).apply()
                    logger.logEvent("fb_sdk_initialize", params)
                }
            }
            // Hands the list to the adapter's submitList with no commit callback; action 5 does
            // the same for SearchActivity.
            3 -> {
                val fragment = mTarget as ContentsFragment
                val localList = mData as ArrayList<ContentData>
                fragment.mContentsListAdapter.submitList(localList, null)
            }
            // Needs a fragment attached to a StickersActivity: requireActivity throws when
            // detached, and the cast throws for any other host. It hides the to-top button, jumps
            // the list to row 0, sets the app bar elevation to 0 and expands the app bar with
            // animation.
            4 -> {
                val fragment = mTarget as GraphicsListFragment
                val binding = mData as FragmentBinding
                val host = fragment.requireActivity() as StickersActivity
                host.mBinding.fabToTheTop.hide()
                binding.recyclerView.scrollToPosition(0)
                ViewCompat.setElevation(host.mBinding.appbarLayoutStickers, 0f)
                host.mBinding.appbarLayoutStickers.setExpanded(true, true)
            }
            5 -> {
                val activity = mTarget as SearchActivity
                val localList = mData as ArrayList<ContentData>
                activity.contentsListAdapter.submitList(localList, null)
            }
            else -> {
                // Every action not handled above, including 2, ends here. A stored index of -1
                // scrolls to row 0 instead.
                val activity = mTarget as WorkSpaceActivity
                val gradientIndex = mData as Ref.IntRef
                (activity.findCachedViewById(R.id.recyclerViewGradients) as RecyclerView).smoothScrollToPosition(
                    if (gradientIndex.element != -1)
                        gradientIndex.element
                    else
                        0
                )
            }
        }
    }
}
