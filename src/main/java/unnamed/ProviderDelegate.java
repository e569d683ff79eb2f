/*
 * Supplies objects by forwarding each get() to the ServiceFactory2 passed at construction.
 */
package unnamed;

public final class ProviderDelegate implements Provider2 {
    public final yv6 delegate;

    public ProviderDelegate(ServiceFactory2 factory) {
        this.delegate = factory;
    }

    public final Object get() {
        // The cast holds because the constructor only stores a ServiceFactory2.
        return ((ServiceFactory2) this.delegate).get();
    }
}
