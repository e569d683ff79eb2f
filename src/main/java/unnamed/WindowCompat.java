/*
 * Static helpers that set an image decoder's memory size policy to the value 0 and a window's
 * display cutout mode directly on the given objects.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.view.WindowManager;

public final class WindowCompat {

    public static void noOp() {
    }

    public static void applyDefaultMemoryPolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(0);
    }

    public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }

}
