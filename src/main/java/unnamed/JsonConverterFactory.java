/*
 * One class in three roles: fromJson wraps a JSONObject in a ParsedConfig, get returns an int read
 * through a measurement-library call, and accept runs a PendingAction.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public final class JsonConverterFactory implements Resettable, Disposable, JsonFactory {
    /**
     * Three distinct instances of the same class, told apart only by identity.
     */
    public static final JsonConverterFactory jsonReader = new JsonConverterFactory();
    public static final JsonConverterFactory jsonWriter = new JsonConverterFactory();
    public static final JsonConverterFactory jsonConverter = new JsonConverterFactory();

    @Override
    public Object fromJson(JSONObject optJSONArray) {
        return new ParsedConfig(optJSONArray);
    }

    @Override
    public Object get() {
        List list = ConfigHolder2.entries;
        return (int) com.google.android.gms.internal.measurement.p0.w.zza().d0();
    }

    /**
     * The argument must be a PendingAction, or the cast throws ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        ((PendingAction) obj).run();
    }
}
