/*
 * BaseTask subtype whose two constructors pass different default instances to the superclass; the
 * int argument is ignored.
 */
package unnamed;

public final class DefaultMessageBuilder extends BaseTask implements TaskMarker {
    public DefaultMessageBuilder(int i) {
        super(com.google.android.gms.internal.ads.f0.x());
    }

    public DefaultMessageBuilder() {
        super(com.google.android.gms.internal.ads.f.x());
    }
}
