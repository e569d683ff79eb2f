/*
 * Static forwarders that each make one builder call: a Font goes to a FontFamily.Builder, and
 * tappable-element Insets go to a WindowInsets.Builder.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.view.WindowInsets;

public final class BuilderHelper {
  public static void addFont(FontFamily.Builder builder, Font font) {
    builder.addFont(font);
  }

  public static void setTappableInsets(WindowInsets.Builder builder, Insets insets) {
    builder.setTappableElementInsets(insets);
  }
}
