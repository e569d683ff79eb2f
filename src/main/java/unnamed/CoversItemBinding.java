package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dravorio.maker.instagram.post.viewmodels.BindingAdapterModel;
import com.dravorio.maker.instagram.post.viewmodels.ContentData;

/**
 * Binding of layout adapter_item_covers, one template cover of the home, purchases and search
 * lists (TemplateListAdapter's cover holders): the card, the cover image in its ratio box
 * (layoutCardItem), and the paid/lock badge, favourite and preview buttons. setContentData keeps
 * the template; refresh binds it again through BindingAdapterModel (ratio, image, favourite heart,
 * badge), as the layout's data binding did.
 */
public final class CoversItemBinding {
    public final CardView rootView;
    public final ConstraintLayout layoutCardItem;
    public final AppCompatImageView imageViewCover;
    public final AppCompatImageView imageViewPurchaseCover;
    public final AppCompatImageView imageViewFavoriteCover;
    public final AppCompatImageView imageViewPreviewCover;
    private ContentData contentData;

    public CoversItemBinding(CardView rootView, ConstraintLayout layoutCardItem, AppCompatImageView imageViewCover,
                             AppCompatImageView imageViewPurchaseCover, AppCompatImageView imageViewFavoriteCover,
                             AppCompatImageView imageViewPreviewCover) {
        this.rootView = rootView;
        this.layoutCardItem = layoutCardItem;
        this.imageViewCover = imageViewCover;
        this.imageViewPurchaseCover = imageViewPurchaseCover;
        this.imageViewFavoriteCover = imageViewFavoriteCover;
        this.imageViewPreviewCover = imageViewPreviewCover;
    }

    public CardView getRoot() {
        return rootView;
    }

    public ContentData getContentData() {
        return contentData;
    }

    public void setContentData(ContentData data) {
        this.contentData = data;
        refresh();
    }

    /** Binds the kept template again; nothing before setContentData. */
    public void refresh() {
        ContentData data = contentData;
        if (data == null) {
            return;
        }
        // Without preview_image the box keeps its ratio; the image helpers read only the title.
        if (data.getPreview_image() != null) {
            BindingAdapterModel.setRatio(imageViewCover, data);
        }
        BindingAdapterModel.loadImage(imageViewCover, data);
        BindingAdapterModel.isFavorite(imageViewFavoriteCover, data);
        BindingAdapterModel.setVisible(imageViewPurchaseCover, data);
    }

    /**
     * The view must be the row's CardView; a missing child throws NullPointerException naming its
     * id.
     */
    public static CoversItemBinding bind(View view) {
        int id = ViewIds.layoutCardItem;
        ConstraintLayout layoutCardItem = ViewBindings.findChildViewById(view, id);
        if (layoutCardItem != null) {
            id = ViewIds.imageViewCover;
            AppCompatImageView imageViewCover = ViewBindings.findChildViewById(view, id);
            if (imageViewCover != null) {
                id = ViewIds.imageViewPurchaseCover;
                AppCompatImageView imageViewPurchaseCover = ViewBindings.findChildViewById(view, id);
                if (imageViewPurchaseCover != null) {
                    id = ViewIds.imageViewFavoriteCover;
                    AppCompatImageView imageViewFavoriteCover = ViewBindings.findChildViewById(view, id);
                    if (imageViewFavoriteCover != null) {
                        id = ViewIds.imageViewPreviewCover;
                        AppCompatImageView imageViewPreviewCover = ViewBindings.findChildViewById(view, id);
                        if (imageViewPreviewCover != null) {
                            return new CoversItemBinding((CardView) view, layoutCardItem, imageViewCover,
                                    imageViewPurchaseCover, imageViewFavoriteCover, imageViewPreviewCover);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
