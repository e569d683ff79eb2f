package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of layout adapter_item_cover_draft_1, one saved draft of the drafts list
 * (DraftTemplateAdapter): the card, its clickable body (layoutCardItem), the placeholder cover
 * behind the preview (imageViewCover), the draft's rendered preview (imageViewPreviewCover) and
 * the delete button (imageViewDeleteDraft).
 */
public final class DraftItemBinding {
    public final CardView rootView;
    public final AppCompatImageView imageViewCover;
    public final AppCompatImageView imageViewDeleteDraft;
    public final AppCompatImageView imageViewPreviewCover;
    public final ConstraintLayout layoutCardItem;

    public DraftItemBinding(CardView rootView, AppCompatImageView imageViewCover,
                            AppCompatImageView imageViewDeleteDraft,
                            AppCompatImageView imageViewPreviewCover,
                            ConstraintLayout layoutCardItem) {
        this.rootView = rootView;
        this.imageViewCover = imageViewCover;
        this.imageViewDeleteDraft = imageViewDeleteDraft;
        this.imageViewPreviewCover = imageViewPreviewCover;
        this.layoutCardItem = layoutCardItem;
    }

    public CardView getRoot() {
        return rootView;
    }

    public static DraftItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_item_cover_draft_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The view must be the layout's root; a missing child throws NullPointerException naming its id. */
    public static DraftItemBinding bind(View view) {
        int id = R.id.imageViewCover;
        AppCompatImageView imageViewCover = ViewBindings.findChildViewById(view, id);
        if (imageViewCover != null) {
            id = R.id.imageViewDeleteDraft;
            AppCompatImageView imageViewDeleteDraft = ViewBindings.findChildViewById(view, id);
            if (imageViewDeleteDraft != null) {
                id = R.id.imageViewPreviewCover;
                AppCompatImageView imageViewPreviewCover = ViewBindings.findChildViewById(view, id);
                if (imageViewPreviewCover != null) {
                    id = R.id.layoutCardItem;
                    ConstraintLayout layoutCardItem = ViewBindings.findChildViewById(view, id);
                    if (layoutCardItem != null) {
                        return new DraftItemBinding((CardView) view, imageViewCover, imageViewDeleteDraft,
                                imageViewPreviewCover, layoutCardItem);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
