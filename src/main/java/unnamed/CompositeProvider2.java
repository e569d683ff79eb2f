/*
 * Provider that builds a fresh AssetLock on each get from the current values of its two suppliers,
 * with the constant 4 between them; the casts fail if a supplier returns another type.
 */
package unnamed;

public final class CompositeProvider2 implements Provider2 {
    public final Supplier loggerSupplier;
    public final Supplier secondaryLoggerSupplier;

    public CompositeProvider2(AnalyticsSupplier analyticsSupplier, Supplier supplier) {
        this.loggerSupplier = analyticsSupplier;
        this.secondaryLoggerSupplier = supplier;
    }

    @Override
    public final Object get() {
        return new AssetLock((AnalyticsLogger) this.loggerSupplier.get(), 4, (SecondaryLogger) this.secondaryLoggerSupplier.get());
    }
}
