package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.db.UserFontTable;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Runs one of several workspace UI tasks on the activity, chosen by mode. Mode 0 syncs the font
 * tabs with the selected text, modes 1 and 2 act on the sub-category list, and any other mode runs
 * the special-offer check.
 */
public final class WorkSpaceRunnable implements Runnable {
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
                NullChecks.checkParameter("this$0", this$0);
                AppCompatActivity mActivity = this$0.getActivity();
                ConstraintLayout layoutSubPanel = (ConstraintLayout) this$0.findCachedViewById(ViewIds.layoutSubPanel);
                NullChecks.checkExpression("layoutSubPanel", layoutSubPanel);
                // 8 is View.GONE and 4 is View.INVISIBLE, so the panel slides up only when it is
                // hidden. This avoids replaying the animation on a panel that is already showing.
                if (layoutSubPanel.getVisibility() == 8 || layoutSubPanel.getVisibility() == 4) {
                    LayoutUtils.setViewState(layoutSubPanel, true, true, true);
                    Animation animVerticalSlideTop = AnimationUtils.loadAnimation(mActivity,
                            AnimationResources.anim_up);
                    TransitionRunner.applyAnimation(layoutSubPanel, animVerticalSlideTop, animVerticalSlideTop);
                }

                // Built-in fonts are searched before user fonts, so a name found in both lists
                // selects the built-in tab (1). The name match ignores case.
                if (this$0.mCurrentTextArtView != null) {
                    int size = this$0.fontList.size();
                    boolean found = false;

                    for (int i = 0; i < size; i++) {
                        TextArtView textArtView = this$0.mCurrentTextArtView;
                        NullChecks.checkNotNull(textArtView);
                        String fontName = textArtView.fontName;
                        NullChecks.checkExpression("mCurrentTextArtView!!.fontName", fontName);
                        if (StringChecks.areEqual(fontName, this$0.fontList.get(i).getFontName(), true)) {
                            found = true;
                            break;
                        }
                    }

                    if (found) {
                        SubCategoryAdapter subCategoryAdapter = this$0.subCategoryAdapter;
                        NullChecks.checkNotNull(subCategoryAdapter);
                        subCategoryAdapter.selectItem(1);
                        RecyclerView recyclerViewSubCategory = (RecyclerView) this$0.findCachedViewById(ViewIds.recyclerViewSubCategory);
                        // Posting queues the follow-up on the list's message queue, so it runs
                        // after the current selection change has been handled.
                        recyclerViewSubCategory.post(new WorkSpaceTaskRunnable(3, this$0));
                        return;
                    }

                    ArrayList<UserFontTable> userFontList = this$0.userFontList;
                    int userFontListSize = userFontList.size();
                    // If the font is in neither list, no tab is selected and nothing is posted.
                    for (int i = 0; i < userFontListSize; i++) {
                        TextArtView textArtView = this$0.mCurrentTextArtView;
                        NullChecks.checkNotNull(textArtView);
                        String fontName = textArtView.fontName;
                        NullChecks.checkExpression("mCurrentTextArtView!!.fontName", fontName);
                        if (StringChecks.areEqual(fontName, userFontList.get(i).getFontName(), true)) {
                            SubCategoryAdapter subCategoryAdapter = this$0.subCategoryAdapter;
                            NullChecks.checkNotNull(subCategoryAdapter);
                            subCategoryAdapter.selectItem(0);

                            RecyclerView recyclerViewSubCategory = (RecyclerView) this$0.findCachedViewById(ViewIds.recyclerViewSubCategory);
                            recyclerViewSubCategory.post(new WorkSpaceUiRunnable(2, this$0));
                            break;
                        }
                    }
                }
                return;
            }
            case 1: {
                int state = WorkSpaceActivity.COMPANION_STATE;
                NullChecks.checkParameter("this$0", this$0);
                RecyclerView recyclerViewSubCategory = (RecyclerView) this$0.findCachedViewById(ViewIds.recyclerViewSubCategory);
                recyclerViewSubCategory.c0(3);
                return;
            }
            case 2: {
                int state = WorkSpaceActivity.COMPANION_STATE;
                NullChecks.checkParameter("this$0", this$0);
                RecyclerView recyclerViewSubCategory = (RecyclerView) this$0.findCachedViewById(ViewIds.recyclerViewSubCategory);
                recyclerViewSubCategory.c0(1);
                return;
            }
            default:
                NullChecks.checkParameter("this$0", this$0);
                // Runs only when a review was requested. The flag is cleared at the end whether or
                // not the offer is shown, so each request gets a single check.
                if (this$0.reviewRequested) {
                    MyApplication application = MyApplication.instance;
                    if (!MyApplication.Companion.getInstance().isSetupDone() && !MyApplication.Companion.getInstance().hideSaleIfExcluded()) {
                        try {
                            Dialog eh=this$0.discountOfferDialog;
                            // The offer is skipped if its sheet is already showing, the device is
                            // offline, the offer preference is off or there is no billing
                            // processor.
                            if ( !(eh!=null&& eh.isShowing())&&!MyApplication.Companion.getInstance().isSetupDone()&&AppUtils.isNetworkConnected(this$0.getActivity())&& this$0.getUserStore().getBoolean(Constants.PREF_OFFER_ENABLED)&&this$0.billingProcessor!=null) {

                                long longPref = this$0.getUserStore().getLong(
                                        Constants.PREF_USAGE_TIME);

                                Calendar calendar = Calendar.getInstance();

                                // Usage is the stored usage time plus the time elapsed since the
                                // application's calendar was taken. The extra 172800000 +
                                // 864000000 ms is 48 + 240 hours, so the offer waits until usage
                                // exceeds the total by 12 days.
                                if(longPref+(calendar.getTimeInMillis()-MyApplication.Companion.getInstance().calendar.getTimeInMillis())>=(MyApplication.Companion.getInstance().getTotalUsageTime()+172800000+864000000)) {

                                    int specialOfferCount = this$0.getUserStore().getInt(
                                            Constants.PREF_SPECIAL_OFFER_COUNT);

                                    // A stored -1 is counted as 0, so the first qualifying check
                                    // shows the offer.
                                    if (specialOfferCount==-1)specialOfferCount=0;

                                    // The sheet appears only when the count is 0, 3, 6 and so on
                                    // up to 24, which is at most nine times. A count of 24 uses
                                    // the last-chance title.
                                    if(specialOfferCount<=24&&specialOfferCount%3==0) {

                                    View view = LayoutInflater.from(this$0.getActivity())
                                            .inflate(LayoutResources.bottomsheet_special_offer_discount, null);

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

                                    // SKU details are queried only when billing is ready.
                                    // Otherwise the sheet is still shown without that query.
                                    if (this$0.billingProcessor != null && this$0.billingProcessor.isReady())
                                        this$0.billingProcessor.querySkuDetails(new OfferSkuCallback(view,this$0),Constants.SKU_TYPE);

                                    String privacyHTML = BaseActivity.buildPolicyLinksHtml(this$0, false, false, 14);

                                    String[] res = this$0.getPolicyLinks(false);
                                    ((AppCompatTextView) view.findViewById(ViewIds.textViewPrivacyPolicy)).setVisibility(privacyHTML.length() > 0 ? View.VISIBLE : View.GONE);

                                    if (privacyHTML.length() > 0) {
                                        // Up to three links fill the format string, and any
                                        // missing ones become empty strings. For example, with one
                                        // link the second and third slots are "".
                                        AppUtils.setHtmlTextWithLinks(this$0.getActivity(), (AppCompatTextView) view.findViewById(ViewIds.textViewPrivacyPolicy), String.format(privacyHTML,
                                            new Object[]{(res.length == 0 ? false : true) ? res[0] : "", res.length > 1 ? res[1] : "", res.length > 2 ? res[2] : ""}));
                                    }

                                    this$0.discountOfferDialog =
                                            new BottomSheetDialog(this$0.getActivity(),
                                                    DialogThemes.TransparentDialog);
                                    this$0.discountOfferDialog.setContentView(view);
                                    this$0.discountOfferDialog.setCancelable(false);
                                    this$0.discountOfferDialog.setCanceledOnTouchOutside(true);
                                    this$0.discountOfferDialog.getBehavior().K = false;
                                    BottomSheetBehavior<FrameLayout> behavior = this$0.discountOfferDialog.getBehavior();

                                    Activity activity = this$0.getActivity();
                                    DisplayMetrics displayMetrics = new DisplayMetrics();
                                    activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);

                                    // The value passed is the real screen height less 50 px and
                                    // the navigation bar height. For example, 2400 - 50 - 126 =
                                    // 2224.
                                    behavior.D(displayMetrics.heightPixels - 50 - AppUtils.getNavigationBarHeight(this$0.getActivity()));
                                    this$0.discountOfferDialog.show();

                                    // Expansion is requested after show(), once the sheet has been
                                    // attached.
                                    BaseActivity.expandBottomSheet(this$0.discountOfferDialog);

                                    ((AppCompatImageView) view.findViewById(ViewIds.imageViewCancelOffer)).setOnClickListener(new WorkSpaceClickListener(0, this$0));

                                    ((AppCompatTextView) view.findViewById(ViewIds.textViewContinue)).setOnClickListener(new WorkSpaceActionListener(0, this$0));

                                    ((AppCompatTextView) view.findViewById(ViewIds.textViewPrivacyPolicy)).setVisibility(this$0.getUserStore().getString(
                                            Constants.PREF_POLICY_URL).length() > 0 ? View.VISIBLE : View.GONE);
                                    // The policy text gets a click handler only when a policy URL
                                    // is stored, which matches the visibility set just above.
                                    if (this$0.getUserStore().getString(Constants.PREF_POLICY_URL).length() > 0) {
                                        ((AppCompatTextView) view.findViewById(ViewIds.textViewPrivacyPolicy)).setOnClickListener(new WorkSpaceLinkListener(0, this$0));
                                    }
                                }

                                    // The count goes up on every check that passes the usage
                                    // threshold, whether or not the sheet was shown. This is what
                                    // spaces the offers three checks apart.
                                    this$0.getUserStore().putInt(
                                            Constants.PREF_SPECIAL_OFFER_COUNT,specialOfferCount+1);

                                }
                            }

                        }  catch (Exception e) {
                            // Any failure while building the offer is logged and swallowed, so the
                            // review flag below is still cleared.
                            e.printStackTrace();
                        }
                    }

                    this$0.reviewRequested = false;
                }
        }
    }
}
