/*
 * Both constructors pass BaseTask the same base value, taken from l4.z(); the int argument is not
 * read.
 */
package unnamed;

public final class SecondaryDispatcher extends BaseTask implements TaskMarker {
    public SecondaryDispatcher() {
        super(com.google.android.gms.internal.ads.l4.z());
    }

    public SecondaryDispatcher(int i) {
        super(com.google.android.gms.internal.ads.l4.z());
    }
}
