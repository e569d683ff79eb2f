package unnamed;

import android.content.Context;
import android.view.KeyEvent;

import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.main.FontsActivity;

import java.util.Locale;

/**
 * activity must be a FontsActivity, because onPermissionResult casts it.
 */
public final class FontsPermissionCallback implements ResultCallbacks.Listener, ActivityResultHandler {
    public final KeyEvent.Callback activity;
    public FontsPermissionCallback(KeyEvent.Callback $activity) {
        activity = $activity;
    }

    @Override
    public final void onPermissionResult(Object o) {
        FontsActivity this$0 = (FontsActivity) activity;
        // A null result fails no later than the unboxing in the if check.
        Boolean isGranted = (Boolean) o;
        int i = FontsActivity.DEFAULT_RESULT_CODE;
        ux0.f("this$0", this$0);
        ux0.e("isGranted", isGranted);
        if (isGranted) {
            // Proceeds straight to the font picker when access was granted.
            this$0.openFontPicker();
        } else {
            // On denial, shows a confirm dialog with the permission message and grant and cancel
            // buttons.
            MyApplication application = MyApplication.instance;
            Context context = MyApplication.Companion.getInstance().appContext;
            ux0.c(context);
            String string = context.getString(R.string.allow_permission);
            Context context2 = MyApplication.Companion.getInstance().appContext;
            ux0.c(context2);
            String string2 = context2.getString(R.string.label_cancel);
            ux0.e("MyApplication.instance.…ng(R.string.label_cancel)", string2);
            Locale locale = Locale.getDefault();
            ux0.e("getDefault()", locale);
            // Button labels are upper-cased with the default locale, so locale casing rules apply,
            // such as Turkish dotted I.
            String n = string2.toUpperCase(locale);
            ux0.e("this as java.lang.String).toUpperCase(locale)", n);
            Context context3 = MyApplication.Companion.getInstance().appContext;
            ux0.c(context3);
            String string3 = context3.getString(R.string.label_grant);
            ux0.e("MyApplication.instance.…ing(R.string.label_grant)", string3);
            Locale locale2 = Locale.getDefault();
            ux0.e("getDefault()", locale2);
            String n2 = string3.toUpperCase(locale2);
            ux0.e("this as java.lang.String).toUpperCase(locale)", n2);
            SimpleDialogAction simpleAction = new SimpleDialogAction(0);
            ActivityDialogAction activityAction = new ActivityDialogAction(this$0, 0);
            ux0.e("getString(R.string.allow_permission)", string);
            // Arguments run in this order: message, grant label, cancel label, then the two
            // actions.
            BillingBaseActivity.showConfirmDialog$default(this$0, null, string, n2, n, simpleAction, activityAction, null, 145);
        }
    }
}
