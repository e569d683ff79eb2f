package unnamed;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.dravorio.maker.instagram.post.textart.AutoResizeTextView;

/**
 * Binding for one row of the user fonts list (layout adapter_item_font): the card, the font's name
 * drawn in the font itself, and its delete icon. FontListAdapter.FontViewHolder looks the views up.
 */
public final class AdapterItemFontBinding {
    public final CardView rootView;
    public final AppCompatImageView imageViewDeleteFont;
    public final AutoResizeTextView textViewFontName;

    public AdapterItemFontBinding(CardView rootView, AppCompatImageView imageViewDeleteFont, AutoResizeTextView textViewFontName) {
        this.rootView = rootView;
        this.imageViewDeleteFont = imageViewDeleteFont;
        this.textViewFontName = textViewFontName;
    }

    public CardView getRoot() {
        return rootView;
    }
}
