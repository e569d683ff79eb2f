package unnamed;

/**
 * Holds a fixed string value
 */
public final class NameHolder implements StringSupplier {
    public final String value;

    /**
     * @param value - name value
     */
    public NameHolder(final String value) {
        this.value = value;
    }

    /**
     * @return - the stored value
     */
    @Override
    public String getKey() {
        // Returns the constructor value unchanged, null included; it is never recomputed.
        return value;
    }

}
