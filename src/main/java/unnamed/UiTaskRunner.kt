/*
 * Carries one UI action and its target object so the pair can be posted as a Runnable, with task
 * selecting the action. The branches refresh the drafts list, warn when the popular list is empty
 * and the device is offline, and register a sticker broadcast receiver. Others start a graphics
 * load, replace a photo-loading message and schedule a fallback, rebuild the palette list, or open
 * a brand kit sheet. The rest restore the checked bottom tab or reload the search screen.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.PaletteColorTable
import com.dravorio.maker.instagram.post.db.PaletteTable
import com.dravorio.maker.instagram.post.fragments.DraftsFragment
import com.dravorio.maker.instagram.post.fragments.PopularFragment
import com.dravorio.maker.instagram.post.main.ColorPaletteDisplayActivity
import com.dravorio.maker.instagram.post.main.FontsActivity
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.SearchActivity
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select

import java.util.ArrayList
import java.util.Locale

/**
 * Picks one UI job by task. target must be the type the chosen branch casts to, or the cast throws
 * ClassCastException. (Task 0, the contact-us library's permission dialog, is in
 * UiTaskRunnerLibraryParts.kt, out of the build.)
 */
class UiTaskRunner(val task: Int, val target: Any) : Runnable {
    override fun run() {
        // Any task outside 1 to 8, 0 included, falls to the last branch and casts target to
        // SearchActivity.
        when (task) {
            1 -> (target as DraftsFragment).refreshDraftList()
            2 -> {
                val fragment = target as PopularFragment
                val content = fragment.mContentsListAdapter

                // Connectivity is checked only when the list has no items, so a populated list
                // never shows the warning.
                if (content.differ.currentList.size == 0) {
                    var isConnected = false
                    val context = fragment.requireContext()
                    try {
                        val connectivityManager =
                            context.getSystemService(Context.CONNECTIVITY_SERVICE)
                                    as ConnectivityManager
                        if (connectivityManager.activeNetworkInfo != null &&
                            connectivityManager.activeNetworkInfo!!.isConnected
                        ) isConnected = true
                    } catch (e: Exception) {
                        // Treated as offline
                    }
                    if (!isConnected) {
                        // The fragment's context is cast to MainActivity, so this branch needs
                        // that host activity or it throws.
                        val activity = fragment.requireContext() as MainActivity
                        val appContext = MyApplication.instance.appContext
                        activity.bindWarningView(fragment.navigator, true,
                            appContext!!.getString(R.string.no_internet))
                    }
                }
            }
            3 -> {
                val mTarget = target as StickerSearchFragment
                val context = mTarget.requireContext()
                val intentFilter = IntentFilter()
                intentFilter.addAction(Constants.ACTION_STICKERS_UPDATED)
                intentFilter.addAction(Constants.ACTION_STICKERS_REFRESH)
                // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app; the flag
                // set next records the registration on the fragment.
                ContextCompat.registerReceiver(context, mTarget.networkReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
                mTarget.isReceiverRegistered = true
            }
            4 -> GraphicsListFragment.checkInternetAndLoad(target as GraphicsListFragment)
            5 -> {
                val mTarget = target as FolderListFragment
                val textView = mTarget.requireView().findViewById<AppCompatTextView>(ViewIds.textViewProgressMessage)
                textView.text = MyApplication.instance.appContext!!.getString(R.string.photos_taking_long_time)
                mTarget.runnableMode = 1
                // runnableMode is set to 1 before fallbackRunnable is posted to run 7000 ms later
                // on the fragment's handler.
                mTarget.handler.postDelayed(mTarget.fallbackRunnable, 7000)
            }
            6 -> {
                val mTarget = target as ColorPaletteDisplayActivity
                // The list is cleared first, so a reload does not append duplicates to palettes.
                mTarget.palettes.clear()
                var paletteTables: ArrayList<PaletteTable>
                try {
                    paletteTables = Select.from(PaletteTable::class.java)
                        .orderBy("palette_order ASC").fetch() as ArrayList<PaletteTable>

                    // Drop palettes that have no colors, walking backwards so removal is safe
                    for (i in paletteTables.size - 1 downTo 0) {
                        val paletteId = paletteTables[i].id
                        // A failed color query yields an empty list, which removes that palette
                        // just like one that has no colors.
                        val paletteColors: ArrayList<PaletteColorTable> = try {
                            Select.from(PaletteColorTable::class.java)
                                .where("palette_id='" + paletteId + "'")
                                .orderBy("id DESC").fetch() as ArrayList<PaletteColorTable>
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ArrayList()
                        }
                        if (paletteColors.size == 0) paletteTables.removeAt(i)
                    }
                } catch (e: Exception) {
                    // A failed palette query is replaced by the list that
                    // ErrorResultHelper.logAndCreateList builds from the exception.
                    paletteTables = ErrorResultHelper.logAndCreateList(e)
                }
                mTarget.palettes.addAll(paletteTables)
                val viewStubBinding = mTarget.binding
                // The empty layout shows only when no palette survived; for example, three
                // palettes that all lack colors leave a size of 0.
                viewStubBinding.emptyLayout.visibility =
                    if (mTarget.palettes.size == 0) View.VISIBLE else View.GONE
                val recyclerView = viewStubBinding.recyclerView
                recyclerView.layoutManager = LinearLayoutManager(mTarget.getActivity())
                val paletteAdapter =
                    PaletteAdapter2(mTarget.getActivity(), mTarget.palettes)
                recyclerView.adapter = paletteAdapter
                // Reads the adapter's selected id right after construction, before any click
                // listener is attached.
                mTarget.selectedPaletteId = paletteAdapter.selectedId
                paletteAdapter.itemClickListener = PaletteClickListener(mTarget, 0)
                mTarget.paletteAdapter = paletteAdapter
                recyclerView.addOnScrollListener(
                    FabScrollListener(
                        recyclerView, viewStubBinding, mTarget
                    )
                )
                // ScrollRunnable mode 1 is posted to the UI thread once the list and its listeners
                // are in place.
                mTarget.runOnUiThread(ScrollRunnable(mTarget, 1))
            }
            7 -> {
                val activity = target as FontsActivity
                val dialog = BottomSheetDialog(
                    activity.getActivity(),
                    R.style.TransparentDialog
                )
                val binding = BrandKitBinding.inflate(
                    LayoutInflater.from(
                        activity.getActivity()
                    )
                )
                // Titles and labels come from the application context's resources, not the
                // activity's.
                binding.textViewTitle.text = MyApplication.instance.appContext!!.getString(R.string.title_brand_kit)
                binding.textViewPalette1.text = MyApplication.instance.appContext!!.getString(R.string.color_palette_1)
                binding.textViewPalette2.text = MyApplication.instance.appContext!!.getString(R.string.color_palette_2)
                binding.textViewPalette6.text = MyApplication.instance.appContext!!.getString(R.string.color_palette_6)
                binding.textViewPalette7.text = MyApplication.instance.appContext!!.getString(R.string.color_palette_7)
                binding.buttonUpgrade.text = MyApplication.instance.appContext!!.getString(R.string.label_get_with_puzzlestar)
                // The upgrade button gets ClickHandler5 mode 1 together with the dialog and the
                // activity.
                binding.buttonUpgrade.setOnClickListener(ClickHandler5(dialog, 1, activity))
                dialog.setContentView(binding.root)
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(true)
                // Dragging is turned off, so the sheet cannot be swiped away.
                dialog.behavior.isDraggable = false
                dialog.show()
                // The shown dialog is kept on the activity as fontDialog.
                activity.fontDialog = dialog
            }
            8 -> {
                val activity = target as MainActivity
                // Re-checks the bottom navigation item at selectedTabPosition; the position must
                // be within the menu's item count or getItem throws.
                activity.getBinding().bottomNavigation.menu.getItem(activity.selectedTabPosition).isChecked = true
            }
            else -> SearchActivity.reloadIfOnline(target as SearchActivity)
        }
    }

}
