/*
 * Memoizing provider: get caches the delegate's first result using double-checked locking on a
 * volatile field, then drops the delegate reference. asDoubleCheck returns its argument unchanged
 * when it is already Lazy2 and wrapProvider when it is already this class; otherwise each wraps it
 * in a new instance.
 */
package unnamed;

import java.util.Objects;

public final class LazySingletonProvider implements Provider, Lazy2 {
    /**
     * Sentinel that separates not yet computed from a delegate that returned null, so a null
     * result is cached as well.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider delegate;

    /**
     * @param provider - delegate instance
     */
    public LazySingletonProvider(Provider provider) {
        delegate = provider;
    }

    /**
     * @param provider - provider instance
     * @return new provider value
     */
    public static Lazy2 asDoubleCheck(Provider provider) {
        if (provider instanceof Lazy2) {
            return (Lazy2) provider;
        } else {
            return new LazySingletonProvider((Provider) Objects.requireNonNull(provider));
        }
    }

    /**
     * @param provider - provider instance
     * @return new provider value
     */
    public static Provider wrapProvider(Provider2 provider) {
        if ((Object) provider instanceof LazySingletonProvider) {
            return provider;
        } else {
            return new LazySingletonProvider(provider);
        }
    }

    /**
     * @return - current instance value
     */
    @Override
    public Object get() {
        Object result = instance;
        // Fast path: once instance is set it is read without taking the lock.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    Object currentInstance = instance;
                    // A recursive get through the delegate on the same thread may already have
                    // stored a value; the same object is accepted, a different one signals a
                    // dependency cycle.
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
                    }

                    instance = result;
                    // Clearing the delegate lets it be garbage-collected once the value is cached;
                    // later calls never reach it.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
