/*
 * Builds a new object on every get, choosing its class by the type fixed at construction.
 */
package unnamed;

public final class TypedSupplier implements Provider2 {
    public final int type;

    public TypedSupplier(int type) {
        this.type = type;
    }

    @Override
    public final Object get() {
        // Any type other than 0 or 1, negatives included, falls to the default branch and yields
        // an AdLoaderCache.
        switch (type) {
            case 0:
                return new DefaultEntry();
            case 1:
                return new IntTriple(15, 16, 1005);
            default:
                return new AdLoaderCache();
        }
    }
}
