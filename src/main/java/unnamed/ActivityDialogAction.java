package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The "Grant" button of the dialog shown when a permission was denied. Mode 0 (the only one the
 * app uses, from FontsPermissionCallback) opens the system settings page of this app, where the
 * permission can be granted, and closes the dialog.
 */
public final class ActivityDialogAction implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int mode;

    public ActivityDialogAction(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            default: {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}
