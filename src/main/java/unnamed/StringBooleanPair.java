/*
 * Immutable pair of a string and a boolean flag, both set once by the constructor.
 */
package unnamed;

public final class StringBooleanPair {
    public final boolean flag;
    public final String value;

    public StringBooleanPair(String value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
