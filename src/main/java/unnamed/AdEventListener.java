/*
 * Turns ad lifecycle callbacks into timestamps on a shared AdSessionTracker and counters in its
 * reporter's AdStats. A session becomes active only when onAdResponse stores a load start time
 * other than -1. Click, close, load and impression timing are recorded only after that. Wherever
 * locks nest, they are taken session first, then reporter, then stats. Timing changes are pushed
 * through reporter.report(session) while the session lock is held. Several callbacks are empty and
 * change nothing.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.internal.ads.zzbub;

public final class AdEventListener implements DismissListener, ClickListener, ImpressionListener, RewardListener, LoadCallback, RequestListener {
    /**
     * Supplies the timestamp read in onAdResponse; every other handler takes its time from the
     * session's own clock instead.
     */
    public final AnalyticsLogger ad;
    public final AdSessionTracker tracker;

    public AdEventListener(AnalyticsLogger ad, AdSessionTracker tracker) {
        this.ad = ad;
        this.tracker = tracker;
    }

    @Override
    public final void onAdClicked() {
        AdSessionTracker session = this.tracker;
        synchronized (session.lock) {
            // A load start time of -1 means no usable ad response yet, so a click before that
            // changes neither the session nor the stats and triggers no report.
            if (session.loadStartTime != -1L) {
                AdClickEvent event = new AdClickEvent(session);
                event.startTime = session.clock.now();
                session.clickEvents.add(event);
                // The click is counted on the session and, under the reporter and stats locks, in
                // the shared stats, then reported; e.g. two clicks after a response give two click
                // events, a session clickCount raised by 2 and two reports.
                session.clickCount++;
                AdSessionReporter reporter = session.reporter;
                synchronized (reporter.lock) {
                    AdStats stats = reporter.stats;
                    synchronized (stats.lock) {
                        ++stats.clickCount;
                    }
                }

                session.reporter.report(session);
            }

        }
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdStarted() {
    }

    @Override
    public final void onAdCompleted() {
    }

    public final void onAdRequested(zzl request) {
        AdSessionTracker session = this.tracker;
        synchronized (session.lock) {
            // The chained assignment stores one clock reading on the session and passes the same
            // value to the stats, so both agree even if the clock advances in between.
            long requestTime = session.requestTime = session.clock.now();
            AdSessionReporter reporter = session.reporter;
            synchronized (reporter.lock) {
                reporter.stats.recordRequest(request, requestTime);
            }
        }
    }

    @Override
    public final void onRewardReceived(zzbub reward) {
    }

    // Closes the most recent click event if it is still open.
    @Override
    public final void onAdClosed() {
        AdSessionTracker session = this.tracker;
        synchronized (session.lock) {
            // Only the last click event is checked, so a close after two clicks ends only the
            // second one; an event that already has an end time produces no second report.
            if (session.loadStartTime != -1L && !session.clickEvents.isEmpty()) {
                AdClickEvent last = (AdClickEvent) session.clickEvents.getLast();
                if (last.endTime == -1L) {
                    // The end time is read from the clock of the tracker stored in the event
                    // itself, not from the local session reference.
                    last.endTime = last.tracker.clock.now();
                    session.reporter.report(session);
                }
            }

        }
    }

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.internal.ads.w error) {
        AdSessionTracker session = this.tracker;
        synchronized (session.lock) {
            AdSessionReporter reporter = session.reporter;
            synchronized (reporter.lock) {
                // Load and show failures both call decrementCounts under the reporter lock only;
                // the session's timestamps are left unchanged.
                reporter.stats.decrementCounts();
            }

        }
    }

    @Override
    public final void onAdResponse(AdResponseInfo response) {
        AdSessionTracker session = this.tracker;
        // The timestamp is read before the session lock is taken. A -1 from now() is still stored,
        // which keeps the later click, load and impression handlers inactive, and no report is
        // sent.
        long now = this.ad.now();
        synchronized (session.lock) {
            session.loadStartTime = now;
            if (now != -1L) {
                session.reporter.report(session);
            }

        }
    }

    @Override
    public final void onAdLoaded() {
        AdSessionTracker session = this.tracker;
        synchronized (session.lock) {
            // Load time is recorded only after a response, and this handler never calls report.
            if (session.loadStartTime != -1L) {
                session.loadedTime = session.clock.now();
            }

        }
    }

    @Override
    public final void onAdImpression() {
        AdSessionTracker session = this.tracker;
        synchronized (session.lock) {
            // Only the first impression after a response sets impressionTime and triggers a
            // report.
            if (session.loadStartTime != -1L && session.impressionTime == -1L) {
                session.impressionTime = session.clock.now();
                session.reporter.report(session);
            }

            // The stats counter rises on every impression, even before a response or after the
            // first one; e.g. two impressions after a response give one report but raise
            // impressionCount by 2.
            AdSessionReporter reporter = session.reporter;
            synchronized (reporter.lock) {
                AdStats stats = reporter.stats;
                synchronized (stats.lock) {
                    ++stats.impressionCount;
                }

            }
        }
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
    }

    @Override
    public final void onVideoStarted() {
    }

    @Override
    public final void onVideoEnded() {
    }

    @Override
    public final void onRewarded(ErrorDetails details, String type, String amount) {
    }

    @Override
    public final void onAdFailedToShow(com.google.android.gms.internal.ads.w error) {
        AdSessionTracker session = this.tracker;
        synchronized (session.lock) {
            AdSessionReporter reporter = session.reporter;
            synchronized (reporter.lock) {
                reporter.stats.decrementCounts();
            }

        }
    }

    @Override
    public final void onAdError(com.google.android.gms.internal.ads.w error) {
    }

    @Override
    public final void onMuteChanged(boolean muted) {
    }
}
