// Stand-in for com.onesignal.OSPermissionObserver of the OneSignal SDK v4.
package com.onesignal;

public interface OSPermissionObserver {
    void onOSPermissionChanged(OSPermissionStateChanges stateChanges);
}
