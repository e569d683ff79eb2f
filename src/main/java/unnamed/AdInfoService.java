/*
 * Binder-backed interface returning ad info, an app set id wrapper and two boolean ad-id flags.
 */
package unnamed;

import android.os.IInterface;

public interface AdInfoService extends IInterface {
    VideoControllerBinder getAdInfo();

    RemoteObjectWrapper getAppSetId();

    boolean isAdIdValid();

    boolean isLimitAdTrackingEnabled();
}
