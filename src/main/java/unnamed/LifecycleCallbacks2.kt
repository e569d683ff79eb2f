package unnamed

/**
 * Empty defaults, so implementers override only the callbacks they need.
 */
internal interface LifecycleCallbacks2: LifecycleCallbacks
{
    override fun onCreate(owner: LifecycleProvider) {}

    override fun onDestroy(owner: LifecycleProvider) {}

    override fun onStart(owner: LifecycleProvider) {}

    override fun onStop(owner: LifecycleProvider) {}
}
