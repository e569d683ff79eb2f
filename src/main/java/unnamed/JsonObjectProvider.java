/*
 * Supplies the JSONObject held in a ValueHolder, reading the holder on every get call and passing
 * it through requireNonNullProvides.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonObjectProvider implements Provider2 {
    public final ValueHolder holder;

    public JsonObjectProvider(ValueHolder valueHolder) {
        this.holder = valueHolder;
    }

    @Override
    public final Object get() {
        JSONObject result = (JSONObject) this.holder.value;
        GeneralHelper.requireNonNullProvides(result);
        return result;
    }
}
