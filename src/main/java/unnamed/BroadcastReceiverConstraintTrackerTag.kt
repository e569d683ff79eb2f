/*
 * Holds one log tag string, computed once through WorkLog.tagWithPrefix.
 */
package unnamed

object BroadcastReceiverConstraintTrackerTag {
    @JvmField
    val TAG: String = WorkLog.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
}
