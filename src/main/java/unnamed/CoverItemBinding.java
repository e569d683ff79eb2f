package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one row of the drafts list (adapter_item_cover_draft_1): the card, the draft's cover
 * image, its delete button, the preview image and the card's content layout. DraftTemplateAdapter
 * looks the views up itself and builds this with them.
 */
public final class CoverItemBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    @NonNull
    public final AppCompatImageView imageViewCover;
    @NonNull
    public final AppCompatImageView imageViewDeleteDraft;
    @NonNull
    public final AppCompatImageView imageViewPreviewCover;
    @NonNull
    public final ConstraintLayout layoutCardItem;

    public CoverItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView imageViewCover,
                            @NonNull AppCompatImageView imageViewDeleteDraft,
                            @NonNull AppCompatImageView imageViewPreviewCover,
                            @NonNull ConstraintLayout layoutCardItem) {
        this.rootView = rootView;
        this.imageViewCover = imageViewCover;
        this.imageViewDeleteDraft = imageViewDeleteDraft;
        this.imageViewPreviewCover = imageViewPreviewCover;
        this.layoutCardItem = layoutCardItem;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
