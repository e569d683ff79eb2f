/*
 * Attribute arrays for two styleable views, each paired with index constants giving an attribute's
 * position in its array. For example, SignInButton_colorScheme 1 selects R.attr.colorScheme.
 */
package unnamed;

public final class StyleableAttrs {

    public static int[] LoadingImageView = {
            R.attr.circleCrop,
            R.attr.imageAspectRatio,
            R.attr.imageAspectRatioAdjust
    };

    /**
     * Each index must match the array order; reordering an array without updating its constants
     * reads the wrong attribute.
     */
    public static int LoadingImageView_circleCrop = 0;
    public static int LoadingImageView_imageAspectRatio = 1;
    public static int LoadingImageView_imageAspectRatioAdjust = 2;

    public static int[] SignInButton = {
            R.attr.buttonSize,
            R.attr.colorScheme,
            R.attr.scopeUris
    };
    public static int SignInButton_buttonSize = 0;
    public static int SignInButton_colorScheme = 1;
    public static int SignInButton_scopeUris = 2;
}
