// Stand-in for com.onesignal.OSNotificationOpenedResult of the OneSignal SDK v4 (a tapped notification).
package com.onesignal;

public class OSNotificationOpenedResult {
    private final OSNotification notification;

    public OSNotificationOpenedResult(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() { return notification; }
}
