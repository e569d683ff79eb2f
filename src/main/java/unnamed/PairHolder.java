/*
 * Immutable pair of a request config, given as a DefaultRequestConfig, and an ad loader listener.
 */
package unnamed;

public final class PairHolder {
    public final RequestConfig first;
    public final AdLoaderListener second;

    public PairHolder(DefaultRequestConfig pair, AdLoaderListener adLoaderListener) {
        this.first = pair;
        this.second = adLoaderListener;
    }
}
