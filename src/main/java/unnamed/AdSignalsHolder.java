/*
 * Read-only view of a task's version, payload object and payload bytes.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgqv;

public interface AdSignalsHolder extends TaskMarker {
    BaseTask getBaseTask();

    int getVersion();

    zzgqv getPayload();

    byte[] getPayloadBytes();
}
