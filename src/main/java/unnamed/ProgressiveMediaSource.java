/*
 * Media source for one progressive URI. It creates a ProgressivePeriod per request, wiring in a
 * fresh data source, a DRM session source and listener dispatchers tagged with that period. It
 * publishes a timeline for the whole item, which starts as a placeholder with unknown duration.
 * setTimelineParameters replaces the placeholder once the duration or either flag changes, and
 * each change republishes through refreshSourceInfo. prepareSourceInternal stores the transfer
 * listener that later data sources receive. releasePeriod resets a period's queues, cancels its
 * loader and marks it released.
 */
package unnamed;

import android.net.Uri;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

public final class ProgressiveMediaSource extends MediaSourceBase {
    public final ProviderFactory8 dataSourceFactory;
    public final DrmProvider drmSessionManagerProvider;

    public final LocalConfig localConfiguration;
    public final LoadErrorPolicy loadErrorHandlingPolicy;
    public final MediaEntry timeline;
    public final int continueLoadingCheckInterval;
    public boolean allowDynamicUpdate;
    public boolean allowPositionJump;

    public boolean placeholderTimeline;
    public long timelineDurationUs;
    public TransferListener mediaTransferListener;

    /**
     * The media entry must carry a local configuration, or getClass() throws NullPointerException.
     * The load error policy is always the default one.
     */
    public ProgressiveMediaSource(MediaEntry mediaEntry, ProviderFactory8 factory, DrmProvider drmSessionManagerProvider, DictionaryTypes dictionaryTypes, int continueLoadingCheckInterval) {
        super();
        ClockProvider loadErrorReportingPolicy = LoadErrorPolicy.DEFAULT;
        LocalConfig playbackProperties = mediaEntry.localConfiguration;
        playbackProperties.getClass();
        this.localConfiguration = playbackProperties;
        this.timeline = mediaEntry;
        this.dataSourceFactory = factory;
        this.drmSessionManagerProvider = drmSessionManagerProvider;
        this.loadErrorHandlingPolicy = loadErrorReportingPolicy;
        this.continueLoadingCheckInterval = continueLoadingCheckInterval;
        this.placeholderTimeline = true;
        // -9223372036854775807 (Long.MIN_VALUE + 1) marks an unknown duration.
        // setTimelineParameters also treats it as "keep the current duration".
        this.timelineDurationUs = -9223372036854775807L;
    }

    @Override
    public final void releaseSource() {
    }

    @Override
    public final PeriodHandle createPeriod(PeriodKey mediaPeriodId, BufferTrimmer allocator, long startPositionUs) {
        // Each period gets its own data source. The transfer listener is attached only if prepare
        // has already stored one.
        DataSource3 dataSource = this.dataSourceFactory.createDataSource();
        TransferListener transferListener = this.mediaTransferListener;
        if (transferListener != null) {
            dataSource.addTransferListener(transferListener);
        }
        Object defaultFormat = ProgressivePeriod.defaultFormat;
        Uri uri = this.localConfiguration.uri;
        CoroutineUtils.requireState(this.playerId);
        DrmManager drmSessionManager = (DrmManager) this.drmSessionManagerProvider.manager;
        DrmSessionSource sessionManager = new DrmSessionSource(drmSessionManager);
        LoadErrorPolicy loadErrorHandlingPolicy = this.loadErrorHandlingPolicy;
        CopyOnWriteArrayList drmListeners = this.drmEventDispatcher.listeners;
        // The dispatchers share this source's listener lists but carry this period's id, so their
        // events name the period they came from.
        DrmEventDispatcher eventListenerProvider = new DrmEventDispatcher(drmListeners, mediaPeriodId);
        CopyOnWriteArrayList eventListeners = this.mediaEventDispatcher.listeners;
        SourceEventDispatcher eventListenerProvider2 = new SourceEventDispatcher(eventListeners, mediaPeriodId);
        int continueLoadingCheckInterval = this.continueLoadingCheckInterval;
        return new ProgressivePeriod(uri, dataSource, sessionManager, loadErrorHandlingPolicy, eventListenerProvider, eventListenerProvider2, this, allocator, continueLoadingCheckInterval);
    }

