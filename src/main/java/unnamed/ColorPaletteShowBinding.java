/*
 * Pairs one colour swatch row's root with its image; having no inflate or bind, callers must find
 * both views themselves and pass them in.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of layout adapter_item_color_palette_show, one colour swatch of the colour lists
 * (PaletteAdapter).
 */
public final class ColorPaletteShowBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView imageViewColorPaletteShow;

    public ColorPaletteShowBinding(ConstraintLayout rootView, AppCompatImageView imageViewColorPaletteShow) {
        this.rootView = rootView;
        this.imageViewColorPaletteShow = imageViewColorPaletteShow;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
