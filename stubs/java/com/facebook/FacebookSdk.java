// Stand-in for com.facebook.FacebookSdk of the Facebook SDK, which the build leaves out: it sends nothing.
package com.facebook;

import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import java.util.EnumSet;

/**
 * Keeps the settings the app makes in memory; contacts no server. The real SDK is initialized with the
 * application before the app runs (by a provider of its own), so the context here is the application this
 * process runs, or the one a caller handed in first.
 */
public final class FacebookSdk {
    /** The manifest meta-data that holds the app id. */
    public static final String APPLICATION_ID_PROPERTY = "com.facebook.sdk.ApplicationId";

    private static final EnumSet<LoggingBehavior> loggingBehaviors = EnumSet.noneOf(LoggingBehavior.class);
    private static volatile Context applicationContext;
    private static volatile String applicationId;
    private static volatile boolean autoInitEnabled;
    private static volatile boolean autoLogAppEventsEnabled;
    private static volatile boolean advertiserIDCollectionEnabled;
    private static volatile boolean isDebugEnabled;
    private static volatile boolean fullyInitialized;

    private FacebookSdk() {}

    static void setApplicationContextIfUnset(Context context) {
        if (applicationContext == null && context != null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Context getApplicationContext() {
        setApplicationContextIfUnset(ActivityThread.currentApplication());
        return applicationContext;
    }

    /** The app id from the manifest meta-data (a leading "fb" is dropped), read once. */
    public static String getApplicationId() {
        if (applicationId == null) {
            Context context = getApplicationContext();
            if (context != null) {
                try {
                    ApplicationInfo info = context.getPackageManager()
                            .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    String id = info.metaData != null ? info.metaData.getString(APPLICATION_ID_PROPERTY) : null;
                    if (id != null) {
                        applicationId = id.toLowerCase(java.util.Locale.ROOT).startsWith("fb") ? id.substring(2) : id;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // No meta-data: the id stays unset.
                }
            }
        }
        return applicationId;
    }

    public static void setAutoInitEnabled(boolean flag) {
        autoInitEnabled = flag;
    }

    public static void setAutoLogAppEventsEnabled(boolean flag) {
        autoLogAppEventsEnabled = flag;
    }

    public static void setAdvertiserIDCollectionEnabled(boolean flag) {
        advertiserIDCollectionEnabled = flag;
    }

    public static void setIsDebugEnabled(boolean enabled) {
        isDebugEnabled = enabled;
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
        synchronized (loggingBehaviors) {
            loggingBehaviors.add(behavior);
        }
    }

    /** Marks the SDK fully initialized; with nothing to send, that is all it does. */
    public static void fullyInitialize() {
        fullyInitialized = true;
    }
}
