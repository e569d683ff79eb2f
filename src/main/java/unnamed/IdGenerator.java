/*
 * Makes a 22-character random id from a random UUID. Its 16 bytes go into a 17-byte buffer, and
 * the original first byte is copied to the last slot. The first byte's top four bits are then
 * forced to 0111, and the bytes are Base64-encoded with flags 11. Cutting the result to 22
 * characters keeps 132 of the 136 encoded bits.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class IdGenerator {
    public static final byte VERSION_MASK = Byte.parseByte("01110000", 2);
    public static final byte RANDOM_MASK = Byte.parseByte("00001111", 2);

    public static String randomId() {
        UUID uuid = UUID.randomUUID();

        ByteBuffer bb = ByteBuffer.wrap(new byte[17]);

        bb.putLong(uuid.getMostSignificantBits());
        bb.putLong(uuid.getLeastSignificantBits());

        byte[] bytes = bb.array();
        byte fakeZero = bytes[0];
        bytes[16] = fakeZero;
        bytes[0] =(byte) ((bytes[0] & RANDOM_MASK ) | VERSION_MASK);

        return new String(Base64.encode(bytes, 11), Charset.defaultCharset()).substring(0, 22);
    }
}
