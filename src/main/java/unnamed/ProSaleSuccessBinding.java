/*
 * Holds typed references to the views of the activity_pro_sale_success layout. inflate creates the
 * tree and hands it to bind, which requires four child views and stops at the first absent one;
 * the constructor then stores them. The root is exposed twice, as rootView and rootLayout, and
 * bind passes the same ConstraintLayout to both.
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
 * Binding for the screen shown after a sale purchase (activity_pro_sale_success).
 */
public final class ProSaleSuccessBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Not looked up by id: bind passes the root view here, so this always equals rootView when
     * built through bind.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView imageViewProSaleSuccessClose;
    @NonNull
    public final ConstraintLayout layoutProSaleManageSub;
    @NonNull
    public final AppCompatTextView textViewProSaleSuccessHeaderContent;
    @NonNull
    public final Toolbar toolBarProSaleSuccess;

    /**
     * Parameter order differs from field order. rootLayout comes fourth, after
     * layoutProSaleManageSub, so a direct caller must follow the parameter list.
     */
    public ProSaleSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageViewProSaleSuccessClose, @NonNull ConstraintLayout layoutProSaleManageSub, @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView textViewProSaleSuccessHeaderContent, @NonNull Toolbar toolBarProSaleSuccess) {
        this.rootView = rootView;
        this.imageViewProSaleSuccessClose = imageViewProSaleSuccessClose;
        this.layoutProSaleManageSub = layoutProSaleManageSub;
        this.rootLayout = rootLayout;
        this.textViewProSaleSuccessHeaderContent = textViewProSaleSuccessHeaderContent;
        this.toolBarProSaleSuccess = toolBarProSaleSuccess;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProSaleSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent by hand when attachToParent is
     * true. A null parent with attachToParent true throws NullPointerException.
     */
    @NonNull
    public static ProSaleSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pro_sale_success, parent, false);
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
    public static ProSaleSuccessBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so after a break it still names the view that was not
        // found. When several are absent, the first in this order is reported.
        int id;
        missingId: {
            id = R.id.imageViewProSaleSuccessClose;
            // A null result means no view beneath rootView has this id. A view of another class
            // under it fails the assignment cast with ClassCastException.
            AppCompatImageView imageViewProSaleSuccessClose = ViewBindings.findChildViewById(rootView, id);
            if (imageViewProSaleSuccessClose == null) {
                break missingId;
            }
            id = R.id.layoutProSaleManageSub;
            ConstraintLayout layoutProSaleManageSub = ViewBindings.findChildViewById(rootView, id);
            if (layoutProSaleManageSub == null) {
                break missingId;
            }
            id = R.id.textViewProSaleSuccessHeaderContent;
            AppCompatTextView textViewProSaleSuccessHeaderContent = ViewBindings.findChildViewById(rootView, id);
            if (textViewProSaleSuccessHeaderContent == null) {
                break missingId;
            }
            id = R.id.toolBarProSaleSuccess;
            Toolbar toolBarProSaleSuccess = ViewBindings.findChildViewById(rootView, id);
            if (toolBarProSaleSuccess == null) {
                break missingId;
            }
            // rootView is cast twice, once for rootView and once for rootLayout; a root that is
            // not a ConstraintLayout throws ClassCastException.
            return new ProSaleSuccessBinding((ConstraintLayout) rootView, imageViewProSaleSuccessClose, layoutProSaleManageSub, (ConstraintLayout) rootView, textViewProSaleSuccessHeaderContent, toolBarProSaleSuccess);
        }
        // The full resource name of the missing id goes into the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
