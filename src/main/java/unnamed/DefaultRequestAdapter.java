/*
 * Both constructors pass the value of m6.y() to RequestBuilderBase and do nothing else.
 */
package unnamed;

public final class DefaultRequestAdapter extends RequestBuilderBase {
    public DefaultRequestAdapter() {
        super(com.google.android.gms.internal.ads.m6.y());
    }

    public DefaultRequestAdapter(int i2) {
        super(com.google.android.gms.internal.ads.m6.y());
    }
}
