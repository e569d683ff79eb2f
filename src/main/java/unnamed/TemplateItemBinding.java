package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dravorio.maker.instagram.post.viewmodels.BindingAdapterModel;
import com.dravorio.maker.instagram.post.viewmodels.ContentData;

/**
 * Binding of layout adapter_item_covers_2, one saved template of the favourites list
 * (TemplateAdapter): the card (layoutTemplate), the preview image in its ratio box
 * (constraintLayout), the loading mark (imageViewCover), and the paid, favourite and preview
 * buttons. setData keeps the template; executePendingBindings loads its preview image, as the
 * layout's data binding did.
 */
public final class TemplateItemBinding {
    public final CardView layoutTemplate;
    public final ConstraintLayout constraintLayout;
    public final AppCompatImageView imageViewPreview;
    public final AppCompatImageView imageViewCover;
    public final AppCompatImageView imageViewPurchaseCover;
    public final AppCompatImageView imageViewFavorite;
    public final AppCompatImageView imageViewPreviewCover;
    private ContentData data;

    public TemplateItemBinding(CardView layoutTemplate, ConstraintLayout constraintLayout, AppCompatImageView imageViewPreview,
                               AppCompatImageView imageViewCover, AppCompatImageView imageViewPurchaseCover,
                               AppCompatImageView imageViewFavorite, AppCompatImageView imageViewPreviewCover) {
        this.layoutTemplate = layoutTemplate;
        this.constraintLayout = constraintLayout;
        this.imageViewPreview = imageViewPreview;
        this.imageViewCover = imageViewCover;
        this.imageViewPurchaseCover = imageViewPurchaseCover;
        this.imageViewFavorite = imageViewFavorite;
        this.imageViewPreviewCover = imageViewPreviewCover;
    }

    public CardView getRoot() {
        return layoutTemplate;
    }

    public void setData(ContentData data) {
        this.data = data;
    }

    /** Loads the preview of the template given to setData; nothing before setData. */
    public void executePendingBindings() {
        if (data != null) {
            BindingAdapterModel.loadImage(imageViewPreview, data);
        }
    }

    /**
     * The view must be the row's CardView; a missing child throws NullPointerException naming its
     * id.
     */
    public static TemplateItemBinding bind(View view) {
        int id = R.id.constraintLayout;
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = ViewIds.imageViewPreview;
            AppCompatImageView imageViewPreview = ViewBindings.findChildViewById(view, id);
            if (imageViewPreview != null) {
                id = ViewIds.imageViewCover;
                AppCompatImageView imageViewCover = ViewBindings.findChildViewById(view, id);
                if (imageViewCover != null) {
                    id = ViewIds.imageViewPurchaseCover;
                    AppCompatImageView imageViewPurchaseCover = ViewBindings.findChildViewById(view, id);
                    if (imageViewPurchaseCover != null) {
                        id = R.id.imageViewFavorite;
                        AppCompatImageView imageViewFavorite = ViewBindings.findChildViewById(view, id);
                        if (imageViewFavorite != null) {
                            id = ViewIds.imageViewPreviewCover;
                            AppCompatImageView imageViewPreviewCover = ViewBindings.findChildViewById(view, id);
                            if (imageViewPreviewCover != null) {
                                return new TemplateItemBinding((CardView) view, constraintLayout, imageViewPreview, imageViewCover,
                                        imageViewPurchaseCover, imageViewFavorite, imageViewPreviewCover);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
