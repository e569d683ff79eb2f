/*
 * Immutable value holding an AES-GCM-SIV key size in bytes and a variant. Equality, hashing and
 * the text form are all derived from just those two fields.
 */
package unnamed;

import java.util.Arrays;

public final class AesGcmSivParameters extends AeadParams {
    public final int keySizeBytes;
    public final GcmSivVariant variant;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AesGcmSivParameters)) {
            return false;
        }
        AesGcmSivParameters aesGcmSivParameters = (AesGcmSivParameters) obj;
        // Both fields must match, and the variant is compared by identity with == rather than with
        // equals.
        if (aesGcmSivParameters.keySizeBytes == this.keySizeBytes && aesGcmSivParameters.variant == this.variant) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal parameters always hash alike.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.keySizeBytes), this.variant});
    }

    @Override
    public final String toString() {
        return "AesGcmSiv Parameters (variant: " + this.variant + ", " + this.keySizeBytes + "-byte key)";
    }

    public AesGcmSivParameters(int i, GcmSivVariant variant) {
        this.keySizeBytes = i;
        this.variant = variant;
    }
}
