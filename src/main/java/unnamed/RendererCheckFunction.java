/*
 * Stores the incoming AdRequestConfig in the shared RendererState, then scans every renderer name
 * of every item. The config is attached to the session only when at least one name exists and
 * every name contains "FirstPartyRenderer"; otherwise the result of n1.m(null) is returned.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class RendererCheckFunction implements RequestHandler2 {
    public final RendererState state;
    public final SessionInfo sessionInfo;

    public RendererCheckFunction(RendererState rendererState, SessionInfo sessionInfo) {
        state = rendererState;
        this.sessionInfo = sessionInfo;
    }

    @Override
    public final AdFuture apply(Object object) {
        AdRequestConfig clientConfig3 = (AdRequestConfig) object;
        state.config = clientConfig3;

        Iterator<?> detailsIterator = ((List<?>) clientConfig3.data.items).iterator();

        // the config is passed on only when every listed renderer is a FirstPartyRenderer
        boolean firstPartyRendered = false;
        outer:
        while (true) {
            if (detailsIterator.hasNext()) {
                Iterator<String> strings = ((AdResponseData) detailsIterator.next()).strings.iterator();
                while (true) {
                    if (!strings.hasNext()) {
                        continue outer;
                    }
                    // The first name without the marker jumps to the null result; for example,
                    // names ["FirstPartyRenderer", "Banner"] give null.
                    if (!strings.next().contains("FirstPartyRenderer")) {
                        break;
                    }
                    firstPartyRendered = true;
                }
            } else if (firstPartyRendered) {
                PendingFuture pendingFuture = com.google.android.gms.internal.ads.n1.m(clientConfig3);
                return this.sessionInfo.attach(pendingFuture);
            }
            return com.google.android.gms.internal.ads.n1.m(null);
        }
    }
}
