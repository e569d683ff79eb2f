/*
 * Sets schemaState to 0 at class load and tries to construct a schema reflectively, ignoring any
 * exception from the lookup.
 */
package unnamed;

public final class ProtobufSchemaLoader2 {
  public static final int schemaState;

  static {
    schemaState = 0;

    try {
      InstanceSchema provider = (InstanceSchema)
          Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor().newInstance();

    } catch (Exception ignored) {
    }

    InstanceSchema newInstanceSchema = new InstanceSchema();
  }
}
