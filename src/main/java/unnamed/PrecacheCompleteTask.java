/*
 * Runnable that reports a finished precache to its VideoCacheHost as a string-map event named
 * precacheComplete, carrying the source, the cached source and the total duration.
 */
package unnamed;

import java.util.HashMap;

public final class PrecacheCompleteTask implements Runnable {
    public final VideoCacheHost parent;
    public final String src;
    public final String cachedSrc;
    public final long duration;

    public PrecacheCompleteTask(VideoCacheHost host, String src, String cachedSrc, long duration) {
        this.parent = host;
        this.src = src;
        this.cachedSrc = cachedSrc;
        this.duration = duration;
    }

    @Override
    public final void run() {
        HashMap hashMap = new HashMap();
        hashMap.put("event", "precacheComplete");
        hashMap.put("src", this.src);
        hashMap.put("cachedSrc", this.cachedSrc);
        // The duration is sent as a decimal string, e.g. 1500 becomes "1500", because every value
        // in this map is a string.
        hashMap.put("totalDuration", Long.toString(this.duration));
        VideoCacheHost.dispatchEvent(this.parent, hashMap);
    }
}
