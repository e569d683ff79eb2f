/*
 * Holds one AdFlag, created once at class load with a default value of 2000 milliseconds.
 */
package unnamed;

public final class TrustlessTokenFlags {
    public static final AdFlag trustlessTokenTimeoutMillis;

    static {
        trustlessTokenTimeoutMillis = AdFlag.create("gads:timeout_for_trustless_token:millis", 2000L);
    }
}
