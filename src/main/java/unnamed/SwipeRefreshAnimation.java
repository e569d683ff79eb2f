/*
 * Animation that fades the alpha set on the layout's T field linearly from fromAlpha to toAlpha.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {
    public final int fromAlpha;
    public final SwipeRefreshLayout refreshLayout;
    public final int toAlpha;

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        // Alpha at fraction f, e.g. from 76 to 255 at f = 0.5 gives 76 + 179 × 0.5 = 165.5, cut to
        // 165.
        this.refreshLayout.T.setAlpha((int) (this.fromAlpha + (((float) (this.toAlpha - this.fromAlpha)) * f)));
    }

    public SwipeRefreshAnimation(SwipeRefreshLayout swipeRefreshLayout, int i, int i2) {
        this.refreshLayout = swipeRefreshLayout;
        this.fromAlpha = i;
        this.toAlpha = i2;
    }
}
