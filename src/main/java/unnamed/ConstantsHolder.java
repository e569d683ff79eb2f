package unnamed;

public final class ConstantsHolder {
    /**
     * Always 0. The same static block also constructs the flag below.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // The instance is discarded; only its construction matters here.
        new DsidEnabledFlag(Boolean.TRUE);
    }
}