    @Override
    public final void releasePeriod(PeriodHandle period) {
        ProgressivePeriod ext = (ProgressivePeriod) period;
        // Sample queues are walked only for prepared periods. Each queue is reset, and any DRM
        // session it holds is released and cleared along with its format.
        if (ext.prepared) {
            for (SampleStream stream : ext.sampleQueues) {
                stream.reset();
                if (stream.session != null) {
                    // The acquired DRM session is released before the reference is dropped.
                    stream.session.release();
                    stream.session = null;
                    stream.format = null;
                }
            }
        }

        TaskLoader loader = ext.loader;
        LoadTask currentTask = loader.currentTask;
        if (currentTask != null) {
            // A running load is cancelled before the release task is queued.
            currentTask.cancel(true);
        }

        ReleaseRunnable releaseRunnable = new ReleaseRunnable(8, ext);
        ExecutorService executor = loader.executor;
        executor.execute(releaseRunnable);
        // shutdown lets the queued release task finish but refuses later tasks, so the loader's
        // executor can't be reused.
        executor.shutdown();
        // Clearing pending messages and the callback keeps queued work from reaching the released
        // period.
        ext.handler.removeCallbacksAndMessages(null);
        ext.callback = null;
        ext.released = true;
    }

    /**
     * Stores the listener for future data sources, checks that this thread has a Looper
     * (getClass() throws otherwise), and publishes the current timeline at once. That timeline is
     * the placeholder unless setTimelineParameters ran earlier.
     */
    @Override
    public final void prepareSourceInternal(TransferListener mediaTransferListener) {
        this.mediaTransferListener = mediaTransferListener;
        Looper.myLooper().getClass();
        CoroutineUtils.requireState(this.playerId);
        this.refreshSourceInfo();
    }

    @Override
    public final void releaseSourceInternal() {
    }

    /**
     * Example: with a stored duration of 10,000,000 us, passing the unknown sentinel keeps
     * 10,000,000. The timeline is rebuilt only while the placeholder is showing or when a value
     * changes, so repeating an identical call publishes nothing new.
     */
    public final void setTimelineParameters(long timelineDurationUs, boolean allowPositionJump, boolean allowDynamicUpdate) {
        if (timelineDurationUs == -9223372036854775807L) {
            timelineDurationUs = this.timelineDurationUs;
        }

        if (this.placeholderTimeline || this.timelineDurationUs != timelineDurationUs || this.allowPositionJump != allowPositionJump || this.allowDynamicUpdate != allowDynamicUpdate) {
            this.timelineDurationUs = timelineDurationUs;
            this.allowPositionJump = allowPositionJump;
            this.allowDynamicUpdate = allowDynamicUpdate;
            this.placeholderTimeline = false;
            this.refreshSourceInfo();
        }
    }

    @Override
    public final MediaEntry getTimeline() {
        return this.timeline;
    }

    /**
     * Builds a FixedTimeline that receives the current duration for both of its duration
     * arguments. Live settings are passed only when dynamic updates are allowed, and the
     * placeholder flag decides whether it is wrapped before publishing.
     */
    public final void refreshSourceInfo() {
        Object uid = FixedTimeline.defaultUid;
        long durationUs = this.timelineDurationUs;
        boolean allowPositionJump = this.allowPositionJump;
        boolean allowDynamicUpdate = this.allowDynamicUpdate;
        LiveSettings liveSettings = null;
        MediaEntry timeline = this.timeline;
        if (allowDynamicUpdate) {
            liveSettings = timeline.liveConfiguration;
        }

        FixedTimeline fixedTimeline = new FixedTimeline(durationUs, durationUs, allowPositionJump, timeline, liveSettings);

        publishTimeline(this.placeholderTimeline ? new PlaceholderWrapper(fixedTimeline) : fixedTimeline);
    }
}
