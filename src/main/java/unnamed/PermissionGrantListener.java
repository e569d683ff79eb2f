package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The grant button of the dialog shown when a permission was denied (PermissionResultHandler): the
 * dialog is closed and the system settings page of this app opens, where the permission can be
 * granted.
 */
public final class PermissionGrantListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public PermissionGrantListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        try {
            Uri uri = Uri.fromParts("package", this.activity.getPackageName(), null);
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
