/*
 * Value object for AES-GCM settings that holds a key size in bytes and a variant. Equality,
 * hashing and the text form use only those two fields, while the IV and tag lengths are fixed at
 * 12 and 16 bytes.
 */
package unnamed;

import java.util.Arrays;

public final class AesGcmParameters extends hg6 {
    public final int keySizeBytes;
    public final fh6 variant;

    public AesGcmParameters(int keySizeBytes, fh6 variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof AesGcmParameters)) {
            return false;
        }
        AesGcmParameters aesGcmParameters = (AesGcmParameters) obj;
        // The variant is compared by reference, so two instances are equal only when the key sizes
        // match and both hold the same fh6 object.
        return aesGcmParameters.keySizeBytes == this.keySizeBytes && aesGcmParameters.variant == this.variant;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The constants 12 and 16 stand for the fixed IV and tag lengths, so the hash varies only
        // with key size and variant, in line with equals.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.keySizeBytes), 12, 16, this.variant});
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AesGcm Parameters (variant: " + this.variant + ", 12-byte IV, 16-byte tag, and " + this.keySizeBytes + "-byte key)";
    }
}
