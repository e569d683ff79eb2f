package unnamed

/**
 * Value object that stores the WorkSpec id along with its generation.
 */
data class WorkGenerationalId(val workSpecId: String, val generation: Int)
