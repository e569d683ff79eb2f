package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.protobuf.CodedOutputStream;
import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OSSubscriptionStateChanges;
import com.onesignal.OneSignal;
import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.main.MainActivity;

import java.io.IOException;
import java.util.logging.Logger;

/**
 * One class that serves several callback interfaces. The type field selects the branch inside
 * transform and onApplyWindowInsets.
 */
public final class MultiTypeHandler implements EventStore.Function, TransportEvent.Transformer, VersionExtractor,
        WindowInsetsListener, ResultCallback, OSSubscriptionObserver {

    // Selects which of the merged implementations this instance performs
    public final int type;

    public MultiTypeHandler(int type) {
        this.type = type;
    }

    @Override
    public final Object transform(Object value) {
        switch (type) {
            case 0: {
                Cursor cursor = (Cursor) value;
                // True when the query returned at least one row. False for an empty cursor.
                return cursor.getCount() > 0;
            }
            default: {
                // Covers every type other than 0.
                com.google.firebase.perf.v1.g g = (com.google.firebase.perf.v1.g) value;
                g.getClass();
                try {
                    int i = g.o(null);
                    byte[] bArr = new byte[i];
                    Logger logger = CodedOutputStream.b;
                    CodedOutputStream.a aVar = new CodedOutputStream.a(bArr, i);
                    g.e(aVar);
                    // A nonzero aVar.V() after g.e(aVar) is treated as an error instead of
                    // returning bArr.
                    if (aVar.V() != 0) {
                        throw new IllegalStateException("Did not write as much data as expected.");
                    }
                    return bArr;
                } catch (IOException e) {
                    // transform cannot throw a checked exception, so the IOException is wrapped
                    // with its cause kept.
                    throw new RuntimeException(g.p("byte array"), e);
                }
            }
        }
    }

    @Override
    public final void onPermissionResult(Object value) {
        boolean isGranted = (Boolean) value;
        int INIT_INDEX = MainActivity.DEFAULT_ZERO;
        MyApplication application = MyApplication.instance;
        MyApplication.InstanceHolder.getInstance().getUserDataStore().putBoolean("IS_NOTIFICATION_ENABLED", isGranted);
        // Push is disabled exactly when the permission was refused. The flag is read back from the
        // store just written.
        OneSignal.disablePush(!MyApplication.InstanceHolder.getInstance().getUserDataStore().getBoolean("IS_NOTIFICATION_ENABLED"));
    }

    @Override
    public String getInstallerName(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // When the package manager reports no installer it returns null, which becomes the empty
        // string here.
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override
    public final WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets) {
        switch (type) {
            case 3: {
                int i = ((TemplateListAdapter.Covers3x2ViewHolder) null).DEFAULT_ZERO;
                // Both branches clear only the bottom padding, keep the other sides and pass the
                // insets on unchanged.
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 0);
                return insets;
            }
            default: {
                int INIT_INDEX = MainActivity.DEFAULT_ZERO;
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 0);
                return insets;
            }
        }
    }

    @Override
    public final void onOSSubscriptionChanged(OSSubscriptionStateChanges it) {
        if (it != null) {
            // The user id is saved only on a change into the subscribed state. Unsubscribing
            // leaves the earlier id in the store.
            if (it.getTo().isSubscribed()) {
                MyApplication application = MyApplication.instance;
                MyApplication.InstanceHolder.getInstance().getUserDataStore().putString(Constants.ONESIGNAL_USER_ID, it.getTo().getUserId());
            }
        }
    }
}
