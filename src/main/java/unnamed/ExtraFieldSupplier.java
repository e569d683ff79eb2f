/*
 * Supplies the clock field of the given ServiceConfig2, read again on each get call rather than
 * captured when built.
 */
package unnamed;

public final class ExtraFieldSupplier implements Provider2 {
    public final ServiceConfig2 source;

    public ExtraFieldSupplier(ServiceConfig2 serviceConfig2) {
        this.source = serviceConfig2;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        return this.source.clock;
    }
}
