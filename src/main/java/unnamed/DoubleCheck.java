package unnamed;

@SuppressWarnings("DoubleCheckedLocking")
public final class DoubleCheck<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();

    /**
     * A sentinel is used instead of null, so a provider that returns null is cached too and never
     * called again.
     */
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider<T> delegate;

    public DoubleCheck(DelegateProvider delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked") // cast only happens when result comes from the provider
    @Override
    public T get() {
        // Read the volatile field once outside the lock, so the lock is taken only until a value
        // has been stored.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock, since another thread may have stored the value while
                // this one waited.
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    Object currentInstance = instance;
                    // A recursive call may already have stored a value; it must be the same one.
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    instance = result;
                    /*
                     * Null out the reference to the provider; it is never needed again.
                     */
                    delegate = null;
                }
            }
        }
        return (T) result;
    }

    /**
     * Returns a {@link Provider} that caches the value from the given delegate provider. If {@code
     * pd} is already a {@link DoubleCheck}, it is returned directly.
     */
    @SuppressWarnings("unchecked")
    public static Provider provider(DelegateProvider pd) {
        // An existing DoubleCheck already caches, so wrapping it again would only add a second
        // lock.
        if ((Object) pd instanceof DoubleCheck) {
            return pd;
        }
        return new DoubleCheck(pd);
    }

}
