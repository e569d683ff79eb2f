/*
 * Declares the Binder-style calls of an ad service: init, loading, pausing, resuming and closing
 * ads held as WrappedObject, event notification, and listener registration and removal.
 */
package unnamed;

import android.os.IInterface;

public interface AdServiceInterface extends IInterface {
    WrappedObject getAdInfo(String str);

    void init();

    void loadAd(WrappedObject wrappedObject, String str);

    void notifyEvent(ContextHolder2 contextHolder2, int i2);

    void onAdClosed(WrappedObject wrappedObject);

    void pauseAd(WrappedObject wrappedObject);

    void registerListener(AdInfoService adInfoService);

    void resumeAd(WrappedObject wrappedObject);

    void unregisterListener(WrappedObject wrappedObject);
}
