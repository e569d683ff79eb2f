/*
 * Two Runnable classes that each dispatch on an int code fixed at construction to run one UI step
 * against a WorkSpaceActivity. Each run() is a switch whose cases read and change the activity's
 * views, adapters, font lists and current text view. Several cases post WorkSpaceTask objects onto
 * the sub-category RecyclerView, so those tasks run on a later pass of the view's message queue,
 * after the tab selection made here. The offer branch of WorkSpaceRunnable reads and writes
 * counters in the activity's user store, builds and shows a bottom sheet, and clears the
 * activity's review request. Both run() methods touch views, so they must run on the thread that
 * owns those views.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.db.UserFontTable;
import com.dravorio.maker.instagram.post.enums.ElementType;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

import java.util.ArrayList;
import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.util.Calendar;

/**
 * run() chooses its behaviour from actionId. 0 finishes a pending editor action only when the
 * editor is idle. 1, 2 and the default case scroll the sub-category list. 3 hides the colour
 * panels and reopens the shadow controls for text. 4 shows the sub panel and syncs the font tab. 5
 * redraws the colour palette.
 */
public final class WorkspaceRunnable implements Runnable {

    /**
     * Fixed at construction. Every value outside 0 to 5, including negative values, takes the
     * default branch.
     */
    public final int actionId;

    /**
     * The activity that every case reads and changes. Each case checks it for null before touching
     * anything.
     */
    public final WorkSpaceActivity activity;

    public WorkspaceRunnable(int actionId, WorkSpaceActivity workSpaceActivity) {
        this.actionId = actionId;
        this.activity = workSpaceActivity;
    }

