/*
 * Returns a value chosen by the type code: code 0 reads the value field of a ValueSource held in
 * source, and any other code returns null.
 */
package unnamed;

public final class ConditionalValue implements JsonObjectSupplier {

    // Selects which of the merged implementations this instance performs
    public final int type;

    public final Object source;

    public ConditionalValue(int type, Object source) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0:
                // Throws ClassCastException when type is 0 but source is not a ValueSource.
                ValueSource valueSource = (ValueSource) source;
                return valueSource.value;
            default:
                return null;
        }
    }
}
