/*
 * Static wrappers over platform window-insets APIs: one builds a WindowInsetsAnimation, the other
 * clears a controller's light-status-bar appearance.
 */
package unnamed;

import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public final class WindowInsetsHelper {

  public static WindowInsetsAnimation createInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
    return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
  }

  public static void clearLightSystemBars(WindowInsetsController controller) {
    // Mask 8 is APPEARANCE_LIGHT_STATUS_BARS, and value 0 clears only that bit, leaving other
    // appearance bits as they were.
    controller.setSystemBarsAppearance(0, 8);
  }
}
