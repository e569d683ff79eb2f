/*
 * Holds two Long values read from, and written back to, a map keyed by the integers 0 and 1.
 */
package unnamed;

import java.util.HashMap;

public final class LongPairData extends IndexedMapData {
    public Long firstValue;
    public Long secondValue;

    public LongPairData(String str) {
        HashMap map = IndexedMapData.parseMap(str);
        // If parsing yields null, both values stay null. A map lacking either key also leaves that
        // value null.
        if (map != null) {
            this.firstValue = (Long) map.get(0);
            this.secondValue = (Long) map.get(1);
        }
    }

    @Override
    public final HashMap toMap() {
        HashMap<Integer, Long> map = new HashMap<>();
        // Nulls are written as they are, so a round trip keeps missing values missing.
        map.put(0, this.firstValue);
        map.put(1, this.secondValue);
        return map;
    }
}
