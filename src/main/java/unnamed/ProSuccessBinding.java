/*
 * Holds typed references to the views of the activity_pro_success layout. inflate builds the tree
 * and passes its root to bind. bind finds four required children in a fixed order and throws on
 * the first absent one, otherwise calling the constructor. rootView and rootLayout both end up as
 * the same root ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the screen shown after a Pro purchase (activity_pro_success).
 */
public final class ProSuccessBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Filled with the root itself rather than a child looked up by id, so it is the same object as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView imageViewProSuccessClose;
    @NonNull
    public final ConstraintLayout layoutProManageSub;
    @NonNull
    public final AppCompatTextView textViewProSuccessHeaderContent;
    @NonNull
    public final Toolbar toolBarProSuccess;

    /**
     * Takes rootLayout as its fourth argument, between layoutProManageSub and
     * textViewProSuccessHeaderContent, which is not the order the fields are declared in.
     */
    public ProSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageViewProSuccessClose, @NonNull ConstraintLayout layoutProManageSub, @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView textViewProSuccessHeaderContent, @NonNull Toolbar toolBarProSuccess) {
        this.rootView = rootView;
        this.imageViewProSuccessClose = imageViewProSuccessClose;
        this.layoutProManageSub = layoutProManageSub;
        this.rootLayout = rootLayout;
        this.textViewProSuccessHeaderContent = textViewProSuccessHeaderContent;
        this.toolBarProSuccess = toolBarProSuccess;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets attach set to false even when attachToParent is true; the root is added
     * with addView afterwards. That step needs a non-null parent, or it throws
     * NullPointerException.
     */
    @NonNull
    public static ProSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pro_success, parent, false);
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
    public static ProSuccessBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the code after the labeled block can name
        // whichever view was missing.
        int id;
        missingId: {
            id = R.id.imageViewProSuccessClose;
            AppCompatImageView imageViewProSuccessClose = ViewBindings.findChildViewById(rootView, id);
            if (imageViewProSuccessClose == null) {
                break missingId;
            }
            id = R.id.layoutProManageSub;
            ConstraintLayout layoutProManageSub = ViewBindings.findChildViewById(rootView, id);
            if (layoutProManageSub == null) {
                break missingId;
            }
            // When both this view and toolBarProSuccess are absent, the exception names this one,
            // because it is checked first.
            id = R.id.textViewProSuccessHeaderContent;
            AppCompatTextView textViewProSuccessHeaderContent = ViewBindings.findChildViewById(rootView, id);
            if (textViewProSuccessHeaderContent == null) {
                break missingId;
            }
            id = R.id.toolBarProSuccess;
            Toolbar toolBarProSuccess = ViewBindings.findChildViewById(rootView, id);
            if (toolBarProSuccess == null) {
                break missingId;
            }
            // All four children were found by this point. Both root arguments cast rootView, which
            // throws ClassCastException if the root is not a ConstraintLayout.
            return new ProSuccessBinding((ConstraintLayout) rootView, imageViewProSuccessClose, layoutProManageSub, (ConstraintLayout) rootView, textViewProSuccessHeaderContent, toolBarProSuccess);
        }
        // Converts the missing id into its full resource name for the NullPointerException
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
