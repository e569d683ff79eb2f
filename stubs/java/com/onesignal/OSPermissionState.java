// Stand-in for com.onesignal.OSPermissionState of the OneSignal SDK v4.
package com.onesignal;

public class OSPermissionState {
    private final boolean notificationsEnabled;

    public OSPermissionState(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    public boolean areNotificationsEnabled() { return notificationsEnabled; }
}
