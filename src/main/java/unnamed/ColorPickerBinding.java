/*
 * Keeps the colour picker sheet's views as typed fields, each found once by id. inflate builds
 * R.layout.color_picker detached and passes its root to bind. bind looks up four required views
 * and either returns a filled binding or throws. The root is stored twice, as rootView and
 * rootLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravorio.maker.instagram.post.views.colorview.RectangularHSL;

/**
 * Binding for the colour picker sheet (color_picker) of the colour palettes screen: the HSL picker
 * with its hex field, and the close and save buttons.
 */
public final class ColorPickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * bind sets this to the same ConstraintLayout as rootView.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout layoutColorPicker;
    @NonNull
    public final RectangularHSL rectangularHSL;
    @NonNull
    public final AppCompatButton buttonClose;
    @NonNull
    public final AppCompatButton buttonSave;

    public ColorPickerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout layoutColorPicker, @NonNull RectangularHSL rectangularHSL, @NonNull AppCompatButton buttonClose, @NonNull AppCompatButton buttonSave) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.layoutColorPicker = layoutColorPicker;
        this.rectangularHSL = rectangularHSL;
        this.buttonClose = buttonClose;
        this.buttonSave = buttonSave;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation is always detached and the root is added afterwards, so parent must be non-null
     * whenever attachToParent is true.
     */
    @NonNull
    public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.color_picker, parent, false);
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
    public static ColorPickerBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the throw below can name the view that was missing.
        int id;
        // Lookups run in the order layoutColorPicker, rectangularHSL, buttonClose, buttonSave; if
        // both buttons are absent, the message names buttonClose.
        missingId: {
            id = R.id.layoutColorPicker;
            ConstraintLayout layoutColorPicker = ViewBindings.findChildViewById(rootView, id);
            if (layoutColorPicker == null) {
                break missingId;
            }
            id = R.id.rectangularHSL;
            RectangularHSL rectangularHSL = ViewBindings.findChildViewById(rootView, id);
            if (rectangularHSL == null) {
                break missingId;
            }
            id = R.id.buttonClose;
            AppCompatButton buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }
            id = R.id.buttonSave;
            AppCompatButton buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout throws ClassCastException here, after all four
            // lookups have passed.
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new ColorPickerBinding(root, root, layoutColorPicker, rectangularHSL, buttonClose, buttonSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
