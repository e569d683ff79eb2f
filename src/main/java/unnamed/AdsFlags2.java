/*
 * Holds one ad flag, verbose logging, whose default is false.
 */
package unnamed;

public final class AdsFlags2 {
    public final static AdFlag verboseLoggingFlag =
        AdFlag.create("gads:log:verbose_enabled", false);
}
