/*
 * BaseTask subclass that passes the value returned by i6.y() to BaseTask from either constructor.
 */
package unnamed;

public final class FallbackAdapter extends BaseTask {
    public FallbackAdapter() {
        super(com.google.android.gms.internal.ads.i6.y());
    }

    public FallbackAdapter(int i) {
        super(com.google.android.gms.internal.ads.i6.y());
    }
}
