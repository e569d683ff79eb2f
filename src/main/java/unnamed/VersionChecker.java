/*
 * Stateless Predicate, shared through INSTANCE, that accepts only the integers 0 to 3 inclusive.
 */
package unnamed;

public final class VersionChecker implements Predicate {
    public static final VersionChecker INSTANCE = new VersionChecker();
    @Override
    public final boolean isValid(int value) {
        return value == 0 || value == 1 || value == 2 || value == 3;
    }
}
