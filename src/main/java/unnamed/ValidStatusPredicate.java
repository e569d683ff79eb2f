/*
 * Accepts only the values 0 and 1 and rejects every other integer; one shared instance is
 * provided.
 */
package unnamed;

public final class ValidStatusPredicate implements ModeChecker {
    public static final ValidStatusPredicate INSTANCE = new ValidStatusPredicate();

    @Override
    public final boolean isValid(int i) {
        return i == 0 || i == 1;
    }
}
