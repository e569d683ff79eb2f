/*
 * Task type whose two constructors both hand BaseTask the result of the same ads library factory
 * call.
 */
package unnamed;

public final class LiteBuilder extends BaseTask implements TaskMarker {

    public LiteBuilder() {
        super(com.google.android.gms.internal.ads.u.y());
    }

    public LiteBuilder(int i) {
        super(com.google.android.gms.internal.ads.u.y());
    }
}
