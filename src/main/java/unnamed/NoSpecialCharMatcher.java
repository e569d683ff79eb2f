/*
 * Shared character matcher whose matchesChar is false for every character.
 */
package unnamed;

public final class NoSpecialCharMatcher extends BaseCharMatcher {
    public static final NoSpecialCharMatcher INSTANCE = new NoSpecialCharMatcher();

    @Override
    public final boolean matchesChar(char ignore) {
        return false;
    }
}
