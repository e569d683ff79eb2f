/*
 * Each kind routes run() to one UI step. Kinds 2 and 3 hand a new list to a fragment adapter's
 * differ. Kind 4 queues a kind-5 ActionRunnable on the covers RecyclerView. Kind 5 places or
 * reveals workspace tooltips based on how many pending files are non-empty, and any other kind
 * smooth-scrolls the font-style list. Instances are built with the target and argument fixed, and
 * they are meant to be posted to a view or handler.
 */
package unnamed

import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dravorio.maker.instagram.post.db.DraftTemplateTable
import com.dravorio.maker.instagram.post.fragments.DraftsFragment
import com.dravorio.maker.instagram.post.main.SearchActivity
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.views.ScaleImageView

import java.util.ArrayList

import kotlin.jvm.internal.Ref
import unnamed.AnimationResources as AnimIds
import unnamed.Constants as Constants2
import unnamed.ViewIds as ResourceIds

/**
 * kind picks the action, and target and argument must have the types that branch casts to, or a
 * ClassCastException is thrown. (Kinds 0 and 1 were library internals merged in by R8:
 * UiActionRunnableLibraryParts.kt, out of the build.)
 */
class UiActionRunnable(
    val target: Any?,
    val kind: Int,
    val argument: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                val fragment = target as DraftsFragment
                val list = argument as ArrayList<DraftTemplateTable>
                // The null second argument means no callback is run once the differ has committed
                // the list.
                fragment.mDraftListAdapter.differ.submitList(list, null)
            }
            3 -> {
                val fragment = target as StickerSearchFragment
                val list = argument as ArrayList<ContentData>
                fragment.mGraphicsListAdapter.differ.submitList(list, null)
            }
            4 -> {
                val activity = target as SearchActivity
                val list = argument as ArrayList<*>
                // The list is passed on untyped as the new runnable's argument, and postDelayed
                // runs it after 240 ms.
                activity.mBinding.recyclerViewCovers.postDelayed(ActionRunnable(activity,
                     5, list), 
                    (240L) 
                )
            }
            5 -> {
                val activity = target as WorkSpaceActivity
                val scaleImageView = argument as ScaleImageView
                // Counts entries in the shared pending-files list that are non-empty strings; for
                // example, "a", "" and "b" give 2.
                val size: Int = ImageFileUtils.pendingFiles.size
                var nonEmptyCount = 0
                var index = 0
                while (index < size) {
                    if ((ImageFileUtils.pendingFiles.get(index) as CharSequence).length > 0) nonEmptyCount++
                    index++
                }
                // More than one file shows the swap tooltip, exactly one may show the preview
                // tooltip, and none does nothing.
                if (nonEmptyCount > 1) {
                    // Place the swap tooltip above the image, kept inside the screen width
                    val layoutParams: ViewGroup.LayoutParams =
                        (activity.findCachedViewById(
                            ResourceIds.frameSwapToolTips
                        ) as FrameLayout).getLayoutParams()
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    val location = intArrayOf(0, 0)
                    scaleImageView.getLocationOnScreen(location)
                    // Puts the tooltip's bottom edge at the image's top on screen; for example, an
                    // image at y 500 with a tooltip 120 high gives a top margin of 380.
                    params.topMargin =
                        location[1] - (activity.findCachedViewById(
                            ResourceIds.frameSwapToolTips
                        ) as FrameLayout).getHeight()
                    // Centres the tooltip over a point one third across the image: x 100, image
                    // width 300 and tooltip width 200 give 100 + 100 - 100 = 100.
                    var leftMargin = location[0] + (scaleImageView.width / 3) -
                            (activity.findCachedViewById(ResourceIds.frameSwapToolTips) as FrameLayout).getWidth() / 2
                    // With x 0, width 150 and tooltip 200, the result is -50, so it is clamped to
                    // 0. In that case swap_imgTips is made VISIBLE (0) and swap_imgTips11 GONE
                    // (8).
                    if (leftMargin < 0) {
                        (activity.findCachedViewById(ResourceIds.swap_imgTips) as AppCompatImageView)
                            .setVisibility(0)
                        (activity.findCachedViewById(ResourceIds.swap_imgTips11) as AppCompatImageView)
                            .setVisibility(8)
                        leftMargin = 0
                    }
                    val right = (activity.findCachedViewById(ResourceIds.frameSwapToolTips) as FrameLayout)
                        .getWidth() + leftMargin
                    val metrics = DisplayMetrics()
                    activity.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics)
                    // If the right edge reaches the screen width, the tooltip is pinned flush
                    // right instead. For example, a width of 1080 and a tooltip of 200 give a left
                    // margin of 880, and the two tip images swap visibility.
                    if (right >= metrics.widthPixels) {
                        val metrics1 = DisplayMetrics()
                        activity.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics1)
                        params.leftMargin =
                            metrics1.widthPixels -
                                    (activity.findCachedViewById(ResourceIds.frameSwapToolTips) as FrameLayout)
                                        .getWidth()
                        (activity.findCachedViewById(ResourceIds.swap_imgTips) as AppCompatImageView)
                            .setVisibility(8)
                        (activity.findCachedViewById(ResourceIds.swap_imgTips11) as AppCompatImageView)
                            .setVisibility(0)
                    } else {
                        params.leftMargin = leftMargin
                    }
                    (activity.findCachedViewById(ResourceIds.frameSwapToolTips) as FrameLayout)
                        .setLayoutParams(params as ViewGroup.LayoutParams)
                    (activity.findCachedViewById(ResourceIds.frameSwapToolTips) as FrameLayout)
                        .getViewTreeObserver()
                        .addOnGlobalLayoutListener(SwapTooltipLayoutListener(activity))
                    return
                } else if (nonEmptyCount <= 0) {
                    return
                } else {
                    // Show the preview tooltip only once
                    if (!activity.mStoreUserData
                            .getBoolean(Constants2.KEY_PREVIEW_TOOLTIP_SHOWN)
                    ) {
                        // The flag is stored before the animation is tried, so a failed load still
                        // counts as shown and is never retried.
                        activity.mStoreUserData
                            .putBoolean(Constants2.KEY_PREVIEW_TOOLTIP_SHOWN, true)
                        val context = activity.getActivity()
                        val layout = activity.findCachedViewById(ResourceIds.framePreviewToolTips) as FrameLayout
                        try {
                            // If loading throws, the visibility change below is skipped, and the
                            // tooltip keeps its previous visibility.
                            val animation = AnimationUtils.loadAnimation(context, AnimIds.zoom_in_new)
                            animation.setAnimationListener(LayoutAnimationListener(context, layout))
                            layout.setVisibility(0)
                            layout.startAnimation(animation)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        return
                    } else {
                        return
                    }
                }
            }
            else -> {
                val activity = target as WorkSpaceActivity
                val intRef = argument as Ref.IntRef
                val recyclerView = activity.findCachedViewById(ResourceIds.recyclerViewFontStyle) as RecyclerView
                val element = intRef.element
                // A value of -1 is mapped to position 0, so the list scrolls to its first item.
                // Any other value, including other negatives, is passed through unchanged.
                var intValue = if (element != -1) {
                    element
                } else {
                    0
                }
                
                recyclerView.smoothScrollToPosition(intValue)
                return
            }
        }
    }
}
