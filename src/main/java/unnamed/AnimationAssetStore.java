/*
 * Holds what an animation drawable needs to load images and fonts: an AssetManager, an asset lock,
 * separate image and font maps, and a font file suffix that starts as ".ttf".
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

public final class AnimationAssetStore {
    public final AssetManager assets;
    public final AssetLock assetLock = new AssetLock(0);
    public final HashMap images = new HashMap<>();
    public final HashMap fonts = new HashMap<>();
    public String fontExtension = ".ttf";

    /**
     * assets is taken from the callback's View context; when the callback is not a View, a warning
     * is logged and assets stays null for the store's lifetime.
     */
    public AnimationAssetStore(Drawable.Callback callback) {
        if (!(callback instanceof View)) {
            Logger3.warning("LottieDrawable must be inside of a view for images to work.");
            assets = null;
            return;
        }
        Context context = ((View) callback).getContext();
        assets = context.getAssets();
    }
}
