/*
 * Reads the keyframes of one animated property from a JSON reader: parseValues walks an object,
 * uses only its "k" entry and hands each keyframe to r01.b, then linkKeyframes joins neighbouring
 * keyframes before the list is returned.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.util.ArrayList;

public final class KeyframesParser {
    public static final JsonReader.Options VALUE_KEY = JsonReader.Options.of("k");

    public static ArrayList<p01> parseValues(JsonReader reader, ErrorLogger errorHandler, float scale, Composition mc, boolean cph) {
        ArrayList<p01> result = new ArrayList<>();
        // A string in place of the object is taken as an expression, which is logged and gives an
        // empty list instead of an error.
        if (reader.peek() == JsonReader.Token.STRING) {
            errorHandler.log("Lottie doesn't support expressions.");
            return result;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            if (reader.selectName(VALUE_KEY) != 0) {
                reader.skipValue();
            } else if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                reader.beginArray();
                // An array that starts with a number is one static value, so it is parsed as a
                // single entry with the keyframe flag false; otherwise each array element is
                // parsed as a keyframe.
                if (reader.peek() == JsonReader.Token.NUMBER) {
                    result.add(r01.b(reader, errorHandler, scale, mc, false, cph));
                } else {
                    while (reader.hasNext()) {
                        result.add(r01.b(reader, errorHandler, scale, mc, true, cph));
                    }
                }
                reader.endArray();
            } else {
                // A "k" value that is not an array is likewise read as a single non-keyframe
                // entry.
                result.add(r01.b(reader, errorHandler, scale, mc, false, cph));
            }
        }
        reader.endObject();
        linkKeyframes(result);
        return result;
    }

    // Copies each keyframe's end frame (and a missing end value) from the next one,
    // then drops an incomplete last keyframe when more than one is present.
    public static void linkKeyframes(ArrayList<p01> keyframes) {
        int size = keyframes.size();
        if (size == 0) {
            return;
        }
        int i = 0;
        int last;
        while (true) {
            last = size - 1;
            // With three keyframes, i takes the values 0 and 1, so the first two each take the
            // next one's g as their h, and the last one is not linked.
            if (i >= last) {
                break;
            }
            p01 keyframe = keyframes.get(i);
            i++;
            p01 next = keyframes.get(i);
            keyframe.h = next.g;
            if (keyframe.c == null) {
                Object startValue = next.b;
                if (startValue != null) {
                    keyframe.c = startValue;
                    if (keyframe instanceof ComputedKeyframe) {
                        ((ComputedKeyframe) keyframe).recompute();
                    }
                }
            }
        }
        p01 lastKeyframe = keyframes.get(last);
        // A lone keyframe is kept even if it is incomplete, so this check never empties the list.
        if ((lastKeyframe.b == null || lastKeyframe.c == null) && keyframes.size() > 1) {
            keyframes.remove(lastKeyframe);
        }
    }
}
