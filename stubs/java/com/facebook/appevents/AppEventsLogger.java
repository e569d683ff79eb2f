// Stand-in for com.facebook.appevents.AppEventsLogger of the Facebook SDK, which the build leaves out: it sends nothing.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import com.facebook.FacebookSdk;

/** Accepts activation and app events and drops them; nothing is queued, stored or sent. */
public class AppEventsLogger {
    private AppEventsLogger() {}

    public static void activateApp(Application application, String applicationId) {
        // Nothing to track or report.
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        // Dropped.
    }

    public void flush() {
        // Nothing is queued.
    }
}
