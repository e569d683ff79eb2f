/*
 * Log tag for the constraints tracker, built once by Logger2.tagWithPrefix.
 */
package unnamed

val WorkConstraintsTrackerTag: String =
    Logger2.tagWithPrefix("WorkConstraintsTracker")
