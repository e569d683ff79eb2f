/*
 * BaseTask subclass whose four constructors differ only in which static x() result is passed to
 * the superclass; none of them uses its argument.
 */
package unnamed;

public final class NativeAdapter extends BaseTask implements TaskMarker
{
    public NativeAdapter(Object obj) {
        super(com.google.android.gms.internal.ads.t4.x());
    }

    public NativeAdapter(int i) {
        super(com.google.android.gms.internal.ads.d4.x());
    }

    public NativeAdapter(StringUtils stringUtils) {
        super(com.google.android.gms.internal.ads.y5.x());
    }

    public NativeAdapter() {
        super(com.google.android.gms.internal.ads.h.x());
    }
}
