/*
 * Runs one of several WorkSpaceActivity UI steps, picked by the action code given at construction.
 * Codes 0 to 5 do small things: open the filter panel and scroll to the current filter, scroll the
 * sub-category list, show the palette tooltip, or slide in the sub panel. Any other code runs the
 * full workspace setup: it sizes the toolbar buttons from the screen width, loads the frame from
 * its file if needed, applies the frame's colors, builds the filter list with a snapping layout
 * manager, sets up layers and wires the color picker. Many steps catch and print their exceptions
 * so one failing part does not stop the rest.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.enums.SubPanelType;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.model.ContentItem;
import com.dravorio.maker.instagram.post.model.FrameItem;
import com.dravorio.maker.instagram.post.views.ScaleImageView;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.flag.FlagMode;
import com.skydoves.colorpickerview.flag.FlagView;
import com.dravorio.maker.instagram.post.views.snappysmoothscroller.SnapType;
import com.dravorio.maker.instagram.post.views.snappysmoothscroller.SnappyLinearLayoutManager;

import java.util.ArrayList;
import java.util.Locale;

public final class WorkSpaceActionRunnable2 implements Runnable {
    /**
     * Selects the branch taken in run; any value other than 0 to 5 falls into the default branch.
     */
    public final int action;
    public final WorkSpaceActivity activity;

    public WorkSpaceActionRunnable2(int i, WorkSpaceActivity workSpaceActivity) {
        this.action = i;
        this.activity = workSpaceActivity;
    }

    /**
     * Every branch first checks activity with checkNotNullParameter, so an instance built with a
     * null activity throws as soon as it runs.
     */
    @Override
    public final void run() {
        RecyclerView recyclerView2;
        int i = this.action;
        WorkSpaceActivity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = WorkSpaceActivity.staticState;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The sub panel opens before the lookup, so it is shown even when the selected
                // filter is not found in the list.
                activity.openSubPanel(SubPanelType.FILTER);
                FilterListAdapter filterListAdapter = activity.thumbnailAdapter;
                if (filterListAdapter != null) {
                    ScaleImageView scaleImageView = activity.selectedImageView;
                    Intrinsics.checkNotNull(scaleImageView);
                    String filterName = scaleImageView.getFilterName();
                    Locale locale = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                    String lowerCase = filterName.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                    // selectByName returns -1 when no filter matches; in that case, or when the
                    // filter list view is missing, nothing is scrolled.
                    int selectByName = filterListAdapter.selectByName(lowerCase);
                    // Posting to the list runs WorkSpacePositionRunnable on a later pass of the
                    // main message queue, after the current work on the list has finished.
                    if ((RecyclerView) activity.findCachedViewById(ViewIds.recyclerViewImageFilters) != null && selectByName != -1) {
                        ((RecyclerView) activity.findCachedViewById(ViewIds.recyclerViewImageFilters)).post(new WorkSpacePositionRunnable(activity, selectByName, 0));
                        return;
                    }
                    return;
                }
                // A null thumbnailAdapter means the lateinit property was never set; this call
                // throws UninitializedPropertyAccessException, so the throw null below is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("thumbnailAdapter");
                throw null;
            // Actions 1, 2 and 5 only smooth-scroll the sub-category list, to positions 2, 4 and
            // 1.
            case 1:
                int i3 = WorkSpaceActivity.staticState;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((RecyclerView) activity.findCachedViewById(ViewIds.recyclerViewSubCategory)).smoothScrollToPosition(2);
                return;
            case 2:
                int i4 = WorkSpaceActivity.staticState;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((RecyclerView) activity.findCachedViewById(ViewIds.recyclerViewSubCategory)).smoothScrollToPosition(4);
                return;
            case 3:
                int i5 = WorkSpaceActivity.staticState;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    // The shown flag is stored before any view work, so it stays set even if
                    // loading or starting the animation throws below.
                    activity.getPreference().putBoolean(Constants.PALETTE_TOOL_TIPS_SHOWN, true);
                    Animation loadAnimation = AnimationUtils.loadAnimation(activity.getActivity(), AnimationResources.zoom_in_new);
                    loadAnimation.setAnimationListener(new WorkspaceAnimationListener(activity));
                    ((FrameLayout) activity.findCachedViewById(ViewIds.framePaletteToolTips)).setVisibility(0);
                    ((FrameLayout) activity.findCachedViewById(ViewIds.framePaletteToolTips)).startAnimation(loadAnimation);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                int i6 = WorkSpaceActivity.staticState;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppCompatActivity appCompatActivity = activity.getActivity();
                ConstraintLayout constraintLayout = (ConstraintLayout) activity.findCachedViewById(ViewIds.layoutSubPanel);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "layoutSubPanel");
                // The panel slides in only when it is GONE (8) or INVISIBLE (4); when it is
                // already visible nothing happens, so repeated posts do not replay the animation.
                if (constraintLayout.getVisibility() == 8 || constraintLayout.getVisibility() == 4) {
                    LayoutUtils.setInteractionEnabled(constraintLayout, true, true, true);
                    Animation loadAnimation2 = AnimationUtils.loadAnimation(appCompatActivity, AnimationResources.anim_up);
                    TransitionRunner.start(constraintLayout, loadAnimation2, loadAnimation2);
                    return;
                }
                return;
            case 5:
                int i7 = WorkSpaceActivity.staticState;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((RecyclerView) activity.findCachedViewById(ViewIds.recyclerViewSubCategory)).smoothScrollToPosition(1);
                return;
            default:
                // Full initialisation reads view sizes, so it relies on layoutWorkSpace having
                // been laid out; before layout getWidth and getHeight return 0 and those zeros are
                // stored.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int selectedPosition = ImageFileUtils.selectedPosition;
                int width = ((RelativeLayout) activity.findCachedViewById(ViewIds.layoutWorkSpace)).getWidth();
                int height = ((RelativeLayout) activity.findCachedViewById(ViewIds.layoutWorkSpace)).getHeight();
                // The measured workspace size is published as static fields on ImageFileUtils,
                // where other code can read it.
                ImageFileUtils.screenWidth = width;
                ImageFileUtils.screenHeight = height;
                try {
                    Activity hostActivity = activity.getActivity();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    hostActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    float f = (float) displayMetrics.widthPixels;
                    FrameItem frameItem = activity.frameItem;
                    Intrinsics.checkNotNull(frameItem);
                    // Each toolbar button gets a fifth of the screen width when the frame's blank
                    // value is 1 and a quarter otherwise; e.g. at 1080 px that is 216 or 270, and
                    // each minWidth becomes 211 or 265. If frameItem is still null here,
                    // checkNotNull throws, the catch prints it and the widths stay as they were,
                    // since loading the frame happens only afterwards.
                    int n = MathKt.roundToInt(f / (frameItem.getBlank() == 1 ? 5.0f : 4.0f));
                    ((ConstraintLayout) activity.findCachedViewById(ViewIds.layoutBack)).setMinWidth(n - 5);
                    ((ConstraintLayout) activity.findCachedViewById(ViewIds.layoutStickerImage)).setMinWidth(n - 5);
                    ((ConstraintLayout) activity.findCachedViewById(ViewIds.layoutSticker)).setMinWidth(n - 5);
                    ((ConstraintLayout) activity.findCachedViewById(ViewIds.layoutLogo)).setMinWidth(n - 5);
                    ((ConstraintLayout) activity.findCachedViewById(ViewIds.layoutAddText)).setMinWidth(n - 5);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                ((RelativeLayout) activity.findCachedViewById(ViewIds.layoutWorkSpace)).setLayerType(1, null);
                try {
                    FrameItem frameItem2 = activity.frameItem;
                    // The frame is parsed from the JSON file at framePath only when none is held
                    // or it has no data items; a read or parse failure is printed and leaves
                    // frameItem as it was.
                    if (frameItem2 == null || frameItem2.getData().size() == 0) {
                        activity.frameItem = (FrameItem) FaqHelper.createGson().fromJson(StorageHelper.readText(activity.getActivity(), activity.framePath), FrameItem.class);
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                FrameItem frameItem3 = activity.frameItem;
                // Everything from here to the end of this block runs only with a frame holding at
                // least one data item; otherwise the code goes straight to the layout post and the
                // color picker setup.
                if (frameItem3 != null && frameItem3.getData().size() > 0) {
                    FrameItem frameItem4 = activity.frameItem;
                    Intrinsics.checkNotNull(frameItem4);
                    int size = frameItem4.getData().size();
                    for (int i8 = 0; i8 < size; i8++) {
                        FrameItem frameItem5 = activity.frameItem;
                        Intrinsics.checkNotNull(frameItem5);
                        // Item colors are applied when the frame is not blank (blank 0) or is
                        // marked editable (isEdit 1); both values belong to the frame, not the
                        // item, so the test gives the same answer for every item and a blank,
                        // non-editable frame skips them all.
                        if (frameItem5.getBlank() != 0) {
                            FrameItem frameItem6 = activity.frameItem;
                            Intrinsics.checkNotNull(frameItem6);
                            if (frameItem6.isEdit() != 1) {
                                continue;
                            }
                        }
                        FrameItem frameItem7 = activity.frameItem;
                        Intrinsics.checkNotNull(frameItem7);
                        // An item with an empty clr skips both its clr and its tint color; the
                        // tint is applied only inside this block.
                        if (((ContentItem) frameItem7.getData().get(i8)).getClr().length() > 0) {
                            FrameItem frameItem8 = activity.frameItem;
                            Intrinsics.checkNotNull(frameItem8);
                            if (((ContentItem) frameItem8.getData().get(i8)).getClr().length() > 0) {
                                FrameItem frameItem9 = activity.frameItem;
                                Intrinsics.checkNotNull(frameItem9);
                                // Color.parseColor throws IllegalArgumentException on a string it
                                // cannot read, and this loop is outside any try, so such a value
                                // ends run here before the filter list is built.
                                int parseColor = Color.parseColor(ColorUtils2.normalizeColor(((ContentItem) frameItem9.getData().get(i8)).getClr()));
                                FrameItem frameItem10 = activity.frameItem;
                                Intrinsics.checkNotNull(frameItem10);
                                activity.applyColor(parseColor, ColorUtils2.normalizeColor(((ContentItem) frameItem10.getData().get(i8)).getClr()));
                            }
                            FrameItem frameItem11 = activity.frameItem;
                            Intrinsics.checkNotNull(frameItem11);
                            if (((ContentItem) frameItem11.getData().get(i8)).getTintColorName().length() > 0) {
                                FrameItem frameItem12 = activity.frameItem;
                                Intrinsics.checkNotNull(frameItem12);
                                int parseColor2 = Color.parseColor(ColorUtils2.normalizeColor(((ContentItem) frameItem12.getData().get(i8)).getTintColorName()));
                                FrameItem frameItem13 = activity.frameItem;
                                Intrinsics.checkNotNull(frameItem13);
                                activity.applyColor(parseColor2, ColorUtils2.normalizeColor(((ContentItem) frameItem13.getData().get(i8)).getTintColorName()));
                            }
                        }
                    }
                    // filterList is the activity's own list, cleared and refilled in place, and
                    // the adapter below is constructed with this same list object.
                    ArrayList list = activity.filterList;
                    boolean loaded;
                    // The outer catch of Throwable only sees what the inner catch of Exception
                    // lets through, such as an Error; it posts WorkSpaceTask2 to the filter list
                    // after 120 ms and rethrows. Ordinary exceptions instead set loaded to false
                    // and the code carries on.
                    try {
                        try {
                            list.clear();
                            list.addAll(JsonUtils.getFilters(activity.getActivity()));
                            ((RecyclerView) activity.findCachedViewById(ViewIds.recyclerViewImageFilters)).setLayerType(1, null);
                            SnappyLinearLayoutManager snappyLinearLayoutManager = new SnappyLinearLayoutManager(activity.getActivity());
                            snappyLinearLayoutManager.setSnapType(SnapType.CENTER);
                            snappyLinearLayoutManager.setScrollDuration(360);
                            // Start and end offsets are the screen width minus and plus half of 32
                            // dp; e.g. at 1080 px with 32 dp at 96 px they are 1080 − 48 = 1032
                            // and 1080 + 48 = 1128.
                            snappyLinearLayoutManager.setStartOffset(FaqHelper.getScreenWidth(activity.getActivity()) - (MathKt.roundToInt(FaqHelper.dpToPx(32.0f)) / 2));
                            snappyLinearLayoutManager.setEndOffset(FaqHelper.getScreenWidth(activity.getActivity()) + (MathKt.roundToInt(FaqHelper.dpToPx(32.0f)) / 2));
                            snappyLinearLayoutManager.setSnapInterpolator(new DecelerateInterpolator());
                            ((RecyclerView) activity.findCachedViewById(ViewIds.recyclerViewImageFilters)).setLayoutManager(snappyLinearLayoutManager);
                            ((RecyclerView) activity.findCachedViewById(ViewIds.recyclerViewImageFilters)).setHasFixedSize(true);
                            ((RecyclerView) activity.findCachedViewById(ViewIds.recyclerViewImageFilters)).setItemViewCacheSize(list.size());
                            activity.thumbnailAdapter = new FilterListAdapter(list, activity.getActivity());
                            RecyclerView recyclerView3 = (RecyclerView) activity.findCachedViewById(ViewIds.recyclerViewImageFilters);
                            FilterListAdapter filterListAdapter3 = activity.thumbnailAdapter;
                            if (filterListAdapter3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("thumbnailAdapter");
                                throw null;
                            }
                            recyclerView3.setAdapter(filterListAdapter3);
                            FilterListAdapter filterListAdapter2 = activity.thumbnailAdapter;
                            if (filterListAdapter2 != null) {
                                filterListAdapter2.setItemClickListener(new WorkSpaceItemClickListener(1, activity));
                                ((AppCompatImageView) activity.findCachedViewById(ViewIds.imageViewCloseFilters)).setOnClickListener(new WorkSpaceClickHandler(1, activity));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("thumbnailAdapter");
                                throw null;
                            }
                            loaded = true;
                        } catch (Exception e4) {
                            e4.printStackTrace();
                            loaded = false;
                        }
                    } catch (Throwable th) {
                        try {
                            ((RecyclerView) activity.findCachedViewById(ViewIds.recyclerViewImageFilters)).postDelayed(new WorkSpaceTask2(4, activity), 120);
                        } catch (Exception e5) {
                            e5.printStackTrace();
                        }
                        throw th;
                    }
                    // The follow-up layout pass is posted whether or not the filter list loaded.
                    try {
                        recyclerView2 = (RecyclerView) activity.findCachedViewById(ViewIds.recyclerViewImageFilters);
                        // FilterLayoutRunnable follows a successful setup and
                        // FilterLayoutFallbackRunnable a failed one; either waits 120 ms.
                        Runnable runnable = loaded ? new FilterLayoutRunnable(3, activity) : new FilterLayoutFallbackRunnable(3, activity);
                        recyclerView2.postDelayed(runnable, 120);
                    } catch (Exception e6) {
                        e6.printStackTrace();
                    }
                    try {
                        // The three calls share one try, so a failure in one skips those after it;
                        // updateLayers is then called once more outside any try, where an
                        // exception would end run.
                        activity.setupWorkSpace();
                        activity.setupLayers();
                        activity.updateLayers();
                    } catch (Exception e7) {
                        e7.printStackTrace();
                    }
                    activity.updateLayers();
                    // new Handler() binds to the current thread's Looper, so this needs a thread
                    // that has one, such as the main thread; WorkSpaceTask3 is scheduled 20 ms
                    // after the filter-list task.
                    new Handler().postDelayed(new WorkSpaceTask3(7, activity), 140);
                }
                ((RelativeLayout) activity.findCachedViewById(ViewIds.layoutWorkSpace)).post(new LayoutPostRunnable(4, activity));
                try {
                    ((ColorPickerView) activity.findCachedViewById(ViewIds.colorPickerView)).setLayerType(1, null);
                    FlagView circleFlagView = new CircleFlagView(activity.getActivity());
                    circleFlagView.setFlagMode(FlagMode.ALWAYS);
                    circleFlagView.setFlipAble(true);
                    ((ColorPickerView) activity.findCachedViewById(ViewIds.colorPickerView)).setFlagView(circleFlagView);
                    ((ColorPickerView) activity.findCachedViewById(ViewIds.colorPickerView)).setColorListener(new ColorPickerListener2(activity));
                    ((ColorPickerView) activity.findCachedViewById(ViewIds.colorPickerView)).setLifecycleOwner(activity);
                    // Once, at the next layout: the selector goes back on its point at the picker's size.
                    activity.findCachedViewById(ViewIds.colorPickerView).getViewTreeObserver().addOnGlobalLayoutListener(new com.dravorio.maker.instagram.post.main.WorkSpaceLayoutListener(activity));
                    ((LinearLayout) activity.findCachedViewById(ViewIds.layoutColorPickerCancel)).setOnClickListener(new ClickHandler3(0, activity));
                    ((LinearLayout) activity.findCachedViewById(ViewIds.layoutColorPickerDone)).setOnClickListener(new ActivityClickListener5(activity, 0));
                    ((AppCompatImageView) activity.findCachedViewById(ViewIds.imageViewColorPicker)).setOnClickListener(new ColorPickerOpenListener(0, activity));
                    activity.findCachedViewById(ViewIds.viewStubOverlayToolbar).setOnClickListener(new OverlayToolbarClickListener(0, activity));
                    // A failure at any step of this wiring is only printed and leaves every
                    // listener after that step unattached.
                    return;
                } catch (Exception e8) {
                    e8.printStackTrace();
                    return;
                }
        }
    }
}
