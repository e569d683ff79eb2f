/*
 * BaseTask subclass whose two constructors both pass j6.z() to the superclass; the int argument is
 * ignored.
 */
package unnamed;

public final class DefaultRequestInfo extends BaseTask {
    public DefaultRequestInfo() {
        super(com.google.android.gms.internal.ads.j6.z());
    }

    public DefaultRequestInfo(int i) {
        super(com.google.android.gms.internal.ads.j6.z());
    }
}
