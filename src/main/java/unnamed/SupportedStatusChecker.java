/*
 * Shared stateless checker that accepts only 0, 1 and 2; every other int, including negatives, is
 * invalid.
 */
package unnamed;

public final class SupportedStatusChecker implements ModeChecker {
    public static final SupportedStatusChecker INSTANCE = new SupportedStatusChecker();

    @Override
    public final boolean isValid(int i) {
        return i == 0 || i == 1 || i == 2;
    }
}
