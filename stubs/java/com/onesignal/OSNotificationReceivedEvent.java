// Stand-in for com.onesignal.OSNotificationReceivedEvent of the OneSignal SDK v4: a notification that
// arrives while the app is in front. complete(notification) lets it show, complete(null) drops it.
package com.onesignal;

public class OSNotificationReceivedEvent {
    private final OSNotification notification;
    private boolean completed;
    private OSNotification shownNotification;

    public OSNotificationReceivedEvent(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() { return notification; }

    public synchronized void complete(OSNotification notification) {
        if (completed) return;
        completed = true;
        shownNotification = notification;
    }

    public synchronized boolean isComplete() { return completed; }

    /** The notification passed to complete: the one that shows, or null when it was dropped. */
    public synchronized OSNotification getShownNotification() { return shownNotification; }
}
