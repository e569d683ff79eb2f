/*
 * Contract for a media source. Listeners are registered and removed, the source is prepared,
 * enabled or disabled per caller, periods are created at a start position and released, and the
 * source itself is released.
 */
package unnamed;

import android.os.Handler;

public interface MediaSource {
    void addDrmEventListener(Handler handler, DrmEventListener listener);

    void addEventListener(SourceEventListener listener);

    void addEventListenerWithHandler(Handler handler, SourceEventListener listener);

    PeriodHandle createPeriod(PeriodKey periodKey, BufferTrimmer allocator, long startPositionUs);

    void disableSource(SourceCaller caller);

    void enableSource(SourceCaller caller);

    MediaEntry getTimeline();

    void maybeThrowPrepareError();

    void maybeThrowSourceInfoRefreshError();

    void prepareSource(SourceCaller caller);

    void prepareSourceWithTransfer(SourceCaller caller, TransferListener transferListener, PlayerTag playerId);

    void releasePeriod(PeriodHandle period);

    void releaseSource();

    void removeEventListener(DrmEventListener listener);
}
