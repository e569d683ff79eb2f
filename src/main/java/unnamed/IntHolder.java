package unnamed;

public final class IntHolder {

    /**
     * Mutable int cell that starts at 0 unless an initial value is given.
     */
    public int value;

    public IntHolder() {}

    public IntHolder(final int value) {
        this.value = value;
    }
}
