/*
 * Both constructors pass BaseTask the result of i4.A(), and the int argument is ignored.
 */
package unnamed;

public final class SizedMessageBuilder extends BaseTask implements TaskMarker {

    public SizedMessageBuilder() {
        super(com.google.android.gms.internal.ads.i4.A());
    }

    public SizedMessageBuilder(int unused) {
        super(com.google.android.gms.internal.ads.i4.A());
    }
}
