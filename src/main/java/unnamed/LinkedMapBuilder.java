/*
 * Map builder whose build step casts the inherited map to LinkedHashMap and wraps it in a
 * BuiltMap.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedMapBuilder extends MapBuilderBase {
    public LinkedMapBuilder() {
        super(1);
    }

    public final BuiltMap buildMap() {
        return new BuiltMap((LinkedHashMap) this.map);
    }
}
