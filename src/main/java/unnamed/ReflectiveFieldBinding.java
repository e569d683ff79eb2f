/*
 * Binds one Java field to JSON through reflection. read stores the adapter's parsed value into the
 * field, write hands the field's current value to an adapter, and shouldWrite decides whether the
 * field is emitted at all. Reflection and adapter failures are rethrown unchanged.
 */
package unnamed;

import java.lang.reflect.Field;

public final class ReflectiveFieldBinding extends ReflectiveBindings.FieldBinding {
    public final Field field;
    public final boolean nullSafe;
    public final ValueAdapter typeAdapter;
    public final JsonEngine context;
    public final TypeDescriptor typeToken;
    public final boolean skipNull;

    public ReflectiveFieldBinding(String name, boolean serialize, boolean deserialize, Field field, boolean nullSafe, ValueAdapter typeAdapter, JsonEngine context, TypeDescriptor typeToken, boolean skipNull) {
        super(name, serialize, deserialize);

        this.field = field;
        this.nullSafe = nullSafe;
        this.typeAdapter = typeAdapter;
        this.context = context;
        this.typeToken = typeToken;
        this.skipNull = skipNull;
    }

    @Override
    public void read(JsonReader2 reader, Object target) {
        try {
            Object fieldValue = typeAdapter.read(reader);
            // A null result is written to the field unless skipNull is set. With skipNull, a JSON
            // null leaves the field's current value in place.
            if (fieldValue != null || !skipNull) {
                field.set(target, fieldValue);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void write(JsonWriter2 writer, Object source) {
        try {
            Object fieldValue = field.get(source);

            // When nullSafe is false, each write builds a new RuntimeTypeWrapper around the
            // adapter, using the engine and the field's declared type; otherwise the adapter is
            // used directly.
            ValueAdapter t = nullSafe ? typeAdapter : new RuntimeTypeWrapper<>(context, typeAdapter, typeToken.type);
            t.write(writer, fieldValue);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public boolean shouldWrite(Object value) {
        try {
            if (!serialized) return false;
            Object fieldValue = field.get(value);
            // The comparison is by reference. It returns true for every value except the owning
            // object itself, so a field that points back at its owner is left out.
            return fieldValue != value;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
