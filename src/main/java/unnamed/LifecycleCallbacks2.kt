/*
 * Adds an onCreate hook to LifecycleCallbacks, with empty defaults for every callback.
 */
package unnamed

internal interface LifecycleCallbacks2: LifecycleCallbacks
{
    fun onCreate(owner: LifecycleProvider) {}

    override fun onFinish() {}

    override fun onStart() {}

    override fun onStop() {}
}
