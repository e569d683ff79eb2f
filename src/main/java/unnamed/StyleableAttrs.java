package unnamed;

public final class StyleableAttrs {

    /**
     * Each index constant below must equal its attribute's position in the array; reordering an
     * array means updating its indices.
     */
    public static int[] LoadingImageView = {
            2130968810, // circleCrop
            2130969257, // imageAspectRatio
            2130969258 // imageAspectRatioAdjust
    };

    public static int LoadingImageView_circleCrop = 0;
    public static int LoadingImageView_imageAspectRatio = 1;
    public static int LoadingImageView_imageAspectRatioAdjust = 2;

    public static int[] SignInButton = {
            2130968750, // buttonSize
            2130968891, // colorScheme
            2130969750 // scopeUris
    };
    public static int SignInButton_buttonSize = 0;
    public static int SignInButton_colorScheme = 1;
    public static int SignInButton_scopeUris = 2;
}
