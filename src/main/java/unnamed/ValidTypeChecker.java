/*
 * Stateless singleton check that accepts exactly the integers 0 through 4 and rejects every other
 * value.
 */
package unnamed;

public final class ValidTypeChecker implements ModeChecker {
    public static final ValidTypeChecker INSTANCE = new ValidTypeChecker();

    @Override
    public final boolean isValid(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3 || i == 4;
    }
}