    @Override
    public final void run() {
        WorkSpaceActivity workSpaceActivity = this.activity;
        switch (this.actionId) {
            case 0: {
                int initFlag = WorkSpaceActivity.INIT_FLAG;
                // Fails fast with an exception if the activity is null, before any state is read.
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                MyApplication application = MyApplication.instance;
                // The step runs only when the editor state is not busy: it clears the pending
                // action, hides the progress indicator and reselects the currently selected
                // element, passing false. While the editor is busy nothing changes and the pending
                // action stays set.
                if (!MyApplication.Companion.getInstance().getEditorState().busy) {
                    MyApplication.Companion.getInstance().getEditorState().pendingAction = null;
                    workSpaceActivity.showProgress(false);
                    workSpaceActivity.selectLayer(workSpaceActivity.getSelectedElement(), false);
                }
                return;
            }
            case 1: {
                int initFlag = WorkSpaceActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).smoothScrollToPosition(6);
                return;
            }
            case 2: {
                int initFlag = WorkSpaceActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).smoothScrollToPosition(4);
                return;
            }
            case 3: {
                int initFlag = WorkSpaceActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                // Hide every panel except the color list, then the color picker panel.
                androidx.appcompat.app.AppCompatActivity hostActivity = workSpaceActivity.getActivity();
                ConstraintLayout layoutShadowRadius = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutShadowRadius);
                // Each fadeOutChecked call receives the activity returned by the previous call and
                // returns the one passed to the next. The calls therefore form a chain and run in
                // this order.
                androidx.appcompat.app.AppCompatActivity hostActivity1 = AnimationHelper.fadeOutChecked("layoutShadowRadius", layoutShadowRadius, hostActivity, layoutShadowRadius, workSpaceActivity);
                ConstraintLayout layoutViewNudge = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutViewNudge);
                androidx.appcompat.app.AppCompatActivity hostActivity2 = AnimationHelper.fadeOutChecked("layoutViewNudge", layoutViewNudge, hostActivity1, layoutViewNudge, workSpaceActivity);
                RecyclerView recyclerViewTextColors = (RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewTextColors);
                // Unlike the layouts above, the colour list and the picker panel are null-checked
                // explicitly and then faded out with fadeOutSecondary.
                Intrinsics.checkNotNullExpressionValue(recyclerViewTextColors, "recyclerViewTextColors");
                ViewAnimations.fadeOutSecondary(hostActivity2, recyclerViewTextColors);
                androidx.appcompat.app.AppCompatActivity hostActivity3 = workSpaceActivity.getActivity();
                ConstraintLayout layoutTintOpacity = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutTintOpacity);
                androidx.appcompat.app.AppCompatActivity hostActivity4 = AnimationHelper.fadeOutChecked("layoutTintOpacity", layoutTintOpacity, hostActivity3, layoutTintOpacity, workSpaceActivity);
                ConstraintLayout layoutMultiColors = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutMultiColors);
                androidx.appcompat.app.AppCompatActivity hostActivity5 = AnimationHelper.fadeOutChecked("layoutMultiColors", layoutMultiColors, hostActivity4, layoutMultiColors, workSpaceActivity);
                ConstraintLayout layoutHexCode = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutHexCode);
                androidx.appcompat.app.AppCompatActivity hostActivity6 = AnimationHelper.fadeOutChecked("layoutHexCode", layoutHexCode, hostActivity5, layoutHexCode, workSpaceActivity);
                ConstraintLayout layoutColorPickerPanel = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutColorPickerPanel);
                Intrinsics.checkNotNullExpressionValue(layoutColorPickerPanel, "layoutColorPickerPanel");
                ViewAnimations.fadeOutSecondary(hostActivity6, layoutColorPickerPanel);
                // The shadow step applies only to a text element that has a current text view. For
                // any other element type, or a null view, the panels stay hidden and nothing else
                // happens.
                if (workSpaceActivity.selectedElementType == ElementType.TX) {
                    TextArtView textArtView = workSpaceActivity.mCurrentTextArtView;
                    if (textArtView != null) {
                        // If the shadow is not yet shown, it is re-applied from the view's stored
                        // radius, offsets, colour and opacity. Tab 1 is then selected, the radius
                        // controls fade in, and WorkSpaceTask 1 is posted. If the shadow is
                        // already shown, only tab 0 is selected and WorkSpaceTask 8 is posted.
                        if (!textArtView.isShadowVisible) {
                            textArtView.setShadow(textArtView.shadowRadius, textArtView.shadowDx, textArtView.shadowDy, textArtView.shadowColorHex, textArtView.shadowOpacity);
                            SubCategoryAdapter tabAdapter = workSpaceActivity.subCategoryAdapter;
                            Intrinsics.checkNotNull(tabAdapter);
                            tabAdapter.selectItem(1);
                            androidx.appcompat.app.AppCompatActivity hostActivity7 = workSpaceActivity.getActivity();
                            ConstraintLayout shadowRadiusLayout = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutShadowRadius);
                            Intrinsics.checkNotNullExpressionValue(shadowRadiusLayout, "layoutShadowRadius");
                            ViewAnimations.fadeInGroup(hostActivity7, shadowRadiusLayout);
                            ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).post(new WorkSpaceTask(1, workSpaceActivity));
                        } else {
                            SubCategoryAdapter tabAdapter = workSpaceActivity.subCategoryAdapter;
                            Intrinsics.checkNotNull(tabAdapter);
                            tabAdapter.selectItem(0);
                            ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).post(new WorkSpaceTask(8, workSpaceActivity));
                        }
                        // In both branches, the current text view is then reported as tapped
                        // through its tag, after the tab change above.
                        TextArtView currentTextArtView = workSpaceActivity.mCurrentTextArtView;
                        Intrinsics.checkNotNull(currentTextArtView);
                        workSpaceActivity.onViewTapped(currentTextArtView.tag);
                    }
                }
                return;
            }
            case 4: {
                int initFlag = WorkSpaceActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                androidx.appcompat.app.AppCompatActivity hostActivity = workSpaceActivity.getActivity();
                ConstraintLayout layoutSubPanel = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutSubPanel);
                Intrinsics.checkNotNullExpressionValue(layoutSubPanel, "layoutSubPanel");
                // Visibility 8 is View.GONE and 4 is View.INVISIBLE. In either case the sub panel
                // is re-enabled and slides in with anim_up. A panel that is already visible is
                // left as it is, so repeated runs do not replay the animation.
                if (layoutSubPanel.getVisibility() == 8 || layoutSubPanel.getVisibility() == 4) {
                    LayoutUtils.setInteractionEnabled(layoutSubPanel, true, true, true);
                    Animation animation = AnimationUtils.loadAnimation(hostActivity, AnimationResources.anim_up);
                    TransitionRunner.start(layoutSubPanel, animation, animation);
                }
                if (workSpaceActivity.mCurrentTextArtView != null) {
                    // Select the tab of the list that contains the current font.
                    int size = workSpaceActivity.fontList.size();
                    boolean found = false;
                    for (int index = 0; index < size; index++) {
                        TextArtView textArtView = workSpaceActivity.mCurrentTextArtView;
                        Intrinsics.checkNotNull(textArtView);
                        String fontName = textArtView.fontName;
                        Intrinsics.checkNotNullExpressionValue(fontName, "mCurrentTextArtView!!.fontName");
                        if (StringsKt.equals(fontName, workSpaceActivity.fontList.get(index).getFontName(), true)) {
                            SubCategoryAdapter tabAdapter = workSpaceActivity.subCategoryAdapter;
                            Intrinsics.checkNotNull(tabAdapter);
                            tabAdapter.selectItem(1);
                            ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).post(new WorkSpaceTask(1, workSpaceActivity));
                            found = true;
                            break;
                        }
                    }
                    // User fonts are searched only when no built-in font matched. The first
                    // case-insensitive match selects tab 0 and posts WorkSpaceTask 8. If neither
                    // list contains the font, the tab selection is left unchanged.
                    if (!found) {
                        ArrayList<UserFontTable> userFonts = workSpaceActivity.userFonts;
                        int userFontCount = userFonts.size();
                        for (int index = 0; index < userFontCount; index++) {
                            TextArtView textArtView = workSpaceActivity.mCurrentTextArtView;
                            Intrinsics.checkNotNull(textArtView);
                            String fontName = textArtView.fontName;
                            Intrinsics.checkNotNullExpressionValue(fontName, "mCurrentTextArtView!!.fontName");
                            if (StringsKt.equals(fontName, userFonts.get(index).getFontName(), true)) {
                                SubCategoryAdapter tabAdapter = workSpaceActivity.subCategoryAdapter;
                                Intrinsics.checkNotNull(tabAdapter);
                                tabAdapter.selectItem(0);
                                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).post(new WorkSpaceTask(8, workSpaceActivity));
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 5: {
                int initFlag = WorkSpaceActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                // Forces every palette item to rebind. checkNotNull throws if the adapter is null.
                RecyclerView.Adapter listAdapter = workSpaceActivity.colorPaletteAdapter;
                Intrinsics.checkNotNull(listAdapter);
                listAdapter.notifyDataSetChanged();
                return;
            }
            // Any other actionId scrolls the list back to item 0.
            default:
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).smoothScrollToPosition(0);
                return;
        }
    }
}

