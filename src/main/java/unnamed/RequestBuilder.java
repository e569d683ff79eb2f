/*
 * Turns an HttpRequestInfo into an ads SDK request object. It writes the content type and a user
 * agent, built from the agent source and the held request, into the info's header map. It then
 * copies every header into a Bundle and passes the url, method, body and enabled flag on, together
 * with two more fields of the held request.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zzbtj;
import com.google.android.gms.internal.ads.zzbub;

import java.util.Map;

public final class RequestBuilder implements Callback {
    public final AgentSource agentSource;
    public final zzbub request;

    public RequestBuilder(AgentSource agentSource, zzbub request) {
        this.agentSource = agentSource;
        this.request = request;
    }

    @Override
    public final Object buildRequest(Object v) {
        HttpRequestInfo requestInfo = (HttpRequestInfo) v;
        AgentSource source = this.agentSource;
        source.getClass();
        // This changes the caller's own header map: existing Content-Type and User-Agent values
        // are overwritten, and the new values also go into the Bundle.
        requestInfo.headers.put("Content-Type", requestInfo.contentType);
        String buildUserAgent = AdsSdkState.instance.settings.buildUserAgent(source.agent, this.request.w.h);
        Map<String, String> map = requestInfo.headers;
        map.put("User-Agent", buildUserAgent);
        String url = requestInfo.url;
        int method = requestInfo.method;
        Bundle bundle = new Bundle();
        // The Bundle is built fresh on each call, with one string entry per header.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return new zzbtj(url, method, bundle, requestInfo.body, requestInfo.enabled, this.request.y, this.request.C);
    }
}
