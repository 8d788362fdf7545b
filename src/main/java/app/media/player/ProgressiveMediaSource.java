/*
 * A media source for one item read from its URI. The nested factory builds it and resolves a DRM
 * session manager from the item's DRM configuration. Preparing binds that manager to the calling
 * thread's looper and publishes a placeholder timeline, which updateTimeline later replaces once
 * duration, seekability and dynamism are known. Each createPeriod builds a ProgressiveMediaPeriod
 * with its own data source and dispatchers, and onPeriodReleased tears one down.
 */
package app.media.player;

import android.net.Uri;
import android.os.Looper;

import app.billing.H0_2;
import app.billing.W_2;

import h4.V_2;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

@Deprecated
public final class ProgressiveMediaSource extends BaseMediaSource {

    public final W_2.f_2 localConfiguration;
    public final W_2 mediaItem;
    public final p2.j_2 dataSourceFactory;
    public final ConfigCallback extractorsFactory;
    public final m4.m_2 drmSessionManager;
    public final Y4.u_2 loadErrorHandlingPolicy;
    /**
     * Passed unchanged to each ProgressiveMediaPeriod; the factory default is 1048576 bytes (1
     * MiB).
     */
    public final int continueLoadingCheckIntervalBytes;
    /**
     * Starts at -9223372036854775807L, the value updateTimeline treats as an unknown duration.
     */
    public long timelineDurationUs;
    public boolean timelineIsSeekable;
    public boolean timelineIsDynamic;
    /**
     * Stays true until the first updateTimeline call, and while true, refreshSourceInfo wraps the
     * timeline in PlaceholderTimeline.
     */
    public boolean timelineIsPlaceholder;
    public Y4.K_2 mediaTransferListener;

    public ProgressiveMediaSource(
            W_2 mediaItem,
            p2.j_2 dataSourceFactory,
            ConfigCallback extractorsFactory,
            m4.m_2 drmSessionManager,
            Y4.u_2 loadErrorHandlingPolicy,
            int continueLoadingCheckIntervalBytes) {
        W_2.f_2 localConfiguration = mediaItem.b;
        // Throws NullPointerException for an item without mediaItem.b, so such items are rejected
        // at construction.
        localConfiguration.getClass();
        this.localConfiguration = localConfiguration;
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
        this.drmSessionManager = drmSessionManager;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
        this.timelineIsPlaceholder = true;
        this.timelineDurationUs = -9223372036854775807L;
    }

    @Override
    public final W_2 getMediaItem() {
        return this.mediaItem;
    }

    @Override
    public final void prepareSourceInternal(Y4.K_2 transferListener) {
        this.mediaTransferListener = transferListener;
        Looper looper = Looper.myLooper();
        // Looper.myLooper() returns null on a thread with no looper, so preparation must run on a
        // looper thread or it throws here.
        looper.getClass();
        V_2 playerId = this.playerId;
        a5.a_2.e(playerId);
        m4.m_2 drmSessionManager = this.drmSessionManager;
        drmSessionManager.c(looper, playerId);
        // DRM setup is done before the first timeline is published.
        drmSessionManager.a();
        refreshSourceInfo();
    }

    @Override
    public final void releaseSourceInternal() {
        this.drmSessionManager.release();
    }

    @Override
    public final MediaPeriod createPeriod(MediaSource.MediaPeriodId mediaPeriodId, Y4.m_2 allocator, long startPositionUs) {
        final p2.j_2 dataSourceFactory = this.dataSourceFactory;
        // Each period gets its own data source from the factory, and the transfer listener is
        // attached only if preparation supplied one.
        Y4.i_2 dataSource = dataSourceFactory.a();
        Y4.K_2 mediaTransferListener = this.mediaTransferListener;
        if (mediaTransferListener != null) {
            dataSource.h(mediaTransferListener);
        }
        W_2.f_2 localConfiguration = this.localConfiguration;
        a5.a_2.e(this.playerId);
        // The extractors callback's payload must be an o4.f_2, as the factory's constructor
        // supplies; any other payload throws ClassCastException.
        o4.f_2 extractorsPayload = (o4.f_2) this.extractorsFactory.payload;
        ExtractorsAdapter extractorsAdapter = new ExtractorsAdapter(extractorsPayload);
        CopyOnWriteArrayList<m4.l_2.a_2.a_3> drmListeners = this.drmEventDispatcher.c;
        // Both dispatchers share this source's listener lists but are bound to window index 0 and
        // to this period's id.
        m4.l_2.a_2 drmDispatcher = new m4.l_2.a_2(drmListeners, 0, mediaPeriodId);
        CopyOnWriteArrayList<MediaSourceEventListener.EventDispatcher.ListenerAndHandler> eventListeners = this.eventDispatcher.listenerAndHandlers;
        MediaSourceEventListener.EventDispatcher mediaSourceDispatcher = new MediaSourceEventListener.EventDispatcher(eventListeners, 0, mediaPeriodId);
        Uri uri = localConfiguration.a;
        m4.m_2 drmSessionManager = this.drmSessionManager;
        Y4.u_2 loadErrorHandlingPolicy = this.loadErrorHandlingPolicy;
        String customCacheKey = localConfiguration.f;
        return new ProgressiveMediaPeriod(uri, dataSource, extractorsAdapter, drmSessionManager, drmDispatcher, loadErrorHandlingPolicy, mediaSourceDispatcher, this, allocator, customCacheKey, this.continueLoadingCheckIntervalBytes);
    }

