package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * General purpose I/O utility methods.
 */
@Deprecated
public final class IoUtils {
    /**
     * Null is ignored and an IOException from close is swallowed. Other exceptions still
     * propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // do nothing
            }
        }
    }

    /**
     * Copies all bytes from {@code in} to {@code out} and returns how many were copied,
     * closing both streams afterwards if {@code closeStreams} is set.
     */
    @Deprecated
    public static long copyStream(InputStream in, OutputStream out,
                                  boolean closeStreams) throws IOException {
        long total = 0;
        // Copies in chunks of at most 1024 bytes. For example, 2500 bytes copy as 1024 + 1024 +
        // 452, and total is 2500.
        byte[] buf = new byte[1024];
        int c;

        try {
            while ((c = in.read(buf, 0, buf.length)) != -1) {
                total += c;
                out.write(buf, 0, c);
            }
        } finally {
            // Closing happens in finally, so both streams close even if read or write throws. With
            // closeStreams false, the caller keeps ownership and must close them.
            if (closeStreams) {
                closeQuietly(in);
                closeQuietly(out);
            }
        }

        return total;
    }
}
