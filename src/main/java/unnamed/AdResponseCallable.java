/*
 * Builds an asynchronous ad-response pipeline once three input futures have resolved. It blocks on
 * the ad request, the request JSON and the signal result, then stores the request in the shared
 * request-context state. It then chains futures that prepare the HTTP request, send it through the
 * context's proxy, pre-process the body and apply a named normalize function. Each stage is tagged
 * with a zzfdp stage value, and the resulting future is returned without being waited on.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.n1;
import com.google.android.gms.internal.ads.zzbub;
import com.google.android.gms.internal.ads.zzfdp;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public final class AdResponseCallable implements Callable {
    public final SessionInfo sessionInfo;
    public final AdFuture adFuture;
    public final AdFuture jsonFuture;
    public final AdFuture signalFuture;

    public AdResponseCallable(SessionInfo sessionInfo, AdFuture adFuture, JsonFuture jsonFuture, ChainedFuture chainedFuture) {
        this.sessionInfo = sessionInfo;
        this.adFuture = adFuture;
        this.jsonFuture = jsonFuture;
        this.signalFuture = chainedFuture;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        SessionInfo sessionInfo = this.sessionInfo;
        sessionInfo.getClass();
        // The three get() calls block one after another, so call() must not run on a thread that
        // has to stay responsive. A failed input surfaces here as ExecutionException, and then no
        // pipeline is built.
        zzbub adRequest = (zzbub) this.adFuture.get();
        JSONObject jSONObject = (JSONObject) this.jsonFuture.get();
        SignalResult signalResult = (SignalResult) this.signalFuture.get();
        AdRequestContext adRequestContext = sessionInfo.requestContext;
        // The resolved request is stored in the context state before any of the chained stages
        // below is created.
        adRequestContext.state.store(adRequest);
        Context context = adRequestContext.context;
        ClockHandle clockHandle = ClockProvider.provide(context, 9);
        ResponseProcessor processor = new ResponseProcessor(adRequest.B, adRequestContext.config, clockHandle);
        // The first stage wraps the JSON and signals in a JsonRequestCallable and transforms them
        // with a processor built from the request's B field, the context config and the clock
        // handle.
        ChainedFuture chainedFuture = adRequestContext.futureFactory.builder(n1.m(new JsonRequestCallable(jSONObject, signalResult)), zzfdp.PREPARE_HTTP_REQUEST).transform(processor).build();
        RequestBuilder requestBuilder = new RequestBuilder(adRequestContext, adRequest);
        ChainedFuture chainedFuture2 = adRequestContext.futureFactory.builder(n1.o(chainedFuture, requestBuilder, adRequestContext.executor), zzfdp.PROXY).transformAsync(new ProxyCallable(adRequestContext.proxy)).build();
        adRequestContext.getClass();
        // Fetches the function registered as "google.afma.response.normalize" for this context's
        // version and flag keys; it runs as the last async step after pre-processing.
        RequestBuilder2 normalizer = AdsSdkState.instance.registry.getClient(context, adRequestContext.versionKey, adRequestContext.flagKey).getFunction("google.afma.response.normalize", RequestConverter.DEFAULT, ResponseTypes.DEFAULT);
        JsonFuture result = n1.p(adRequestContext.futureFactory.builder(chainedFuture2, zzfdp.PRE_PROCESS).transform(new PreProcessCallable(jSONObject, 2, signalResult)).transformAsync(normalizer).build(), new ResponseCallable(2, adRequestContext), adRequestContext.executor);
        // A mode-5 EventBridge is attached to the returned future on the same executor; callers
        // get the pending future, not a resolved response.
        n1.t(result, new EventBridge(5, adRequestContext), adRequestContext.executor);
        return result;
    }
}
