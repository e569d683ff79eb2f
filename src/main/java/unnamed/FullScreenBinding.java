/*
 * Turns the full-screen layout into a binding that holds its LinearLayout root and the
 * TouchImageView. Both inflate overloads end in bind, and bind does the view lookup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravorio.maker.instagram.post.views.TouchImageView;

/**
 * Binding for the full screen image view (activity_full_screen).
 */
public final class FullScreenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TouchImageView imageViewLarge;

    public FullScreenBinding(@NonNull LinearLayout rootView, @NonNull TouchImageView imageViewLarge) {
        this.rootView = rootView;
        this.imageViewLarge = imageViewLarge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FullScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the layout is inflated unattached and is never added to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false and attaches by hand afterwards. With true, LayoutInflater
        // returns the parent, so bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_full_screen, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every bound view must be found under the root. Otherwise this throws NullPointerException
     * naming the first missing id.
     */
    @NonNull
    public static FullScreenBinding bind(@NonNull View rootView) {
        int id;
        // When the view is missing, the labelled block is left by break and control falls through
        // to the throw. When it is found, the method returns inside the block.
        missingId: {
            id = R.id.imageViewLarge;
            TouchImageView imageViewLarge = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLarge == null) {
                break missingId;
            }
            // A root that is not a LinearLayout throws ClassCastException.
            return new FullScreenBinding((LinearLayout) rootView, imageViewLarge);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
