/*
 * Piecewise-linear lookup table from float keys to int values. interpolate evaluates the table at
 * a new set of points and returns those points, paired with their results, as a new table.
 */
package unnamed;

import java.util.Arrays;

public final class CurveLookupTable {

    /**
     * Must be sorted ascending for the binary search and must have the same length as yValues.
     */
    public final float[] xValues;
    public final int[] yValues;

    public CurveLookupTable(float[] xValues, int[] yValues) {
        this.xValues = xValues;
        this.yValues = yValues;
    }

    /**
     * Looks up every input in the table, blending the values of the two neighbouring
     * entries and clamping to the first and last entry outside the table's range.
     */
    public final CurveLookupTable interpolate(float[] input) {
        int[] output = new int[input.length];
        for (int i = 0; i < input.length; i++) {
            float f = input[i];
            int index = Arrays.binarySearch(this.xValues, f);
            if (index >= 0) {
                output[i] = this.yValues[index];
            } else {
                // On a miss, binarySearch returns -(insertion point) - 1, so this recovers the
                // index of the first larger key.
                int insertion = -(index + 1);
                if (insertion == 0) {
                    output[i] = this.yValues[0];
                } else {
                    int[] ys = this.yValues;
                    if (insertion == ys.length) {
                        output[i] = ys[ys.length - 1];
                    } else {
                        float[] xs = this.xValues;
                        int lower = insertion - 1;
                        // Example: xs {0, 10}, ys {a, b} and f = 2.5 give insertion 1 and lower 0,
                        // so blend receives weight 0.25 with a and b.
                        output[i] = ColorUtils2.blend((f - xs[lower]) / (xs[insertion] - xs[lower]), ys[lower], ys[insertion]);
                    }
                }
            }
        }
        return new CurveLookupTable(input, output);
    }
}
