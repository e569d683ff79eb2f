/*
 * Combines the playback, load and transfer listener contracts, and adds an event callback and a
 * progress callback.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfri;

public interface AdEventListener4 extends PlaybackEventListener, LoadEventListener, TransferEventListener {

    void onEvent(zzfri data, EventDetails details);
    void onProgress(int p0,long p1,long p2);
}
