/*
 * Turns a JSON object into an ad-dictionary future by running the JS function AFMA_getAdDictionary
 * in an engine built from the stored request's context, version info and client params, on the
 * request's executor.
 */
package unnamed;

import org.json.JSONObject;

public final class AdDictionaryRequestAdapter implements RequestHandler2 {
    public final AdRequestParams request;

    public AdDictionaryRequestAdapter(AdRequestParams request) {
        this.request = request;
    }

    @Override
    public final AdFuture apply(Object input) {
        JSONObject json = (JSONObject) input;
        AdRequestParams params = this.request;
        // Throws NullPointerException at this point when the stored request is null, before any
        // engine is fetched.
        params.getClass();
        JsFunction dictionaryFunction = AdsServiceLocator.instance.engineProvider.getEngine(params.context, params.versionInfo, params.clientParams)
                .createFunction("AFMA_getAdDictionary", JsConverters.jsonConverter, DictionaryTypes.responseConverter);
        return com.google.android.gms.internal.ads.n1.p(ChainedFuture.from(com.google.android.gms.internal.ads.n1.m(json)),
                dictionaryFunction, params.executor);
    }
}
