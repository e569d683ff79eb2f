/*
 * Lists the five JSON names in the order "nm", "p", "s", "r", "hd"; Lottie's selectName returns
 * the matched name's index in this order.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class ShapeJsonNames {
    public static final JsonReader.Options propertyNames = JsonReader.Options.of("nm", "p", "s", "r", "hd");
}
