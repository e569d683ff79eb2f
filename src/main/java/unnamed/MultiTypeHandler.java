/*
 * Handles callbacks for the app's notification and layout setup. A permission result saves the
 * notification flag to the user data store and turns OneSignal push on or off to match. The
 * window-insets handler keeps a view's left, top and right padding and sets its bottom padding to
 * 0. A OneSignal subscription change stores the new user id, but only when the new state is
 * subscribed.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OSSubscriptionStateChanges;
import com.onesignal.OneSignal;
import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.main.MainActivity;


/**
 * One class that serves several callback interfaces. The type field selects the branch inside
 * transform and onApplyWindowInsets. (The library roles are in MultiTypeHandlerLibraryParts.java,
 * left out of the build.)
 */
public final class MultiTypeHandler implements
        OnApplyWindowInsetsListener, OSSubscriptionObserver {

    // Selects which of the merged implementations this instance performs
    public final int type;

    public MultiTypeHandler(int type) {
        this.type = type;
    }

    /**
     * Unboxing fails with NullPointerException if value is null. The flag is written to the store
     * and then read back, and push is disabled when the flag is false. For example, true is stored
     * as true, which leads to disablePush(false).
     */
    public final void onPermissionResult(Object value) {
        boolean isGranted = (Boolean) value;
        int INIT_INDEX = MainActivity.DEFAULT_ZERO;
        MyApplication application = MyApplication.instance;
        MyApplication.InstanceHolder.getInstance().getUserDataStore().putBoolean("IS_NOTIFICATION_ENABLED", isGranted);
        OneSignal.disablePush(!MyApplication.InstanceHolder.getInstance().getUserDataStore().getBoolean("IS_NOTIFICATION_ENABLED"));
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (type) {
            case 3: {
                // Both branches apply the same padding change, so the type code does not change
                // the result. The insets are returned unchanged.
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
        // Null changes are ignored.
        if (it != null) {
            // When the new state is not subscribed, the id stored earlier stays in place.
            if (it.getTo().isSubscribed()) {
                MyApplication application = MyApplication.instance;
                MyApplication.InstanceHolder.getInstance().getUserDataStore().putString(Constants.ONESIGNAL_USER_ID, it.getTo().getUserId());
            }
        }
    }
}
