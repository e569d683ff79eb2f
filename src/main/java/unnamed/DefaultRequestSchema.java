/*
 * Both constructors give BaseTask the value returned by d6.y(); the int argument is ignored.
 */
package unnamed;

public final class DefaultRequestSchema extends BaseTask {
    public DefaultRequestSchema() {
        super(com.google.android.gms.internal.ads.d6.y());
    }

    public DefaultRequestSchema(int ignored) {
        super(com.google.android.gms.internal.ads.d6.y());
    }
}
