/*
 * Binding for the activity_cover_download layout. inflate builds the view tree and passes its root
 * to bind, which looks up every required id under that root and either returns a binding holding
 * the found views or throws. The root plays two roles: it is both rootView and layoutMainDownload.
 * Several ids are only checked for presence and are not kept as fields, so the layout must contain
 * them even though the binding never exposes them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.dravorio.maker.instagram.post.views.progressview.CircleProgressView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binding for the template download screen (activity_cover_download); CoverDownloadActivity looks its views up itself and builds it.
 */
public final class CoverDownloadBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Not a separate child view: bind passes the cast root here as well, so this is the same
     * object as rootView.
     */
    @NonNull
    public final ConstraintLayout layoutMainDownload;
    @NonNull
    public final CardView cardViewCoverPreview;
    @NonNull
    public final CardView cardViewDownloadCover;
    @NonNull
    public final CardView cardViewDownloadCoverUI;
    @NonNull
    public final FrameLayout framePreviewToolTips;
    @NonNull
    public final Guideline guideLine11;
    @NonNull
    public final AppCompatImageView imageViewCoverPreview;
    @NonNull
    public final AppCompatImageView imageViewDownloadCancel;
    @NonNull
    public final ConstraintLayout layoutCoverPreview;
    @NonNull
    public final LinearLayoutCompat layoutProNavigation;
    @NonNull
    public final ConstraintLayout layoutTrans;
    /**
     * A CircleProgressView rather than a platform ProgressBar, so its progress is set through that
     * class's own API.
     */
    @NonNull
    public final CircleProgressView progressBarDownloadCover;
    @NonNull
    public final ProgressBar progressBarPaid;
    @NonNull
    public final AppCompatTextView textViewCoverCount;
    @NonNull
    public final AppCompatTextView textViewCoverLabel;
    @NonNull
    public final AppCompatTextView textViewDownloadContent;
    @NonNull
    public final AppCompatTextView textViewTitleCover;
    @NonNull
    public final Toolbar toolBarDownloadCover;

    /**
     * The parameter order differs from the field order: layoutMainDownload comes tenth, after
     * layoutCoverPreview, not second. Any caller must follow this order, because the views are
     * stored exactly as passed, with no lookup or checks.
     */
    public CoverDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardViewCoverPreview, @NonNull CardView cardViewDownloadCover, @NonNull CardView cardViewDownloadCoverUI, @NonNull FrameLayout framePreviewToolTips, @NonNull Guideline guideLine11, @NonNull AppCompatImageView imageViewCoverPreview, @NonNull AppCompatImageView imageViewDownloadCancel, @NonNull ConstraintLayout layoutCoverPreview, @NonNull ConstraintLayout layoutMainDownload, @NonNull LinearLayoutCompat layoutProNavigation, @NonNull ConstraintLayout layoutTrans, @NonNull CircleProgressView progressBarDownloadCover, @NonNull ProgressBar progressBarPaid, @NonNull AppCompatTextView textViewCoverCount, @NonNull AppCompatTextView textViewCoverLabel, @NonNull AppCompatTextView textViewDownloadContent, @NonNull AppCompatTextView textViewTitleCover, @NonNull Toolbar toolBarDownloadCover) {
        this.rootView = rootView;
        this.cardViewCoverPreview = cardViewCoverPreview;
        this.cardViewDownloadCover = cardViewDownloadCover;
        this.cardViewDownloadCoverUI = cardViewDownloadCoverUI;
        this.framePreviewToolTips = framePreviewToolTips;
        this.guideLine11 = guideLine11;
        this.imageViewCoverPreview = imageViewCoverPreview;
        this.imageViewDownloadCancel = imageViewDownloadCancel;
        this.layoutCoverPreview = layoutCoverPreview;
        this.layoutMainDownload = layoutMainDownload;
        this.layoutProNavigation = layoutProNavigation;
        this.layoutTrans = layoutTrans;
        this.progressBarDownloadCover = progressBarDownloadCover;
        this.progressBarPaid = progressBarPaid;
        this.textViewCoverCount = textViewCoverCount;
        this.textViewCoverLabel = textViewCoverLabel;
        this.textViewDownloadContent = textViewDownloadContent;
        this.textViewTitleCover = textViewTitleCover;
        this.toolBarDownloadCover = toolBarDownloadCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // When the binding comes from bind, this is the inflated layout root and the same instance
        // as layoutMainDownload.
        return rootView;
    }

    @NonNull
    public static CoverDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach. Without a parent, the root's layout_ attributes
        // produce no LayoutParams until the caller adds the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoverDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, even when attaching. With true, inflate would return
        // the parent instead of the layout root, and bind would then search and cast the wrong
        // view.
        View root = inflater.inflate(R.layout.activity_cover_download, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; with a null parent this
            // line throws NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every bound view must be found under the root. Otherwise this throws NullPointerException
     * naming the first missing id.
     */
    @NonNull
    public static CoverDownloadBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a failed lookup it still names the missing
        // view, and the message after the block reports it.
        int id;
        // Labelled block: each failed lookup breaks out to the throw below, so only a pass in
        // which every id is found reaches the return.
        missingId: {
            // The lookups run in this fixed order, and the first failure stops the search. For
            // example, if both cardViewDownloadCover and textViewTitleCover are missing, the
            // exception names only cardViewDownloadCover.
            id = R.id.cardViewCoverPreview;
            CardView cardViewCoverPreview = ViewBindings.findChildViewById(rootView, id);
            if (cardViewCoverPreview == null) {
                break missingId;
            }
            id = R.id.cardViewDownloadCover;
            CardView cardViewDownloadCover = ViewBindings.findChildViewById(rootView, id);
            if (cardViewDownloadCover == null) {
                break missingId;
            }
            id = R.id.cardViewDownloadCoverUI;
            CardView cardViewDownloadCoverUI = ViewBindings.findChildViewById(rootView, id);
            if (cardViewDownloadCoverUI == null) {
                break missingId;
            }
            id = R.id.framePreviewToolTips;
            FrameLayout framePreviewToolTips = ViewBindings.findChildViewById(rootView, id);
            if (framePreviewToolTips == null) {
                break missingId;
            }
            id = R.id.guideLine11;
            Guideline guideLine11 = ViewBindings.findChildViewById(rootView, id);
            if (guideLine11 == null) {
                break missingId;
            }
            id = R.id.imageViewCoverPreview;
            AppCompatImageView imageViewCoverPreview = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCoverPreview == null) {
                break missingId;
            }
            id = R.id.imageViewDownloadCancel;
            AppCompatImageView imageViewDownloadCancel = ViewBindings.findChildViewById(rootView, id);
            if (imageViewDownloadCancel == null) {
                break missingId;
            }
            id = R.id.layoutCoverPreview;
            ConstraintLayout layoutCoverPreview = ViewBindings.findChildViewById(rootView, id);
            if (layoutCoverPreview == null) {
                break missingId;
            }
            id = R.id.layoutProNavigation;
            LinearLayoutCompat layoutProNavigation = ViewBindings.findChildViewById(rootView, id);
            if (layoutProNavigation == null) {
                break missingId;
            }
            id = R.id.layoutTrans;
            ConstraintLayout layoutTrans = ViewBindings.findChildViewById(rootView, id);
            if (layoutTrans == null) {
                break missingId;
            }
            id = R.id.progressBarDownloadCover;
            CircleProgressView progressBarDownloadCover = ViewBindings.findChildViewById(rootView, id);
            if (progressBarDownloadCover == null) {
                break missingId;
            }
            id = R.id.progressBarPaid;
            ProgressBar progressBarPaid = ViewBindings.findChildViewById(rootView, id);
            if (progressBarPaid == null) {
                break missingId;
            }
            id = R.id.textViewCoverCount;
            AppCompatTextView textViewCoverCount = ViewBindings.findChildViewById(rootView, id);
            if (textViewCoverCount == null) {
                break missingId;
            }
            id = R.id.textViewCoverLabel;
            AppCompatTextView textViewCoverLabel = ViewBindings.findChildViewById(rootView, id);
            if (textViewCoverLabel == null) {
                break missingId;
            }
            id = R.id.textViewDownloadContent;
            AppCompatTextView textViewDownloadContent = ViewBindings.findChildViewById(rootView, id);
            if (textViewDownloadContent == null) {
                break missingId;
            }
            id = R.id.textViewTitleCover;
            AppCompatTextView textViewTitleCover = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitleCover == null) {
                break missingId;
            }
            id = R.id.toolBarDownloadCover;
            Toolbar toolBarDownloadCover = ViewBindings.findChildViewById(rootView, id);
            if (toolBarDownloadCover == null) {
                break missingId;
            }
            // From here on, lookups only confirm that the view exists; the result is discarded.
            // Removing any of these ids from the layout makes bind throw, even though no field
            // refers to them.
            id = R.id.appbarLayoutDownload;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.collapsingToolbarLayoutDownload;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.coordinatorLayoutDownload;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // guideLine01, guideLine02, guideLine1, guideLine2 and guideLine3 are required here,
            // but only guideLine11 is kept as a field.
            id = R.id.guideLine01;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.guideLine02;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.guideLine1;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.guideLine2;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.guideLine3;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.guideLineDraft;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.imageViewImagePreview;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.layoutImagePreview;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.layoutImagePreview1;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // progressBarPrivacy is the last required id. If it is found, every lookup in the
            // block has succeeded.
            id = R.id.progressBarPrivacy;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // rootView is cast to ConstraintLayout twice, once for rootView and once for
            // layoutMainDownload. If the root is another view type, this throws ClassCastException
            // rather than the NullPointerException below.
            return new CoverDownloadBinding((ConstraintLayout) rootView, cardViewCoverPreview, cardViewDownloadCover, cardViewDownloadCoverUI, framePreviewToolTips, guideLine11, imageViewCoverPreview, imageViewDownloadCancel, layoutCoverPreview, (ConstraintLayout) rootView, layoutProNavigation, layoutTrans, progressBarDownloadCover, progressBarPaid, textViewCoverCount, textViewCoverLabel, textViewDownloadContent, textViewTitleCover, toolBarDownloadCover);
        }
        // getResourceName returns the full package:type/entry form, so the message reads like
        // "Missing required view with ID: <package>:id/textViewTitleCover".
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
