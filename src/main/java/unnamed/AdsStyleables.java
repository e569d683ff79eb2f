/*
 * Each index constant is the position of its attribute in AdsAttrs, for example adUnitId at index
 * 2.
 */
package unnamed;

public final class AdsStyleables {
    public static int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
    public static int AdsAttrs_adSize = 0;
    public static int AdsAttrs_adSizes = 1;
    public static int AdsAttrs_adUnitId = 2;
}
