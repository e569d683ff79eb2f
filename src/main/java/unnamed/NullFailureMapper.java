/*
 * Maps any failure to the value of n1.m(null), ignoring the Throwable; a non-Throwable argument
 * throws ClassCastException.
 */
package unnamed;

public final class NullFailureMapper implements RequestHandler2 {
    public static final NullFailureMapper INSTANCE = new NullFailureMapper();

    /**
     * @param obj - ignored param
     * @return - func result
     */
    @Override
    public AdFuture apply(Object obj) {
        Throwable th = (Throwable) obj;
        return com.google.android.gms.internal.ads.n1.m(null);
    }
}
