package unnamed;

import android.view.View;

/**
 * The edit handle of a TextArtView: a click opens the text for editing, as a double tap on the
 * text does (EditListener.onTextDoubleTapped with the view's tag).
 */
public final class ImageEditClickListener implements View.OnClickListener {
    public final TextArtView textArtView;

    public ImageEditClickListener(TextArtView textArtView) {
        this.textArtView = textArtView;
    }

    @Override
    public final void onClick(View view) {
        TextArtView textArtView = this.textArtView;
        if (textArtView.editListener != null && textArtView.getTag() != null) {
            textArtView.editListener.onTextDoubleTapped(textArtView.getTag().toString());
        }
    }
}
