package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches that reach the TextArtView itself after its children: the end of a gesture is reported
 * to the ViewChangeListener (onViewReleased). The touch is not consumed.
 */
public final class RootTouchListener implements View.OnTouchListener {
    public final TextArtView textArtView;

    public RootTouchListener(TextArtView textArtView) {
        this.textArtView = textArtView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && this.textArtView.viewChangeListener != null) {
            this.textArtView.viewChangeListener.onViewReleased();
        }
        return false;
    }
}
