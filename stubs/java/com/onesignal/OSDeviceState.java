// Stand-in for com.onesignal.OSDeviceState of the OneSignal SDK v4: a device that never registered
// (no push token, no user id).
package com.onesignal;

public class OSDeviceState {
    OSDeviceState() {}

    public String getPushToken() { return null; }

    public String getUserId() { return null; }
}
