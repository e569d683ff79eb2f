package unnamed

/**
 * Passes animation progress on to the host's expand/contract update listener.
 */
class ExpandContractForwarder(private val host: TabLayout2) : AnimationCallbacks.Listener {
    /**
     * The listener is looked up again on every update, so replacing it on the host takes effect at
     * once.
     */
    override fun onUpdate(progress: Float) {
        host.getExpandContractUpdateListener().onUpdate(progress)
    }
}
