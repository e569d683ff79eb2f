/*
 * Handles one of four kinds of click, chosen by the id given at construction and ignoring the
 * clicked view: 0 applies the colour chosen in the workspace colour picker, 1 switches the
 * workspace to tab 1, 2 starts the preview tasks, and any other id clears the search box of a
 * SearchActivity. Each branch casts host to the activity type it needs before any try block, so
 * pairing an id with the wrong host type throws ClassCastException out of onClick. Branches 0 and
 * 2 share one debounce timestamp kept in Constants2 rather than in this instance, so clicks on
 * different listener instances hold each other back.
 */
package unnamed

import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.dravorio.maker.instagram.post.main.SearchActivity
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.skydoves.colorpickerview.ColorPickerView
import unnamed.Constants as Constants2
import unnamed.ColorUtils2 as ColorUtils

/**
 * id picks the onClick branch; host must be a WorkSpaceActivity for 0, 1 and 2 and a
 * SearchActivity for every other value.
 */
class ActivityClickListener5(
    private val host: BillingBaseActivity,
    private val id: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (id) {
            0 -> {
                val activity = host as WorkSpaceActivity
                try {
                    // Ignore clicks that follow the previous one within 600 ms
                    if (SystemClock.elapsedRealtime() - Constants2.lastClickTime >= 600L) {
                        // The timestamp is stored before any work, so a click whose body later
                        // throws still blocks repeats for the next 600 ms.
                        Constants2.lastClickTime = SystemClock.elapsedRealtime()
                        // A null envelope means the picker holds no colour; the block is skipped
                        // but closeColorPicker below still runs.
                        if (activity.findViewById<ColorPickerView>(R.id.colorPickerView).getColorEnvelope() != null) {


                            // The picker's hexCode goes through parseHex and then formatHex, so
                            // every adapter below gets the string in the form formatHex produces
                            // rather than the raw picker text.
                            val strColor = ColorUtils.formatHex(
                                ColorUtils.parseHex(
                                    (activity.findViewById<ColorPickerView>(R.id.colorPickerView)
                                        .getColorEnvelope()!!.hexCode)
                                )
                            )


                            val colorEnvelope = activity.findViewById<ColorPickerView>(R.id.colorPickerView)
                                .getColorEnvelope()!!


                            // The picked colour is passed both as its int value and as the
                            // formatted string.
                            activity.addPickColor(colorEnvelope.color, strColor)

                            // Only the pick-colour adapter gets a full notifyDataSetChanged, and
                            // the element colour stops counting as default only while an element
                            // is selected.
                            if (activity.pickColorAdapter != null) {
                                val colorBgAdapter = activity.pickColorAdapter!!
                                colorBgAdapter.selectColor(strColor)
                                activity.pickColorAdapter!!.notifyDataSetChanged()
                                if (activity.getCurrentElement() != null) {
                                    activity.isElementColorDefault = false
                                }
                            }

                            if (activity.textColorAdapter != null) {
                                val colorAdapter = activity.textColorAdapter!!
                                colorAdapter.selectColor(strColor)
                            }

                            // The gradient adapter is the only one not given strColor;
                            // selectResource gets an empty string.
                            if (activity.gradientAdapter != null) {
                                val stickerAdapter = activity.gradientAdapter!!
                                stickerAdapter.selectResource("")
                            }

                            if (activity.hexColorAdapter != null) {
                                val fontAdapter = activity.hexColorAdapter!!
                                fontAdapter.selectColor(strColor)
                            }

                            if (activity.pickColorAdapter != null) {
                                val colorBgAdapter = activity.pickColorAdapter!!
                                colorBgAdapter.selectColor(strColor)
                            }

                            if (activity.colorPaletteAdapter != null) {
                                val colorTextAdapter = activity.colorPaletteAdapter!!
                                colorTextAdapter.selectColorCode(strColor)
                            }
                        }


                        // Inside the debounce check, so a click within 600 ms of the last one
                        // neither applies a colour nor closes the picker.
                        activity.closeColorPicker()
                    }
                } catch (exception: Exception) {
                    // Exceptions raised after the cast are printed and swallowed, leaving the
                    // picker in whatever state it reached.
                    exception.printStackTrace()
                }
            }
            1 -> {
                val activity = host as WorkSpaceActivity
                activity.selectTab(1)
            }
            2 -> {
                val activity = host as WorkSpaceActivity
                // Goes on only when the loading overlay is GONE, the one visibility value that is
                // neither VISIBLE nor INVISIBLE.
                if (activity.findViewById<FrameLayout>(R.id.layoutLoadingWorkSpace).visibility != View.VISIBLE && activity.findViewById<FrameLayout>(
                        R.id.layoutLoadingWorkSpace
                    ).visibility != View.INVISIBLE
                ) {
                    // The preview is allowed for a blank frame (blank == 1) or a template already
                    // saved; frameItem!! throws if frameItem is null.
                    if (activity.frameItem!!.blank == 1 || StorageHelper.isTemplateSaved(activity.getActivity(), activity.templateId)) {
                        // Ignore clicks that follow the previous one within 600 ms
                        if (SystemClock.elapsedRealtime() - Constants2.lastClickTime >= 600L) {
                            Constants2.lastClickTime = SystemClock.elapsedRealtime()
                            // The preview image is disabled before the tasks start, so further
                            // taps on it do nothing; this listener never enables it again.
                            activity.findViewById<AppCompatImageView>(R.id.imageViewPreview).isEnabled = false
                            activity.findViewById<AppCompatImageView>(R.id.imageViewPreview).isClickable = false
                            // Both tasks are started from the same click, and this listener does
                            // not wait for either one.
                            activity.PreviewPrepareTask().execute()
                            val previewExportTask = PreviewExportTask(activity)
                            previewExportTask.execute()
                        }
                    }
                }
            }
            else -> {
                val activity = host as SearchActivity
                val context = activity.getActivity()
                val imageViewSearchTagClose = activity.mBinding.imageViewSearchTagClose
                (context.getSystemService("input_method") as InputMethodManager)
                    .hideSoftInputFromWindow(imageViewSearchTagClose.windowToken, 2)
                // Whitespace-only text counts as empty, and then nothing past the keyboard hide
                // happens.
                if (activity.mBinding.editTextSearchTag.text.toString().trim().isNotEmpty()) {
                    activity.mBinding.editTextSearchTag.setText("")
                    activity.mBinding.editTextSearchTag.requestFocus()
                    activity.searchWord = ""
                    activity.clearContents()
                    activity.mBinding.imageViewSearchTag.setImageResource(R.drawable.ic_search_front)
                    activity.mBinding.rootView.post(UiTask(13, activity))
                    activity.bindWarningView(activity.progressHelper, false)
                    activity.mBinding.imageViewSearchTagClose.visibility = View.GONE
                    activity.mBinding.recyclerViewTags.scrollToPosition(0)
                    if (activity.mBinding.progressBarCover.isVisible) {
                        activity.mBinding.progressBarCover.isVisible = false
                    }
                    // Pull-to-refresh is stopped and disabled while the tag list is shown in place
                    // of the covers.
                    activity.mBinding.swipeRefreshLayoutCovers.isRefreshing = false
                    activity.mBinding.swipeRefreshLayoutCovers.isEnabled = false
                    (activity.getActivity().getSystemService("input_method") as InputMethodManager)
                        .toggleSoftInput(1, 0)
                    ViewAnimations.animateShow(activity.mBinding.recyclerViewTags)
                    val task = DispatchRunnable4(11, activity)
                    // The follow-up runnable is posted 240 ms after the tag list's show animation
                    // starts, not right away.
                    activity.mBinding.rootView.postDelayed(task, 240L)
                }
            }
        }
    }
}
