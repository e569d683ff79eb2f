package unnamed

object Constants {
    /**
     * Shared default of zero.
     */
    const val DEFAULT_VALUE = 0
}
