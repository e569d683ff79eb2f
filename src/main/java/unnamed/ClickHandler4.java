/*
 * Routes clicks from several screens through one listener: clickAction selects the branch, and
 * target is cast to that branch's screen or adapter type. Branches 1 to 4 first pass the shared
 * 600 ms debounce kept in Constants.lastClickTime and do nothing when it rejects the click, while
 * the default branch acts on every click. The branches report the offer timer start to a listener,
 * open the upgrade screen, open the font picker, close the preview, or nudge the selected text or
 * sticker in the workspace.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.enums.ElementType;
import com.dravorio.maker.instagram.post.enums.SubPanelType;
import com.dravorio.maker.instagram.post.main.FontsActivity;
import com.dravorio.maker.instagram.post.main.ProActivity;
import com.dravorio.maker.instagram.post.main.ProSaleActivity;
import com.dravorio.maker.instagram.post.main.SavedPreviewActivity;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.viewmodels.ContentData;
import com.dravorio.maker.instagram.post.views.StickerView;

/**
 * One listener for several screens. clickAction picks the branch, and target must be of the
 * matching type, or the cast throws. (Action 0, the commons library's ContactUsActivity, is in
 * ClickHandler4LibraryParts.java, left out of the build.)
 */
public final class ClickHandler4 implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; any value other than 1 to 4 falls to the WorkSpaceActivity
     * branch.
     */
    public final int clickAction;
    /**
     * The object the branch acts on. Its runtime type must match clickAction, or the cast at the
     * start of that branch throws ClassCastException.
     */
    public final Object target;


    public ClickHandler4(final int clickAction, final Object target) {
        this.clickAction = clickAction;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {

        switch (clickAction) {
            case 1:

                final TemplateListAdapter sg3 = (TemplateListAdapter) target;
                final int sd230 = TemplateListAdapter.SpecialOfferViewHolder.defaultType;
                Intrinsics.checkNotNullParameter(sg3, "this$0");
                try {
                    // Debounce shared through the static Constants.lastClickTime: a click within
                    // 600 ms of the last accepted one is dropped. With the last click at 10,000
                    // ms, one at 10,400 is ignored and one at 10,600 is accepted. Because the time
                    // is shared, an accepted click in one branch also blocks the others for 600
                    // ms.
                    boolean b = SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600;
                    if (b) {
                        Constants.lastClickTime = SystemClock.elapsedRealtime();
                    } else {
                        b = false;
                    }
                    if (b) {
                        // The listener may be unset. In that case an accepted click still updates
                        // lastClickTime but reports nothing.
                        TemplateListAdapter.OnTimerTickListener onTimerTickListener = sg3.tickListener;
                        if (onTimerTickListener != null) {
                            // Passes the adapter's offerTimerStart to the listener. Any exception
                            // here, including one from the check above, is printed and swallowed,
                            // so this click never crashes the screen.
                            onTimerTickListener.onTick(sg3.offerTimerStart);
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            case 2:

                CoverDetailsFragment coverDetailsFragment = (CoverDetailsFragment) target;
                Intrinsics.checkNotNullParameter(coverDetailsFragment, "this$0");
                // The same 600 ms check as branch 1. The time is written only when a click is
                // accepted, so a rejected click does not extend the wait.
                boolean b = SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600;
                if (b) {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                } else {
                    b = false;
                }

                if (b) {
                    final Activity hostActivity = coverDetailsFragment.requireActivity();
                    Class proSaleActivity;
                    MyApplication instance;
                    instance = MyApplication.instance;
                    // When hideSaleIfExcluded returns true the user goes to ProSaleActivity,
                    // otherwise to ProActivity. Both get the same fromTag and fromValue extras.
                    boolean hideSale = MyApplication.Companion.getInstance().hideSaleIfExcluded();
                    if (hideSale) {
                        proSaleActivity = ProSaleActivity.class;
                    } else {
                        proSaleActivity = ProActivity.class;
                    }
                    Intent i = new Intent(hostActivity, proSaleActivity);
                    i.putExtra("fromTag", "button_try_now");
                    i.putExtra("fromValue", "Template - Try Now");
                    coverDetailsFragment.startActivity(i);
                    // The event name comes from preferences under KEY_TRY_NOW_EVENT and the label
                    // from the fragment's content title. checkNotNull throws if the name or the
                    // content data is missing, after the activity has already been started.
                    String eventName = coverDetailsFragment.getPreferences().getString(Constants.KEY_TRY_NOW_EVENT);
                    Intrinsics.checkNotNull(eventName);
                    ContentData data = coverDetailsFragment.getContentData();
                    Intrinsics.checkNotNull(data);
                    String title = data.getTitle();
                    Analytics.logEvent(eventName, title);
                }
                return;

            case 3:

                FontsActivity fontsActivity = (FontsActivity) target;
                Intrinsics.checkNotNullParameter(fontsActivity, "$this_run");
                // The same debounce as the other branches, sharing the one static timestamp.
                boolean fontsClickAllowed = SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600;
                if (fontsClickAllowed) {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                }
                if (fontsClickAllowed) {
                    fontsActivity.openFontPicker();
                }
                return;

            case 4:
                SavedPreviewActivity savedPreviewActivity = (SavedPreviewActivity) target;
                Intrinsics.checkNotNullParameter(savedPreviewActivity, "this$0");
                boolean previewClickAllowed = SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600;
                if (previewClickAllowed) {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                } else {
                    previewClickAllowed = false;
                }
                // An accepted click closes the preview screen; break and return both end onClick
                // here.
                if (previewClickAllowed) {
                    ((SavedPreviewActivity) target).finish();
                    break;
                }
                return;

            default:

                // This branch has no debounce, so every tap moves the selection by one step.
                WorkSpaceActivity workSpaceActivity = (WorkSpaceActivity) target;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");

                // A text view is moved only when one is selected. For any other element type the
                // current sticker is nudged instead, if there is one.
                if (workSpaceActivity.selectedElementType == ElementType.TX) {
                    if (workSpaceActivity.getSelectedTextView() != null) {
                        SubPanelType value = workSpaceActivity.selectedSubPanel;
                        TextArtView textArtView;
                        if (value == SubPanelType.SHADOW) {
                            textArtView = workSpaceActivity.getSelectedTextView();
                            // In the shadow sub-panel the tap changes the shadow instead of the
                            // text: with shadowDx at 3, setShadowDx receives 2, and updateShadow
                            // then gets the view's current shadowDx and shadowDy.
                            textArtView.setShadowDx(textArtView.shadowDx - 1);
                            float shadowDX = workSpaceActivity.getSelectedTextView().shadowDx;
                            float shadowDY = workSpaceActivity.getSelectedTextView().shadowDy;
                            workSpaceActivity.updateShadow(shadowDX, shadowDY);
                        } else {
                            textArtView = workSpaceActivity.getSelectedTextView();
                            // Outside the shadow panel the text view itself is moved, always with
                            // direction 0 from this listener.
                            textArtView.moveByDirection(0);
                        }
                    }
                } else {
                    StickerView stickerView = workSpaceActivity.getCurrentSticker();
                    if (stickerView != null) {
                        StickerView.nudge(stickerView, true, false, false, false, 14);
                    }
                }


                break;

        }
    }
}
