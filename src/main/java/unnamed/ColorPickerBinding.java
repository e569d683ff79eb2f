package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravorio.maker.instagram.post.views.colorview.RectangularHSL;

/**
 * Binding for the colour picker sheet of the palette screen (layout_color_picker): close and save
 * buttons and the rectangular HSL picker with its hex field.
 */
public final class ColorPickerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final LinearLayout layoutColorPicker;
    @NonNull
    public final AppCompatImageView buttonClose;
    @NonNull
    public final AppCompatTextView buttonSave;
    @NonNull
    public final RectangularHSL rectangularHSL;

    public ColorPickerBinding(@NonNull FrameLayout rootLayout, @NonNull LinearLayout layoutColorPicker, @NonNull AppCompatImageView buttonClose, @NonNull AppCompatTextView buttonSave, @NonNull RectangularHSL rectangularHSL) {
        this.rootLayout = rootLayout;
        this.layoutColorPicker = layoutColorPicker;
        this.buttonClose = buttonClose;
        this.buttonSave = buttonSave;
        this.rectangularHSL = rectangularHSL;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_color_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColorPickerBinding bind(@NonNull View rootView) {
        int id = R.id.layoutColorPicker;
        LinearLayout layoutColorPicker = ViewBindings.findChildViewById(rootView, id);
        if (layoutColorPicker != null) {
            id = R.id.buttonClose;
            AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose != null) {
                id = R.id.buttonSave;
                AppCompatTextView buttonSave = ViewBindings.findChildViewById(rootView, id);
                if (buttonSave != null) {
                    id = R.id.rectangularHSL;
                    RectangularHSL rectangularHSL = ViewBindings.findChildViewById(rootView, id);
                    if (rectangularHSL != null) {
                        return new ColorPickerBinding((FrameLayout) rootView, layoutColorPicker, buttonClose, buttonSave, rectangularHSL);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
