/*
 * Deferred step in opening a floating action menu for one button. If the open was cancelled, it
 * does nothing. Otherwise it shows the button, unless that button is the menu's own main button.
 * If the button's tag holds a label that handles its own visibility, the label is made visible,
 * with an animation when one is requested and available.
 */
package unnamed;

import com.dravorio.maker.instagram.post.fab.FloatingActionButton;
import com.dravorio.maker.instagram.post.fab.FloatingActionMenu;
import com.dravorio.maker.instagram.post.fab.Label;

public final class FabLabelRunnable implements Runnable {
    public final boolean animate;
    public final FloatingActionButton button;
    public final FloatingActionMenu menu;

    public FabLabelRunnable(FloatingActionMenu floatingActionMenu, FloatingActionButton floatingActionButton, boolean z) {
        this.menu = floatingActionMenu;
        this.button = floatingActionButton;
        this.animate = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FloatingActionMenu floatingActionMenu = this.menu;
        // The cancel flag is read when the runnable fires, so a runnable queued before a cancel
        // has no effect.
        if (floatingActionMenu.openCancelled) {
            return;
        }
        FloatingActionButton floatingActionButton = floatingActionMenu.menuButton;
        boolean z = this.animate;
        FloatingActionButton floatingActionButton2 = this.button;
        // The menu's main button is skipped, so only child buttons get show().
        if (floatingActionButton2 != floatingActionButton) {
            floatingActionButton2.show(z);
        }
        Label label = (Label) floatingActionButton2.getTag(ViewIds.fab_label);
        if (label == null || !label.handleVisibilityChanges) {
            return;
        }
        if (z && label.showAnimation != null) {
            // A hide animation still in progress is cancelled before the show animation starts, so
            // the two don't run against each other.
            label.hideAnimation.cancel();
            label.startAnimation(label.showAnimation);
        }
        // 0 is View.VISIBLE. It is set whether or not an animation ran.
        label.setVisibility(0);
    }
}
