package unnamed

/** Log tag of the battery-not-low tracker. */
object BatteryNotLowTrackerTag {
    /**
     * Built once, at class load, with the shared work log prefix.
     */
    @JvmField
    val TAG: String = WorkLog.tagWithPrefix("BatteryNotLowTracker")
}
