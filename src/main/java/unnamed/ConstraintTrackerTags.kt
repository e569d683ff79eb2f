/*
 * Holds the constraint tracker log tag, built through WorkLogger's prefixing helper.
 */
package unnamed

@JvmField
val TAG: String = WorkLogger.tagWithPrefix("ConstraintTracker")
