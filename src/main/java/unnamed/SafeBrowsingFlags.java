/*
 * Defines one boolean ad flag keyed "gads:safe_browsing:debug", off by default.
 */
package unnamed;

public final class SafeBrowsingFlags {
    public static final AdFlag SAFE_BROWSING_DEBUG = AdFlag.ofBoolean("gads:safe_browsing:debug", false);
}
