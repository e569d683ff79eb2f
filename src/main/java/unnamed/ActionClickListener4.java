/*
 * Runs one of several click actions, chosen by a fixed integer case, on a target object given at
 * construction. Cases 2 to 5 share the static Constants.lastClickTime, so a click accepted in any
 * of them blocks all of them for 600 ms; case 0 and the default branch have no debounce. Accepted
 * clicks open the purchase or logos screen, hide the font screen's button and post follow-up work,
 * clear saved files and go back, or open an FAQ page in a custom tab.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.main.BrandsActivity;
import com.dravorio.maker.instagram.post.main.FontsActivity;
import com.dravorio.maker.instagram.post.main.LogosActivity;
import com.dravorio.maker.instagram.post.main.ProActivity;
import com.dravorio.maker.instagram.post.main.ProSaleActivity;
import com.dravorio.maker.instagram.post.main.SavedPreviewActivity;
import com.dravorio.maker.instagram.post.main.SettingsActivity;
import com.dravorio.maker.instagram.post.viewmodels.ContentData;

import java.util.Locale;

/**
 * Runs one of several click actions chosen by caseId. The target passed in must be the type that
 * case casts it to, or onClick throws ClassCastException. (Case 1, the commons library's
 * ContactUsActivity, is in ActionClickListener4LibraryParts.java, left out of the build.)
 */
public final class ActionClickListener4 implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0, 2, 3, 4 and 5 have their own cases, and every other value
     * falls to the settings FAQ branch.
     */
    public final int caseId;
    /**
     * Must match the cast in the chosen branch; a wrong type shows up only when a click arrives,
     * not here.
     */
    public final Object target;

    public ActionClickListener4(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        // Starts as accepted and is cleared only by the debounce checks in cases 2 to 5.
        boolean z = true;
        Object obj = this.target;
        switch (i) {
            case 0:
                // No null check or debounce here; the click goes straight to the target.
                ClickTarget clickTarget = (ClickTarget) obj;
                clickTarget.onTargetClick();
                return;
            case 2:
                CoverDetailsFragment coverDetailsFragment = (CoverDetailsFragment) obj;
                // Throws when target is null, before the debounce reads or moves the shared
                // timestamp.
                Intrinsics.checkNotNullParameter(coverDetailsFragment, "this$0");
                // Debounce shared by all cases that use Constants.lastClickTime: a click less
                // than 600 ms after the last accepted one is ignored and does not move the
                // timestamp. Accepted at 1000 ms, a click at 1500 is dropped (500 < 600), and one
                // at 1650 is accepted (650).
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600) {
                    z = false;
                } else {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                }
                if (z) {
                    Activity activity = coverDetailsFragment.requireActivity();
                    MyApplication application = MyApplication.instance;
                    // ProSaleActivity when hideSaleIfExcluded() returns true, ProActivity
                    // otherwise; both get the same fromTag and fromValue extras.
                    coverDetailsFragment.startActivity(new Intent(activity, MyApplication.instance.hideSaleIfExcluded() ? ProSaleActivity.class : ProActivity.class).putExtra("fromTag", "button_try_now").putExtra("fromValue", "Template - Try Now"));
                    // Logging runs after startActivity, so a missing event source or null content
                    // data throws only after the purchase screen is launched.
                    String eventSource = coverDetailsFragment.getPreferences().getString(Constants.KEY_EVENT_SOURCE);
                    Intrinsics.checkNotNull(eventSource);
                    ContentData contentData = coverDetailsFragment.getContentData();
                    Intrinsics.checkNotNull(contentData);
                    Analytics.logEvent(eventSource, contentData.getTitle());
                    return;
                }
                return;
            case 3:
                BrandsActivity brandsActivity = (BrandsActivity) obj;
                int i3 = BrandsActivity.STATE_NONE;
                Intrinsics.checkNotNullParameter(brandsActivity, "this$0");
                // Same 600 ms window and the same static timestamp as case 2, so a click accepted
                // here also blocks cases 2, 4 and 5.
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600) {
                    z = false;
                } else {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                }
                if (z) {
                    androidx.appcompat.app.AppCompatActivity activity = brandsActivity.getActivity();
                    brandsActivity.startActivity(new Intent(activity, LogosActivity.class).putExtra("forUpdate", true));
                    return;
                }
                return;
            case 4:
                ActivityFontsBinding fontsBinding = (ActivityFontsBinding) obj;
                int i4 = FontsActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(fontsBinding, "$this_apply");
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600) {
                    z = false;
                } else {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                }
                if (z) {
                    FloatingActionButton floatingActionButton = fontsBinding.fab;
                    // The button is hidden first, and post queues DelayedRunnable on the UI
                    // thread, so it runs only after this click handler returns.
                    floatingActionButton.hide();
                    floatingActionButton.post(new DelayedRunnable(0, fontsBinding));
                    return;
                }
                return;
            case 5:
                SavedPreviewActivity savedPreviewActivity = (SavedPreviewActivity) obj;
                int i5 = SavedPreviewActivity.STATE_NONE;
                Intrinsics.checkNotNullParameter(savedPreviewActivity, "this$0");
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600) {
                    z = false;
                } else {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                }
                if (z) {
                    // The back press is dispatched right after the task starts, without waiting
                    // for the task's result.
                    savedPreviewActivity.new ClearSavedFilesTask().execute(new Void[0]);
                    savedPreviewActivity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                return;
            default:
                // Reached for caseId 1 and any value outside 0 to 5; with no debounce, every tap
                // runs the FAQ check.
                SettingsActivity settingsActivity = (SettingsActivity) obj;
                int i6 = SettingsActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                try {
                    if (FaqHelper.shouldRefresh()) {
                        MyApplication application = MyApplication.instance;
                        Context context = MyApplication.instance.getAppContext();
                        Intrinsics.checkNotNull(context);
                        String string = context.getString(StringResources.setting_faq_link);
                        String e = settingsActivity.getMStoreUserData().getString(Constants.KEY_LINK_SUFFIX);
                        Intrinsics.checkNotNull(e);
                        Locale locale = Locale.ROOT;
                        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                        // Locale.ROOT keeps lowercasing independent of the device language; a
                        // stored suffix "EN" turns link resource value L into "L-en".
                        String lowerCase = e.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                        String stringPlus = string + "-" + lowerCase;
                        androidx.appcompat.app.AppCompatActivity activity = settingsActivity.getActivity();
                        Context context2 = MyApplication.instance.getAppContext();
                        Intrinsics.checkNotNull(context2);
                        String string2 = context2.getString(StringResources.setting_faq);
                        Intrinsics.checkNotNullExpressionValue(string2, "MyApplication.instance.\u2026ing(R.string.setting_faq)");
                        FaqHelper.openCustomTab(activity, string2, stringPlus);
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
