package unnamed;

public final class IntHolder {

    /**
     * Mutable int cell that starts at 0.
     */
    public int value;

    public IntHolder() {}

    public IntHolder(final int value) {}
}
