// Stand-in for com.onesignal.OSPermissionStateChanges of the OneSignal SDK v4.
package com.onesignal;

public class OSPermissionStateChanges {
    private final OSPermissionState from;
    private final OSPermissionState to;

    public OSPermissionStateChanges(OSPermissionState from, OSPermissionState to) {
        this.from = from;
        this.to = to;
    }

    public OSPermissionState getFrom() { return from; }

    public OSPermissionState getTo() { return to; }
}
