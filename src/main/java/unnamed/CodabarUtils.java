/*
 * Holds the 20 Codabar characters and a 20-entry int table, plus a linear search helper for
 * character arrays.
 */
package unnamed;

public final class CodabarUtils extends OneDimensionalWriter {
    public static final char[] CODABAR_CHARS = "0123456789-$:/.+ABCD".toCharArray();
    public static final int[] PATTERNS = {3, 6, 9, 96, 18, 66, 33, 36, 48, 72, 12, 24, 69, 81, 84, 21, 26, 41, 11, 14};

    /**
     * Returns true at the first match; an empty array gives false.
     */
    public static boolean contains(char[] array, char key) {
        int length = array.length;
        for (int i = 0; i < length; i++) {
            if (array[i] == key) {
                return true;
            }
        }
        return false;
    }
}
