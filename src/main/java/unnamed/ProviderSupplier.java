/*
 * Adapts a ValueSource to Provider2 by casting each fetched value to ProvidedValue and passing it
 * through GeneralHelper.requireNonNullProvides before returning it.
 */
package unnamed;

public final class ProviderSupplier implements Provider2 {
    public final ValueSource delegate;

    public ProviderSupplier(ValueSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        ProvidedValue value = (ProvidedValue) this.delegate.get();
        GeneralHelper.requireNonNullProvides(value);
        return value;
    }
}
