/*
 * Three named constants whose toString returns the given name; equals is inherited from Object, so
 * two instances are equal only when they are the same object.
 */
package unnamed;

public final class OutputPrefixType {
    public static final OutputPrefixType CRUNCHY = new OutputPrefixType("CRUNCHY");
    public static final OutputPrefixType NO_PREFIX = new OutputPrefixType("NO_PREFIX");
    public static final OutputPrefixType TINK = new OutputPrefixType("TINK");

    public final String name;

    public OutputPrefixType(String str) {
        this.name = str;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
