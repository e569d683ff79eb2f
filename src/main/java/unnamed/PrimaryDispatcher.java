/*
 * Both constructors pass BaseTask the same base value, taken from o3.z(); the int argument is not
 * read.
 */
package unnamed;

public final class PrimaryDispatcher extends BaseTask implements TaskMarker {
    public PrimaryDispatcher() {
        super(com.google.android.gms.internal.ads.o3.z());
    }

    public PrimaryDispatcher(int i) {
        super(com.google.android.gms.internal.ads.o3.z());
    }
}
