/*
 * Stateless predicate that accepts exactly the values 0 through 3, with one shared instance.
 */
package unnamed;

public final class ValidValueCheck implements Predicate {
    public static final ValidValueCheck instance = new ValidValueCheck();

    @Override
    public final boolean isValid(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3;
    }
}
