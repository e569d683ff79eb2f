/*
 * Holds typed references to the colour palettes screen's views, each found once by id. inflate
 * builds R.layout.activity_color_palette detached and hands the root to bind. bind looks up every
 * required view under that root and either returns a filled binding or throws. The root
 * ConstraintLayout is stored twice, and three further views are checked for presence but not kept.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for the colour palettes screen (activity_color_palette); ColorPaletteActivity builds it.
 */
public final class ColorPaletteBinding implements ViewBinding {
    /**
     * The inflated layout's root; bind passes this same object again as layoutColorPaletteParent.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * bind sets this to the same ConstraintLayout as rootView, so the two fields name one view.
     */
    @NonNull
    public final ConstraintLayout layoutColorPaletteParent;
    @NonNull
    public final AppBarLayout appbarLayoutColorPalette;
    @NonNull
    public final AppCompatButton buttonEmptyPalettes;
    @NonNull
    public final FloatingActionButton fabToTheTop;
    @NonNull
    public final FrameLayout frameLayout1;
    @NonNull
    public final LinearLayoutCompat layoutPaletteEmpty;
    @NonNull
    public final RecyclerView recyclerViewColorPalette;
    @NonNull
    public final AppCompatTextView textViewPaletteEmptyMessage;
    @NonNull
    public final AppCompatTextView textViewTitle;
    @NonNull
    public final Toolbar toolBarColorPalette;

    /**
     * The parameter order differs from the field declarations: layoutColorPaletteParent comes
     * sixth, after frameLayout1, so positional callers must follow this order.
     */
    public ColorPaletteBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbarLayoutColorPalette, @NonNull AppCompatButton buttonEmptyPalettes, @NonNull FloatingActionButton fabToTheTop, @NonNull FrameLayout frameLayout1, @NonNull ConstraintLayout layoutColorPaletteParent, @NonNull LinearLayoutCompat layoutPaletteEmpty, @NonNull RecyclerView recyclerViewColorPalette, @NonNull AppCompatTextView textViewPaletteEmptyMessage, @NonNull AppCompatTextView textViewTitle, @NonNull Toolbar toolBarColorPalette) {
        this.rootView = rootView;
        this.appbarLayoutColorPalette = appbarLayoutColorPalette;
        this.buttonEmptyPalettes = buttonEmptyPalettes;
        this.fabToTheTop = fabToTheTop;
        this.frameLayout1 = frameLayout1;
        this.layoutColorPaletteParent = layoutColorPaletteParent;
        this.layoutPaletteEmpty = layoutPaletteEmpty;
        this.recyclerViewColorPalette = recyclerViewColorPalette;
        this.textViewPaletteEmptyMessage = textViewPaletteEmptyMessage;
        this.textViewTitle = textViewTitle;
        this.toolBarColorPalette = toolBarColorPalette;
    }

    /**
     * When built by bind, this is the same view as layoutColorPaletteParent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere; the caller must place it, for example with setContentView.
     */
    @NonNull
    public static ColorPaletteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated detached and only then added by hand. When attachToParent is
     * true, parent must not be null, because addView is called on it directly.
     */
    @NonNull
    public static ColorPaletteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_color_palette, parent, false);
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
    public static ColorPaletteBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the missing view.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below; only a full
        // pass reaches the return. The lookup order decides which id is reported: if both
        // fabToTheTop and textViewTitle are absent, the message names fabToTheTop.
        missingId: {
            id = R.id.appbarLayoutColorPalette;
            AppBarLayout appbarLayoutColorPalette = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayoutColorPalette == null) {
                break missingId;
            }
            id = R.id.buttonEmptyPalettes;
            AppCompatButton buttonEmptyPalettes = ViewBindings.findChildViewById(rootView, id);
            if (buttonEmptyPalettes == null) {
                break missingId;
            }
            id = R.id.fabToTheTop;
            FloatingActionButton fabToTheTop = ViewBindings.findChildViewById(rootView, id);
            if (fabToTheTop == null) {
                break missingId;
            }
            id = R.id.frameLayout1;
            FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout1 == null) {
                break missingId;
            }
            id = R.id.layoutPaletteEmpty;
            LinearLayoutCompat layoutPaletteEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutPaletteEmpty == null) {
                break missingId;
            }
            id = R.id.recyclerViewColorPalette;
            RecyclerView recyclerViewColorPalette = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewColorPalette == null) {
                break missingId;
            }
            id = R.id.textViewPaletteEmptyMessage;
            AppCompatTextView textViewPaletteEmptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (textViewPaletteEmptyMessage == null) {
                break missingId;
            }
            id = R.id.textViewTitle;
            AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }
            id = R.id.toolBarColorPalette;
            Toolbar toolBarColorPalette = ViewBindings.findChildViewById(rootView, id);
            if (toolBarColorPalette == null) {
                break missingId;
            }
            // These three views must exist, but the binding keeps no reference to them, so a
            // layout lacking any of them still fails here.
            id = R.id.collapsingToolbarLayoutColorPalette;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.constraintLayout1;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.coordinatorLayoutColorPalette;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // rootView is cast to ConstraintLayout and passed twice, as the root and as
            // layoutColorPaletteParent; a root of another type throws ClassCastException.
            return new ColorPaletteBinding((ConstraintLayout) rootView, appbarLayoutColorPalette, buttonEmptyPalettes, fabToTheTop, frameLayout1, (ConstraintLayout) rootView, layoutPaletteEmpty, recyclerViewColorPalette, textViewPaletteEmptyMessage, textViewTitle, toolBarColorPalette);
        }
        // getResourceName gives the full name, such as package:id/fabToTheTop, so the message
        // identifies the view exactly.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
