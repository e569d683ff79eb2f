/*
 * Shared click listener for three activities. action picks the behaviour, and the activity the
 * listener was built with is cast to the type that action expects. Action 0 selects plan 0 on
 * ProActivity, and action 1 opens a store URL built from the stored user id on ProSuccessActivity.
 * Any other value opens the contact form from SettingsActivity. Action 1 and the default branch
 * are debounced through the static Constants.LAST_CLICK_TIME, so a click in one of them also
 * delays the other.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.hashone.commons.contactus.ContactUs;
import com.hashone.commons.contactus.ContactUsActivity;
import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.main.ProActivity;
import com.dravorio.maker.instagram.post.main.ProSuccessActivity;
import com.dravorio.maker.instagram.post.main.SettingsActivity;

import java.util.ArrayList;
import java.util.Arrays;

public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. The target activity must match it, because a mismatched pair
     * fails with ClassCastException at the cast.
     */
    public final int action;
    public final AppCompatActivity target;

    public ClickDispatcher2(AppCompatActivity activity, int action) {
        this.action = action;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AppCompatActivity baseActivity = target;
        // The default branch catches every value except 0 and 1, so any action outside those two
        // goes to SettingsActivity.
        switch (action) {
            default:
                SettingsActivity settingsActivity = (SettingsActivity) baseActivity;
                int i = SettingsActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                boolean z = false;
                // Debounce example: with the last accepted click at 10,000 ms and now at 10,400
                // ms, the gap of 400 is under 600 and the click is dropped. At 10,700 ms the gap
                // is 700, so the click goes through and the timestamp becomes 10,700. Dropped
                // clicks leave the timestamp alone, so the window runs from the last accepted
                // click.
                if (SystemClock.elapsedRealtime() - Constants.LAST_CLICK_TIME < 600L) {
                    z = false;
                } else {
                    Constants.LAST_CLICK_TIME = SystemClock.elapsedRealtime();
                    z = true;
                }
                if (z) {
                    Activity activity = settingsActivity.getActivity();
                    // The user's name, email, phone and id are read from this store and copied
                    // into the form's builder.
                    PreferencesStore userStore = settingsActivity.getMStoreUserData();
                    ContactUs.Companion companion = ContactUs.Companion;
                    // The two options share one description string and differ in their title and
                    // final boolean, which is true only for the first.
                    ArrayList<ContactUs.Builder.OptionItem> options = new ArrayList<>();
                    options.add(new ContactUs.Builder.OptionItem(MyApplication.instance.getAppContext().getResources().getString(StringResources.feedback), MyApplication.instance.getAppContext().getResources().getString(StringResources.feedback_describe), true));
                    options.add(new ContactUs.Builder.OptionItem(MyApplication.instance.getAppContext().getResources().getString(StringResources.feedback_issue), MyApplication.instance.getAppContext().getResources().getString(StringResources.feedback_describe), false));
                    // Every display string comes from the application context's resources, not the
                    // activity. The positional arguments mix those strings, stored user fields,
                    // setup state from MyApplication, and fixed flags and numbers.
                    ContactUs.Builder builder = new ContactUs.Builder(MyApplication.instance.getAppContext().getResources().getString(StringResources.label_contact), userStore.getString(Constants.PREF_USER_NAME), MyApplication.instance.getAppContext().getString(StringResources.app_name), "com.dravorio.maker.for.instagram.post", "4.16.9", userStore.getString(Constants.PREF_USER_EMAIL), "", userStore.getString(Constants.PREF_USER_PHONE), MyApplication.instance.isSetupDone(), userStore.getString(Constants.PREF_USER_ID), "", false, false, false, true, 25L, 0.618292682926829, 0.573170731707317, options);
                    // These setters only style the screen: colours, fonts, sizes, icons and corner
                    // radii for the toolbar, options, message card, attachment card and submit
                    // button.
                    builder.setFullScreen(true);
                    builder.setWindowBackgroundColor(ColorResources.myWindowBackground);
                    builder.setStatusBarColor(ColorResources.colorPrimary);
                    builder.setToolBarColor(ColorResources.colorPrimary);
                    builder.setBackPressIcon(DrawableIds.ic_back);
                    builder.setBackPressIconDescription("");
                    builder.setToolBarTitle(MyApplication.instance.getAppContext().getResources().getString(StringResources.label_contact));
                    builder.setToolBarTitleColor(ColorResources.white);
                    builder.setToolBarTitleFont(R.font.nunito_extrabold);
                    builder.setToolBarTitleSize(20.0f);
                    builder.setRadioButtonTextColor(ColorResources.black);
                    builder.setRadioButtonTextFont(R.font.nunito_bold);
                    builder.setRadioButtonTextSize(14.0f);
                    builder.setMessageCardBackgroundColor(ColorResources.white);
                    builder.setMessageCardBackgroundRadius(3.0f);
                    builder.setMessageHintColor(ColorResources.contact_message_hint);
                    builder.setMessage("");
                    builder.setMessageHint(MyApplication.instance.getAppContext().getResources().getString(StringResources.feedback_describe));
                    builder.setMessageColor(ColorResources.text_color);
                    builder.setMessageFont(R.font.nunito_bold);
                    builder.setMessageSize(14.0f);
                    builder.setAttachmentCardBackgroundColor(ColorResources.white);
                    builder.setAttachmentCardBackgroundRadius(3.0f);
                    builder.setAttachmentBackgroundColor(ColorResources.imagepicker_grey);
                    builder.setAttachmentBackgroundRadius(0.0f);
                    builder.setAttachmentTitle(MyApplication.instance.getAppContext().getResources().getString(StringResources.add_media));
                    builder.setAttachmentTitleColor(ColorResources.light_gray);
                    builder.setAttachmentTitleFont(R.font.nunito_bold);
                    builder.setAttachmentTitleSize(14.0f);
                    builder.setAttachmentIcon(DrawableIds.ic_add);
                    builder.setAttachmentDeleteIcon(R.drawable.ic_contact_us_img_delete);
                    builder.setButtonBackgroundInactiveColor(ColorResources.colorPrimary);
                    builder.setButtonBackgroundColor(ColorResources.colorPrimary);
                    builder.setButtonRadius(6.0f);
                    builder.setButtonText(MyApplication.instance.getAppContext().getResources().getString(StringResources.feedback_submit));
                    builder.setButtonTextColor(ColorResources.white);
                    builder.setButtonTextFont(R.font.nunito_bold);
                    builder.setButtonTextSize(14.0f);
                    ContactUs build = builder.build();
                    companion.getClass();
                    Intrinsics.checkNotNullParameter(build, "contactUs");
                    // The built ContactUs object reaches ContactUsActivity as a Serializable extra
                    // under KEY_CONTACT_US, launched from the SettingsActivity's getActivity().
                    Intent intent = new Intent(activity, ContactUsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("KEY_CONTACT_US", build);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
                return;
            case 1:
                ProSuccessActivity proSuccessActivity = (ProSuccessActivity) baseActivity;
                int i2 = ProSuccessActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(proSuccessActivity, "this$0");
                boolean z2 = false;
                // Uses the same 600 ms debounce and shared timestamp as the default branch.
                if (SystemClock.elapsedRealtime() - Constants.LAST_CLICK_TIME < 600) {
                    z2 = false;
                } else {
                    Constants.LAST_CLICK_TIME = SystemClock.elapsedRealtime();
                    z2 = true;
                }
                if (z2) {
                    String n = proSuccessActivity.getMStoreUserData().getString(Constants.PREF_USER_ID);
                    // The stored user id is substituted into PLAY_STORE_URL_FORMAT and opened with
                    // a generic VIEW intent, so any app that handles that URI may receive it.
                    String format = String.format(Constants.PLAY_STORE_URL_FORMAT, Arrays.copyOf(new Object[]{n}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    proSuccessActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(format)));
                }
                return;
            case 0:
                ProActivity proActivity = (ProActivity) baseActivity;
                int i3 = ProActivity.EMPTY_CODE;
                // Plan selection is not debounced, unlike the other two branches.
                proActivity.selectPlan(0);
                return;
        }
    }
}
