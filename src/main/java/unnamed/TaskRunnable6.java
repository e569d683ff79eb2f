/*
 * Runs one of several small tasks chosen by a type code, with a target and an argument whose real
 * types depend on that code. Code 0 publishes a video command, 1 loads a URL into a WebView, 2
 * releases an AudioTrack, and any other code reports an audio sink error to analytics. The objects
 * are cast without checks, so a code paired with the wrong target throws ClassCastException when
 * the task runs.
 */
package unnamed;

import android.media.AudioTrack;
import android.webkit.WebView;

import java.util.Map;

public final class TaskRunnable6 implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * Convenience constructor fixed to type 1, which loads str into webView.
     */
    public TaskRunnable6(WebView webView, String str) {
        this.type = 1;
        this.target = webView;
        this.argument = str;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                VideoCommandPublisher publisher = (VideoCommandPublisher) this.target;
                Map params = (Map) this.argument;
                publisher.target.dispatch("pubVideoCmd", params);
                return;
            case 1:
                ((WebView) this.target).loadUrl((String) this.argument);
                return;
            case 2:
                AudioTrack audioTrack = (AudioTrack) this.target;
                ReleaseCondition releaseCondition = (ReleaseCondition) this.argument;
                Object releaseLock = AudioOutput.releaseLock;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    releaseCondition.open();
                    synchronized (AudioOutput.releaseLock) {
                        // The decrement happens under the shared lock. With two releases queued,
                        // only the second to finish sees 0 and shuts down and clears the shared
                        // executor.
                        int i = AudioOutput.pendingReleaseCount - 1;
                        AudioOutput.pendingReleaseCount = i;
                        if (i == 0) {
                            AudioOutput.releaseExecutor.shutdown();
                            AudioOutput.releaseExecutor = null;
                        }
                    }
                }
            default:
                AudioEventDispatcher dispatcher = (AudioEventDispatcher) this.target;
                Exception error = (Exception) this.argument;
                // This call only forces a NullPointerException if the dispatcher is null.
                dispatcher.getClass();
                int sdkInt = PlatformInfo.SDK_INT;
                AnalyticsEventCollector collector = ((PlayerComponentListener) dispatcher.listener).player.analyticsCollector;
                AnalyticsEventTime eventTime = collector.generateEventTime();
                // The time stamp is generated once and used both for sending and inside the event
                // that wraps the exception.
                collector.sendEvent(eventTime, 1030, new AudioSinkErrorEvent(eventTime, error));
                return;
        }
    }

    public TaskRunnable6(Object obj, int i, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }
}
