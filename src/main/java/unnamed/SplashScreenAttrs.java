/*
 * Copies six splash screen attribute ids from R.attr into public static fields that are not final,
 * assigned when the class first initializes, so callers can refer to them through this class.
 */
package unnamed;

public final class SplashScreenAttrs {
    public static int windowSplashScreenAnimatedIcon = R.attr.windowSplashScreenAnimatedIcon;
    public static int windowSplashScreenAnimationDuration = R.attr.windowSplashScreenAnimationDuration;
    public static int windowSplashScreenBackground = R.attr.windowSplashScreenBackground;
    public static int windowSplashScreenIconBackgroundColor = R.attr.windowSplashScreenIconBackgroundColor;
    public static int postSplashScreenTheme = R.attr.postSplashScreenTheme;
    public static int splashScreenIconSize = R.attr.splashScreenIconSize;
}