    @Override
    public final void onPeriodReleased(MediaPeriod mediaPeriod) {
        ProgressiveMediaPeriod progressiveMediaPeriod = (ProgressiveMediaPeriod) mediaPeriod;
        // Sample queues are released only for prepared periods, and each queue also releases its
        // DRM session and clears both DRM references.
        if (progressiveMediaPeriod.prepared) {
            for (SampleQueue streamEntry : progressiveMediaPeriod.sampleQueues) {
                streamEntry.preRelease();
                m4.g_2 drmSession = streamEntry.drmSession;
                if (drmSession != null) {
                    drmSession.d(streamEntry.drmEventDispatcher);
                    streamEntry.drmSession = null;
                    streamEntry.drmSessionReference = null;
                }
            }
        }
        Y4.C_2 loader = progressiveMediaPeriod.loader;
        Y4.C_2.b_2<Object> currentTask = loader.b;
        if (currentTask != null) {
            currentTask.a(true);
        }
        Y4.C_2.c_2 releaseTask = new Y4.C_2.c_2(progressiveMediaPeriod);
        ExecutorService executorService = loader.a;
        executorService.execute(releaseTask);
        // shutdown lets the release task queued just above still run but refuses any later work on
        // this loader's executor.
        executorService.shutdown();
        // Pending messages on the period's handler are dropped, and the period is left with no
        // callback and marked released.
        progressiveMediaPeriod.handler.removeCallbacksAndMessages(null);
        progressiveMediaPeriod.callback = null;
        progressiveMediaPeriod.released = true;
    }

    public final void refreshSourceInfo() {
        // Builds a new timeline from the current fields on every call, so those fields must be set
        // before calling.
        H0_2 timeline = new PlaceholderTimelineSource(this.timelineDurationUs, this.timelineIsSeekable, this.timelineIsDynamic, this.mediaItem);
        refreshSourceInfo(this.timelineIsPlaceholder ? new PlaceholderTimeline(timeline) : timeline);
    }

    public final void updateTimeline(long durationUs, boolean isSeekable, boolean isDynamic) {
        // An unknown duration keeps the previous one. Example: with the placeholder flag set, a
        // call with an unknown duration, true, false publishes a non-placeholder timeline whose
        // duration is still unknown. A later call with 5000000, true, false republishes, and
        // repeating that same call publishes nothing.
        if (durationUs == -9223372036854775807L) {
            durationUs = this.timelineDurationUs;
        }
        // The placeholder flag forces one refresh even when every value matches the initial ones.
        if (this.timelineIsPlaceholder || this.timelineDurationUs != durationUs || this.timelineIsSeekable != isSeekable || this.timelineIsDynamic != isDynamic) {
            this.timelineDurationUs = durationUs;
            this.timelineIsSeekable = isSeekable;
            this.timelineIsDynamic = isDynamic;
            this.timelineIsPlaceholder = false;
            refreshSourceInfo();
        }
    }

    public static final class ProgressiveMediaSourceFactory implements MediaSource.MediaSourceFactory {

        public final p2.j_2 dataSourceFactory;
        public final ConfigCallback extractorsFactory;
        public final m4.e_2 drmSessionManagerProvider;
        public final Y4.u_2 loadErrorHandlingPolicy;
        public final int continueLoadingCheckIntervalBytes;

        public ProgressiveMediaSourceFactory(p2.j_2 dataSourceFactory, o4.f_2 extractorsFactory) {
            // Kind 0 wraps the extractors factory, and createPeriod later casts the payload back
            // to o4.f_2.
            ConfigCallback extractorsCallback = new ConfigCallback(extractorsFactory, 0);
            m4.e_2 drmProvider = new m4.e_2();
            Y4.u_2 errorPolicy = new Y4.u_2();
            this.dataSourceFactory = dataSourceFactory;
            this.extractorsFactory = extractorsCallback;
            this.drmSessionManagerProvider = drmProvider;
            this.loadErrorHandlingPolicy = errorPolicy;
            this.continueLoadingCheckIntervalBytes = 1048576;
        }

        public final ProgressiveMediaSource createMediaSource(W_2 mediaItem) {
            m4.m_2 drmSessionManager;
            // Items without mediaItem.b are rejected here with NullPointerException.
            mediaItem.b.getClass();
            p2.j_2 dataSourceFactory = this.dataSourceFactory;
            ConfigCallback extractorsFactory = this.extractorsFactory;
            m4.e_2 drmSessionManagerProvider = this.drmSessionManagerProvider;
            drmSessionManagerProvider.getClass();
            mediaItem.b.getClass();
            W_2.d_2 drmConfiguration = mediaItem.b.c;
            // Without a DRM configuration, or when a5.O_2.a is below 18, the shared m4.m_2.a
            // manager is used.
            if (drmConfiguration != null && a5.O_2.a >= 18) {
                // Locking on the provider's a keeps the cached configuration and its manager
                // updated together when several threads create sources.
                synchronized (drmSessionManagerProvider.a) {
                    // Rebuild the cached manager only when the configuration changes.
                    if (!drmConfiguration.equals(drmSessionManagerProvider.b)) {
                        drmSessionManagerProvider.b = drmConfiguration;
                        drmSessionManagerProvider.c = m4.e_2.a(drmConfiguration);
                    }
                    drmSessionManager = drmSessionManagerProvider.c;
                    drmSessionManager.getClass();
                }
            } else {
                drmSessionManager = m4.m_2.a;
            }
            return new ProgressiveMediaSource(mediaItem, dataSourceFactory, extractorsFactory, drmSessionManager, this.loadErrorHandlingPolicy, this.continueLoadingCheckIntervalBytes);
        }
    }
}
