/*
 * Forwards ad lifecycle events to a swappable delegate and drops them while the delegate is null.
 * Before forwarding a load or a failed load, it asks the parent's ad service for its video
 * controller and stores the result in the parent's holder. It stores null when there is no service
 * or the remote call fails. Every read of delegate happens under lock.
 */
package unnamed;

import android.os.RemoteException;

public final class DelegatingListener extends AdEventListener {
    public final AdViewDelegate parentAdapter;
    /**
     * Every forwarding method holds this lock while it reads and calls delegate, so calls made
     * through this listener never overlap.
     */
    public final Object lock = new Object();
    /**
     * Null is allowed, and events that arrive while it is null are dropped.
     */
    public AdEventListener delegate;

    public DelegatingListener(AdViewDelegate adViewDelegate) {
        super();
        this.parentAdapter = adViewDelegate;
    }

    @Override
    public final void onOpened() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onOpened();
            }
        }
    }

    @Override
    public final void onFailedToLoad(LoadError error) {
        VideoControllerProxy videoController;
        AdViewDelegate adapter = this.parentAdapter;
        // The holder is refreshed before the delegate is told, so the delegate sees the current
        // controller; a RemoteException is logged and leaves null in the holder.
        VideoControllerHolder holder = adapter.videoHolder;
        AdServiceBinder service = adapter.adService;
        if (service != null) {
            try {
                videoController = service.getVideoController();
            } catch (RemoteException e) {
                AdLogger.error("#007 Could not call remote method.", e);
                videoController = null;
            }
        } else {
            videoController = null;
        }
        holder.setVideoController(videoController);
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onFailedToLoad(error);
            }
        }
    }

    @Override
    public final void onClosed() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onClosed();
            }
        }
    }

    @Override
    public final void onLoaded() {
        // Same refresh as on failure, so both a load and a failed load leave the holder in step
        // with the service.
        VideoControllerProxy videoController;
        AdViewDelegate adapter = this.parentAdapter;
        VideoControllerHolder holder = adapter.videoHolder;
        AdServiceBinder service = adapter.adService;
        if (service != null) {
            try {
                videoController = service.getVideoController();
            } catch (RemoteException e) {
                AdLogger.error("#007 Could not call remote method.", e);
                videoController = null;
            }
        } else {
            videoController = null;
        }
        holder.setVideoController(videoController);
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onLoaded();
            }
        }
    }

    @Override
    public final void onClicked() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onClicked();
            }
        }
    }

    @Override
    public final void onImpression() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onImpression();
            }
        }
    }
}
