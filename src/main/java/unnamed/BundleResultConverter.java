package unnamed;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts a {@link Bundle} into a {@link JSONObject} and hands it to the loader.
 */
public final class BundleResultConverter implements AsyncTransform {
    public final JsonRequestLoader delegate;

    public BundleResultConverter(JsonRequestLoader loader) {
        this.delegate = loader;
    }

    @Override
    public final AdFuture apply(Object obj) throws JSONException {
        // The input must be a Bundle, or a ClassCastException is thrown. A JSONException passes on
        // to the caller.
        Bundle bundle = (Bundle) obj;
        JSONObject json = ServiceRegistry.instance.utils.bundleToJson(bundle);
        return this.delegate.load(json);
    }
}
