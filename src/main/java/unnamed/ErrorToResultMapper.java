/*
 * Passes the incoming error to the listener's onFailure, then returns the AdFuture from
 * n1.m(null). The argument must be a Throwable, or the cast fails.
 */
package unnamed;

public final class ErrorToResultMapper implements RequestHandler2 {
    public final UriListListener listener;

    public ErrorToResultMapper(UriListListener listener) {
        this.listener = listener;
    }

    @Override
    public final AdFuture apply(Object error) {
        this.listener.onFailure((Throwable) error);
        return com.google.android.gms.internal.ads.n1.m(null);
    }
}
