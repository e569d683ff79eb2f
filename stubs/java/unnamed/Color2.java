// Stand-in for the colour model of the colour picker library that the app carries relocated (its
// converter, unnamed/ColorConverter2.kt, stays out of the build): one ARGB colour, read from and
// written as "#RRGGBB".
package unnamed;

import android.graphics.Color;

public class Color2 {
    private int argb;

    public Color2(int argb) {
        this.argb = argb;
    }

    /** A string that is not a colour ("#RRGGBB", with or without "#") gives white. */
    public Color2(String hex) {
        this(parse(hex, Color.WHITE));
    }

    public int getArgb() {
        return argb;
    }

    public void setArgb(int argb) {
        this.argb = argb;
    }

    public String getHex() {
        return String.format("#%06X", argb & 0xFFFFFF);
    }

    public static int parse(String hex, int fallback) {
        if (hex == null) {
            return fallback;
        }
        String value = hex.trim();
        if (!value.startsWith("#")) {
            value = "#" + value;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
