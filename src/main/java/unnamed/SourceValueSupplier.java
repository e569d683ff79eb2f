/*
 * Provider that reads the source's value field on each get call, so it reflects later changes
 * rather than a value captured at construction.
 */
package unnamed;

public final class SourceValueSupplier implements Provider2 {
    public final SourceHolder source;

    public SourceValueSupplier(SourceHolder source) {
        this.source = source;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        return this.source.value;
    }
}
