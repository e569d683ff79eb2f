/*
 * Turns one click into a per-screen action chosen by mode. Most branches first check a static
 * click stamp held in Constants and do nothing if the last accepted click was under 600 ms ago.
 * Otherwise they refresh the stamp and act: hide the main panel, close the preview, open a web
 * page or start the upgrade screen. The text-workspace branch skips the stamp: it checks the typed
 * text and either shows a snackbar or returns the text to its caller before finishing. Because the
 * stamps are static, every instance and screen shares them.
 */
package unnamed;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.Snackbar;
import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.main.ColorPaletteActivity;
import com.dravorio.maker.instagram.post.main.MainActivity;
import com.dravorio.maker.instagram.post.main.ProActivity;
import com.dravorio.maker.instagram.post.main.ProSaleActivity;
import com.dravorio.maker.instagram.post.main.SavedPreviewActivity;
import com.dravorio.maker.instagram.post.main.SettingsActivity;
import com.dravorio.maker.instagram.post.main.TextWorkSpaceActivity;

/**
 * Click handler shared by several screens: mode picks the screen and host must be that screen's
 * activity, or the cast in the matching case throws ClassCastException. Mode 0 is the colour
 * palette, 1 the main screen, 2 the saved preview, 4 the settings' other-apps row, and any other
 * value the text workspace.
 */
