/*
 * Hands BaseTask an object from an x() factory. The no-arg constructor uses e, and the int
 * constructor picks z0 for 2 and e0 for any other value.
 */
package unnamed;

public final class DefaultWrapper extends BaseTask implements TaskMarker {
    public DefaultWrapper() {
        super(com.google.android.gms.internal.ads.e.x());
    }

    public DefaultWrapper(int i) {
        super(i != 2 ? com.google.android.gms.internal.ads.e0.x() : com.google.android.gms.internal.ads.z0.x());
    }
}
