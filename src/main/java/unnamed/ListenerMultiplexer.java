/*
 * Implements five listener interfaces and forwards each callback to a separately assigned
 * delegate, with one field per interface. Each method copies its field into a local variable. It
 * skips the call when that value is null and otherwise passes the same arguments on. All methods
 * are synchronized on this instance, so callbacks forwarded through it never overlap. The public
 * fields themselves are written without that lock.
 */
package unnamed;

import android.os.Bundle;

public class ListenerMultiplexer implements AdLoadListener, BundleEventListener, FullScreenListener, PairEventListener, ImpressionListener {
    public AdLoadListener adListener;
    public BundleEventListener bundleListener;
    /**
     * Receives six callbacks: opened, closed, reward earned, error code, video start and video
     * end.
     */
    public FullScreenListener fullScreenListener;
    public PairEventListener pairListener;
    /**
     * Receives only onAdImpression.
     */
    public ImpressionListener rewardListener;

    @Override
    public final synchronized void onAdLoaded() {
        // Reading the field once means the null check and the call use the same reference, even if
        // the field is reassigned in between.
        AdLoadListener listener = this.adListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public final synchronized void onAdClosed() {
        FullScreenListener listener = this.fullScreenListener;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public final synchronized void onAdOpened() {
        FullScreenListener listener = this.fullScreenListener;
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    @Override
    public final synchronized void onAdImpression() {
        ImpressionListener listener = this.rewardListener;
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public final synchronized void onBundleEvent(Bundle bundle, String str) {
        BundleEventListener listener = this.bundleListener;
        if (listener != null) {
            listener.onBundleEvent(bundle, str);
        }
    }

    @Override
    public final synchronized void onPairEvent(String str, String str2) {
        PairEventListener listener = this.pairListener;
        if (listener != null) {
            listener.onPairEvent(str, str2);
        }
    }

    @Override
    public final synchronized void onRewardEarned() {
        FullScreenListener listener = this.fullScreenListener;
        if (listener != null) {
            listener.onRewardEarned();
        }
    }

    @Override
    public final synchronized void onErrorCode(int i) {
        FullScreenListener listener = this.fullScreenListener;
        if (listener != null) {
            listener.onErrorCode(i);
        }
    }

    @Override
    public final synchronized void onVideoEnd() {
        FullScreenListener listener = this.fullScreenListener;
        if (listener != null) {
            listener.onVideoEnd();
        }
    }

    @Override
    public final synchronized void onVideoStart() {
        FullScreenListener listener = this.fullScreenListener;
        if (listener != null) {
            listener.onVideoStart();
        }
    }
}
