/*
 * Source that decompresses bytes from a buffered source with java.util.zip.Inflater. In read,
 * refill hands the source's head segment to the inflater whenever it needs input, then the
 * inflater writes into a writable segment of the sink, and the count is returned as soon as any
 * bytes are produced. pendingBytes tracks bytes handed to the inflater but not yet skipped in the
 * source, and releaseInflatedBytes skips the ones it has consumed. close ends the inflater, after
 * which read throws.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements OkioSource {
    public boolean closed;
    public final BufferedSource source;
    public final Inflater inflater;
    /**
     * Bytes passed to setInput that have not yet been skipped from the source; zero when nothing
     * is pending.
     */
    public int pendingBytes;

    public InflaterSource(RealBufferedSource bufferedSource, Inflater inflater) {

        this.source = bufferedSource;
        this.inflater = inflater;
    }

    @Override
    public void close() {
        try {
            // A repeated close returns early, so end and source.close run at most once.
            if (this.closed) {
                return;
            }
            this.inflater.end();
            this.closed = true;
            this.source.close();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public Timeout timeout() {

        return this.source.g();
    }

    @Override
    public long read(okio.a sink, long byteCount) {
        try {
            Segment segment;
            int inflated;
            int toRead;
            boolean sourceExhausted;
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            do {
                sourceExhausted = refill();
                try {
                    segment = sink.D(1);
                    // Limits the inflate length to 8192 minus segment.c; with segment.c at 8000,
                    // at most 192 bytes are inflated.
                    toRead = (int) Math.min(8192L, 8192 - segment.c);
                    inflated = this.inflater.inflate(segment.a, segment.c, toRead);
                } catch (DataFormatException e) {
                    throw new IOException(e);
                }
                if (inflated > 0) {
                    // Advances segment.c and sink.w by the same inflated count before returning
                    // it.
                    segment.c += inflated;
                    long count = inflated;
                    sink.w += count;
                    return count;
                }
                // At the end of the compressed stream, or when a dictionary is required, consumed
                // input is released and -1 is returned.
                if (this.inflater.finished() || this.inflater.needsDictionary()) {
                    releaseInflatedBytes();
                    if (segment.b != segment.c) {
                        return -1L;
                    }
                    sink.h = segment.a();
                    SegmentPool.a(segment);
                    return -1L;
                }
            } while (!sourceExhausted);
            // Reached when refill reported the source exhausted while the inflater produced
            // nothing and had not finished, so the compressed data was cut short.
            throw new EOFException("source exhausted prematurely");
        } catch (Throwable e) {
            // IOException and other checked exceptions pass through rethrow as they are, even
            // though read declares none.
            throw rethrow(e);
        }
    }

    /**
     * Feeds the inflater from the source when it needs input.
     *
     * @return true if the source has no more data
     */
    private boolean refill() throws IOException {

        // While the inflater still holds unread input nothing is fed, and the source is not
        // reported exhausted.
        if (!this.inflater.needsInput()) {
            return false;
        }
        releaseInflatedBytes();
        // After the release above the inflater must hold no leftover bytes; otherwise an
        // IllegalStateException is thrown.
        if (this.inflater.getRemaining() != 0) {
            throw new IllegalStateException("?");
        }
        if (this.source.W()) {
            return true;
        }
        Segment head = this.source.d().h;
        int i = head.c;
        int i2 = head.b;
        int i3 = i - i2;
        // Records the handed-over count, i minus i2, so releaseInflatedBytes can later skip what
        // was consumed; i2 of 100 and i of 900 gives 800.
        this.pendingBytes = i3;
        this.inflater.setInput(head.a, i2, i3);
        return false;
    }

    /**
     * Skips the source bytes that the inflater has already consumed.
     */
    private void releaseInflatedBytes() throws IOException {

        int i = this.pendingBytes;
        if (i == 0) {
            return;
        }
        // Consumed count is pending minus what the inflater still holds: 800 pending with 300
        // remaining skips 500 and leaves 300 pending.
        int remaining = i - this.inflater.getRemaining();
        this.pendingBytes -= remaining;
        this.source.skip(remaining);
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable escape without being declared; the
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
