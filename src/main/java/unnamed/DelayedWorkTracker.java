/*
 * Holds a work scheduler, a clock and an initially empty map of pending tasks, with a log tag
 * created once for the class.
 */
package unnamed;

import java.util.HashMap;

public final class DelayedWorkTracker {
  public static final String TAG = Logger2.createTag("DelayedWorkTracker");

  public final WorkScheduler scheduler;
  public final DelayClock clock;
  public final HashMap pendingTasks;

  public DelayedWorkTracker(WorkScheduler scheduler, DelayClock clock) {
    this.scheduler = scheduler;
    this.clock = clock;
    pendingTasks = new HashMap();
  }
}
