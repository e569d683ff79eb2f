/*
 * Builds a BaseTask from the value of a static call and adds nothing else.
 */
package unnamed;

public final class DefaultProvider extends BaseTask {
    public DefaultProvider() {
        super(com.google.android.gms.internal.ads.a6.x());
    }
}
