/*
 * Boolean flag that passes the given value and the key gads:consent:gmscore:dsid:enabled to
 * AdFlag.
 */
package unnamed;

public final class DsidEnabledFlag extends AdFlag {
    public DsidEnabledFlag(Boolean enabled) {
        super(1, enabled, "gads:consent:gmscore:dsid:enabled");
    }
}
