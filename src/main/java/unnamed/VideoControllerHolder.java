/*
 * Joins a video controller and lifecycle callbacks that may arrive in either order: whichever is
 * set second triggers forwarding of the callbacks, wrapped in a VideoCallbacksProxy, to the
 * controller. Both setters hold the same lock.
 */
package unnamed;

import android.os.RemoteException;

public final class VideoControllerHolder {
    public IVideoController videoController;
    public VideoLifecycleCallbacks callbacks = null;
    public final Object lock = new Object();

    public VideoControllerHolder() {
    }

    /**
     * The methods do nothing by default, so a subclass overrides only the events it needs.
     */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoStart() {
        }

        public void onVideoEnd() {
        }

        public void onVideoPlayStateChanged() {
        }
    }

    public final void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callback) {
        synchronized (this.lock) {
            this.callbacks = callback;
            IVideoController controller = this.videoController;
            if (controller != null) {
                try {
                    controller.setVideoLifecycleCallbacks(new VideoCallbacksProxy(callback));
                } catch (RemoteException e) {
                    ErrorLogger2.e("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                }
            }
        }
    }

    public final void setVideoController(IVideoController controller) {
        synchronized (this.lock) {
            this.videoController = controller;
            VideoLifecycleCallbacks callbacks = this.callbacks;
            if (callbacks != null) {
                // The nested call takes the same lock again, which Java monitors allow for the
                // owning thread.
                setVideoLifecycleCallbacks(callbacks);
            }
        }
    }
}
