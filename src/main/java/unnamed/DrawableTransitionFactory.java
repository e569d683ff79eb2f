/*
 * Supplies image transitions: loads served from the memory cache get the no-op transition, all
 * others share one cross-fade of the configured duration.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public final class DrawableTransitionFactory implements TransitionProvider<Drawable> {

    public final int duration;

    public CrossFadeTransition transition;

    public DrawableTransitionFactory(int duration) {
        this.duration = duration;
    }

    @Override
    public final ImageTransition create(DataSource dataSource) {
        if (dataSource == DataSource.MEMORY_CACHE) {
            return NoOpTransition.INSTANCE;
        }
        // Created on the first non-cache request and reused by every later one.
        if (this.transition == null) {
            this.transition = new CrossFadeTransition(this.duration, false);
        }
        return this.transition;
    }
}
