/*
 * Reacts to a tap in a list of colour-panel choices in the workspace activity, with textMode
 * selecting one of two position-to-panel layouts. It scrolls the sub-category list to the tapped
 * position, fades out every panel tied to another position, then fades in the panel for this one.
 * When an item is selected, it asks that panel's adapter for the index of the item's current
 * colour or gradient and posts that index to the panel's list. In tint mode, position 0 shows no
 * panel and resets the selected image's or sticker's tint instead.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.views.ScaleImageView;
import com.dravorio.maker.instagram.post.views.StickerView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import androidx.appcompat.app.AppCompatActivity;

public final class TintPanelItemClickListener
  implements AdapterView.OnItemClickListener
{
  /**
   * Supplies every view, adapter, preference and selection that this listener reads or changes,
   * looked up again on each tap.
   */
  public final WorkSpaceActivity activity;
  /**
   * True maps positions 1 to 3 to text tints, multi colours and tint opacity, with 0 resetting the
   * tint; false maps 0 to 5 to palette, text colours, gradients, multi colours, hex code and
   * colour picker.
   */
  public final boolean textMode;

  public TintPanelItemClickListener(WorkSpaceActivity activity, boolean textMode)
  {
    this.activity = activity;
    this.textMode = textMode;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {

    boolean textMode = this.textMode;
    final WorkSpaceActivity activity = this.activity;
    // Fails fast when activity is null, before any view lookup happens.
    Intrinsics.checkNotNullParameter(activity, "this$0");
    RecyclerView recyclerView = (RecyclerView)activity.findCachedViewById(ViewIds.recyclerViewSubCategory);
    // A position of -1, AdapterView's INVALID_POSITION, is clamped to row 0 for scrolling only;
    // the hide and show steps still see -1, so every panel fades out and none fades in.
    int scrollPosition = position;
    if (position == -1) {
      scrollPosition = 0;
    }

    // The sub-category list is used without a null check, so it must exist in the current layout
    // or this throws NullPointerException.
    recyclerView.smoothScrollToPosition(scrollPosition);

    // Hide every panel that does not belong to the selected position
    if (textMode) {
      // Text tints and text colours fade together whenever position 1 is not tapped, so both close
      // as a pair in either layout.
      if (position != 1) {
        AppCompatActivity tintsContext = activity.getActivityContext();
        RecyclerView recyclerViewTextTints = (RecyclerView)activity.findCachedViewById(ViewIds.recyclerViewTextTints);
        Intrinsics.checkNotNullExpressionValue(recyclerViewTextTints, "recyclerViewTextTints");
        ViewAnimations.fadeOutSecondary(tintsContext, recyclerViewTextTints);
        AppCompatActivity textColorsContext = activity.getActivityContext();
        RecyclerView recyclerViewTextColors = (RecyclerView)activity.findCachedViewById(ViewIds.recyclerViewTextColors);
        Intrinsics.checkNotNullExpressionValue(recyclerViewTextColors, "recyclerViewTextColors");
        ViewAnimations.fadeOutSecondary(textColorsContext, recyclerViewTextColors);
      }

      if (position != 2) {
        AppCompatActivity context = activity.getActivityContext();
        ConstraintLayout layout = (ConstraintLayout)activity.findCachedViewById(ViewIds.layoutMultiColors);
        Intrinsics.checkNotNullExpressionValue(layout, "layoutMultiColors");
        try {
          // A view already GONE is skipped, so no fade-out plays on a hidden panel; otherwise
          // fade_out_2 starts with a HideAfterAnimationListener holding the layout. Any exception
          // is only printed, and the remaining panels are still processed.
          if (layout.getVisibility() != View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(context, AnimationResources.fade_out_2);
            animation.setAnimationListener(new HideAfterAnimationListener(layout));
            layout.startAnimation(animation);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      // Tint mode shows no hex code panel at any position, so hex code and tint opacity close
      // together whenever position 3 is not tapped; the context fadeOutChecked returns is reused
      // for the tint-opacity fade.
      if (position != 3) {
        AppCompatActivity ref = activity.getActivityContext();
        ConstraintLayout layoutHexCode = (ConstraintLayout)activity.findCachedViewById(ViewIds.layoutHexCode);
        AppCompatActivity nextContext = AnimationHelper.fadeOutChecked("layoutHexCode", layoutHexCode, ref, layoutHexCode, activity);
        ConstraintLayout layoutTintOpacity = (ConstraintLayout)activity.findCachedViewById(ViewIds.layoutTintOpacity);
        Intrinsics.checkNotNullExpressionValue(layoutTintOpacity, "layoutTintOpacity");
        ViewAnimations.fadeOutSecondary(nextContext, layoutTintOpacity);
      }
    } else {
      // In this layout only the colour palette belongs to position 0; tint mode never fades the
      // palette in this step, only in the position 0 reset below.
      if (position != 0) {
        AppCompatActivity paletteContext = activity.getActivityContext();
        ConstraintLayout layoutColorPalette = (ConstraintLayout)activity.findCachedViewById(ViewIds.layoutColorPalette);
        Intrinsics.checkNotNullExpressionValue(layoutColorPalette, "layoutColorPalette");
        try {
          if (layoutColorPalette.getVisibility() != View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(paletteContext, AnimationResources.fade_out_2);
            animation.setAnimationListener(new HideAfterAnimationListener(layoutColorPalette));
            layoutColorPalette.startAnimation(animation);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      if (position != 1) {
        AppCompatActivity colors = activity.getActivityContext();
        RecyclerView recyclerViewTextTints = (RecyclerView)activity.findCachedViewById(ViewIds.recyclerViewTextTints);
        Intrinsics.checkNotNullExpressionValue(recyclerViewTextTints, "recyclerViewTextTints");
        ViewAnimations.fadeOutSecondary(colors, recyclerViewTextTints);
        AppCompatActivity textColorsContext = activity.getActivityContext();
        RecyclerView recyclerViewTextColors = (RecyclerView)activity.findCachedViewById(ViewIds.recyclerViewTextColors);
        Intrinsics.checkNotNullExpressionValue(recyclerViewTextColors, "recyclerViewTextColors");
        ViewAnimations.fadeOutSecondary(textColorsContext, recyclerViewTextColors);
      }

      if (position != 2) {
        AppCompatActivity element2c = activity.getActivityContext();
        RecyclerView recyclerViewGradients = (RecyclerView)activity.findCachedViewById(ViewIds.recyclerViewGradients);
        Intrinsics.checkNotNullExpressionValue(recyclerViewGradients, "recyclerViewGradients");
        try {
          if (recyclerViewGradients.getVisibility() != View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(element2c, AnimationResources.fade_out_2);
            animation.setAnimationListener(new HideAfterAnimationListener(recyclerViewGradients));
            recyclerViewGradients.startAnimation(animation);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      // The multi-colour selection is cleared before the panel fades, but only in this layout;
      // tint mode hides the same panel without clearing it.
      if (position != 3) {
        activity.clearMultiColorSelection();
        AppCompatActivity multiColors = activity.getActivityContext();
        ConstraintLayout layoutMultiColors = (ConstraintLayout)activity.findCachedViewById(ViewIds.layoutMultiColors);
        Intrinsics.checkNotNullExpressionValue(layoutMultiColors, "layoutMultiColors");
        try {
          if (layoutMultiColors.getVisibility() != View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(multiColors, AnimationResources.fade_out_2);
            animation.setAnimationListener(new HideAfterAnimationListener(layoutMultiColors));
            layoutMultiColors.startAnimation(animation);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      // Hex code and tint opacity close together unless position 4 is tapped, although position 4
      // shows only the hex code panel.
      if (position != 4) {
        AppCompatActivity hexCodeContext = activity.getActivityContext();
        ConstraintLayout layoutHexCode = (ConstraintLayout)activity.findCachedViewById(ViewIds.layoutHexCode);
        AppCompatActivity nextContext = AnimationHelper.fadeOutChecked("layoutHexCode", layoutHexCode, hexCodeContext, layoutHexCode, activity);
        ConstraintLayout tintOpacityLayout = (ConstraintLayout)activity.findCachedViewById(ViewIds.layoutTintOpacity);
        Intrinsics.checkNotNullExpressionValue(tintOpacityLayout, "layoutTintOpacity");
        ViewAnimations.fadeOutSecondary(nextContext, tintOpacityLayout);
      }

      if (position != 5) {
        AppCompatActivity colorPickerPanel = activity.getActivityContext();
        ConstraintLayout pickerPanelLayout = (ConstraintLayout)activity.findCachedViewById(ViewIds.layoutColorPickerPanel);
        Intrinsics.checkNotNullExpressionValue(pickerPanelLayout, "layoutColorPickerPanel");
        try {
          if (pickerPanelLayout.getVisibility() != View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(colorPickerPanel, AnimationResources.fade_out_2);
            animation.setAnimationListener(new HideAfterAnimationListener(pickerPanelLayout));
            pickerPanelLayout.startAnimation(animation);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

    // Show the panel of the selected position
    if (position != 0) {
      ConstraintLayout layoutColorPickerPanel;
      if (position != 1) {
        if (position != 2) {
          if (position != 3) {
            if (position != 4) {
              // Positions 4 and 5 show panels only when textMode is false; in tint mode they match
              // no branch, so after the hide step no panel is visible.
              if (position == 5 && textMode == false) {
                AppCompatActivity context5 = activity.getActivityContext();
                layoutColorPickerPanel = (ConstraintLayout)activity.findCachedViewById(ViewIds.layoutColorPickerPanel);
                Intrinsics.checkNotNullExpressionValue(layoutColorPickerPanel, "layoutColorPickerPanel");
                try {
                  // A panel already VISIBLE is left alone so repeated taps don't replay the fade;
                  // otherwise it is made VISIBLE before fade_in_2 starts, since a view that is not
                  // visible draws nothing while animating.
                  if (layoutColorPickerPanel.getVisibility() != View.VISIBLE) {
                    Animation fadeIn = AnimationUtils.loadAnimation(context5, AnimationResources.fade_in_2);
                    fadeIn.setAnimationListener(new EmptyAnimationListener());
                    layoutColorPickerPanel.setVisibility(View.VISIBLE);
                    layoutColorPickerPanel.startAnimation(fadeIn);
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }

                // The adapter lookup runs only with an item selected, and checkNotNull then
                // requires pickColorAdapter to be set or throws NullPointerException. The index
                // selectColor returns is posted to the picker list, so its runnable runs later on
                // the UI thread, after this handler returns.
                if (activity.getSelectedItem() != null) {
                  ColorListAdapter2 pickerAdapter = activity.pickColorAdapter;
                  Intrinsics.checkNotNull(pickerAdapter);
                  final int col5 = pickerAdapter.selectColor(activity.getSelectedColor());
                  ((RecyclerView)activity.findCachedViewById(ViewIds.recyclerViewColorPicker)).post(new RecyclerScrollRunnable(activity, col5, 1));
                }
                // When the KEY_COLOR_PICKER preference reads false, a WorkSpaceSwitchTask with
                // argument 4 runs after 240 ms; new Handler() binds to the calling thread's
                // looper, here the UI thread delivering this click.
                boolean pickerKeySet = activity.getPrefs().getBoolean(Constants.KEY_COLOR_PICKER);

                if (pickerKeySet == false) {
                  (new Handler()).postDelayed(new WorkSpaceSwitchTask(4, activity), 240L);
                }
              }
            } else if (textMode == false) {
              AppCompatActivity hexCodeContext = activity.getActivityContext();
              View layoutHexCode = (ConstraintLayout)activity.findCachedViewById(ViewIds.layoutHexCode);
              Intrinsics.checkNotNullExpressionValue(layoutHexCode, "layoutHexCode");

              try {
                if (layoutHexCode.getVisibility() != View.VISIBLE) {
                  Animation fadeIn = AnimationUtils.loadAnimation(hexCodeContext, AnimationResources.fade_in_2);
                  fadeIn.setAnimationListener(new EmptyAnimationListener());
                  layoutHexCode.setVisibility(View.VISIBLE);
                  layoutHexCode.startAnimation(fadeIn);
                }
              } catch (Exception e) {
                e.printStackTrace();
              }

              if (activity.getSelectedItem() != null) {
                ColorListAdapter2 adapter = activity.hexColorAdapter;
                Intrinsics.checkNotNull(adapter);
                // Works the same way as the picker: hexColorAdapter must be set whenever an item
                // is selected, and its index for the current colour goes to a ScrollRunnable2 with
                // argument 0 on the hex code list.
                final int col = adapter.selectColor(activity.getSelectedColor());
                ((RecyclerView)activity.findCachedViewById(ViewIds.recyclerViewHexCode)).post(new ScrollRunnable2(activity, col, 0));
              }
              // Works like the picker's preference check but posts WorkSpaceTask4 with argument 1,
              // after the same 240 ms.
              boolean hexCodeKeySet = activity.getPrefs().getBoolean(Constants.KEY_HEX_CODE);

              if (hexCodeKeySet == false) {
                (new Handler()).postDelayed(new WorkSpaceTask4(1, activity), 240L);
              }
            }
          } else if (textMode == true) {
            AppCompatActivity tintOpacityContext = activity.getActivityContext();
            layoutColorPickerPanel = (ConstraintLayout)activity.findCachedViewById(ViewIds.layoutTintOpacity);
            Intrinsics.checkNotNullExpressionValue(layoutColorPickerPanel, "layoutTintOpacity");

            try {
              if (layoutColorPickerPanel.getVisibility() != View.VISIBLE) {
                Animation fadeIn = AnimationUtils.loadAnimation(tintOpacityContext, AnimationResources.fade_in_2);
                fadeIn.setAnimationListener(new EmptyAnimationListener());
                layoutColorPickerPanel.setVisibility(View.VISIBLE);
                layoutColorPickerPanel.startAnimation(fadeIn);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }

            // Tint opacity is refreshed only when an image view or a sticker is selected; both
            // cases make the same updateTintOpacityPanel call, and with neither selected no
            // refresh happens.
            if (activity.selectedImageView != null) {
              activity.updateTintOpacityPanel();
            } else if (activity.selectedSticker != null) {
              activity.updateTintOpacityPanel();
            }
          } else {
            // Position 3 in this layout shows the multi-colour panel without syncing any adapter
            // selection.
            AppCompatActivity multiColorsContext = activity.getActivityContext();
            layoutColorPickerPanel = (ConstraintLayout)activity.findCachedViewById(ViewIds.layoutMultiColors);
            Intrinsics.checkNotNullExpressionValue(layoutColorPickerPanel, "layoutMultiColors");

            try {
              if (layoutColorPickerPanel.getVisibility() != View.VISIBLE) {
                Animation fadeIn = AnimationUtils.loadAnimation(multiColorsContext, AnimationResources.fade_in_2);
                fadeIn.setAnimationListener(new EmptyAnimationListener());
                layoutColorPickerPanel.setVisibility(View.VISIBLE);
                layoutColorPickerPanel.startAnimation(fadeIn);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        } else if (textMode == true) {
          // In tint mode the multi-colour panel sits at position 2 instead of 3, and it too is
          // shown without syncing a selection.
          AppCompatActivity multiColorsContext = activity.getActivityContext();
          layoutColorPickerPanel = (ConstraintLayout)activity.findCachedViewById(ViewIds.layoutMultiColors);
          Intrinsics.checkNotNullExpressionValue(layoutColorPickerPanel, "layoutMultiColors");

          try {
            if (layoutColorPickerPanel.getVisibility() != View.VISIBLE) {
              Animation fadeIn = AnimationUtils.loadAnimation(multiColorsContext, AnimationResources.fade_in_2);
              fadeIn.setAnimationListener(new EmptyAnimationListener());
              layoutColorPickerPanel.setVisibility(View.VISIBLE);
              layoutColorPickerPanel.startAnimation(fadeIn);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        } else {
          AppCompatActivity gradientsContext = activity.getActivityContext();
          RecyclerView recyclerViewGradients = (RecyclerView)activity.findCachedViewById(ViewIds.recyclerViewGradients);
          Intrinsics.checkNotNullExpressionValue(recyclerViewGradients, "recyclerViewGradients");

          try {
            if (recyclerViewGradients.getVisibility() != View.VISIBLE) {
              Animation fadeIn = AnimationUtils.loadAnimation(gradientsContext, AnimationResources.fade_in_2);
              fadeIn.setAnimationListener(new EmptyAnimationListener());
              recyclerViewGradients.setVisibility(View.VISIBLE);
              recyclerViewGradients.startAnimation(fadeIn);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }

          // Gradients are matched by resource rather than colour: selectResource gets the selected
          // gradient, and its index is posted to the gradients list. gradientAdapter must be set
          // whenever an item is selected.
          if (activity.getSelectedItem() != null) {
            GradientPaletteAdapter adapter = activity.gradientAdapter;
            Intrinsics.checkNotNull(adapter);
            final int col = adapter.selectResource(activity.getSelectedGradient());
            ((RecyclerView)activity.findCachedViewById(ViewIds.recyclerViewGradients)).post(new WorkSpaceScrollRunnable(activity, col, 2));
          }
        }
      } else if (textMode == true) {
        AppCompatActivity textTintsContext = activity.getActivityContext();
        RecyclerView recyclerViewTextTints = (RecyclerView)activity.findCachedViewById(ViewIds.recyclerViewTextTints);
        Intrinsics.checkNotNullExpressionValue(recyclerViewTextTints, "recyclerViewTextTints");

        try {
          if (recyclerViewTextTints.getVisibility() != View.VISIBLE) {
            Animation fadeIn = AnimationUtils.loadAnimation(textTintsContext, AnimationResources.fade_in_2);
            fadeIn.setAnimationListener(new EmptyAnimationListener());
            recyclerViewTextTints.setVisibility(View.VISIBLE);
            recyclerViewTextTints.startAnimation(fadeIn);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }

        // Tint mode uses the text tints list at position 1, synced through tintAdapter;
        // TintScrollRunnable takes the index first and the activity last, unlike the other
        // runnables here.
        if (activity.getSelectedItem() != null) {
          ColorListAdapter2 adapter = activity.tintAdapter;
          Intrinsics.checkNotNull(adapter);
          final int col = adapter.selectColor(activity.getSelectedColor());
          ((RecyclerView)activity.findCachedViewById(ViewIds.recyclerViewTextTints)).post(new TintScrollRunnable(col, 2, activity));
        }
      } else {
        AppCompatActivity textColorsContext = activity.getActivityContext();
        RecyclerView recyclerViewTextColors = (RecyclerView)activity.findCachedViewById(ViewIds.recyclerViewTextColors);
        Intrinsics.checkNotNullExpressionValue(recyclerViewTextColors, "recyclerViewTextColors");

        try {
          if (recyclerViewTextColors.getVisibility() != View.VISIBLE) {
            Animation fadeIn = AnimationUtils.loadAnimation(textColorsContext, AnimationResources.fade_in_2);
            fadeIn.setAnimationListener(new EmptyAnimationListener());
            recyclerViewTextColors.setVisibility(View.VISIBLE);
            recyclerViewTextColors.startAnimation(fadeIn);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }

        // The text colours list syncs through textColorAdapter and reuses ScrollRunnable2, here
        // with argument 1 where the hex code list passes 0.
        if (activity.getSelectedItem() != null) {
          ColorListAdapter2 adapter = activity.textColorAdapter;
          Intrinsics.checkNotNull(adapter);
          final int col6 = adapter.selectColor(activity.getSelectedColor());
          ((RecyclerView)activity.findCachedViewById(ViewIds.recyclerViewTextColors)).post(new ScrollRunnable2(activity, col6, 1));
        }
      }
    } else if (textMode == true) {
      // Position 0 in tint mode clears the tint of the selected item
      AppCompatActivity element1a = activity.getActivityContext();
      RecyclerView recyclerViewTextTints = (RecyclerView)activity.findCachedViewById(ViewIds.recyclerViewTextTints);
      Intrinsics.checkNotNullExpressionValue(recyclerViewTextTints, "recyclerViewTextTints");
      ViewAnimations.fadeOutSecondary(element1a, recyclerViewTextTints);
      AppCompatActivity textColorsContext = activity.getActivityContext();
      RecyclerView recyclerViewTextColors = (RecyclerView)activity.findCachedViewById(ViewIds.recyclerViewTextColors);
      Intrinsics.checkNotNullExpressionValue(recyclerViewTextColors, "recyclerViewTextColors");
      ViewAnimations.fadeOutSecondary(textColorsContext, recyclerViewTextColors);
      AppCompatActivity multiColorsContext = activity.getActivityContext();
      ConstraintLayout layoutMultiColors = (ConstraintLayout)activity.findCachedViewById(ViewIds.layoutMultiColors);
      // The chain also fades the colour palette, which the tint-mode hide step never touches; each
      // fadeOutChecked returns the context passed to the next call.
      AppCompatActivity nextContext = AnimationHelper.fadeOutChecked("layoutMultiColors", layoutMultiColors, multiColorsContext, layoutMultiColors, activity);
      ConstraintLayout layoutHexCode = (ConstraintLayout)activity.findCachedViewById(ViewIds.layoutHexCode);
      nextContext = AnimationHelper.fadeOutChecked("layoutHexCode", layoutHexCode, nextContext, layoutHexCode, activity);
      ConstraintLayout layoutColorPalette = (ConstraintLayout)activity.findCachedViewById(ViewIds.layoutColorPalette);
      nextContext = AnimationHelper.fadeOutChecked("layoutColorPalette", layoutColorPalette, nextContext, layoutColorPalette, activity);
      ConstraintLayout layoutTintOpacity = (ConstraintLayout)activity.findCachedViewById(ViewIds.layoutTintOpacity);
      Intrinsics.checkNotNullExpressionValue(layoutTintOpacity, "layoutTintOpacity");
      ViewAnimations.fadeOutSecondary(nextContext, layoutTintOpacity);

      // The image view takes priority: when one is selected, the sticker is left untouched even if
      // it is also set.
      if (activity.selectedImageView != null) {
        ScaleImageView selectedImage = activity.selectedImageView;
        Intrinsics.checkNotNull(selectedImage);
        selectedImage.setTintAlpha(0.5F);
        ScaleImageView scaleImage = activity.selectedImageView;
        Intrinsics.checkNotNull(scaleImage);
        scaleImage.setTintColor(0);
        scaleImage = activity.selectedImageView;
        Intrinsics.checkNotNull(scaleImage);
        scaleImage.setTintColorName("");
       android.widget.ImageView imageView = activity.selectedImageView;
        Intrinsics.checkNotNull(imageView);
        ScaleImageView tintSource = activity.selectedImageView;
        Intrinsics.checkNotNull(tintSource);
        int tintColor = tintSource.getTintColor();
        tintSource = activity.selectedImageView;
        Intrinsics.checkNotNull(tintSource);
        float tintAlpha = tintSource.getTintAlpha();
        // The filter keeps the tint's RGB and scales its alpha by tintAlpha with roundToInt, e.g.
        // an opaque colour at 0.5 gives round(127.5) = 128. After the reset the colour is 0, so
        // the filter colour is fully transparent and SRC_ATOP leaves the image's pixels unchanged.
        imageView.setColorFilter(Color.argb(MathKt.roundToInt(tintAlpha * Color.alpha(tintColor)), Color.red(tintColor), Color.green(tintColor), Color.blue(tintColor)), PorterDuff.Mode.SRC_ATOP);
      } else if (activity.selectedSticker != null) {
        StickerView sticker = activity.selectedSticker;
        Intrinsics.checkNotNull(sticker);
        sticker.setTintColorName("");
        sticker = activity.selectedSticker;
        Intrinsics.checkNotNull(sticker);
        sticker.setTintAlpha(0.5F);
        sticker = activity.selectedSticker;
        Intrinsics.checkNotNull(sticker);
        sticker.setTintColor(0);
        sticker = activity.selectedSticker;
        Intrinsics.checkNotNull(sticker);
        // updateTintFilter() runs only after name, alpha and colour are all reset, and
        // invalidate() then requests a redraw of the sticker view.
        sticker.updateTintFilter();
        android.view.View stickerView = activity.selectedSticker;
        Intrinsics.checkNotNull(stickerView);
        stickerView.invalidate();
      }
      // The tint list's selection is cleared with an empty name when its adapter exists; unlike
      // the adapters above, a null tintAdapter is skipped rather than failing.
      ColorListAdapter2 adapter = activity.tintAdapter;
      if (adapter != null) {
        adapter.selectColor("");
      }

      // Item 4 of bottomPanelItems has its tint colour emptied and only slot 4 of the bottom panel
      // is redrawn, so the item index and the notified position must stay the same.
      activity.bottomPanelItems.get(4).setTintColor("");
      BottomPanelAdapter bottomPanelAdapter = activity.bottomPanelAdapter;
      // bottomPanelAdapter is treated as a lateinit property: if it is still null, an
      // UninitializedPropertyAccessException naming it is thrown.
      if (bottomPanelAdapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("bottomPanelAdapter");
        throw null;
      }
      // After slot 4 is redrawn, a WorkSpaceTask2 with argument 6 is posted to run after 500 ms,
      // longer than the 240 ms the preference tasks use.
      bottomPanelAdapter.notifyItemChanged(4);
      (new Handler()).postDelayed(new WorkSpaceTask2(6, activity), 500L);
    } else {
      AppCompatActivity context8 = activity.getActivityContext();
      View layoutColorPalette = (ConstraintLayout)activity.findCachedViewById(ViewIds.layoutColorPalette);
      Intrinsics.checkNotNullExpressionValue(layoutColorPalette, "layoutColorPalette");
      try {
        if (layoutColorPalette.getVisibility() != View.VISIBLE) {
          Animation context80 = AnimationUtils.loadAnimation(context8, AnimationResources.fade_in_2);
          context80.setAnimationListener(new EmptyAnimationListener());
          layoutColorPalette.setVisibility(View.VISIBLE);
          layoutColorPalette .startAnimation(context80);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      // The palette matches by colour code through selectColorCode, and colorPaletteAdapter must
      // be set whenever an item is selected; its index goes to a ScrollToSelectionTask on the
      // palette list.
      if (activity.getSelectedItem() != null) {
        PaletteAdapter adapter = activity.colorPaletteAdapter;
        Intrinsics.checkNotNull(adapter);
        final int col6 = adapter.selectColorCode(activity.getSelectedColor());
        ((RecyclerView)activity.findCachedViewById(ViewIds.recyclerViewColorPalette)).post(new ScrollToSelectionTask(activity, col6, 1));
      }
      // When KEY_COLOR_PALETTE reads false, WorkSpaceActionRunnable2 with argument 3 is posted to
      // run after 240 ms, on the same UI-thread handler pattern as the other panels.
      boolean paletteKeySet = activity.getPrefs().getBoolean(Constants.KEY_COLOR_PALETTE);
      if (paletteKeySet == false) {
        (new Handler()).postDelayed(new WorkSpaceActionRunnable2(3, activity), 240L);
      }
    }
  }
}
