/*
 * Runs one of several short UI actions on its target when posted. The actions scroll lists back to
 * the top and expand app bars, refresh adapter rows, set a floating button's bottom margin, show a
 * retry snackbar, or switch the main screen. Each branch casts target first and then returns.
 */
package unnamed


import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import kotlin.math.roundToInt
import android.widget.TextView


import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.fragments.ContentsFragment
import com.dravorio.maker.instagram.post.fragments.DraftsFragment
import com.dravorio.maker.instagram.post.fragments.FavoritesFragment
import com.dravorio.maker.instagram.post.main.CoverDownloadActivity
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.SearchActivity

/**
 * One Runnable type serves several posted actions. caseId selects the action, and target must be
 * the type that case casts to, or run throws ClassCastException. (Cases 0 to 3, androidx and
 * Firebase Messaging internals, are in DelayedViewTaskLibraryParts.kt, left out of the build.)
 */
class DelayedViewTask(val caseId: Int, val target: Any?) : Runnable {

    override fun run() {
        when (caseId) {

            // Hides the scroll-to-top button, returns the list to position 0, and gives the app
            // bar zero elevation while expanding it with animation.
            4 -> {
                target as ContentsFragment
                val contentsFragment = target
                (contentsFragment.requireActivity() as MainActivity).getBinding().scrollTopButton.hide()

                contentsFragment.mBinding.recyclerViewCovers.scrollToPosition(0)
                ViewCompat.setElevation((contentsFragment.requireActivity() as MainActivity).getBinding().appBar, 0.0f)
                (contentsFragment.requireActivity() as MainActivity).getBinding().appBar.setExpanded(true, true)
                return
            }

            5 -> {
                target as DraftsFragment
                val draftsFragment = target
                val binding = draftsFragment.mBinding

                val contentView = binding.recyclerViewCovers
                // Defers the work one more step by posting a PostedViewTask with 2 and the
                // fragment to the RecyclerView's queue.
                contentView.post(PostedViewTask(contentView, 2, draftsFragment))
                return
            }

            6 -> {
                target as FavoritesFragment
                val favoritesFragment = target
                val adapter = favoritesFragment.adapter

                // A fragment whose adapter is not yet set is skipped.
                if (adapter == null) {
                    return
                }
                // Marks every item from 0 to items.size as changed, so the visible rows rebind.
                adapter.notifyItemRangeChanged(0, favoritesFragment.items.size)
                return
            }

            7 -> {
                target as FloatingActionButton
                val fab = target
                val layoutParams = fab.layoutParams as ViewGroup.MarginLayoutParams
                val adsEnabled = MyApplication.instance.isSetupDone
                // Worked example: at a density of 2.0 the margin is 48 px when isSetupDone is true
                // and 132 px otherwise.
                val dp = if (adsEnabled) 24f else 66f
                // Uses the system display density, and roundToInt rounds the result to the nearest
                // pixel.
                val pixels = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
                layoutParams.bottomMargin = pixels
                // Assigning layoutParams again makes the button request a new layout with the
                // changed margin.
                fab.layoutParams = layoutParams
                return
            }

            8 -> {
                target as CoverDownloadActivity

                // The snackbar is built only once and kept on the activity, and later runs reuse
                // it.
                if (target.snackbar == null) {
                    target.snackbar = Snackbar.make(
                        target.binding.root,
                        MyApplication.instance.appContext!!.getString(StringResources.no_internet),
                        Snackbar.LENGTH_INDEFINITE
                    ).apply {
                        setActionTextColor(-256)
                        setAction(
                            MyApplication.instance.appContext!!.getString(StringResources.label_retry),
                            RetryActionListener()
                        )
                        addCallback(SnackBarCallback(target))

                        // This padding is in raw pixels, not dp.
                        view.findViewById<TextView>(ViewIds.snackbar_text)
                            .setPadding(32, 16, 32, 16)

                        ViewCompat.setOnApplyWindowInsetsListener(view, SnackbarStyle(4))
                    }
                }

                // Shown only when it is not already on screen, so repeated posts leave a visible
                // snackbar as it is.
                if (!target.snackbar!!.isShown) {
                    target.snackbar!!.show()
                }
                return
            }

            9 -> {
                target as MainActivity
                // Back to the first page (home) of the main screen.
                target.showScreen(0)
                return
            }


            else -> {
                // Any caseId other than 4 to 9 lands here, so target must then be a
                // SearchActivity.
                target as SearchActivity
                target.mBinding.fabToTheTopSearch.hide()
                target.mBinding.recyclerViewCovers.scrollToPosition(0)
                ViewCompat.setElevation(target.mBinding.appbarLayoutSearch, 0.0f)
                target.mBinding.appbarLayoutSearch.setExpanded(true, true)

            }
        }

    }

}
