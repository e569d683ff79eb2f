/*
 * Builds RequestParams from the current session storage and the request configuration:
 * createRequest takes the stored request, name and options from sessionProvider, then adds a value
 * read by SettingsReader from the config's b.h and the config's b.B field.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzw;

import java.util.concurrent.Executor;

public final class AdRequestBuilder2 {
    public final RequestConfig requestConfig;
    public final ComponentProvider3 sessionProvider;
    public RequestListener listener;
    public final Executor executor;

    public AdRequestBuilder2(RequestConfig requestConfig, ComponentProvider3 sessionProvider, Executor executor) {
        this.requestConfig = requestConfig;
        this.sessionProvider = sessionProvider;
        this.executor = executor;
    }

    @Deprecated
    public final RequestParams createRequest() {
        ResponseData storage = this.sessionProvider.getStorage();
        zzl request = storage.request;
        String name = storage.name;
        zzw options = storage.options;
        // The cast throws ClassCastException if requestConfig is any RequestConfig implementation
        // other than b36.
        b36 adRequest = (b36) this.requestConfig;
        return new RequestParams(request, name, new SettingsReader(adRequest.b.h).read().value, adRequest.b.B, options);
    }
}
