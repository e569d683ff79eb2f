package unnamed;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of layout adapter_item_color_palette_header, the row naming a palette in the colour
 * lists (PaletteAdapter).
 */
public final class PaletteHeaderBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView textViewPaletteName;

    public PaletteHeaderBinding(ConstraintLayout rootView, AppCompatTextView textViewPaletteName) {
        this.rootView = rootView;
        this.textViewPaletteName = textViewPaletteName;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
