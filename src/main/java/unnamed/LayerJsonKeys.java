/*
 * Holds Lottie JsonReader options for layer keys. selectName returns a key's position in this
 * list, so nm is 0 and hd is 4.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class LayerJsonKeys {
    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o", "tr", "hd");
}
