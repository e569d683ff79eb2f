/*
 * Holds the views of the preview screen's layout as typed fields, so the screen does not look each
 * one up itself. inflate builds the tree from activity_preview and passes it to bind. bind finds
 * each required child by id and hands them, with the root cast to ConstraintLayout, to the
 * constructor. getRoot returns the tree to show. A missing view stops bind before any binding
 * exists, so a binding returned by bind has every field set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravorio.maker.instagram.post.gridline.OverlayView;

/**
 * Binding for the saved-post preview screen (activity_preview); PreviewActivity builds it.
 */
public final class PreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView imageViewLarge;
    @NonNull
    public final AppCompatImageView imageViewPreviewHeader;
    @NonNull
    public final LinearLayoutCompat layoutBannerAd;
    @NonNull
    public final OverlayView overLayGridView;
    @NonNull
    public final AppCompatTextView textViewTitle;
    @NonNull
    public final Toolbar toolBarPreview;

    /**
     * Arguments are positional and stored as given. bind passes them in this exact order, so a new
     * view needs a field, a parameter here and a matching argument there.
     */
    public PreviewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageViewLarge, @NonNull AppCompatImageView imageViewPreviewHeader, @NonNull LinearLayoutCompat layoutBannerAd, @NonNull OverlayView overLayGridView, @NonNull AppCompatTextView textViewTitle, @NonNull Toolbar toolBarPreview) {
        this.rootView = rootView;
        this.imageViewLarge = imageViewLarge;
        this.imageViewPreviewHeader = imageViewPreviewHeader;
        this.layoutBannerAd = layoutBannerAd;
        this.overLayGridView = overLayGridView;
        this.textViewTitle = textViewTitle;
        this.toolBarPreview = toolBarPreview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the root comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than the
        // parent, which is what bind needs. With attachToParent true, parent must not be null or
        // addView throws.
        View root = inflater.inflate(R.layout.activity_preview, parent, false);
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
    public static PreviewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so the shared error path below knows which lookup failed.
        missingId: {
            id = R.id.imageViewLarge;
            AppCompatImageView imageViewLarge = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLarge == null) {
                break missingId;
            }
            id = R.id.imageViewPreviewHeader;
            AppCompatImageView imageViewPreviewHeader = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPreviewHeader == null) {
                break missingId;
            }
            id = R.id.layoutBannerAd;
            LinearLayoutCompat layoutBannerAd = ViewBindings.findChildViewById(rootView, id);
            if (layoutBannerAd == null) {
                break missingId;
            }
            id = R.id.overLayGridView;
            OverlayView overLayGridView = ViewBindings.findChildViewById(rootView, id);
            if (overLayGridView == null) {
                break missingId;
            }
            id = R.id.textViewTitle;
            AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }
            id = R.id.toolBarPreview;
            Toolbar toolBarPreview = ViewBindings.findChildViewById(rootView, id);
            if (toolBarPreview == null) {
                break missingId;
            }
            // The cast assumes the layout's root element is a ConstraintLayout. Any other root
            // type throws ClassCastException here, after all lookups succeeded.
            return new PreviewBinding((ConstraintLayout) rootView, imageViewLarge, imageViewPreviewHeader, layoutBannerAd, overLayGridView, textViewTitle, toolBarPreview);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
