package unnamed;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.views.CustomEditText;

/**
 * Binding of layout adapter_item_color_palette, one palette of the palettes screen
 * (PaletteListAdapter builds it in its view holder): the card, the palette's name field, its
 * colours and the delete / move up / move down / edit buttons.
 */
public final class PaletteItemBinding4 {
    public final CardView rootView;
    public final AppCompatImageView imageViewPaletteDelete;
    public final AppCompatImageView imageViewPaletteDown;
    public final AppCompatImageView imageViewPaletteEdit;
    public final AppCompatImageView imageViewPaletteUp;
    public final RecyclerView recyclerViewPaletteColors;
    public final CustomEditText textViewPaletteName;

    public PaletteItemBinding4(CardView rootView, AppCompatImageView imageViewPaletteDelete,
                               AppCompatImageView imageViewPaletteDown, AppCompatImageView imageViewPaletteEdit,
                               AppCompatImageView imageViewPaletteUp, RecyclerView recyclerViewPaletteColors,
                               CustomEditText textViewPaletteName) {
        this.rootView = rootView;
        this.imageViewPaletteDelete = imageViewPaletteDelete;
        this.imageViewPaletteDown = imageViewPaletteDown;
        this.imageViewPaletteEdit = imageViewPaletteEdit;
        this.imageViewPaletteUp = imageViewPaletteUp;
        this.recyclerViewPaletteColors = recyclerViewPaletteColors;
        this.textViewPaletteName = textViewPaletteName;
    }

    public CardView getRoot() {
        return rootView;
    }
}
