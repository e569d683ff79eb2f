/*
 * Inflates or binds the palette card layout and keeps direct references to its four child views,
 * so the adapter can fill a card without repeated lookups. inflate builds the view tree unattached
 * and hands it to bind, which looks up the required ids in a fixed order and either returns a
 * filled binding or throws. All fields are set once in the constructor and never reassigned.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of layout adapter_item_brand_1, the colour-palette card at the top of the drafts list
 * (DraftTemplateAdapter): two images and the card's title and content texts.
 */
public final class BrandItemBinding {
    public final CardView rootView;
    public final AppCompatImageView imageView1;
    public final AppCompatImageView imageView2;
    public final AppCompatTextView textViewPaletteOptionContent;
    public final AppCompatTextView textViewPaletteOptionTitle;

    public BrandItemBinding(CardView rootView, AppCompatImageView imageView1, AppCompatImageView imageView2,
                            AppCompatTextView textViewPaletteOptionContent,
                            AppCompatTextView textViewPaletteOptionTitle) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.textViewPaletteOptionContent = textViewPaletteOptionContent;
        this.textViewPaletteOptionTitle = textViewPaletteOptionTitle;
    }

    public CardView getRoot() {
        return rootView;
    }

    public static BrandItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view by hand makes the inflater
        // return the card itself rather than the parent, which bind needs because it casts that
        // view to CardView.
        View root = inflater.inflate(R.layout.adapter_item_brand_1, parent, false);
        // When attachToParent is true the parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The view must be the layout's root; a missing child throws NullPointerException naming its id. */
    public static BrandItemBinding bind(View view) {
        // id is reassigned before each lookup so the failure message names exactly the view that
        // was missing; for example, if imageView2 is absent, id still holds R.id.imageView2 when
        // the throw is reached.
        int id = R.id.imageView1;
        AppCompatImageView imageView1 = ViewBindings.findChildViewById(view, id);
        if (imageView1 != null) {
            id = R.id.imageView2;
            AppCompatImageView imageView2 = ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.textViewPaletteOptionContent;
                AppCompatTextView content = ViewBindings.findChildViewById(view, id);
                if (content != null) {
                    id = R.id.textViewPaletteOptionTitle;
                    AppCompatTextView title = ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        // A root that is not a CardView fails here with ClassCastException instead
                        // of the NullPointerException below.
                        return new BrandItemBinding((CardView) view, imageView1, imageView2, content, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
