package unnamed;

/**
 * Accepts values from 0 to 4
 */
public final class ModeValidator implements Predicate {
    public static final ModeValidator INSTANCE = new ModeValidator();

    /**
     * @param integer - value instance
     * @return - whether the value is accepted
     */
    @Override
    public boolean test(int integer) {
        // Negative values and anything above 4 are rejected; same as 0 <= integer <= 4.
        return integer == 0 || integer == 1 || integer == 2 || integer == 3 || integer == 4;
    }
}
