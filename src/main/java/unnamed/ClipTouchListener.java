package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the frame of a TextArtView (layout_clip) that no handle took: a press selects the text
 * (ViewChangeListener.onViewTapped with the view's tag) and shows its controls, and lifting the
 * finger reports the release (onViewReleased).
 */
public final class ClipTouchListener implements View.OnTouchListener {
    public final TextArtView textArtView;

    public ClipTouchListener(TextArtView textArtView) {
        this.textArtView = textArtView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        TextArtView textArtView = this.textArtView;
        if (textArtView.viewChangeListener == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (textArtView.getTag() != null) {
                    textArtView.viewChangeListener.onViewTapped(textArtView.getTag().toString());
                }
                textArtView.showControls();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                textArtView.viewChangeListener.onViewReleased();
                return true;
            default:
                return true;
        }
    }
}
