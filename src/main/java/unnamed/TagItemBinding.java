package unnamed;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

/**
 * Binding of layout adapter_item_tag, one tag of the search screen's tag list (TagAdapter builds it
 * in its view holder): the card, which is also the root, and the tag's name.
 */
public final class TagItemBinding {
    public final CardView rootView;
    public final CardView cardView;
    public final AppCompatTextView textViewTag;

    public TagItemBinding(CardView rootView, CardView cardView, AppCompatTextView textViewTag) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.textViewTag = textViewTag;
    }

    public CardView getRoot() {
        return rootView;
    }
}
