/*
 * Contract for a sized source whose byte ranges can be fed into a set of message digests.
 */
package unnamed;

import java.io.IOException;
import java.security.MessageDigest;

public interface ChecksumSource {
    void updateDigests(MessageDigest[] digests, long position, int length) throws IOException;

    long getSize();
}
