/*
 * Hashes a string's UTF-8 bytes and keeps only the leading bitLength bits of the digest,
 * right-aligned in the rounded-up byte count. Digest creation and use happen under lock because
 * digest is a shared field rebuilt on each call.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public final class TruncatedHashFunction extends HashFunction {
    public final int byteLength;
    public MessageDigest digest;
    public final int bitLength;

    public TruncatedHashFunction(int n) {
        // Rounds bits up to whole bytes: for n = 12, 12 >> 3 = 1, and 12 & 7 = 4 > 0 adds one,
        // giving 2 bytes.
        int i = n >> 3;
        byteLength = (n & 7) > 0 ? i + 1 : i;
        bitLength = n;
    }

    @Override
    public byte[] hash(String string) {
        byte[] result = new byte[0];
        synchronized (lock) {
            digest = newDigest();
            if (digest == null) {
                // When no digest is available the result is an empty array, not null.
                return result;
            }
            digest.reset();
            digest.update(string.getBytes(Charset.forName("UTF-8")));
            byte array[] = digest.digest();
            int n = this.byteLength;
            int length = (array.length > n) ? n : array.length;
            boolean partialByte = (bitLength & 7) > 0;
            byte[] truncated = new byte[length];
            System.arraycopy(array, 0, truncated, 0, length);
            if (partialByte) {
                // Drop the bits beyond bitLength and repack the value into the bytes.
                long l = 0;
                for (int j = 0; j < length; j++) {
                    if (j > 0) {
                        l <<= 8;
                    }
                    l += truncated[j] & 255;
                }
                // Example with bitLength 12: the leading bytes 0xAB 0xCD pack to 0xABCD. Shifting
                // right by 8 - 4 = 4 gives 0x0ABC, which is written back big-endian as 0x0A 0xBC.
                l = l >>> (8 - (bitLength & 7));
                for (int k = byteLength - 1; k >= 0; k--) {
                    truncated[k] = (byte) (l & 255);
                    l = l >>> 8;
                }
            }
            return truncated;
        }
    }
}
