/*
 * A Runnable that dispatches on its kind code to one UI or tracing action on its target, such as
 * refreshing the options menu, recording a one-time pre-draw timing, showing or hiding a floating
 * button, or reloading a fragment's content. The target's runtime type must match the kind, or the
 * cast throws ClassCastException.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.dravorio.maker.instagram.post.fragments.DownloadedStickersFragment
import com.dravorio.maker.instagram.post.fragments.PopularFragment
import com.dravorio.maker.instagram.post.fragments.PurchasesFragment
import com.dravorio.maker.instagram.post.main.StickersActivity
import unnamed.Constants as AppConstants

class PostDelayedRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                (target as ComponentActivity).invalidateOptionsMenu()
            }
            1 -> {
                target as PaletteQueryHelper
                throw NullPointerException()
            }
            2 -> {
                val trace = target as AppStartTrace
                // The block runs only while K is null and sets K right away, so later posts of
                // this runnable record nothing.
                if (trace.K == null) {
                    trace.K = Timer()
                    val builder = com.google.firebase.perf.v1.i.W()
                    builder.y("_experiment_preDrawFoQ")
                    builder.w(trace.d().h)
                    val startTime = trace.d()
                    val preDrawTime = trace.K
                    // The recorded value is the difference between the w fields of the two timers.
                    builder.x(preDrawTime.w - startTime.w)
                    val metric = builder.o()
                    val experimentTrace = trace.z
                    experimentTrace.t(metric)
                    trace.f(experimentTrace)
                }
            }
            3 -> {
                val binding = target as PaletteItemBinding4
                val cropAreaImageView = binding.cropAreaImageView
                cropAreaImageView.isFocusable = true
                cropAreaImageView.clearFocus()
            }
            4 -> {
                val fragment = target as DownloadedStickersFragment
                val rvGraphics = fragment.rvGraphics
                if (rvGraphics != null) {
                    val lastVisibleItemPosition =
                        ((rvGraphics.rvGraphics as RecyclerView).layoutManager as GridLayoutManager).Z0()
                    // A result of -1 leaves the button unchanged. If START_PAGE were 3, position 5
                    // would show the button and position 2 would hide it.
                    if (lastVisibleItemPosition != -1 && lastVisibleItemPosition >= AppConstants.START_PAGE) {
                        (fragment.f0() as StickersActivity).binding.ltFab.show()
                    } else if (lastVisibleItemPosition != -1) {
                        (fragment.f0() as StickersActivity).binding.ltFab.hide()
                    }
                }
            }
            5 -> {
                PopularFragment.loadContent(target as PopularFragment)
            }
            6 -> {
                PurchasesFragment.loadContent(target as PurchasesFragment)
            }
            else -> {
                // Any unlisted kind treats the target as a graphics list fragment. It calls a0(0)
                // on the list, sets the app bar elevation to 0 and then calls d(true, false, true)
                // on the app bar.
                val fragment = target as GraphicsListFragment
                fragment.mBinding.rvGraphics.a0(0)
                val binding = (fragment.f0() as StickersActivity).binding
                ViewHelper.Impl.setElevation(binding.appBarLayout, 0.0f)
                (fragment.f0() as StickersActivity).binding.appBarLayout.d(true, false, true)
            }
        }
    }
}
