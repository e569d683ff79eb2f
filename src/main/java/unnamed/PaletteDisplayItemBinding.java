/*
 * Holds the views of one palette chooser row: bind looks up each child by id in a fixed order and
 * builds the binding only once all four are found, with the row itself as root.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of layout adapter_item_color_palette_display, one palette of the palette chooser
 * (PaletteAdapter2): its name, its selected mark, its colours and the click area over the row.
 */
public final class PaletteDisplayItemBinding {
    public final CardView cardView;
    public final AppCompatTextView textViewName;
    public final AppCompatImageView imageViewSelected;
    public final RecyclerView recyclerViewColors;
    public final View viewClick;

    public PaletteDisplayItemBinding(CardView cardView, AppCompatTextView textViewName, AppCompatImageView imageViewSelected,
                                     RecyclerView recyclerViewColors, View viewClick) {
        this.cardView = cardView;
        this.textViewName = textViewName;
        this.imageViewSelected = imageViewSelected;
        this.recyclerViewColors = recyclerViewColors;
        this.viewClick = viewClick;
    }

    /**
     * Returns the same CardView that the cardView field holds.
     */
    public CardView getRoot() {
        return cardView;
    }

    /**
     * The view must be the row's CardView; a missing child throws NullPointerException naming its
     * id.
     */
    public static PaletteDisplayItemBinding bind(View view) {
        // id always holds the id of the last lookup, in the order textViewName, imageViewSelected,
        // recyclerViewColors, viewClick. When a lookup returns null, the nested ifs fall through
        // to the throw, which names that id.
        int id = R.id.textViewName;
        AppCompatTextView textViewName = ViewBindings.findChildViewById(view, id);
        if (textViewName != null) {
            id = R.id.imageViewSelected;
            AppCompatImageView imageViewSelected = ViewBindings.findChildViewById(view, id);
            if (imageViewSelected != null) {
                id = R.id.recyclerViewColors;
                RecyclerView recyclerViewColors = ViewBindings.findChildViewById(view, id);
                if (recyclerViewColors != null) {
                    id = R.id.viewClick;
                    View viewClick = ViewBindings.findChildViewById(view, id);
                    if (viewClick != null) {
                        // The cast fails with ClassCastException, not NullPointerException, if the
                        // row's root is not a CardView.
                        return new PaletteDisplayItemBinding((CardView) view, textViewName, imageViewSelected, recyclerViewColors, viewClick);
                    }
                }
            }
        }
        // For example, if the row has no imageViewSelected, id still holds R.id.imageViewSelected.
        // The message then ends with that view's full resource name, and the later lookups are
        // never run.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
