package unnamed;

import libcore.io.Memory;

/**
 * DEFAULT_VALUE is always 0. Initializing this class resolves libcore.io.Memory, so it fails where
 * that class is absent.
 */
public final class MemoryConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Only references libcore.io.Memory; the value is not used
        Class<Memory> memoryClass = Memory.class;
    }
}
