/*
 * A single shared, stateless handler for httpTrack messages: it reads the URL from key "u", logs
 * and stops when that key is absent, and otherwise sends an HttpTracker built from the ad view's
 * context and ad config.
 */
package unnamed;

import java.util.Map;

public final class HttpTrackHandler implements MessageHandler {
    public static final HttpTrackHandler instance = new HttpTrackHandler();

    @Override
    public final void handle(Object obj, Map map) {
        AdWebView adWebView = (AdWebView) obj;

        ErrorLogger2 logger = Logging.logger;

        String str = (String) map.get("u");

        if (str == null) {
            ClientLog.logError("URL missing from httpTrack GMSG.");
            return;
        }

        new HttpTracker(adWebView.getContext(), ((AdWebViewBridge) adWebView).getAdConfig().config, str).send();
    }
}
