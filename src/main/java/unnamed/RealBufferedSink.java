/*
 * Buffers writes in memory in front of a wrapped ByteSink. Each write method rejects use after
 * close, appends to buffer, then calls emitCompleteSegments, which hands the sink the count that
 * buffer.b() reports. flush hands the sink the buffer with its w count and then flushes the sink;
 * close does the same once and then closes the sink. Most write methods return this sink, so calls
 * can be chained.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.ByteString;

public final class RealBufferedSink implements BufferedByteSink {
    /**
     * Set only by close; once it is true, every write method, flush and emitCompleteSegments throw
     * IllegalStateException("closed"), while close returns at once.
     */
    public boolean closed;
    /**
     * Exposed directly through buffer(), so callers can append to it without the closed check.
     */
    public final Buffer buffer = new Buffer();
    public final ByteSink sink;

    public RealBufferedSink(ByteSink byteSink) {
        this.sink = byteSink;
    }

    @Override
    public BufferedByteSink writeInt(int v) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }

        this.buffer.S(v);
        return this.emitCompleteSegments();
    }

    @Override
    public BufferedByteSink writeUtf8(String string) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }

        this.buffer.T(0, string.length(), string);
        return this.emitCompleteSegments();
    }

    @Override
    public BufferedByteSink writeDecimalLong(long v) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }

        this.buffer.N(v);
        return this.emitCompleteSegments();
    }

    @Override
    public BufferedByteSink writeShort(int v) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }

        this.buffer.Q(v);
        return this.emitCompleteSegments();
    }

    @Override
    public BufferedByteSink writeByte(int v) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }

        this.buffer.M(v);
        return this.emitCompleteSegments();
    }

    /**
     * Sends only when buffer.b() is positive, so a result of 0 leaves the sink untouched; unlike
     * flush, this never flushes the sink itself.
     */
    public BufferedByteSink emitCompleteSegments() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }

        Buffer buffer = this.buffer;
        long completeBytes = buffer.b();
        if (completeBytes > 0L) {
            this.sink.write(buffer, completeBytes);
        }

        return this;
    }

    @Override
    public void close() {
        Throwable throwable;
        ByteSink output = this.sink;
        // A second close does nothing, so the wrapped sink is never closed twice.
        if (this.closed) {
            return;
        }

        // Flush what is buffered, close the sink, and rethrow the first failure afterwards
        Throwable throwable2 = null;
        try {
            Buffer buffer = this.buffer;
            long size = buffer.w;
            if (size > 0L) {
                output.write(buffer, size);
            }
            throwable = null;
        } catch (Throwable throwable3) {
            throwable = throwable3;
        }
        // The sink is closed even when writing the remaining bytes threw.
        try {
            output.close();
            throwable2 = throwable;
        } catch (Throwable throwable4) {
            // A write failure takes precedence: if both the write and the close throw, the write's
            // throwable is rethrown and the close's throwable is dropped.
            throwable2 = throwable;
            if (throwable == null) {
                throwable2 = throwable4;
            }
        }

        // Marked closed before rethrowing, so this sink counts as closed even when close fails.
        this.closed = true;
        if (throwable2 != null) {
            Charset charset = SinkCharsets.DEFAULT;
            // sneakyThrow lets a checked exception such as IOException leave close without being
            // wrapped.
            throw RealBufferedSink.<RuntimeException>sneakyThrow(throwable2);
        }

    }

    @Override
    public Buffer buffer() {
        return this.buffer;
    }

    @Override
    public BufferedByteSink write(byte[] arr) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }

        if (arr == null) {
            throw new IllegalArgumentException("source == null");
        }
        this.buffer.write(arr, 0, arr.length);
        return this.emitCompleteSegments();
    }

    @Override
    public void flush() {
        // Unlike close, calling flush after close throws instead of doing nothing.
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        Buffer buffer = this.buffer;
        long size = buffer.w;
        ByteSink output = this.sink;
        if (size > 0L) {
            output.write(buffer, size);
        }

        // The sink is flushed even when nothing was buffered.
        output.flush();
    }

    @Override
    public SinkTimeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public BufferedByteSink write(byte[] arr, int v, int v1) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }

        this.buffer.write(arr, v, v1);
        return this.emitCompleteSegments();
    }

    @Override
    public BufferedByteSink write(ByteString byteString) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }

        this.buffer.write(byteString);
        return this.emitCompleteSegments();
    }

    @Override
    public boolean isOpen() {
        return this.closed ^ true;
    }

    @Override
    public void write(Buffer source, long v) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }

        this.buffer.write(source, v);
        // Unlike most write methods this returns nothing, but it still emits.
        this.emitCompleteSegments();
    }

    @Override
    public BufferedByteSink writeLong(long v) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }

        this.buffer.O(v);
        return this.emitCompleteSegments();
    }

    @Override
    public String toString() {
        return "buffer(" + this.sink + ")";
    }

    @Override
    public int write(ByteBuffer byteBuffer) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }

        // Returns the count reported by buffer.write, captured before emitting.
        int n = this.buffer.write(byteBuffer);
        this.emitCompleteSegments();
        return n;
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
