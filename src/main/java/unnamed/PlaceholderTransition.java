/*
 * Single shared CharPredicate whose matches throws a NullPointerException for every character, as
 * throw null does.
 */
package unnamed;

public final class PlaceholderTransition extends CharPredicate {
    public static final PlaceholderTransition INSTANCE = new PlaceholderTransition();

    @Override
    public final boolean matches(char c) {
        throw null;
    }
}
