// Stand-in for com.onesignal.OSNotification of the OneSignal SDK v4 (a received push notification).
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {
    private final JSONObject additionalData;

    public OSNotification(JSONObject additionalData) {
        this.additionalData = additionalData;
    }

    public JSONObject getAdditionalData() { return additionalData; }
}
