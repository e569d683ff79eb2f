/*
 * Holds typed references to the saved-post screen's views so callers reach them without repeated
 * lookups. inflate builds the layout's view tree and hands its root to bind. bind looks up each
 * required child by id in a fixed order and calls the constructor only when all of them are
 * present. The constructor stores them as final fields, so the instance holds views only and never
 * changes after construction. getRoot gives back the same root view that bind received.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravorio.maker.instagram.post.gridline.OverlayView;

/**
 * Binding for the screen shown after a post is saved (activity_saved_preview).
 */
public final class ActivityBinding implements ViewBinding {
    /**
     * The view that bind received and getRoot returns; bind passes this same object as
     * layoutSavedPreview too.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Not looked up by id: bind passes the root view here, so this field and rootView are the same
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout layoutSavedPreview;
    @NonNull
    public final CardView cardViewSavedPreview;
    @NonNull
    public final AppCompatImageView imageViewSavedPreview;
    @NonNull
    public final ConstraintLayout layoutBackToEdit;
    @NonNull
    public final ConstraintLayout layoutEdit;
    @NonNull
    public final ConstraintLayout layoutHome;
    @NonNull
    public final ConstraintLayout layoutPreviewParent;
    @NonNull
    public final ConstraintLayout layoutSaveGrid;
    @NonNull
    public final ConstraintLayout layoutSaveGridParent;
    @NonNull
    public final ConstraintLayout layoutSaveImage;
    @NonNull
    public final ConstraintLayout layoutShare;
    @NonNull
    public final ConstraintLayout layoutShareParent;
    @NonNull
    public final ProgressBar progressBarCoverPreview;
    @NonNull
    public final ProgressBar progressBarSaveGrid;
    @NonNull
    public final ProgressBar progressBarShareImage;
    @NonNull
    public final RecyclerView recyclerViewSavedCover;
    @NonNull
    public final AppCompatTextView textViewSaveAllImages;
    @NonNull
    public final AppCompatTextView textViewSaveHome;
    @NonNull
    public final Toolbar toolBarSavedPreview;
    @NonNull
    public final OverlayView overlayView;

    /**
     * Stores the given views as they are, with no checks; bind is the path that guarantees each
     * argument was found under the root. Arguments follow the field order, with the root both
     * first and second.
     */
    public ActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutSavedPreview, @NonNull CardView cardViewSavedPreview, @NonNull AppCompatImageView imageViewSavedPreview, @NonNull ConstraintLayout layoutBackToEdit, @NonNull ConstraintLayout layoutEdit, @NonNull ConstraintLayout layoutHome, @NonNull ConstraintLayout layoutPreviewParent, @NonNull ConstraintLayout layoutSaveGrid, @NonNull ConstraintLayout layoutSaveGridParent, @NonNull ConstraintLayout layoutSaveImage, @NonNull ConstraintLayout layoutShare, @NonNull ConstraintLayout layoutShareParent, @NonNull ProgressBar progressBarCoverPreview, @NonNull ProgressBar progressBarSaveGrid, @NonNull ProgressBar progressBarShareImage, @NonNull RecyclerView recyclerViewSavedCover, @NonNull AppCompatTextView textViewSaveAllImages, @NonNull AppCompatTextView textViewSaveHome, @NonNull Toolbar toolBarSavedPreview, @NonNull OverlayView overlayView) {
        this.rootView = rootView;
        this.layoutSavedPreview = layoutSavedPreview;
        this.cardViewSavedPreview = cardViewSavedPreview;
        this.imageViewSavedPreview = imageViewSavedPreview;
        this.layoutBackToEdit = layoutBackToEdit;
        this.layoutEdit = layoutEdit;
        this.layoutHome = layoutHome;
        this.layoutPreviewParent = layoutPreviewParent;
        this.layoutSaveGrid = layoutSaveGrid;
        this.layoutSaveGridParent = layoutSaveGridParent;
        this.layoutSaveImage = layoutSaveImage;
        this.layoutShare = layoutShare;
        this.layoutShareParent = layoutShareParent;
        this.progressBarCoverPreview = progressBarCoverPreview;
        this.progressBarSaveGrid = progressBarSaveGrid;
        this.progressBarShareImage = progressBarShareImage;
        this.recyclerViewSavedCover = recyclerViewSavedCover;
        this.textViewSaveAllImages = textViewSaveAllImages;
        this.textViewSaveHome = textViewSaveHome;
        this.toolBarSavedPreview = toolBarSavedPreview;
        this.overlayView = overlayView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same object as layoutSavedPreview, since bind fills both from one argument.
        return rootView;
    }

    /**
     * Shortcut with no parent: the root is inflated detached and never added anywhere, so the
     * caller must attach it itself.
     */
    @NonNull
    public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; when it is true, parent is
     * dereferenced to add the root.
     */
    @NonNull
    public static ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching. With true, LayoutInflater
        // returns the parent instead of the layout's root, and bind needs the root. Passing parent
        // still lets the root's layout attributes resolve against it.
        View root = inflater.inflate(R.layout.activity_saved_preview, parent, false);
        // Adding the root by hand after inflation gives the same tree as attachToRoot true, while
        // the view passed on stays the layout root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every bound view must be found under the root. Otherwise this throws NullPointerException
     * naming the first missing id.
     */
    @NonNull
    public static ActivityBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a lookup fails it still holds that view's id for the
        // error message after the block.
        int id;
        // Labelled block: a null lookup breaks out to the throw below and skips the constructor.
        // The return inside is reached only when all nineteen lookups succeed.
        missingId: {
            // Lookups run in field order, so if both the card and the overlay view were absent,
            // the card's id is the one reported.
            id = R.id.cardViewSavedPreview;
            CardView cardViewSavedPreview = ViewBindings.findChildViewById(rootView, id);
            if (cardViewSavedPreview == null) {
                break missingId;
            }
            id = R.id.imageViewSavedPreview;
            AppCompatImageView imageViewSavedPreview = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSavedPreview == null) {
                break missingId;
            }
            id = R.id.layoutBackToEdit;
            ConstraintLayout layoutBackToEdit = ViewBindings.findChildViewById(rootView, id);
            if (layoutBackToEdit == null) {
                break missingId;
            }
            id = R.id.layoutEdit;
            ConstraintLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
            if (layoutEdit == null) {
                break missingId;
            }
            id = R.id.layoutHome;
            ConstraintLayout layoutHome = ViewBindings.findChildViewById(rootView, id);
            if (layoutHome == null) {
                break missingId;
            }
            id = R.id.layoutPreviewParent;
            ConstraintLayout layoutPreviewParent = ViewBindings.findChildViewById(rootView, id);
            if (layoutPreviewParent == null) {
                break missingId;
            }
            id = R.id.layoutSaveGrid;
            ConstraintLayout layoutSaveGrid = ViewBindings.findChildViewById(rootView, id);
            if (layoutSaveGrid == null) {
                break missingId;
            }
            id = R.id.layoutSaveGridParent;
            ConstraintLayout layoutSaveGridParent = ViewBindings.findChildViewById(rootView, id);
            if (layoutSaveGridParent == null) {
                break missingId;
            }
            id = R.id.layoutSaveImage;
            ConstraintLayout layoutSaveImage = ViewBindings.findChildViewById(rootView, id);
            if (layoutSaveImage == null) {
                break missingId;
            }
            id = R.id.layoutShare;
            ConstraintLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
            if (layoutShare == null) {
                break missingId;
            }
            id = R.id.layoutShareParent;
            ConstraintLayout layoutShareParent = ViewBindings.findChildViewById(rootView, id);
            if (layoutShareParent == null) {
                break missingId;
            }
            id = R.id.progressBarCoverPreview;
            ProgressBar progressBarCoverPreview = ViewBindings.findChildViewById(rootView, id);
            if (progressBarCoverPreview == null) {
                break missingId;
            }
            id = R.id.progressBarSaveGrid;
            ProgressBar progressBarSaveGrid = ViewBindings.findChildViewById(rootView, id);
            if (progressBarSaveGrid == null) {
                break missingId;
            }
            id = R.id.progressBarShareImage;
            ProgressBar progressBarShareImage = ViewBindings.findChildViewById(rootView, id);
            if (progressBarShareImage == null) {
                break missingId;
            }
            id = R.id.recyclerViewSavedCover;
            RecyclerView recyclerViewSavedCover = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewSavedCover == null) {
                break missingId;
            }
            id = R.id.textViewSaveAllImages;
            AppCompatTextView textViewSaveAllImages = ViewBindings.findChildViewById(rootView, id);
            if (textViewSaveAllImages == null) {
                break missingId;
            }
            id = R.id.textViewSaveHome;
            AppCompatTextView textViewSaveHome = ViewBindings.findChildViewById(rootView, id);
            if (textViewSaveHome == null) {
                break missingId;
            }
            id = R.id.toolBarSavedPreview;
            Toolbar toolBarSavedPreview = ViewBindings.findChildViewById(rootView, id);
            if (toolBarSavedPreview == null) {
                break missingId;
            }
            // Last of the nineteen lookups: a layout with every view but this one still fails
            // here, after all the other finds have run.
            id = R.id.overlayView;
            OverlayView overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout and passed twice, as rootView and as
            // layoutSavedPreview. A root of any other type throws ClassCastException here, even
            // when all children were found.
            return new ActivityBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, cardViewSavedPreview, imageViewSavedPreview, layoutBackToEdit, layoutEdit, layoutHome, layoutPreviewParent, layoutSaveGrid, layoutSaveGridParent, layoutSaveImage, layoutShare, layoutShareParent, progressBarCoverPreview, progressBarSaveGrid, progressBarShareImage, recyclerViewSavedCover, textViewSaveAllImages, textViewSaveHome, toolBarSavedPreview, overlayView);
        }
        // Reached only through a break. getResourceName turns the stored int id into its full
        // resource name (package, type and entry) for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