public final class ActionClickListener3
    implements View.OnClickListener
{

    public final BillingBaseActivity host;
    public final int mode;

    @Override
    public final void onClick(View view)
    {
        // i starts at 1, meaning "go ahead"; a branch sets it to 0 to skip its action. In the
        // default branch, 1 means the field is blank.
        int i = 1;
        switch (mode) {
        case 1: // '\001'
            MainActivity mainActivity = (MainActivity)host;
            int i1 = MainActivity.DEFAULT_ZERO;
            try
            {
                // Drops a click that lands within 600 ms of the last accepted click.
                // Constants.LAST_CLICK_TIME is shared, so a click on another screen also starts
                // the window.
                if (SystemClock.elapsedRealtime() - Constants.LAST_CLICK_TIME < 600L)
                {
                    i = 0;
                }
                if (i != 0)
                {
                    // The stamp is written before the action runs, so a click that arrives within
                    // 600 ms is dropped even if the action below throws. The panel is hidden
                    // first, then UiTask2 with code 2 is posted to the panel's queue, so it runs
                    // on the main thread after this click handler returns.
                    Constants.LAST_CLICK_TIME = SystemClock.elapsedRealtime();
                    ((MainActivity)mainActivity.getActivity()).getBinding().panel.hide();
                    ((MainActivity)mainActivity.getActivity()).getBinding().panel.post(new UiTask2(mainActivity, 2));
                }
            }
            catch (Exception exception)
            {
                // Any failure is printed and swallowed, so a bad click cannot crash the activity.
                exception.printStackTrace();
            }
            return;

        case 2: // '\002'
            SavedPreviewActivity savedPreviewActivity = (SavedPreviewActivity)host;
            int j = SavedPreviewActivity.defaultIndex;
            try
            {
                if (SystemClock.elapsedRealtime() - Constants.LAST_CLICK_TIME < 600L)
                {
                    i = 0;
                }
                if (i != 0)
                {
                    Constants.LAST_CLICK_TIME = SystemClock.elapsedRealtime();
                    savedPreviewActivity.finish();
                }
            }
            catch (Exception exception1)
            {
                exception1.printStackTrace();
            }
            return;

        case 4: // '\004'
            SettingsActivity settingsActivity = (SettingsActivity)host;
            // This branch reads Constants.lastClickTime, a different field from LAST_CLICK_TIME,
            // so its 600 ms window is separate from the other screens. The test is >=, so a click
            // exactly 600 ms later is accepted. Nothing here catches exceptions from opening the
            // page.
            if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600L)
            {
                // The settings row "Our other apps": the page opens like the FAQ, in a custom tab
                // or else the in-app web page.
                Constants.lastClickTime = SystemClock.elapsedRealtime();
                FaqHelper.openCustomTab(settingsActivity.getActivity(), settingsActivity.getString(StringResources.our_other_apps), settingsActivity.getString(R.string.other_apps_link));
            }
            return;

        default:
            TextWorkSpaceActivity textWorkSpaceActivity = (TextWorkSpaceActivity)host;
            int k = TextWorkSpaceActivity.INIT_VALUE;
            // The text is trimmed before the length check: "   " trims to "", so i stays 1 and the
            // snackbar is shown, while " hi" clears i and the text is returned.
            if (kotlin.text.StringsKt.trim((CharSequence) String.valueOf(((AppCompatEditText)textWorkSpaceActivity.findCachedViewById(ViewIds.editTextText)).getText())).toString().length() != 0)
            {
                i = 0;
            }
            if (i != 0)
            {
                ConstraintLayout layout = (ConstraintLayout)textWorkSpaceActivity.findCachedViewById(ViewIds.layoutTextWorkSpace);
                String s = textWorkSpaceActivity.getString(StringResources.enter_text);
                try
                {
                    // -1 is Snackbar.LENGTH_SHORT; the bar is anchored to the workspace layout and
                    // given a custom background and 32/16 px text padding before it is shown.
                    Snackbar snackbar = Snackbar.make(layout, s, -1);
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundResource(DrawableIds.drawable_snackbar);
                    ViewCompat.setOnApplyWindowInsetsListener(snackbarView, new SnackbarStyle(4));
                    ((TextView)snackbarView.findViewById(ViewIds.snackbar_text)).setPadding(32, 16, 32, 16);
                    snackbar.show();
                }
                catch (Exception exception2)
                {
                    exception2.printStackTrace();
                }
                return;
            }
            // The untrimmed text is stored, so " hi " is returned with its spaces even though the
            // check above trimmed it.
            textWorkSpaceActivity.setText(String.valueOf(((AppCompatEditText)textWorkSpaceActivity.findCachedViewById(ViewIds.editTextText)).getText()));
            Intent intent = new Intent();
            intent.putExtra("textTag", textWorkSpaceActivity.getTextTag());
            intent.putExtra("textIndex", textWorkSpaceActivity.getTextIndex());
            intent.putExtra("text", textWorkSpaceActivity.getText());
            // -1 is Activity.RESULT_OK; the caller gets the tag, index and text back as extras to
            // know which item to update.
            textWorkSpaceActivity.setResult(-1, intent);
            textWorkSpaceActivity.finish();
            // Passing 0, 0 turns off the closing animation.
            textWorkSpaceActivity.overridePendingTransition(0, 0);
            return;

        case 0: // '\0'
            ColorPaletteActivity colorPaletteActivity = (ColorPaletteActivity)host;
            int l = ColorPaletteActivity.defaultPosition;
            try
            {
                // The brand-kit dialog is closed before the click check, so it closes even when
                // the click itself is dropped.
                if (colorPaletteActivity.getBrandKitDialog() != null && colorPaletteActivity.getBrandKitDialog().isShowing())
                {
                    colorPaletteActivity.getBrandKitDialog().dismiss();
                }
                if (SystemClock.elapsedRealtime() - Constants.LAST_CLICK_TIME < 600L)
                {
                    i = 0;
                }
                if (i != 0)
                {
                    Constants.LAST_CLICK_TIME = SystemClock.elapsedRealtime();
                    // When hideSaleIfExcluded() is true the sale screen opens, otherwise the
                    // regular upgrade screen.
                    Class<?> target = MyApplication.Companion.getInstance().hideSaleIfExcluded() ? ProSaleActivity.class : ProActivity.class;
                    colorPaletteActivity.startActivity(new Intent(colorPaletteActivity.getActivity(), target).putExtra("fromTag", "button_color_palette").putExtra("fromValue", "Color Palette"));
                    // The analytics event is logged after startActivity, under the id read from
                    // the user-data store with Constants.ANALYTICS_KEY.
                    String s1 = colorPaletteActivity.getMStoreUserData().getString(Constants.ANALYTICS_KEY);
                    Analytics.logEvent(s1, "Color Palette");
                }
            }
            catch (Exception exception3)
            {
                exception3.printStackTrace();
            }
            return;
        }
    }

    public ActionClickListener3(BillingBaseActivity billingbaseactivity, int i)
    {
        mode = i;
        host = billingbaseactivity;
    }
}
