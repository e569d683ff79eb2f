/*
 * Operations a schema object performs on message instances passed in as plain Object: equality and
 * hashing, validation, freezing, merging from another message, from a byte range or from a field
 * reader, sizing, and writing fields out.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema<T> {
    boolean equalsFields(Object message, Object other);

    int hashCodeOf(Object message);

    boolean isInitialized(Object message);

    void makeImmutable(Object message);

    void mergeFrom(Object message, Object other);

    void mergeFromBytes(Object message, byte[] bytes, int offset, int limit, DecoderRegisters registers);

    void mergeFromReader(Object message, FieldReader reader, ExtensionLookup extensions) throws IOException;

    com.google.android.gms.internal.ads.n5 newEmptyInstance();

    int serializedSize(Object message);

    void writeFields(Object message, FieldWriter writer);
}
