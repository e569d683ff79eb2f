/*
 * On a granted result, opens the font picker. On a denied one, builds a confirm dialog from
 * app-context string resources, with upper-cased button labels. Its grant button leads to the
 * app's page in the system settings.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.main.FontsActivity;

import java.util.Locale;

/**
 * Result of the storage / media permission request of FontsActivity (RequestPermission).
 */
public final class FontsPermissionCallback implements ActivityResultCallback<Boolean> {
    public final FontsActivity activity;
    public FontsPermissionCallback(FontsActivity $activity) {
        activity = $activity;
    }

    @Override
    public final void onActivityResult(Boolean o) {
        FontsActivity this$0 = activity;
        Boolean isGranted = o;
        // These Kotlin checks throw at once if the activity or the result is null, so the unboxing
        // on the next line never sees null.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
        if (isGranted) {
            this$0.openFontPicker();
        } else {
            MyApplication application = MyApplication.instance;
            // The app context must be non-null; checkNotNull throws before getString is reached
            // otherwise.
            Context context = MyApplication.instance.getAppContext();
            Intrinsics.checkNotNull(context);
            String string = context.getString(R.string.allow_permission);
            Context context2 = MyApplication.instance.getAppContext();
            Intrinsics.checkNotNull(context2);
            String string2 = context2.getString(R.string.label_cancel);
            Intrinsics.checkNotNullExpressionValue(string2, "MyApplication.instance.…ng(R.string.label_cancel)");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            // Upper-casing follows the device locale, so in a Turkish locale a lowercase i becomes
            // a dotted capital I.
            String n = string2.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(n, "this as java.lang.String).toUpperCase(locale)");
            Context context3 = MyApplication.instance.getAppContext();
            Intrinsics.checkNotNull(context3);
            String string3 = context3.getString(R.string.label_grant);
            Intrinsics.checkNotNullExpressionValue(string3, "MyApplication.instance.…ing(R.string.label_grant)");
            Locale locale2 = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
            String n2 = string3.toUpperCase(locale2);
            Intrinsics.checkNotNullExpressionValue(n2, "this as java.lang.String).toUpperCase(locale)");
            // Cancel just closes the dialog; grant opens the app's page in the system settings,
            // where the permission can be turned on.
            DialogInterface.OnClickListener simpleAction = (dialog, which) -> dialog.dismiss();
            DialogInterface.OnClickListener activityAction = (dialog, which) -> {
                dialog.dismiss();
                // The URI has the form package:<this app's package name>, which points the
                // settings screen at this app.
                Intent settings = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", this$0.getPackageName(), null));
                // NEW_TASK makes the settings screen open in its own task instead of the
                // activity's.
                settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this$0.startActivity(settings);
            };
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.allow_permission)");
            // Arguments run in this order: no title, message, grant label, cancel label,
            // cancelable, then the cancel and grant actions.
            this$0.showConfirmDialog("", string, n2, n, true, simpleAction, activityAction, null);
        }
    }
}
