/*
 * Reads and stores protocol-buffer unknown fields. parseField decodes one field from a FieldReader
 * whose tag has already been read, and hands the value to the abstract put methods that a subclass
 * implements for its own unknown-field container. Groups are handled by recursion: a nested
 * container is made with newUnknownFields, filled, and stored with putGroupField. The other
 * abstract methods cover merging, sizing, writing and freezing those containers.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgqv;
import com.google.android.gms.internal.ads.zzgsp;

public abstract class WireFieldParser {

    public abstract void clearCache();

    public abstract void putBytesField(Object message, int fieldNumber, zzgqv value);

    public abstract Object mergeObjects(Object destination, Object source);

    public abstract Object finishBuilder(Object builder);

    public abstract int getSerializedSize(Object message);

    public abstract int getUnknownFieldsSerializedSize(Object message);

    public abstract UnknownFields getUnknownFields(Object message);

    public abstract UnknownFields getUnknownFieldsFrom(Object message);

    public abstract UnknownFields newUnknownFields();

    public abstract void makeImmutable(Object message);

    public abstract void mergeFields(Object message, Object other);

    public abstract void putFixed64Field(int fieldNumber, long value, Object message);

    public abstract void putGroupField(Object message, int fieldNumber, Object unknownBuilder);

    public abstract void putFixed32Field(int fieldNumber, int value, Object message);

    public abstract void putVarint64Field(int fieldNumber, long value, Object message);

    public abstract void setUnknownFields(Object message, Object unknownFields);

    public abstract void writeTo(Object message, FieldWriter writer);

    public final boolean parseField(Object unknownFields, FieldReader inputStream) {
        try {
            // The tag packs the field number above the low three wire-type bits. For example, tag
            // 26 gives field 3 with wire type 2, a length-delimited value.
            int tag = inputStream.tag;
            int fieldNumber = tag >>> 3;
            switch (tag & 7) {
                case 0:
                    inputStream.requireWireType(0);
                    // Wire type 0 is a varint, read as a 64-bit value; types 1 and 5 read eight
                    // and four fixed bytes.
                    putVarint64Field(fieldNumber, inputStream.input.readInt64(), unknownFields);
                    return true;
                case 1:
                    inputStream.requireWireType(1);
                    putFixed64Field(fieldNumber, inputStream.input.readFixed64(), unknownFields);
                    return true;
                case 2:
                    putBytesField(unknownFields, fieldNumber, inputStream.readBytes());
                    return true;
                case 3:
                    // For a start-group tag, nested fields are read into a fresh container.
                    // Reading stops when the reader reports no further field (Integer.MAX_VALUE)
                    // or when a nested parseField returns false at an end-group tag.
                    UnknownFields unknownFieldsBuilder = newUnknownFields();
                    int endGroupTag = ((fieldNumber << 3) | 4);
                    while (inputStream.nextFieldNumber() != Integer.MAX_VALUE && parseField(unknownFieldsBuilder, inputStream)) ;
                    // The stopping tag must be this group's own end tag: for field 5 that is 5 <<
                    // 3 | 4 = 44. A different or missing end tag throws zzgsp.zzb().
                    if (endGroupTag!= inputStream.tag) {
                        throw zzgsp.zzb();
                    }
                    finishBuilder(unknownFieldsBuilder);

                    // the builder itself is stored; the result of finishBuilder is not used
                    putGroupField(unknownFields, fieldNumber, unknownFieldsBuilder);
                    return true;
                case 4:
                    // An end-group tag stores nothing and returns false, which ends the enclosing
                    // group's loop.
                    return false;
                case 5:
                    inputStream.requireWireType(5);
                    putFixed32Field(fieldNumber, inputStream.input.readFixed32(), unknownFields);
                    return true;
                default:
                    // Wire types 6 and 7 have no meaning and throw zzgsp.zza().
                    throw zzgsp.zza();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
