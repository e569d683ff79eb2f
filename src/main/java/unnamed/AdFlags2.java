/*
 * Creates two AdFlag constants at class load, each from a key string and a boolean: true for the
 * ad key flag, false for instrumentation.
 */
package unnamed;

public final class AdFlags2 {
    public static final AdFlag AD_KEY_ENABLED;
    public static final AdFlag ADSHIELD_INSTRUMENTATION_ENABLED;

    static {
        AdFlag key = AdFlag.create("gads:ad_key_enabled", true);
        AD_KEY_ENABLED = key;
        ADSHIELD_INSTRUMENTATION_ENABLED = AdFlag.create("gads:adshield:enable_adshield_instrumentation",
                false);
    }
}
