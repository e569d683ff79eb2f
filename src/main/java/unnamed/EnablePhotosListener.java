package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * The "Enable" action of the gallery's "Google Photos is disabled" snackbar (DispatchRunnable4,
 * type 8): opens the system settings page of the Photos app, where the user can enable it again.
 */
public final class EnablePhotosListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", "com.google.android.apps.photos", null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
