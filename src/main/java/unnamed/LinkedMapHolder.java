/*
 * Map holder whose snapshots wrap the inherited map after casting it to LinkedHashMap.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedMapHolder extends MapHolderBase {
    public LinkedMapHolder(int i) {
        super(i);
    }

    /**
     * The cast throws ClassCastException if the inherited map is not a LinkedHashMap.
     */
    public final MapSnapshot createSnapshot() {
        return new MapSnapshot((LinkedHashMap) this.map);
    }
}
