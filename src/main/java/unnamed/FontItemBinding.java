package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravorio.maker.instagram.post.textart.AutoResizeTextView;

/**
 * Binding for a row of the editor's "my fonts" list (layout adapter_item_text_font_user): the
 * font name previewed in its own typeface, the variants icon and the selection underline.
 * UserFontAdapter looks the views up itself and passes variant 2.
 */
public final class FontItemBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView imageViewFont;
    public final AutoResizeTextView textViewFont;
    public final View viewLineSelection;
    public final int variant;

    public FontItemBinding(ConstraintLayout rootView, AppCompatImageView imageViewFont, AutoResizeTextView textViewFont, View viewLineSelection, int variant) {
        this.rootView = rootView;
        this.imageViewFont = imageViewFont;
        this.textViewFont = textViewFont;
        this.viewLineSelection = viewLineSelection;
        this.variant = variant;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
