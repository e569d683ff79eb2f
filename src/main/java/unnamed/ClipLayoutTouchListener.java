package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the text area of a TextArtView (layout_clip1): a press selects the text and shows its
 * controls. The touch is not consumed, so the move handle and the frame still get the gesture.
 */
public final class ClipLayoutTouchListener implements View.OnTouchListener {
    public final TextArtView textArtView;

    public ClipLayoutTouchListener(TextArtView textArtView) {
        this.textArtView = textArtView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        TextArtView textArtView = this.textArtView;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (textArtView.viewChangeListener != null && textArtView.getTag() != null) {
                textArtView.viewChangeListener.onViewTapped(textArtView.getTag().toString());
            }
            textArtView.showControls();
        }
        return false;
    }
}
