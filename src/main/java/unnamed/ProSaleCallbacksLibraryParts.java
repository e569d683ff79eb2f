// Library internal (a JsonReader value parser) that R8 merged into the app's ProSaleCallbacks.
// The app does not use it; it is kept here, out of the build (pom exclusion list).
package unnamed;

import android.util.JsonReader;

final class ProSaleCallbacksLibraryParts implements JsonValueReader.Parser {
    @Override
    public final Object readJson(JsonReader jsonReader) {
        return JsonValueReader.readValue(jsonReader);
    }
}
