/*
 * Pair of long bounds stored under map keys 0 and 1, both left at -1 when unset.
 */
package unnamed;

import java.util.HashMap;

public final class LongRangeSetting extends MapSetting {
    public long rangeEnd = -1;
    public long rangeStart = -1;

    /**
     * If parse returns null, both bounds stay -1. Otherwise keys 0 and 1 must hold Long values, or
     * unboxing and the cast fail.
     */
    public LongRangeSetting(String str) {
        HashMap values = MapSetting.parse(str);
        if (values != null) {
            this.rangeStart = ((Long) values.get(0)).longValue();
            this.rangeEnd = ((Long) values.get(1)).longValue();
        }
    }

    @Override
    public final HashMap toMap() {
        HashMap hashMap = new HashMap();
        hashMap.put(0, Long.valueOf(this.rangeStart));
        hashMap.put(1, Long.valueOf(this.rangeEnd));
        return hashMap;
    }
}
