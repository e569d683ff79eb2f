/*
 * Adapter that reads JSON numbers as Long and writes numbers from their toString text. JSON null
 * maps to Java null in both directions.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

public final class NumberTypeAdapter extends ValueAdapter {

    @Override
    public final Object read(JsonReader2 jsonReader) {
        // The null token must be consumed with nextNull so the reader moves past it.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        Long value = jsonReader.nextLong();
        return value;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        Number number = (Number) obj;
        if (number == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.value(number.toString());
        }
    }
}
