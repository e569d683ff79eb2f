package unnamed;

import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

/**
 * Handles a permission request result for WorkSpaceActivity.
 */
public final class PermissionResultHandler implements ResultCallback {
    public final WorkSpaceActivity activity;

    public PermissionResultHandler(WorkSpaceActivity workSpaceActivity) {
        this.activity = workSpaceActivity;
    }

    @Override
    public final void onResult(Object obj) {
        WorkSpaceActivity workSpaceActivity = this.activity;
        Boolean bool = (Boolean) obj;
        RuntimeChecks.checkNotNullParameter("this$0", workSpaceActivity);
        RuntimeChecks.checkNotNullExpressionValue("isGranted", bool);
        if (bool.booleanValue()) {
            if (workSpaceActivity.requestMode == 0) {
                workSpaceActivity.startDefaultRequest(workSpaceActivity.pendingRequest);
                return;
            } else {
                workSpaceActivity.startAlternateRequest(workSpaceActivity.pendingRequest);
                return;
            }
        }
        // On denial, a confirm dialog offers to grant the permission. Button labels are
        // upper-cased using the default locale.
        String allowPermission = MyApplication.InstanceHolder.getInstance().appContext.getString(StringResources.allow_permission);
        String string = MyApplication.InstanceHolder.getInstance().appContext.getString(StringResources.label_cancel);
        RuntimeChecks.checkNotNullExpressionValue("MyApplication.instance.\u2026ng(R.string.label_cancel)", string);
        String upperCase = string.toUpperCase();
        RuntimeChecks.checkNotNullExpressionValue("this as java.lang.String).toUpperCase()", upperCase);
        String string2 = MyApplication.InstanceHolder.getInstance().appContext.getString(StringResources.label_grant);
        RuntimeChecks.checkNotNullExpressionValue("MyApplication.instance.\u2026ing(R.string.label_grant)", string2);
        String upperCase2 = string2.toUpperCase();
        RuntimeChecks.checkNotNullExpressionValue("this as java.lang.String).toUpperCase()", upperCase2);
        PermissionCancelListener cancelListener = new PermissionCancelListener();
        PermissionGrantListener grantListener = new PermissionGrantListener(workSpaceActivity);
        RuntimeChecks.checkNotNullExpressionValue("getString(R.string.allow_permission)", allowPermission);
        // The grant label is passed before the cancel label.
        BillingBaseActivity.showConfirmDialog(workSpaceActivity, null, allowPermission, upperCase2, upperCase, cancelListener, grantListener, null, 145);
    }
}
