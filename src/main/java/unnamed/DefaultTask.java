/*
 * Both constructors hand BaseTask the same value, and the second ignores its int argument.
 */
package unnamed;

public final class DefaultTask extends BaseTask implements TaskMarker {
    public DefaultTask() {
        super(com.google.android.gms.internal.ads.h1.y());
    }

    public DefaultTask(int i) {
        super(com.google.android.gms.internal.ads.h1.y());
    }
}
