/*
 * Binder callback interface that reports string notifications and then completion.
 */
package unnamed;

import android.os.IInterface;

public interface NotificationCallback extends IInterface {
    void onComplete();

    void onNotify(String str);
}
