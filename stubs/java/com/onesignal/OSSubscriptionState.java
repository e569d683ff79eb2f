// Stand-in for com.onesignal.OSSubscriptionState of the OneSignal SDK v4.
package com.onesignal;

public class OSSubscriptionState {
    private final String userId;
    private final boolean subscribed;

    public OSSubscriptionState(String userId, boolean subscribed) {
        this.userId = userId;
        this.subscribed = subscribed;
    }

    public String getUserId() { return userId; }

    public boolean isSubscribed() { return subscribed; }
}
