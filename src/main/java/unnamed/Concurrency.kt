package unnamed

object Concurrency {
    /**
     * The number of available processors for this runtime.
     */
    @JvmField
    val AVAILABLE_PROCESSORS = Runtime.getRuntime().availableProcessors()
}
