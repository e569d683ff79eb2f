/*
 * Declares a pool contract for handing out and taking back bitmaps by size and config, plus
 * clearing and trimming memory.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool {
    void clearMemory();

    Bitmap getBitmap(int i, int i2, Bitmap.Config config);

    Bitmap getDirtyBitmap(int i, int i2, Bitmap.Config config);

    void putBitmap(Bitmap bitmap);

    void trimMemory(int i);
}
