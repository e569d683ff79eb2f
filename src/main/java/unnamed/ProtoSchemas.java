/*
 * Holds the lite extension schema and, when a full schema class can be loaded by name and built,
 * an instance of that class.
 */
package unnamed;

public final class ProtoSchemas {

    public static final LiteExtensionSchema liteSchema = new LiteExtensionSchema();
    public static final ExtensionSchemaBase fullSchema;

    static {
        ExtensionSchemaBase schema = null;
        try {
            Class<?> cls = Class.forName("com.google.protobuf.ExtensionSchemaFull");
            schema = (ExtensionSchemaBase) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
        }
        // Stays null when the class is absent or cannot be constructed, because every exception
        // above is swallowed, so readers must allow for null.
        fullSchema = schema;
    }
}
