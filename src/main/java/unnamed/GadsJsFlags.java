/*
 * Defines gads JS flags as static constants, created once when the class loads, each pairing a key
 * string with a default value; the three persist flags default to true, the mf flag to false, and
 * the update interval is a long.
 */
package unnamed;

public final class GadsJsFlags {
    public static final AdFlag jsFlagMf;
    public static final AdFlag jsFlagUpdateInterval;
    public static final AdFlag persistArsFlag;
    public static final AdFlag persistAsFlag;
    public static final AdFlag persistScarFlag;

    static {
        jsFlagMf = AdFlag.ofBoolean("gads:js_flags:mf", false);
        jsFlagUpdateInterval = AdFlag.ofLong("gads:js_flags:update_interval", 43200000L);
        persistArsFlag = AdFlag.ofBoolean("gads:persist_js_flag:ars", true);
        persistAsFlag = AdFlag.ofBoolean("gads:persist_js_flag:as", true);
        persistScarFlag = AdFlag.ofBoolean("gads:persist_js_flag:scar", true);
    }
}
