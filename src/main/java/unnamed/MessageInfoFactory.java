/*
 * Supplies SchemaInfo for classes assignable to g0. infoFor rejects any other class with
 * IllegalArgumentException and wraps any failure of the lookup in a RuntimeException naming the
 * class. supports runs the same assignability test without throwing.
 */
package unnamed;

public final class MessageInfoFactory implements SchemaInfoProvider {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    @Override
    public final SchemaInfo infoFor(Class type) {
        if (!com.google.android.gms.internal.measurement.g0.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException("Unsupported message type: " + type.getName());
        }
        try {
            return (SchemaInfo) com.google.android.gms.internal.measurement.g0.k(type.asSubclass(com.google.android.gms.internal.measurement.g0.class)).s(3);
        } catch (Exception e) {
            throw new RuntimeException("Unable to get message info for " + type.getName(), e);
        }
    }

    @Override
    public final boolean supports(Class type) {
        return com.google.android.gms.internal.measurement.g0.class.isAssignableFrom(type);
    }
}
