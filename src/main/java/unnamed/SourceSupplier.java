/*
 * Provider whose get returns the tracker field of the ServiceConfig2 passed at construction.
 */
package unnamed;

public final class SourceSupplier implements Provider2 {
    public final ServiceConfig2 config;

    public SourceSupplier(ServiceConfig2 serviceConfig2) {
        this.config = serviceConfig2;
    }

    @Override
    public final Object get() {
        return this.config.tracker;
    }
}
