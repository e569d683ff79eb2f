/*
 * Overrides selectSecond to return its second argument unchanged, ignoring the first.
 */
package unnamed;

public final class SecondStringSelector extends StringSelector {
    @Override
    public final String selectSecond(String str, String str2) {
        return str2;
    }
}
