/*
 * Moves a view vertically while window insets animate. On each progress callback it looks through
 * the running animations and takes the first whose type mask has bit 8 set. It then sets the
 * target view's Y translation from that animation's interpolated fraction and maxTranslation. The
 * insets are returned unchanged.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;
import java.util.List;

public final class BottomInsetsListener extends InsetsAnimationHost.InsetsAnimationListener {
    public final int[] locationBuffer = new int[2];
    public int maxTranslation;
    public final View targetView;
    public int startTranslation;

    public BottomInsetsListener(View view) {
        this.targetView = view;
    }

    @Override
    public final WindowInsetsWrapper onProgress(WindowInsetsWrapper inset, List<InsetsAnimationHost> runningAnimList) {
        Iterator<InsetsAnimationHost> it = runningAnimList.iterator();
        while (true) {
            if (!it.hasNext()) {
                return inset;
            }
            InsetsAnimationHost insetsAnim = it.next();
            // Animations without bit 8 are skipped. If none match, the view keeps its current
            // translation.
            if ((insetsAnim.impl.getTypeMask() & 8) != 0) {
                this.targetView.setTranslationY(InsetsUtils.lerp(insetsAnim.impl.getInterpolatedFraction(), this.maxTranslation, 0));
                return inset;
            }
        }
    }
}