/**
 * Runs one of several workspace UI tasks on the activity, chosen by mode. Mode 0 syncs the font
 * tabs with the selected text, modes 1 and 2 act on the sub-category list, and any other mode runs
 * the special-offer check. It shares this file with WorkspaceRunnable, a different class whose name
 * differs only in case.
 */
final class WorkSpaceRunnable implements Runnable {
    /**
     * Picks the branch in run(). Every value other than 0, 1 and 2 reaches the offer check.
     */
    public final int mode;
    public final WorkSpaceActivity activity;

    public WorkSpaceRunnable(int mode, WorkSpaceActivity reference) {
        this.mode = mode;
        this.activity = reference;
    }

    @Override
    public final void run() {
        int mode = this.mode;

        WorkSpaceActivity this$0 = this.activity;

        switch (mode) {
            case 0: {
                int state = WorkSpaceActivity.COMPANION_STATE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                AppCompatActivity mActivity = this$0.getActivity();
                ConstraintLayout layoutSubPanel = (ConstraintLayout) this$0.findCachedViewById(ViewIds.layoutSubPanel);
                Intrinsics.checkNotNullExpressionValue(layoutSubPanel, "layoutSubPanel");
                // This is the same panel step as WorkspaceRunnable action 4: a GONE (8) or
                // INVISIBLE (4) sub panel is re-enabled and slid in, and a visible one is left
                // alone.
                if (layoutSubPanel.getVisibility() == 8 || layoutSubPanel.getVisibility() == 4) {
                    LayoutUtils.setInteractionEnabled(layoutSubPanel, true, true, true);
                    Animation animVerticalSlideTop = AnimationUtils.loadAnimation(mActivity,
                            AnimationResources.anim_up);
                    TransitionRunner.start(layoutSubPanel, animVerticalSlideTop, animVerticalSlideTop);
                }

                if (this$0.mCurrentTextArtView != null) {
                    // Here the loop only sets found, and the tab change happens after the loop. A
                    // built-in match always wins over a user font of the same name, because the
                    // user list is not searched once found is true.
                    int size = this$0.fontList.size();
                    boolean found = false;

                    for (int i = 0; i < size; i++) {
                        TextArtView textArtView = this$0.mCurrentTextArtView;
                        Intrinsics.checkNotNull(textArtView);
                        String fontName = textArtView.fontName;
                        Intrinsics.checkNotNullExpressionValue(fontName, "mCurrentTextArtView!!.fontName");
                        if (StringsKt.equals(fontName, this$0.fontList.get(i).getFontName(), true)) {
                            found = true;
                            break;
                        }
                    }

                    if (found) {
                        SubCategoryAdapter subCategoryAdapter = this$0.subCategoryAdapter;
                        Intrinsics.checkNotNull(subCategoryAdapter);
                        subCategoryAdapter.selectItem(1);
                        RecyclerView recyclerViewSubCategory = (RecyclerView) this$0.findCachedViewById(ViewIds.recyclerViewSubCategory);
                        recyclerViewSubCategory.post(new WorkSpaceTask(1, this$0));
                        return;
                    }

                    ArrayList<UserFontTable> userFontList = this$0.userFonts;
                    int userFontListSize = userFontList.size();
                    // This loop runs only when no built-in font matched. break stops at the first
                    // case-insensitive match, so at most one WorkSpaceTask 8 is posted. With no
                    // match in either list, only the panel step above has any effect.
                    for (int i = 0; i < userFontListSize; i++) {
                        TextArtView textArtView = this$0.mCurrentTextArtView;
                        Intrinsics.checkNotNull(textArtView);
                        String fontName = textArtView.fontName;
                        Intrinsics.checkNotNullExpressionValue(fontName, "mCurrentTextArtView!!.fontName");
                        if (StringsKt.equals(fontName, userFontList.get(i).getFontName(), true)) {
                            SubCategoryAdapter subCategoryAdapter = this$0.subCategoryAdapter;
                            Intrinsics.checkNotNull(subCategoryAdapter);
                            subCategoryAdapter.selectItem(0);

                            RecyclerView recyclerViewSubCategory = (RecyclerView) this$0.findCachedViewById(ViewIds.recyclerViewSubCategory);
                            recyclerViewSubCategory.post(new WorkSpaceTask(8, this$0));
                            break;
                        }
                    }
                }
                return;
            }
            case 1: {
                int state = WorkSpaceActivity.COMPANION_STATE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                RecyclerView recyclerViewSubCategory = (RecyclerView) this$0.findCachedViewById(ViewIds.recyclerViewSubCategory);
                // Smoothly scrolls until item 3 of the sub-category list is in view. Mode 2 does
                // the same for item 1.
                recyclerViewSubCategory.smoothScrollToPosition(3);
                return;
            }
            case 2: {
                int state = WorkSpaceActivity.COMPANION_STATE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                RecyclerView recyclerViewSubCategory = (RecyclerView) this$0.findCachedViewById(ViewIds.recyclerViewSubCategory);
                recyclerViewSubCategory.smoothScrollToPosition(1);
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The offer path runs only while a review request is pending. The request is
                // cleared at the end of this block whether or not the offer is shown.
                if (this$0.getReviewRequested()) {
                    MyApplication application = MyApplication.instance;
                    // The offer is considered only while setup is not done and hideSaleIfExcluded
                    // returns false.
                    if (!MyApplication.Companion.getInstance().isSetupDone() && !MyApplication.Companion.getInstance().hideSaleIfExcluded()) {
                        try {
                            Dialog eh=this$0.getDiscountOfferDialog();
                            // All of these conditions must hold: no offer dialog is already
                            // showing, setup is still not done, the network is connected, the
                            // offer preference is enabled, and a billing processor exists. If any
                            // check fails, the offer is skipped without a message.
                            if ( !(eh!=null&& eh.isShowing())&&!MyApplication.Companion.getInstance().isSetupDone()&&FaqHelper.isNetworkConnected(this$0.getActivity())&& this$0.getUserStore().getBoolean(Constants.PREF_OFFER_ENABLED)&&this$0.getBillingProcessor()!=null) {

                                // Usage so far is the stored usage time plus the milliseconds
                                // elapsed since the application's calendar instant. The sum must
                                // reach the total usage time plus 1,036,800,000 ms, the two
                                // constants added together. For example, with a stored value of 0,
                                // 1,000,000,000 ms elapsed and a total of 0, the sum falls
                                // 36,800,000 ms short, and nothing happens on this run.
                                long longPref = this$0.getUserStore().getLong(
                                        Constants.PREF_USAGE_TIME);

                                Calendar calendar = Calendar.getInstance();

                                if(longPref+(calendar.getTimeInMillis()-MyApplication.Companion.getInstance().calendar.getTimeInMillis())>=(MyApplication.Companion.getInstance().getTotalUsageTime()+172800000+864000000)) {

                                    int specialOfferCount = this$0.getUserStore().getInt(
                                            Constants.PREF_SPECIAL_OFFER_COUNT);

                                    // A stored -1 is treated as 0, so that value makes the first
                                    // eligible run show the sheet.
                                    if (specialOfferCount==-1)specialOfferCount=0;

                                    // The sheet is built only when the count is a multiple of 3 no
                                    // greater than 24, that is 0, 3, 6 and so on up to 24. Because
                                    // the count rises by one per eligible run, this allows at most
                                    // nine showings.
                                    if(specialOfferCount<=24&&specialOfferCount%3==0) {

                                    // The content view is inflated without a parent and filled
                                    // with fixed strings. A count of exactly 24 gets the
                                    // last-chance title, and every other shown count gets the wait
                                    // title.
                                    View view = LayoutInflater.from(this$0.getActivity())
                                            .inflate(R.layout.bottomsheet_special_offer_discount, null);

                                    ((AppCompatTextView) view.findViewById(ViewIds.textViewTitle))
                                            .setText(
                                                    specialOfferCount == 24 ? MyApplication.Companion.getInstance().appContext.getString(StringResources.special_offer_last_chance) : MyApplication.Companion.getInstance().appContext.getString(StringResources.special_offer_wait));

                                    ((AppCompatTextView) view.findViewById(ViewIds.textViewSubTitle))
                                            .setText(
                                                    MyApplication.Companion.getInstance().appContext.getString(StringResources.special_offer_wait_content));

                                    ((AppCompatTextView) view.findViewById(ViewIds.textViewOfferLimit))
                                            .setText(
                                                    MyApplication.Companion.getInstance().appContext.getString(StringResources.special_offer_Wait_message));

                                    ((AppCompatTextView) view.findViewById(ViewIds.textViewPoint1))
                                            .setText(
                                                    MyApplication.Companion.getInstance().appContext.getString(StringResources.special_offer_content_1));

                                    ((AppCompatTextView) view.findViewById(ViewIds.textViewPoint2))
                                            .setText(
                                                    MyApplication.Companion.getInstance().appContext.getString(StringResources.special_offer_content_2));

                                    ((AppCompatTextView) view.findViewById(ViewIds.textViewPoint3))
                                            .setText(
                                                    MyApplication.Companion.getInstance().appContext.getString(StringResources.special_offer_content_3));

                                    ((AppCompatTextView) view.findViewById(ViewIds.textViewPoint4))
                                            .setText(
                                                    MyApplication.Companion.getInstance().appContext.getString(StringResources.special_offer_content_4));


                                    ((AppCompatTextView) view.findViewById(ViewIds.textViewContinue))
                                            .setText(
                                                    MyApplication.Companion.getInstance().appContext.getString(StringResources.label_continue));
                                    ((AppCompatTextView) view.findViewById(ViewIds.textViewPoint03))
                                            .setText(
                                                    MyApplication.Companion.getInstance().appContext.getString(StringResources.title_brand_kit));

                                    // Prices are requested only from an initialised billing
                                    // processor. OfferSkuCallback receives the inflated view. The
                                    // sheet is shown below without waiting for that asynchronous
                                    // result.
                                    if (this$0.getBillingProcessor() != null && this$0.getBillingProcessor().isInitialized())
                                        this$0.getBillingProcessor().getPurchaseListingDetailsAsync(Constants.SKU_TYPE, new OfferSkuCallback(view,this$0));

                                    String privacyHTML = this$0.buildPolicyLinksHtml(false, true, true, false);

                                    // String.format fills the policy HTML from the first three
                                    // URLs and uses an empty string for each position the array
                                    // lacks. For example, a two-element array gives "" as the
                                    // third argument. An empty HTML string hides the privacy view
                                    // and skips the formatting.
                                    String[] res = this$0.getPolicyUrls(false);
                                    ((AppCompatTextView) view.findViewById(ViewIds.textViewPrivacyPolicy)).setVisibility(privacyHTML.length() > 0 ? View.VISIBLE : View.GONE);

                                    if (privacyHTML.length() > 0) {
                                        FaqHelper.setHtmlTextWithLinks(this$0.getActivity(), (AppCompatTextView) view.findViewById(ViewIds.textViewPrivacyPolicy), String.format(privacyHTML,
                                            new Object[]{(res.length == 0 ? false : true) ? res[0] : "", res.length > 1 ? res[1] : "", res.length > 2 ? res[2] : ""}));
                                    }

                                    // Each shown offer creates a new dialog and stores it on the
                                    // activity. The isShowing check above therefore sees this
                                    // sheet on later runs.
                                    this$0.setDiscountOfferDialog(
                                            new BottomSheetDialog(this$0.getActivity(),
                                                    R.style.TransparentDialog));
                                    this$0.getDiscountOfferDialog().setContentView(view);
                                    this$0.getDiscountOfferDialog().setCancelable(false);
                                    this$0.getDiscountOfferDialog().setCanceledOnTouchOutside(true);
                                    // Dragging is turned off on the sheet's behaviour, so a drag
                                    // gesture does not move or close it.
                                    this$0.getDiscountOfferDialog().getBehavior().setDraggable(false);
                                    BottomSheetBehavior<FrameLayout> behavior = this$0.getDiscountOfferDialog().getBehavior();

                                    Activity activity = this$0.getActivity();
                                    DisplayMetrics displayMetrics = new DisplayMetrics();
                                    // getRealMetrics measures the whole display, including system
                                    // bars, which is why the navigation bar height is subtracted
                                    // next.
                                    activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);

                                    // The peek height is the real screen height minus 50 px minus
                                    // the navigation bar height. For example, a 2400 px screen
                                    // with a 126 px bar gives 2224 px.
                                    behavior.setPeekHeight(displayMetrics.heightPixels - 50 - FaqHelper.getNavigationBarHeight(this$0.getActivity()));
                                    this$0.getDiscountOfferDialog().show();

                                    this$0.expandBottomSheet(this$0.getDiscountOfferDialog());

                                    ((AppCompatImageView) view.findViewById(ViewIds.imageViewCancelOffer)).setOnClickListener(new WorkSpaceClickListener(0, this$0));

                                    ((AppCompatTextView) view.findViewById(ViewIds.textViewContinue)).setOnClickListener(new DiscountOfferContinueListener(this$0, 1, this$0.getBillingProcessor()));

                                    ((AppCompatTextView) view.findViewById(ViewIds.textViewPrivacyPolicy)).setVisibility(this$0.getUserStore().getString(
                                            Constants.PREF_POLICY_URL).length() > 0 ? View.VISIBLE : View.GONE);
                                    // The privacy view's visibility is set a second time from the
                                    // stored policy URL, and this setting replaces the earlier one
                                    // based on the HTML. The view gets a click listener only when
                                    // that URL is non-empty.
                                    if (this$0.getUserStore().getString(Constants.PREF_POLICY_URL).length() > 0) {
                                        ((AppCompatTextView) view.findViewById(ViewIds.textViewPrivacyPolicy)).setOnClickListener(new PrivacyPolicyClickListener(this$0));
                                    }
                                }

                                    // This runs whenever the usage threshold is met, whether or
                                    // not the sheet was built, and stores the count plus one. For
                                    // example, a stored -1 or 0 becomes 1, and 24 becomes 25,
                                    // after which no further sheet is built.
                                    this$0.getUserStore().putInt(
                                            Constants.PREF_SPECIAL_OFFER_COUNT,specialOfferCount+1);

                                }
                            }

                        }  catch (Exception e) {
                            // Any Exception in the offer code is printed and swallowed, so run()
                            // returns normally and the review request is still cleared below.
                            e.printStackTrace();
                        }
                    }

                    this$0.setReviewRequested(false);
                }
        }
    }
}
