package unnamed;

/**
 * Something that can give a {@code CharSequence}.
 */
public interface CharSequenceProvider {
    /**
     * The result is a CharSequence; callers needing a String must call toString on it.
     */
    CharSequence getText();
}
