/*
 * One Runnable type covers several deferred jobs. taskId picks the job and decides which type
 * target is cast to, so a mismatched pair throws ClassCastException. Ids 0 to 5 have their own
 * cases, and any other id runs target as a PeriodicTask.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;

public final class MultiTaskRunnable4 implements java.lang.Runnable {

	public final Object target;
	public final int taskId;

	public MultiTaskRunnable4(int _taskId, Object target) {
		this.taskId = _taskId;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (this.taskId) {
			case 0 -> {
				synchronized (((AppForegroundTracker) this.target).lock) {
					AppForegroundTracker mgr = (AppForegroundTracker) this.target;
					// The app counts as backgrounded only when the tracker is both started and
					// paused. Clearing paused makes a repeat run log "still foreground" instead of
					// notifying listeners twice.
					if (!mgr.paused || !mgr.started) {
						VersionData.logDebug("App is still foreground");
					} else {
						mgr.paused = false;
						VersionData.logDebug("App went background");
						for (ActivityListener listener : (ArrayList<ActivityListener>) ((AppForegroundTracker) this.target).listeners) {
							try {
								listener.onForegroundChanged(false);
							} catch (Exception e) {
								VersionData.logError("", e);
							}
						}
					}
				}
			}
			case 1 -> ((DeferredInitializer) this.target).initialize();
			case 2 -> {
				ListenerCallback listener = ((CallbackOwner) this.target).callback;
				if (listener != null) {
					((ListenerCallbackImpl) listener).onTriggered();
				}
			}
			case 3 -> ((Config) this.target).notifyChanged();
			case 4 -> {
				BackgroundWorker self = (BackgroundWorker) this.target;
				self.getClass();
				WorkerTask workerTask = new WorkerTask(3, self);
				self.executor.execute(workerTask);
			}
			case 5 -> {
				AdapterInitTracker w = (AdapterInitTracker) this.target;
				synchronized (w) {
					// A completed tracker is left alone. Otherwise the timeout is reported with
					// the milliseconds elapsed since startTimeMs, and initFuture is failed last.
					if (!w.completed) {
						ServiceHolder.instance.clock.getClass();
						w.reportStatus("com.google.android.gms.ads.MobileAds", (int) (SystemClock.elapsedRealtime() - w.startTimeMs), "Timeout.", false);
						w.statusListener.onStatus("com.google.android.gms.ads.MobileAds", "timeout");
						w.statusReporter.zzb("com.google.android.gms.ads.MobileAds", "timeout");
						w.initFuture.fail(new Exception());
					}
				}
			}
			default -> {
				((PeriodicTask) this.target).execute();
			}
		}
	}

}
