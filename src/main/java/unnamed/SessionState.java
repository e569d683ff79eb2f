/*
 * Holds mutable per-session state beside a SampleSink: two int-keyed SparseArrays, timing and
 * retry fields, and closed and ready flags, all public; the constructor keeps only the sink.
 */
package unnamed;

import android.util.SparseArray;

public final class SessionState {
    public final SampleSink sink;
    public final SparseArray pendingStreams = new SparseArray();
    public final SparseArray activeStreams = new SparseArray();
    public long lastAckTime;
    public long timeoutMillis;
    public int retryCount;
    public long lastSentTime;
    public long roundTripTime;
    public boolean closed;
    public boolean ready;

    public SessionState(SampleSink sink) {
        this.sink = sink;
        byte[] bytes = new byte[128];
        new BitReader(bytes, 0, 0);
        ready = false;
    }
}
