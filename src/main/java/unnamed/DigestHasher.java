/*
 * Hashes a space-separated string to at most 4 bytes. Each token goes through
 * TokenHasher.hashToken, the results are folded into a byte array whose layout depends on the
 * token count, and that array is digested under the lock.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class DigestHasher extends DigestHasherBase {
    public MessageDigest digest;

    @Override
    public final byte[] hash(String typeIdentifier) {
        byte[] bytes;
        String[] parts = typeIdentifier.split(" ");
        // One token: its 32-bit hash as 4 little-endian bytes.
        if (parts.length == 1) {
            int regCode = TokenHasher.hashToken(parts[0]);
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(regCode);
            bytes = buffer.array();
        } else if (parts.length < 5) {
            byte[] bytes2 = new byte[parts.length * 2];
            for (int j = 0; j < parts.length; j++) {
                int regCode2 = TokenHasher.hashToken(parts[j]);
                int xor = (char) regCode2 ^ (regCode2 >> 16);
                byte[] twoBytes = {(byte) xor, (byte) (xor >> 8)};
                bytes2[j * 2] = twoBytes[0];
                bytes2[(j * 2) + 1] = twoBytes[1];
            }
            byte[] bytes3 = bytes2;
            bytes = bytes3;
        } else {
            // Five or more tokens: one byte each, the XOR of the hash's four bytes.
            byte[] bytes4 = new byte[parts.length];
            for (int j2 = 0; j2 < parts.length; j2++) {
                int regCode3 = TokenHasher.hashToken(parts[j2]);
                bytes4[j2] = (byte) ((((regCode3 >> 8) & 255) ^ (regCode3 & 255)) ^ (((regCode3 >> 16) & 255) ^ (regCode3 >> 24)));
            }
            byte[] bytes5 = bytes4;
            bytes = bytes5;
        }
        // A new digest is requested on every call, under the lock; if there is none, the result is
        // an empty array.
        synchronized (this.lock) {
            this.digest = createDigest();
            if (this.digest == null) {
                return new byte[0];
            }
            this.digest.reset();
            this.digest.update(bytes);
            byte[] digest = this.digest.digest();
            // Keeps only the first 4 digest bytes, or fewer if the digest is shorter.
            int size = digest.length <= 4 ? digest.length : 4;
            byte[] retValue = new byte[size];
            System.arraycopy(digest, 0, retValue, 0, size);
            return retValue;
        }
    }
}
