package unnamed;

/**
 * These are mutable statics rather than constants, so callers read them at run time instead of
 * inlining them.
 */
public final class SplashScreenAttrs {
    public static int windowSplashScreenAnimatedIcon = 2130970124;
    public static int windowSplashScreenAnimationDuration = 2130970125;
    public static int windowSplashScreenBackground = 2130970126;
    public static int windowSplashScreenIconBackgroundColor = 2130970127;
    public static int postSplashScreenTheme = 2130969702;
    public static int splashScreenIconSize = 2130969843;
}
