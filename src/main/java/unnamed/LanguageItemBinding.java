package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of layout adapter_item_language, one language of the languages screen (LanguageAdapter
 * builds it when it creates a row): the row, its tick, its name, the "translated by" line and the
 * divider below it.
 */
public final class LanguageItemBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView imageViewChecked;
    public final ConstraintLayout layoutLanguageItem;
    public final ConstraintLayout layoutLanguageItemParent;
    public final ConstraintLayout layoutTranslatedBy;
    public final AppCompatTextView textViewName;
    public final AppCompatTextView textViewTranslatedByName;
    public final View view;

    public LanguageItemBinding(ConstraintLayout rootView, AppCompatImageView imageViewChecked, ConstraintLayout layoutLanguageItem,
                               ConstraintLayout layoutLanguageItemParent, ConstraintLayout layoutTranslatedBy,
                               AppCompatTextView textViewName, AppCompatTextView textViewTranslatedByName, View view) {
        this.rootView = rootView;
        this.imageViewChecked = imageViewChecked;
        this.layoutLanguageItem = layoutLanguageItem;
        this.layoutLanguageItemParent = layoutLanguageItemParent;
        this.layoutTranslatedBy = layoutTranslatedBy;
        this.textViewName = textViewName;
        this.textViewTranslatedByName = textViewTranslatedByName;
        this.view = view;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
