/*
 * Long-click handler that forwards to the tab layout's selected listener only when the last
 * recorded touch point falls inside the target bounds.
 */
package unnamed;

import android.view.View;

public final class TargetLongClickListener implements View.OnLongClickListener {

    public final TabLayout2 owner;

    public TargetLongClickListener(final TabLayout2 owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View view) {
        final TabLayout2 self;
        final boolean handled;

        self = owner;
        NullChecks.checkParameter("this$0", self);

        // Touch coordinates are truncated to int for the bounds test. Returning false, when there
        // is no listener or the touch is outside, leaves the long click unhandled.
        if (self.tabSelectedListener != null && self.getMTargetBounds().contains((int) self.lastTouchX, (int) self.lastTouchY)) {
            final TabLayout2.OnTabSelectedListener listener = self.tabSelectedListener;
            NullChecks.checkNotNull(listener);

            listener.onTargetLongClick(self);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
