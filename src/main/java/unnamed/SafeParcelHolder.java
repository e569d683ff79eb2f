/*
 * Task type whose two constructors each pass the value of e4.y() to BaseTask.
 */
package unnamed;

public final class SafeParcelHolder extends BaseTask implements TaskMarker {
    public SafeParcelHolder() {
        super(com.google.android.gms.internal.ads.e4.y());
    }

    public SafeParcelHolder(int i) {
        super(com.google.android.gms.internal.ads.e4.y());
    }
}
