/*
 * Handles taps on two lists in WorkSpaceActivity, and mode chooses which: mode 0 serves the
 * gradient list, and any other mode serves the sub-category list, whose positions 0 to 7 map to
 * editing panels. In mode 0, a gradient with isPaid equal to 1, tapped while isSetupDone() is
 * false, opens an upgrade screen and logs an analytics event instead of being applied; any other
 * gradient is applied and the color adapters get an empty selection. In the other mode, the
 * handler first fades out each panel that the tapped position does not own, then prepares the
 * current text view and fades in the matching panel. Both modes throttle taps through
 * Constants.lastClickTime, the same timestamp StickerEventListener uses, so an accepted tap in
 * either class restarts the window for the other.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.enums.ElementType
import com.dravorio.maker.instagram.post.main.ProActivity
import com.dravorio.maker.instagram.post.main.ProSaleActivity
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import unnamed.ViewIds as ResourceIds

/**
 * mode is fixed at construction, so an instance always takes the same branch, and serving both the
 * gradient list and the sub-category list takes two instances.
 */
class ItemClickHandler3(
    val mode: Int,
    val activity: WorkSpaceActivity
) : AdapterView.OnItemClickListener {

    /**
     * Only position and id are read; parent and view are ignored.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (mode) {
            0 -> {
                // The scroll is skipped when id is -2, and a position of -1 scrolls to index 0
                // instead; the gradient lookups below still use the unchanged position.
                if (id != -2L) (activity.findCachedViewById(ResourceIds.recyclerViewGradients) as RecyclerView)
                    .smoothScrollToPosition(if (position != -1) position else 0)
                // A gradient counts as locked only when isPaid is exactly 1 and isSetupDone() is
                // false; any other isPaid value falls through to applyGradient below.
                if (activity.gradientItems[position].isPaid == 1 && !MyApplication.getInstance().isSetupDone()) {
                    // Ignore taps that come in too quickly after the previous one
                    val clickAllowed =
                        if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600L) false else {
                            // Example: with lastClickTime at 1000 ms, a tap at 1500 ms is 500 ms
                            // later and is dropped without touching the timestamp, while a tap at
                            // 1700 ms passes and sets lastClickTime to 1700.
                            Constants.lastClickTime = SystemClock.elapsedRealtime()
                            true
                        }
                    if (clickAllowed) {
                        val proActivity =
                            if (MyApplication.getInstance().hideSaleIfExcluded()) ProSaleActivity::class.java else ProActivity::class.java
                        activity.startActivity(
                            Intent(
                                activity.getActivityContext(), proActivity
                            ).putExtra("fromTag", "gradient_paid").putExtra("fromValue", "Gradient paid")
                        )
                        // The stored user id must be present, because the !! turns a missing value
                        // into a NullPointerException, and this line sits outside the try below.
                        val deviceToken = activity.getPreferenceHelper().getString(Constants.userIdKey)!!
                        val gradientName = activity.gradientItems[position].resource
                        try {
                            val context = MyApplication.getInstance().applicationContext
                            // The device counts as offline when the application context is null or
                            // when any read of the ConnectivityManager throws; only an active
                            // network that reports isConnected counts as online.
                            val connected = if (context == null) false else {
                                try {
                                    val cm = context.getSystemService(
                                        Context.CONNECTIVITY_SERVICE
                                    ) as ConnectivityManager
                                    cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
                                } catch (e: Exception) {
                                    false
                                }
                            }
                            // The event is sent only when online and only when analytics is not
                            // null; an exception from building or logging it is printed and
                            // swallowed, so the upgrade screen already started is not affected.
                            if (connected) {
                                val bundle = Bundle()
                                bundle.putString("android_device_token", deviceToken)
                                bundle.putString("gradient_name", gradientName)
                                MyApplication.getInstance().analytics?.logEvent("paid_gradient_tap", bundle)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val eventParams = HashMap<String, String>()
                        eventParams.put("user_id", activity.getPreferenceHelper().getString(Constants.userIdKey)!!)
                        eventParams.put("item_name", activity.gradientItems[position].resource)
                    }
                    // Returning here keeps a locked gradient from reaching applyGradient, whether
                    // or not the tap passed the throttle.
                    return
                }
                // Reached for unlocked gradients and for every gradient once isSetupDone() is
                // true; the gradient is applied by its resource value.
                activity.applyGradient(activity.gradientItems.get(position).resource)
                try {
                    // Each of the four adapters receives an empty string only if it is not null;
                    // an exception from any call is printed and stops the calls that follow it in
                    // this try.
                    activity.textColorAdapter?.let { it2 -> it2.selectColor("") }
                    activity.hexColorAdapter?.let { it2 -> it2.selectColor("") }
                    activity.pickColorAdapter?.let { it2 -> it2.selectColor("") }
                    activity.colorPaletteAdapter?.let { it2 -> it2.selectColorCode("") }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // Any exception that reaches this outer catch, including a failed view cast, is
                // printed and ends the call, so the panel for the tapped position is not shown.
                try {
                    (activity.findCachedViewById(ResourceIds.recyclerViewSubCategory) as RecyclerView)
                        .smoothScrollToPosition(if (position != -1) position else 0)
                    // Ignore taps that come in too quickly after the previous one
                    val clickAllowed =
                        if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 350L) false else {
                            // This window is 350 ms, shorter than the 600 ms used for gradients
                            // and stickers, but the timestamp is shared: after a sticker tap
                            // accepted at 1000 ms, a sub-category tap at 1300 ms is 300 ms later
                            // and is dropped.
                            Constants.lastClickTime = SystemClock.elapsedRealtime()
                            true
                        }
                    if (!clickAllowed) {
                        // A throttled tap has already scrolled the sub-category list above, but it
                        // changes no panel.
                        return
                    }
                    // Each of the seven blocks below fades one panel unless the tapped position
                    // owns it: 1 keeps the shadow radius layout, 2 the nudge layout, 3 the tint
                    // opacity layout, 4 the text color list, 5 the multi-color layout, 6 the hex
                    // code layout and 7 the color picker panel; position 0 owns none, so all seven
                    // are faded.
                    if (position != 1) {
                        // The lookup and cast sit outside the inner try, so a missing view or a
                        // view of another type escapes to the outer catch and skips every later
                        // block, while a failure inside the inner try affects only this panel.
                        val shadowRadiusLayout =
                            activity.findCachedViewById(ResourceIds.layoutShadowRadius) as ConstraintLayout
                        try {
                            // Visibility 8 is View.GONE, so panels that are already gone are left
                            // alone, while visible or invisible ones get the fade-out with a
                            // HideAfterAnimationListener built on the same layout.
                            if (shadowRadiusLayout.getVisibility() != 8) {
                                val fadeOut = AnimationUtils.loadAnimation(
                                    activity.getActivityContext(),
                                    AnimationResources.fade_out_2
                                )
                                fadeOut.setAnimationListener(HideAfterAnimationListener(shadowRadiusLayout))
                                shadowRadiusLayout.startAnimation(fadeOut)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (position != 2) {
                        val viewNudgeLayout =
                            activity.findCachedViewById(ResourceIds.layoutViewNudge) as ConstraintLayout
                        try {
                            if (viewNudgeLayout.getVisibility() != 8) {
                                val fadeOut = AnimationUtils.loadAnimation(
                                    activity.getActivityContext(),
                                    AnimationResources.fade_out_2
                                )
                                fadeOut.setAnimationListener(HideAfterAnimationListener(viewNudgeLayout))
                                viewNudgeLayout.startAnimation(fadeOut)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (position != 3) {
                        val tintOpacityLayout =
                            activity.findCachedViewById(ResourceIds.layoutTintOpacity) as ConstraintLayout
                        try {
                            if (tintOpacityLayout.getVisibility() != 8) {
                                val fadeOut = AnimationUtils.loadAnimation(
                                    activity.getActivityContext(),
                                    AnimationResources.fade_out_2
                                )
                                fadeOut.setAnimationListener(HideAfterAnimationListener(tintOpacityLayout))
                                tintOpacityLayout.startAnimation(fadeOut)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (position != 4) {
                        // The text color panel is cast to RecyclerView rather than
                        // ConstraintLayout, unlike the other six blocks.
                        val textColorsView =
                            activity.findCachedViewById(ResourceIds.recyclerViewTextColors) as RecyclerView
                        try {
                            if (textColorsView.getVisibility() != 8) {
                                val fadeOut = AnimationUtils.loadAnimation(
                                    activity.getActivityContext(),
                                    AnimationResources.fade_out_2
                                )
                                fadeOut.setAnimationListener(HideAfterAnimationListener(textColorsView))
                                textColorsView.startAnimation(fadeOut)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (position != 5) {
                        val multiColorsLayout =
                            activity.findCachedViewById(ResourceIds.layoutMultiColors) as ConstraintLayout
                        try {
                            if (multiColorsLayout.getVisibility() != 8) {
                                val fadeOut = AnimationUtils.loadAnimation(
                                    activity.getActivityContext(),
                                    AnimationResources.fade_out_2
                                )
                                fadeOut.setAnimationListener(HideAfterAnimationListener(multiColorsLayout))
                                multiColorsLayout.startAnimation(fadeOut)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (position != 6) {
                        val hexCodeLayout =
                            activity.findCachedViewById(ResourceIds.layoutHexCode) as ConstraintLayout
                        try {
                            if (hexCodeLayout.getVisibility() != 8) {
                                val fadeOut = AnimationUtils.loadAnimation(
                                    activity.getActivityContext(),
                                    AnimationResources.fade_out_2
                                )
                                fadeOut.setAnimationListener(HideAfterAnimationListener(hexCodeLayout))
                                hexCodeLayout.startAnimation(fadeOut)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (position != 7) {
                        val colorPickerLayout =
                            activity.findCachedViewById(ResourceIds.layoutColorPickerPanel) as ConstraintLayout
                        try {
                            if (colorPickerLayout.getVisibility() != 8) {
                                val fadeOut = AnimationUtils.loadAnimation(
                                    activity.getActivityContext(),
                                    AnimationResources.fade_out_2
                                )
                                fadeOut.setAnimationListener(HideAfterAnimationListener(colorPickerLayout))
                                colorPickerLayout.startAnimation(fadeOut)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                // The sub-category items are read once here; the branches for 4 to 7 index them at
                // their own fixed position, so each of those branches needs the list to reach that
                // index or it throws into its own catch.
                val subCategories = activity.subCategoryItems
                // Positions 0 to 7 each have a branch; any other position returns here after the
                // first phase has started fading all seven panels.
                when (position) {
                    0 -> {
                        try {
                            // Position 0 shows no panel; it only clears the shadow of the current
                            // text view, and only when the selected element type is TX and that
                            // view exists.
                            if (activity.selectedElementType === ElementType.TX) {
                                activity.mCurrentTextArtView?.let { it2 -> it2.clearShadow() }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Position 1 gives the current text view a default shadow if it has none and
                    // binds its radius to the controls; the shadow controls are refreshed even
                    // when there is no current text view.
                    1 -> try {
                        val text = activity.mCurrentTextArtView
                        if (text != null) {
                            if (!text.isShadowVisible) text.applyDefaultShadow()
                            activity.bindShadowRadius(activity.mCurrentTextArtView!!)
                        }
                        activity.refreshShadowControls()
                        val context = activity.getActivityContext()
                        val shadowRadiusLayout =
                            activity.findCachedViewById(ResourceIds.layoutShadowRadius) as ConstraintLayout
                        // A panel that is already visible returns early, so a repeated tap does
                        // not restart its fade-in; the first phase left this panel alone because
                        // its own position was tapped.
                        if (shadowRadiusLayout.getVisibility() == View.VISIBLE) {
                            return
                        }
                        val fadeIn = AnimationUtils.loadAnimation(context, AnimationResources.fade_in_2)
                        fadeIn.setAnimationListener(EmptyAnimationListener())
                        // Visibility is set to VISIBLE before the fade-in starts, so the animation
                        // runs on a view that is shown.
                        shadowRadiusLayout.setVisibility(View.VISIBLE)
                        shadowRadiusLayout.startAnimation(fadeIn)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Position 2 makes sure a shadow exists, then passes the text view's current
                    // shadowDx and shadowDy to the offset controls; with no current text view, the
                    // panel is still shown.
                    2 -> try {
                        val text = activity.mCurrentTextArtView
                        if (text != null) {
                            if (!text.isShadowVisible) {
                                text.applyDefaultShadow()
                            }
                            activity.bindShadowOffset(activity.mCurrentTextArtView!!.shadowDx, activity.mCurrentTextArtView!!.shadowDy)
                        }
                        val context = activity.getActivityContext()
                        val viewNudgeLayout =
                            activity.findCachedViewById(ResourceIds.layoutViewNudge) as ConstraintLayout
                        if (viewNudgeLayout.getVisibility() == View.VISIBLE) {
                            return
                        }
                        val fadeIn = AnimationUtils.loadAnimation(context, AnimationResources.fade_in_2)
                        fadeIn.setAnimationListener(EmptyAnimationListener())
                        viewNudgeLayout.setVisibility(View.VISIBLE)
                        viewNudgeLayout.startAnimation(fadeIn)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    3 -> try {
                        val text = activity.mCurrentTextArtView
                        if (text != null && !text.isShadowVisible) {
                            text.applyDefaultShadow()
                        }
                        // Unlike the radius branch, which checks for a current text view before
                        // binding, this branch calls refreshTintOpacity whether or not a current
                        // text view exists.
                        activity.refreshTintOpacity()
                        val context = activity.getActivityContext()
                        val tintOpacityLayout =
                            activity.findCachedViewById(ResourceIds.layoutTintOpacity) as ConstraintLayout
                        if (tintOpacityLayout.getVisibility() == View.VISIBLE) {
                            return
                        }
                        val fadeIn = AnimationUtils.loadAnimation(context, AnimationResources.fade_in_2)
                        fadeIn.setAnimationListener(EmptyAnimationListener())
                        tintOpacityLayout.setVisibility(View.VISIBLE)
                        tintOpacityLayout.startAnimation(fadeIn)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Positions 4 to 7 switch among the four color panels through the
                    // ViewAnimations helpers instead of checking visibility here, fading out the
                    // other three and fading in the tapped one, even though the first phase has
                    // already started fading those three.
                    4 -> try {
                        val text = activity.mCurrentTextArtView
                        if (text != null) {
                            if (!text.isShadowVisible) {
                                text.applyDefaultShadow()
                            }
                            activity.textColorAdapter?.let {
                                // selectColor returns the index that matches getCurrentColor();
                                // that index is handed to a ScrollRunnable2 posted to the list,
                                // which runs on the UI thread after this method returns, by which
                                // time fadeInGroup below has been called.
                                val selectedPosition = it.selectColor(
                                    activity.getCurrentColor()
                                )
                                (activity.findCachedViewById(ResourceIds.recyclerViewTextColors) as RecyclerView)
                                    .post(ScrollRunnable2(activity, selectedPosition, 1))
                            }
                        }
                        ViewAnimations.fadeOutSecondary(
                            activity.getActivityContext(),
                            activity.findCachedViewById(ResourceIds.layoutHexCode) as ConstraintLayout
                        )
                        ViewAnimations.fadeOutSecondary(
                            activity.getActivityContext(),
                            activity.findCachedViewById(ResourceIds.layoutMultiColors) as ConstraintLayout
                        )
                        ViewAnimations.fadeOutSecondary(
                            activity.getActivityContext(),
                            activity.findCachedViewById(ResourceIds.layoutColorPickerPanel) as ConstraintLayout
                        )
                        ViewAnimations.fadeInGroup(
                            activity.getActivityContext(),
                            activity.findCachedViewById(ResourceIds.recyclerViewTextColors) as RecyclerView
                        )
                        // The sub-category adapter is told to select index 4 only when that item
                        // is not already selected, and the follow-up task is then posted to the
                        // sub-category list; a null adapter throws here and is caught by this
                        // branch.
                        if (!subCategories[4].isSelected) {
                            activity.subCategoryAdapter!!.selectItem(4)
                            (activity.findCachedViewById(ResourceIds.recyclerViewSubCategory) as RecyclerView)
                                .post(WorkSpaceTask4(2, activity))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Position 5 has no color adapter to sync; it only makes sure a shadow exists,
                    // then switches to the multi-color layout and selects index 5 in the same way
                    // as position 4.
                    5 -> try {
                        val text = activity.mCurrentTextArtView
                        if (text != null && !text.isShadowVisible) {
                            text.applyDefaultShadow()
                        }
                        ViewAnimations.fadeOutSecondary(
                            activity.getActivityContext(),
                            activity.findCachedViewById(ResourceIds.recyclerViewTextColors) as RecyclerView
                        )
                        ViewAnimations.fadeOutSecondary(
                            activity.getActivityContext(),
                            activity.findCachedViewById(ResourceIds.layoutHexCode) as ConstraintLayout
                        )
                        ViewAnimations.fadeOutSecondary(
                            activity.getActivityContext(),
                            activity.findCachedViewById(ResourceIds.layoutColorPickerPanel) as ConstraintLayout
                        )
                        ViewAnimations.fadeInGroup(
                            activity.getActivityContext(),
                            activity.findCachedViewById(ResourceIds.layoutMultiColors) as ConstraintLayout
                        )
                        if (!subCategories[5].isSelected) {
                            activity.subCategoryAdapter!!.selectItem(5)
                            (activity.findCachedViewById(ResourceIds.recyclerViewSubCategory) as RecyclerView)
                                .post(WorkspaceUiTask(3, activity))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    6 -> try {
                        val text = activity.mCurrentTextArtView
                        if (text != null) {
                            if (!text.isShadowVisible) {
                                text.applyDefaultShadow()
                            }
                            // Position 6 follows position 4, but uses the hex color adapter and
                            // the hex code list, and its posted runnable takes the selected index
                            // first and the activity last.
                            activity.hexColorAdapter?.let {
                                val selectedPosition = it.selectColor(
                                    activity.getCurrentColor()
                                )
                                (activity.findCachedViewById(ResourceIds.recyclerViewHexCode) as RecyclerView)
                                    .post(HolderBindRunnable(selectedPosition, 1, activity))
                            }
                        }
                        ViewAnimations.fadeOutSecondary(
                            activity.getActivityContext(),
                            activity.findCachedViewById(ResourceIds.layoutMultiColors) as ConstraintLayout
                        )
                        ViewAnimations.fadeOutSecondary(
                            activity.getActivityContext(),
                            activity.findCachedViewById(ResourceIds.recyclerViewTextColors) as RecyclerView
                        )
                        ViewAnimations.fadeOutSecondary(
                            activity.getActivityContext(),
                            activity.findCachedViewById(ResourceIds.layoutColorPickerPanel) as ConstraintLayout
                        )
                        ViewAnimations.fadeInGroup(
                            activity.getActivityContext(),
                            activity.findCachedViewById(ResourceIds.layoutHexCode) as ConstraintLayout
                        )
                        if (!subCategories[6].isSelected) {
                            activity.subCategoryAdapter!!.selectItem(6)
                            (activity.findCachedViewById(ResourceIds.recyclerViewSubCategory) as RecyclerView)
                                .post(PanelTransitionTask(4, activity))
                        }
                        // The hex code nudge is scheduled 240 ms later only while the
                        // nudgeShownKey flag is false; Handler() with no argument binds to the
                        // calling thread's Looper, which is the UI thread for list click
                        // callbacks.
                        if (!activity.getPreferenceHelper()
                                .getBoolean(Constants.nudgeShownKey)
                        ) Handler().postDelayed(
                            HexCodeNudgeTask(
                                5,
                                activity
                            ), 240L
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Position 7 follows position 6 for the color picker adapter and panel,
                    // scrolling through ScrollToPositionTask and scheduling its own nudge under
                    // colorPickerNudgeShownKey.
                    7 -> try {
                        val text = activity.mCurrentTextArtView
                        if (text != null) {
                            if (!text.isShadowVisible) {
                                text.applyDefaultShadow()
                            }
                            activity.pickColorAdapter?.let {
                                val selectedPosition = it.selectColor(
                                    activity.getCurrentColor()
                                )
                                (activity.findCachedViewById(ResourceIds.recyclerViewColorPicker) as RecyclerView)
                                    .post(ScrollToPositionTask(activity, selectedPosition, 0))
                            }
                        }
                        ViewAnimations.fadeOutSecondary(
                            activity.getActivityContext(),
                            activity.findCachedViewById(ResourceIds.layoutMultiColors) as ConstraintLayout
                        )
                        ViewAnimations.fadeOutSecondary(
                            activity.getActivityContext(),
                            activity.findCachedViewById(ResourceIds.recyclerViewTextColors) as RecyclerView
                        )
                        ViewAnimations.fadeOutSecondary(
                            activity.getActivityContext(),
                            activity.findCachedViewById(ResourceIds.layoutHexCode) as ConstraintLayout
                        )
                        ViewAnimations.fadeInGroup(
                            activity.getActivityContext(),
                            activity.findCachedViewById(ResourceIds.layoutColorPickerPanel) as ConstraintLayout
                        )
                        if (!subCategories[7].isSelected) {
                            activity.subCategoryAdapter!!.selectItem(7)
                            (activity.findCachedViewById(ResourceIds.recyclerViewSubCategory) as RecyclerView)
                                .post(WorkSpaceTextRunnable(5, activity))
                        }
                        if (!activity.getPreferenceHelper()
                                .getBoolean(Constants.colorPickerNudgeShownKey)
                        ) Handler().postDelayed(
                            ColorPickerNudgeTask(
                                3,
                                activity
                            ), 240L
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    else -> return
                }
            }
        }
    }
}
