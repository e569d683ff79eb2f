package unnamed;

/**
 * A {@link LifecycleProvider} which also exposes its lifecycle.
 */
@Deprecated
public interface LifecycleProvider2 extends LifecycleProvider {

    /** @return the lifecycle for the provider. */
    androidx.lifecycle.h getLifecycle();
}
