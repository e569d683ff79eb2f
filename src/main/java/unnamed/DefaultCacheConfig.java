/*
 * BaseTask subclass whose two constructors both hand the superclass the value of z5.y().
 */
package unnamed;

public final class DefaultCacheConfig extends BaseTask {
    public DefaultCacheConfig() {
        super(com.google.android.gms.internal.ads.z5.y());
    }

    public DefaultCacheConfig(int i) {
        super(com.google.android.gms.internal.ads.z5.y());
    }
}
