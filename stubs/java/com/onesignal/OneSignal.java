// Stand-in for the OneSignal Android SDK v4 (com.onesignal:OneSignal), with only the calls the app makes.
// Push is not rebuilt: every call is accepted, nothing is sent anywhere, and the device never gets a
// push token or user id.
package com.onesignal;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public interface OSNotificationWillShowInForegroundHandler {
        void notificationWillShowInForeground(OSNotificationReceivedEvent notificationReceivedEvent);
    }

    static Context appContext;
    static String appId;
    static boolean pushDisabled;
    static OSNotificationOpenedHandler notificationOpenedHandler;
    static OSNotificationWillShowInForegroundHandler notificationWillShowInForegroundHandler;
    static final List<OSPermissionObserver> permissionObservers = new ArrayList<>();
    static final List<OSSubscriptionObserver> subscriptionObservers = new ArrayList<>();

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {}

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }

    public static void setLocationShared(boolean enable) {}

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        notificationOpenedHandler = handler;
    }

    public static void setNotificationWillShowInForegroundHandler(OSNotificationWillShowInForegroundHandler handler) {
        notificationWillShowInForegroundHandler = handler;
    }

    public static void unsubscribeWhenNotificationsAreDisabled(boolean set) {}

    public static void addPermissionObserver(OSPermissionObserver observer) {
        permissionObservers.add(observer);
    }

    public static void addSubscriptionObserver(OSSubscriptionObserver observer) {
        subscriptionObservers.add(observer);
    }

    /** Null before initWithContext, as in the SDK. */
    public static OSDeviceState getDeviceState() {
        if (appContext == null) return null;
        return new OSDeviceState();
    }

    public static void disablePush(boolean disable) {
        pushDisabled = disable;
    }
}
