/*
 * Handles the confirm button of a notification prompt shown around an ad. It first logs the click,
 * then either asks for the notification permission or, if notifications are already enabled,
 * continues the ad flow and closes the overlay. The stored fields are only passed on to
 * NotificationDialogHelper. On a device with notifications off, the outcome depends on the API
 * level and on notificationsDeferred. Some of those paths end without continuing the flow or
 * closing the overlay.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;

import java.util.HashMap;

public final class NotificationPermissionClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String adMessage;
    public final AdConfiguration adConfig;
    public final String adUnitId;
    public final AdResponseInfo adResponse;
    public final com.google.android.gms.ads.internal.overlay.b overlayAd;
    /**
     * When true, the ad flow continues right after the permission request instead of waiting. It
     * has no effect when notifications are already enabled or below API 33.
     */
    public final boolean notificationsDeferred;
    public final EventLogger eventLogger;
    public final EventTracker eventTracker;

    public NotificationPermissionClickListener(Activity activity, com.google.android.gms.ads.internal.overlay.b overlayAd, AdResponseInfo adResponse, EventLogger eventLogger, EventTracker eventTracker, AdConfiguration adConfig, String adUnitId, String adMessage, boolean notificationsDeferred) {
        this.activity = activity;
        this.eventLogger = eventLogger;
        this.adConfig = adConfig;
        this.eventTracker = eventTracker;
        this.adUnitId = adUnitId;
        this.adResponse = adResponse;
        this.adMessage = adMessage;
        this.overlayAd = overlayAd;
        this.notificationsDeferred = notificationsDeferred;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.activity;
        EventLogger eventLogger = this.eventLogger;
        AdConfiguration adConfig = this.adConfig;
        EventTracker eventTracker = this.eventTracker;
        String adUnitId = this.adUnitId;
        HashMap map = new HashMap();
        map.put("dialog_action", "confirm");
        NotificationDialogHelper.logEventWithParams(activity, eventLogger, adConfig, eventTracker, adUnitId, "dialog_click", map);
        SdkUtilities sdkUtilities = AdsSdkState.instance.utilities;
        // Enabled notifications skip the permission request entirely and take the path at the
        // bottom.
        if (!new NotificationSettings(activity).areNotificationsEnabled()) {
            // The POST_NOTIFICATIONS runtime permission exists only from API 33, so older devices
            // with notifications off just return after logging the click.
            if (Build.VERSION.SDK_INT >= 33) {
                // The user's answer arrives later in the activity's permission result callback
                // with request code 12345. This listener does not wait for it.
                this.activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 12345);
                NotificationDialogHelper.logEvent(this.activity, this.eventLogger, this.adConfig, this.eventTracker, this.adUnitId, "asnpdi");
                // With deferral on, the flow proceeds at once whatever the user grants, and the
                // overlay is left open.
                if (this.notificationsDeferred) {
                    NotificationDialogHelper.proceedAfterConsent(this.activity, this.adResponse, this.eventTracker, this.eventLogger, this.adConfig, this.adUnitId, this.adMessage);
                    return;
                }
                return;
            }
            return;
        }
        NotificationDialogHelper.proceedAfterConsent(this.activity, this.adResponse, this.eventTracker, this.eventLogger, this.adConfig, this.adUnitId, this.adMessage);
        // Only this path closes the overlay.
        NotificationDialogHelper.closeOverlay(this.activity, this.overlayAd);
    }
}
