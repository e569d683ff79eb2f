package unnamed

/**
 * Tag names for workers.
 */
object WorkerTags {
    /**
     * The logging tag.
     */
    val TAG: String = Logger2.tagWithPrefix("ConstraintTrkngWrkr")
}
