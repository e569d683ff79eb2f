package unnamed;

public final class ProtobufSchemaLoader {
    /**
     * Always 0; the loaded schema instance is discarded and a plain SchemaInstance is built
     * anyway.
     */
    public static final int initFlag;

    static {
        initFlag = 0;
        // Probes for the full protobuf runtime; any failure is ignored
        try {
            SchemaInstance schema = (SchemaInstance) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
        }
        new SchemaInstance();
    }
}
