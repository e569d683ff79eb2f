/*
 * Logs the received object, cast to Exception, as an asset-loading error, then returns n1.m(null).
 */
package unnamed;

public final class AssetLoadErrorHandler implements RequestHandler2 {
    @Override
    public final FutureHolder apply(Object obj) {
        AdsLogger.logError("Error during loading assets.", (Exception) obj);
        return com.google.android.gms.internal.ads.n1.m(null);
    }
}
