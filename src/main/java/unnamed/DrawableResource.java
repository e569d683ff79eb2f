/*
 * Wraps a non-null Drawable as a resource. initialize gets its bitmap ready for drawing, and get
 * returns a fresh copy from its constant state when one exists.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class DrawableResource<T extends Drawable> implements Resource2, Initializable {

    public final T drawable;

    public DrawableResource(T drawable) {
        Analytics.checkNotNull(drawable);
        this.drawable = drawable;
    }

    @Override
    public void initialize() {
        Drawable drawable = this.drawable;
        // Only BitmapDrawable and WrappedDrawable expose a bitmap here, so any other drawable gets
        // no warm-up.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof WrappedDrawable) {
            ((WrappedDrawable) drawable).state.loader.bitmap.prepareToDraw();
        }
    }

    @Override
    public final Object get() {
        final Drawable.ConstantState constantState = drawable.getConstantState();
        // With no constant state the one shared drawable is returned, so every caller then shares
        // its mutable state.
        return constantState != null ? constantState.newDrawable() : drawable;
    }

}
