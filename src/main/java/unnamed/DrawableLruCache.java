/*
 * Drawable transition options whose create method installs a DrawableTransitionFactory built with
 * 300. Equality requires the same class and then defers to the base class, and hashCode stays
 * consistent with it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableLruCache extends TransitionOptionsBase<DrawableLruCache,Drawable> {

    public static DrawableLruCache create() {
        DrawableLruCache cache = new DrawableLruCache();
        cache.initCache();
        return cache;
    }

    public final void initCache() {
        transitionFactory = new DrawableTransitionFactory(300);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DrawableLruCache) {
            return super.equals(obj);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }
}
