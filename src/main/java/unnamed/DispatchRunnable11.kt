/*
 * Runs one of several UI actions on the app's screens, picked by an integer kind, so that one
 * Runnable class serves all of them. Each branch casts target to the fragment, activity, view or
 * binding it acts on. Depending on the branch it scrolls a list to the top and flattens and
 * expands the app bar, moves a FAB, fills in texts from string resources, or opens a palette or
 * confirmation dialog. Strings come from MyApplication's appContext, and the !! there throws if
 * that context is null.
 */
package unnamed

import androidx.core.view.ViewCompat
import kotlin.math.roundToInt

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.fragments.ContentsFragment
import com.dravorio.maker.instagram.post.fragments.PopularFragment
import com.dravorio.maker.instagram.post.main.ColorPaletteActivity
import com.dravorio.maker.instagram.post.main.ColorPaletteDisplayActivity
import com.dravorio.maker.instagram.post.main.LogosActivity
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.SearchActivity
import com.dravorio.maker.instagram.post.main.SettingsActivity
import java.nio.MappedByteBuffer
import java.util.Locale
import java.util.WeakHashMap
import unnamed.Constants as Constants2
import unnamed.ViewIds as ResourceIds

/**
 * The branch is chosen by kind, and target is cast to the type that branch expects. A mismatched
 * pair fails with ClassCastException. Any kind above 11 falls through to the settings dialog
 * branch. (Kinds 0 to 3, emoji2/WorkManager/library queue internals, are in
 * DispatchRunnable11LibraryParts.kt, left out of the build.)
 */
class DispatchRunnable11(@JvmField val kind: Int, @JvmField val target: Any) : Runnable {

    override fun run() {
        // Only kind 8 sets this, through its click debounce.
        var executeTask = false
        when (kind) {
            4 -> {
                val contentsFragment = target as ContentsFragment
                contentsFragment.mBinding.recyclerViewCovers.scrollToPosition(0)
                val mainActivity = contentsFragment.requireActivity() as MainActivity
                val binding = mainActivity.getBinding()
                // Elevation is dropped to 0 before the bar is expanded, and passing false to
                // setExpanded expands it without animation.
                ViewCompat.setElevation(binding.appBarLayout, 0.0f)

                (contentsFragment.requireActivity() as MainActivity).getBinding().appBarLayout.setExpanded(true, false)
            }
            5 -> {
                val popularFragment = target as PopularFragment
                popularFragment.showFavoriteTooltip()
            }
            6 -> {
                val tabPanel: View = target as FloatingActionButton
                val layoutParams = tabPanel.getLayoutParams() as ViewGroup.MarginLayoutParams
                // The bottom margin is 66 dp before setup is done and 24 dp after, converted with
                // the system display density. At density 2.75 that is 66 × 2.75 = 181.5, which
                // rounds to 182 px, or 24 × 2.75 = 66 px.
                layoutParams.bottomMargin = ((if (!MyApplication.instance.isSetupDone()) 66f else 24f) * Resources.getSystem().getDisplayMetrics().density).roundToInt()
                tabPanel.setLayoutParams(layoutParams)
            }
            7 -> {
                val imagesFragment = target as ImagesFragment
                // loadMode is set before the message is shown. The cached view must be an
                // AppCompatTextView, or the cast throws.
                imagesFragment.loadMode = 2
                val appCompatTextView: TextView = imagesFragment.findViewCached(ResourceIds.textViewProgressMessage) as AppCompatTextView
                val context: Context = MyApplication.instance.appContext!!
                appCompatTextView.setText(context.getString(StringResources.photos_taking_more_time))
            }
            8 -> {
                val colorPaletteActivity = target as ColorPaletteActivity
                val defaultPosition = ColorPaletteActivity.defaultPosition
                // Debounce on the shared Constants.lastClickTime, so the action runs only if at
                // least 600 ms have passed since the last accepted click. With the last click at
                // 10,000 ms, a click at 10,400 ms is ignored, while one at 10,700 ms runs and
                // stores 10,700.
                if (SystemClock.elapsedRealtime() - Constants2.lastClickTime >= 600) {
                    Constants2.lastClickTime = SystemClock.elapsedRealtime()
                    executeTask = true
                }
                if (executeTask) {
                    // Once setup is done, or when there are no palette items, the same path runs.
                    // An empty palette is added unless the adapter has a selected item, in which
                    // case only the selection is reset.
                    if (MyApplication.instance.isSetupDone()) {
                        val colorPaletteAdapter = colorPaletteActivity.paletteAdapter
                        if (colorPaletteAdapter == null || !colorPaletteAdapter.hasSelectedItem) {
                            colorPaletteActivity.addEmptyPalette()
                        } else {
                            colorPaletteAdapter.resetSelection()
                        }
                    } else if (colorPaletteActivity.paletteItems.size >= 1) {
                        val dialog: Dialog? = colorPaletteActivity.brandKitDialog
                        // The brand kit dialog opens only if it was never created or is not
                        // showing, so a second one is not stacked.
                        if (dialog == null || !dialog.isShowing()) {
                            colorPaletteActivity.showBrandKitDialog()
                        }
                    } else {
                        val colorPaletteAdapter2 = colorPaletteActivity.paletteAdapter
                        if (colorPaletteAdapter2 == null || !colorPaletteAdapter2.hasSelectedItem) {
                            colorPaletteActivity.addEmptyPalette()
                        } else {
                            colorPaletteAdapter2.resetSelection()
                        }
                    }
                }
            }
            9 -> {
                // Here target is the screen's binding, not the activity. The FAB is hidden and the
                // list is scrolled to the top before the app bar is reset.
                val paletteDisplayBinding = target as ActivityColorPaletteDisplayBinding
                (paletteDisplayBinding.fab as FloatingActionButton).hide()
                (paletteDisplayBinding.recyclerView as RecyclerView).scrollToPosition(0)
                val appBar = paletteDisplayBinding.appBarLayout as AppBarLayout
                ViewCompat.setElevation(appBar, 0.0f)
                // Unlike kind 4, this expansion is animated.
                appBar.setExpanded(true, true)
            }
            10 -> {
                val logosActivity = target as LogosActivity
                val binding = logosActivity.binding
                // When the binding is null, nothing is updated.
                if (binding != null) {
                    val appContext: Context = MyApplication.instance.appContext!!
                    binding.textViewTitle.setText(appContext.getString(StringResources.label_logo))
                    val string = MyApplication.instance.appContext!!.getString(StringResources.empty_message_logos)
                    binding.textViewEmptyLogos.setText(string)
                    val string2 = MyApplication.instance.appContext!!.getString(StringResources.add_logo)
                    binding.closeButton.setText(string2)
                }
            }
            11 -> {
                val searchActivity = target as SearchActivity
                searchActivity.clearContents()
            }
            else -> {
                // Every other kind, negatives included, lands here. Both button labels are
                // uppercased with the default locale. ConfirmClickListener is bound to the
                // activity and CancelClickListener gets 0.
                val settingsActivity = target as SettingsActivity
                val string3 = MyApplication.instance.appContext!!.getString(StringResources.allow_notification)
                val string4 = MyApplication.instance.appContext!!.getString(StringResources.label_grant)
                val upperCase = string4.uppercase(Locale.getDefault())
                val string5 = MyApplication.instance.appContext!!.getString(StringResources.label_cancel)
                val upperCase2 = string5.uppercase(Locale.getDefault())
                val m = ConfirmClickListener(settingsActivity)
                settingsActivity.showConfirmDialog("", string3, upperCase, upperCase2, true, CancelClickListener(0), m, null)
            }
        }
    }
}
