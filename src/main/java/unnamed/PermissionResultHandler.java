/*
 * Handles the result of a single-permission request for the workspace screen. On grant it resumes
 * the activity's stored pending request through one of two start methods. On denial it shows a
 * confirm dialog asking the user to allow the permission. It only reads the activity's requestMode
 * and pendingRequest and calls its methods.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

public final class PermissionResultHandler implements ActivityResultCallback<Boolean> {
    public final WorkSpaceActivity activity;

    public PermissionResultHandler(WorkSpaceActivity workSpaceActivity) {
        this.activity = workSpaceActivity;
    }

    @Override
    public final void onActivityResult(Boolean obj) {
        WorkSpaceActivity workSpaceActivity = this.activity;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "isGranted");
        if (bool.booleanValue()) {
            // A requestMode of 0 picks startDefaultRequest. Any other value, for example 1, picks
            // startAlternateRequest. Both receive the same pendingRequest.
            if (workSpaceActivity.requestMode == 0) {
                workSpaceActivity.startDefaultRequest(workSpaceActivity.pendingRequest);
                return;
            } else {
                workSpaceActivity.startAlternateRequest(workSpaceActivity.pendingRequest);
                return;
            }
        }
        // The dialog texts come from the application context held by the MyApplication instance,
        // not from the activity. The toUpperCase calls below pass no locale, so the device's
        // default locale decides the case rules.
        String allowPermission = MyApplication.InstanceHolder.getInstance().appContext.getString(StringResources.allow_permission);
        String string = MyApplication.InstanceHolder.getInstance().appContext.getString(StringResources.label_cancel);
        Intrinsics.checkNotNullExpressionValue(string, "MyApplication.instance.\u2026ng(R.string.label_cancel)");
        String upperCase = string.toUpperCase();
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
        String string2 = MyApplication.InstanceHolder.getInstance().appContext.getString(StringResources.label_grant);
        Intrinsics.checkNotNullExpressionValue(string2, "MyApplication.instance.\u2026ing(R.string.label_grant)");
        String upperCase2 = string2.toUpperCase();
        Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase()");
        CancelClickListener cancelListener = new CancelClickListener();
        PermissionGrantListener grantListener = new PermissionGrantListener(workSpaceActivity);
        Intrinsics.checkNotNullExpressionValue(allowPermission, "getString(R.string.allow_permission)");
        // The title is empty, and the grant label is passed before the cancel label. grantListener
        // is given the activity, while cancelListener is built with no arguments.
        workSpaceActivity.showConfirmDialog("", allowPermission, upperCase2, upperCase, true, cancelListener, grantListener, null);
    }
}
