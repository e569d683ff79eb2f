/*
 * Closeable source contract with a timeout accessor and a read that returns a long.
 */
package unnamed;

import java.io.Closeable;

public interface OkioSource extends Closeable
{
    SourceTimeout timeout();
    long read(okio.a sink,long l);
}
