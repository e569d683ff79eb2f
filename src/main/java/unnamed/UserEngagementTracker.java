/*
 * Measures how long a screen stays engaged and logs it. The constructor starts both timestamps at
 * the current elapsed realtime. recordEngagement updates the store's last-active wall-clock time
 * and rejects exposures under 1000 ms unless told to ignore the minimum. It then writes the
 * engagement length as _et into a bundle and logs an auto _e event unless skipEvent is set.
 * Finally it resets startTime and reschedules the timeout task for one hour.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

public final class UserEngagementTracker {
  public final LoaderFragment loader;
  public final EngagementTimeoutTask timeoutTask;
  public long startTime;
  public long lastRecordTime;

  public UserEngagementTracker(LoaderFragment loaderFragment) {
    loader = loaderFragment;
    timeoutTask = new EngagementTimeoutTask(this, loaderFragment.client);
    // getClass() fails fast if the clock is null, but the time itself is read from SystemClock.
    loaderFragment.client.clock.getClass();
    // Callers must pass timestamps on this elapsed-realtime clock, since exposure is timestamp
    // minus startTime.
    long elapsedRealtime = SystemClock.elapsedRealtime();
    startTime = elapsedRealtime;
    lastRecordTime = elapsedRealtime;
  }

  public final boolean recordEngagement(long timestamp, boolean ignoreMinimum, boolean skipEvent) {
    LoaderFragment loader = this.loader;
    loader.verifyThread();
    loader.verifyState();
    ((FeatureFlags) com.google.android.gms.internal.measurement.x0.w.h.zza()).read();
    ReferrerClient referrerClient = loader.client;
    // With the flag on, last-active is written only while the client is active; with it off, it is
    // written on every call.
    if (referrerClient.config.isFeatureEnabled(null, ConfigHolder2.ENGAGEMENT_FLAG)) {
      if (referrerClient.isActive()) {
        PreferenceStore store = referrerClient.store;
        ReferrerClient.requireInitialized(store);
        referrerClient.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        store.lastActiveTime.set(currentTimeMillis);
      }
    } else {
      PreferenceStore store = referrerClient.store;
      ReferrerClient.requireInitialized(store);
      referrerClient.clock.getClass();
      long currentTimeMillis = System.currentTimeMillis();
      store.lastActiveTime.set(currentTimeMillis);
    }
    long exposure = timestamp - startTime;
    // Example: startTime 5000 and timestamp 5600 give exposure 600, so without ignoreMinimum the
    // call logs and returns false, leaving both times and the timer unchanged.
    if (!ignoreMinimum && exposure < 1000) {
      Diagnostics shortExposureLogger = referrerClient.logger;
      ReferrerClient.requireLogger(shortExposureLogger);
      shortExposureLogger.verbose.log("Screen exposed for less than 1000 ms. Event not sent. time", exposure);
      return false;
    }
    long engagement = exposure;
    // Without skipEvent, the value is time since the last recorded event: lastRecordTime 2000,
    // startTime 5000 and timestamp 8000 give 6000, not 3000. With skipEvent, exposure is used and
    // lastRecordTime stays.
    if (!skipEvent) {
      engagement = timestamp - lastRecordTime;
      lastRecordTime = timestamp;
    }
    Diagnostics engagementLogger = referrerClient.logger;
    ReferrerClient.requireLogger(engagementLogger);
    engagementLogger.verbose.log("Recording user engagement, ms", engagement);
    Bundle bundle = new Bundle();
    bundle.putLong("_et", engagement);
    boolean enabled = referrerClient.config.isEnabled();
    ActionDispatcher dispatcher = referrerClient.actionDispatcher;
    ReferrerClient.requireActive(dispatcher);
    BundleUtils.writeTo(dispatcher.lookup(!enabled), bundle, true);
    if (!skipEvent) {
      EventLogger eventLogger = referrerClient.eventLogger;
      ReferrerClient.requireActive(eventLogger);
      eventLogger.logEvent("auto", "_e", bundle);
    }
    // The next exposure is measured from this record.
    startTime = timestamp;
    DelayedTask task = timeoutTask;
    // Cancelling first leaves a single pending timeout, 3600000 ms or one hour from now.
    task.cancel();
    task.schedule(3600000L);
    return true;
  }
}
