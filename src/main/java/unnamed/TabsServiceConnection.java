/*
 * Custom Tabs service connection. On connect, it stores the client in its TabsHelper and warms up
 * the browser. If a ready callback is set, it then builds a VIEW intent with session extras,
 * launches the callback's URI and unbinds. The helper is held weakly, so events that arrive after
 * it has been collected are ignored. On disconnect, the client and session are cleared.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.lang.ref.WeakReference;

public final class TabsServiceConnection extends TabsConnectionBase {
    /**
     * A weak reference, so this bound connection does not keep the TabsHelper reachable.
     */
    public final WeakReference ownerRef;

    public TabsServiceConnection(TabsHelper tabsHelper) {
        this.ownerRef = new WeakReference<>(tabsHelper);
    }

    public final void onCustomTabsServiceConnected(ComponentName componentName, TabsClient tabsClient) {
        TabsHelper tabsHelper = (TabsHelper) this.ownerRef.get();
        if (tabsHelper != null) {
            tabsHelper.client = tabsClient;
            // getClass() throws NullPointerException for a null client before warmup is tried.
            tabsClient.getClass();
            try {
                // A failed warmup is ignored and the launch continues.
                tabsClient.service.warmup();
            } catch (RemoteException unused) {
            }
            TabsReadyCallback readyCallback = tabsHelper.readyCallback;
            if (readyCallback != null) {
                // The ready callback must be a UrlLaunchCallback, or the cast throws
                // ClassCastException.
                UrlLaunchCallback launchCallback = (UrlLaunchCallback) readyCallback;
                TabsHelper helper = launchCallback.helper;
                // The session is created once from the client and then reused; with no client, it
                // is cleared.
                if (helper.client == null) {
                    helper.session = null;
                } else if (helper.session == null) {
                    helper.session = helper.client.newSession();
                }
                TabsSession session = helper.session;
                Intent intent = new Intent("android.intent.action.VIEW");
                if (session != null) {
                    // The intent is aimed at the session's browser package and carries the session
                    // callback binder; the session ID is added only when it is non-null.
                    intent.setPackage(((ComponentName) session.componentName).getPackageName());
                    IBinder binder = ((TabsCallback) session.callback).asBinder();
                    PendingIntent pendingIntent = (PendingIntent) session.sessionId;
                    Bundle bundle = new Bundle();
                    BinderBundleHelper.putBinder(bundle, "android.support.customtabs.extra.SESSION", binder);
                    if (pendingIntent != null) {
                        bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", pendingIntent);
                    }
                    intent.putExtras(bundle);
                }
                // The Custom Tabs protocol expects the SESSION extra to be present, so a null
                // binder is stored when no session added one.
                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle bundle2 = new Bundle();
                    BinderBundleHelper.putBinder(bundle2, "android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(bundle2);
                }
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.putExtras(new Bundle());
                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                TabsIntent tabsIntent = new TabsIntent(intent);
                Context context = launchCallback.context;
                // The package set from the session is replaced by the one from
                // CoroutineUtils.getTabsPackageName.
                tabsIntent.intent.setPackage(CoroutineUtils.getTabsPackageName(context));
                tabsIntent.launchUrl(context, launchCallback.uri);
                // The launch context must be an Activity, or this cast throws ClassCastException.
                Context activity = (Activity) context;
                TabsServiceConnection tabsServiceConnection = helper.connection;
                // The connection is only needed for one launch
                if (tabsServiceConnection != null) {
                    // Unbinding and clearing client, session and connection leaves the helper with
                    // no connection state after the launch.
                    activity.unbindService(tabsServiceConnection);
                    helper.client = null;
                    helper.session = null;
                    helper.connection = null;
                }
            }
        }
    }

    /**
     * The connection field is not cleared here; only the client and session are.
     */
    public final void onServiceDisconnected(ComponentName componentName) {
        TabsHelper tabsHelper = (TabsHelper) this.ownerRef.get();
        if (tabsHelper != null) {
            tabsHelper.client = null;
            tabsHelper.session = null;
        }
    }
}
