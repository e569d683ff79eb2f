// Stand-in for com.onesignal.OSSubscriptionObserver of the OneSignal SDK v4.
package com.onesignal;

public interface OSSubscriptionObserver {
    void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges);
}
