/*
 * Inflates the template details sheet and binds its eight child views to final fields under a
 * FrameLayout root. inflate always inflates without attaching, adds the view to the parent itself
 * when asked, and then hands the view to bind. bind looks up each child in a fixed order and
 * builds the binding only once all of them are found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the template details sheet (layout fragment_cover_details, CoverDetailsFragment):
 * the preview, the title, the download card with its label, the progress card with its progress
 * bar and cancel icon, and the "try Pro" button.
 */
public final class FragmentCoverDetailsBinding {
    /**
     * This is the root view itself, not a child found by lookup. bind casts the given view to
     * FrameLayout, so a root of any other type throws ClassCastException.
     */
    public final FrameLayout layoutParentCoverDetails;
    public final AppCompatImageView imageViewPreviewCover;
    public final AppCompatTextView textViewCoverTitle;
    public final CardView downloadCard;
    public final AppCompatTextView textViewDownloadContent;
    public final CardView progressCard;
    public final ProgressBar progressView;
    public final AppCompatImageView imageViewDownloadCancel;
    public final AppCompatTextView textViewTryNow;

    public FragmentCoverDetailsBinding(FrameLayout layoutParentCoverDetails, AppCompatImageView imageViewPreviewCover,
                                       AppCompatTextView textViewCoverTitle, CardView downloadCard,
                                       AppCompatTextView textViewDownloadContent, CardView progressCard,
                                       ProgressBar progressView, AppCompatImageView imageViewDownloadCancel,
                                       AppCompatTextView textViewTryNow) {
        this.layoutParentCoverDetails = layoutParentCoverDetails;
        this.imageViewPreviewCover = imageViewPreviewCover;
        this.textViewCoverTitle = textViewCoverTitle;
        this.downloadCard = downloadCard;
        this.textViewDownloadContent = textViewDownloadContent;
        this.progressCard = progressCard;
        this.progressView = progressView;
        this.imageViewDownloadCancel = imageViewDownloadCancel;
        this.textViewTryNow = textViewTryNow;
    }

    public FrameLayout getRoot() {
        return layoutParentCoverDetails;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is then called on it.
     */
    public static FragmentCoverDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater from attaching the view, so the addView below is the
        // only attach. Passing true would make inflate return the parent rather than the sheet's
        // root, and bind would then search the wrong view.
        View view = inflater.inflate(R.layout.fragment_cover_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind gets the inflated root itself, so every lookup searches only within this sheet.
        return bind(view);
    }

    /**
     * Every view must be found under the given root, or this throws NullPointerException naming the
     * first missing id.
     */
    public static FragmentCoverDetailsBinding bind(View view) {
        // id is reassigned just before each lookup, so it always holds the id that was tried last.
        // For example, if textViewCoverTitle is absent, the chain falls through with id still
        // equal to R.id.textViewCoverTitle.
        int id = R.id.imageViewPreviewCover;
        AppCompatImageView imageViewPreviewCover = ViewBindings.findChildViewById(view, id);
        if (imageViewPreviewCover != null) {
            id = R.id.textViewCoverTitle;
            AppCompatTextView textViewCoverTitle = ViewBindings.findChildViewById(view, id);
            if (textViewCoverTitle != null) {
                id = R.id.downloadCard;
                CardView downloadCard = ViewBindings.findChildViewById(view, id);
                if (downloadCard != null) {
                    id = R.id.textViewDownloadContent;
                    AppCompatTextView textViewDownloadContent = ViewBindings.findChildViewById(view, id);
                    if (textViewDownloadContent != null) {
                        id = R.id.progressCard;
                        CardView progressCard = ViewBindings.findChildViewById(view, id);
                        if (progressCard != null) {
                            id = R.id.progressView;
                            ProgressBar progressView = ViewBindings.findChildViewById(view, id);
                            if (progressView != null) {
                                id = R.id.imageViewDownloadCancel;
                                AppCompatImageView imageViewDownloadCancel = ViewBindings.findChildViewById(view, id);
                                if (imageViewDownloadCancel != null) {
                                    id = R.id.textViewTryNow;
                                    AppCompatTextView textViewTryNow = ViewBindings.findChildViewById(view, id);
                                    if (textViewTryNow != null) {
                                        // The cast and the construction happen only after all
                                        // eight lookups succeed. The arguments follow the
                                        // constructor's parameter order.
                                        return new FragmentCoverDetailsBinding((FrameLayout) view, imageViewPreviewCover,
                                                textViewCoverTitle, downloadCard, textViewDownloadContent, progressCard,
                                                progressView, imageViewDownloadCancel, textViewTryNow);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of whichever null check failed first. getResourceName turns that
        // id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
