/*
 * Returns the first font, at index 0, of a platform FontFamily.
 */
package unnamed;

import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;

public final class FontUtils {
    public static Font getDefaultFont(FontFamily font) {
        return font.getFont(0);
    }
}
