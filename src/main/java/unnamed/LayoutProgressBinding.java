/*
 * Builds typed references to the splash layout's views. Both inflate overloads end in bind, which
 * looks up the image and the progress bar under the root by id and casts the root itself to
 * ConstraintLayout. The same root object fills both rootView and rootLayout, and getRoot returns
 * it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravorio.maker.instagram.post.views.progress.RoundedHorizontalProgressBar;

/**
 * Binding for the splash screen (activity_splash); SplashActivity builds it.
 */
public final class LayoutProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView imageViewSplash;
    @NonNull
    public final RoundedHorizontalProgressBar progressBarSplash;

    /**
     * The int argument is ignored.
     */
    public LayoutProgressBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageViewSplash, @NonNull ConstraintLayout rootLayout, @NonNull RoundedHorizontalProgressBar progressBarSplash, int unused) {
        this.rootView = rootView;
        this.imageViewSplash = imageViewSplash;
        this.rootLayout = rootLayout;
        this.progressBarSplash = progressBarSplash;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the new view tree stays detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, so
        // bind gets the splash root; attaching by hand then needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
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
    public static LayoutProgressBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the id that just failed and
        // the throw below reports that one.
        missingId: {
            id = R.id.imageViewSplash;
            AppCompatImageView imageViewSplash = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSplash == null) {
                break missingId;
            }
            id = R.id.progressBarSplash;
            RoundedHorizontalProgressBar progressBarSplash = ViewBindings.findChildViewById(rootView, id);
            if (progressBarSplash == null) {
                break missingId;
            }
            // The root must itself be a ConstraintLayout or this cast throws ClassCastException;
            // the trailing 0 fills the ignored int parameter.
            return new LayoutProgressBinding((ConstraintLayout) rootView, imageViewSplash, (ConstraintLayout) rootView, progressBarSplash, 0);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
