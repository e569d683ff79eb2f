/*
 * Each get call reads one map from each source and wraps both in a new WorkStore. The first source
 * must also be a MapSupplier despite its declared Provider type.
 */
package unnamed;

import java.util.Map;

public final class PairedSourceProvider implements JsonObjectSupplier {
    public final Provider firstSource;
    public final Provider secondSource;

    public PairedSourceProvider(Provider firstSource, MapSupplier secondSource) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
    }

    @Override
    public final Object get() {
        Map map = ((MapSupplier)firstSource).get();
        return new WorkStore(map, ((MapSupplier)secondSource).get());
    }
}
