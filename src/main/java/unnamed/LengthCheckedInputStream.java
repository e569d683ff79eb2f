/*
 * Wraps a stream and counts the bytes read through it, so that reaching end of stream before an
 * expected length raises an IOException instead of giving a short result. Every read path reports
 * its result to countRead. countRead adds non-negative counts and checks the total only when the
 * stream ends. The reading methods are synchronized so that the running count matches the reads
 * made.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthCheckedInputStream extends FilterInputStream
{
    public final long expectedLength;
    public int bytesRead;

    public LengthCheckedInputStream(final InputStream inputStream, final long expectedLength) {
        super(inputStream);
        this.expectedLength = expectedLength;
    }

    /**
     * A negative count marks end of stream. For example, expecting 100 after reading 60 throws
     * "expected: 100, but read: 60", while having read 100 or more returns quietly.
     */
    public final void countRead(final int count) {
        try {
            if (count >= 0) {
                this.bytesRead += count;
            }
            else {
                if (this.expectedLength - this.bytesRead <= 0L) {
                    return;
                }
                throw new IOException("Failed to read all expected data, expected: " + this.expectedLength + ", but read: " + this.bytesRead);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final synchronized int available() {
        try {
            // Reports the larger of the bytes still expected and the wrapped stream's own figure.
            // Once the count passes the expected length, the first term is negative and the
            // wrapped value wins.
            return (int)Math.max(this.expectedLength - this.bytesRead, this.in.available());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final synchronized int read() {
        try {
            final int read = super.read();
            this.countRead((read >= 0) ? 1 : -1);
            return read;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int read(final byte[] array) {
        return this.read(array, 0, array.length);
    }

    @Override
    public final synchronized int read(final byte[] array, final int offset, final int length) {
        try {
            final int read = super.read(array, offset, length);
            this.countRead(read);
            return read;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
