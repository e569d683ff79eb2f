/*
 * Builds a small rounded badge: a rectangle filled with the section's defaultColor, an optional
 * title text, and an image to the right of the title. With two or more items the image cycles
 * through their drawables as an AnimationDrawable, and with exactly one item it shows that item's
 * drawable. The constructor keeps the animation in a field so onAttachedToWindow can start it once
 * the view is attached.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public final class BadgeView extends RelativeLayout {

    /**
     * Eight values, an x and a y radius for each of the four corners, all 5 pixels; with no inset
     * RoundRectShape draws a filled rounded rectangle.
     */
    public static final float[] CORNER_RADII = {5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f};
    public AnimationDrawable animation;
    public BadgeView(Context context, ColorPickerSection colorPickerSection, LayoutParams params) {
        super(context);
        Preconditions.checkNotNull(colorPickerSection);
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(CORNER_RADII, null, null));
        Paint paint = shapeDrawable.getPaint();
        paint.setColor(colorPickerSection.defaultColor);
        
        setLayoutParams(params);
        setBackground(shapeDrawable);


        // Both children wrap their content (-2 is WRAP_CONTENT). The image params are made before
        // the title branch so that branch can add the RIGHT_OF rule to them.
        LayoutParams image = new LayoutParams(-2, -2);
        final String title = colorPickerSection.title;
        // With a null or empty title no TextView is added and the image gets no rule, so it sits
        // at the layout's top-left.
        if (!TextUtils.isEmpty(title)) {
            final LayoutParams layoutParams = new LayoutParams(-2, -2);
            TextView textView = new TextView(context);
            textView.setLayoutParams(layoutParams);
            textView.setId(1195835393);
            textView.setTypeface(Typeface.DEFAULT);
            textView.setText(title);
            textView.setTextColor(colorPickerSection.selectedColor);
            textView.setTextSize(colorPickerSection.textSize);
            AdUtil util = ClientSingleton.INSTANCE.util;
            // 4 dp of padding on the left and right of the title, converted to pixels for the
            // device's density.
            int l = AdUtil.dpToPx(context, 4);
            textView.setPadding(l, 0, AdUtil.dpToPx(context, 4), 0);
            addView(textView);
            
            image.addRule(RelativeLayout.RIGHT_OF, textView.getId());
        }
        //ImageView

        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(image);


        imageView.setId(1195835394);
        final ArrayList items = colorPickerSection.items;
        // addFrame takes a duration, so each frame stays up for colorPickerSection.width
        // milliseconds. An item whose drawable fails to load is logged and skipped, so the
        // animation can have fewer frames than there are items.
        if (items != null && items.size() > 1) {
            animation = new AnimationDrawable();
            for (final ImageSource imageSource : (ArrayList<ImageSource>) items) {
                try {
                    final Drawable drawable = (Drawable) ContextHolder2.unwrap(imageSource.getDrawableWrapper());
                    animation.addFrame(drawable, colorPickerSection.width);
                } catch (Exception e) {
                    ErrorLogger2.error("Error while getting drawable.", e);
                }}
            imageView.setBackground(animation);
        } else if (items.size() == 1) {
            try {
                final Drawable drawable2 = (Drawable) ContextHolder2.unwrap(((ImageSource) items.get(0)).getDrawableWrapper());
                imageView.setImageDrawable(drawable2);
                
            } catch (Exception e2) {
                ErrorLogger2.error("Error while getting drawable.", e2);
            }
        }
        addView(imageView);
    }

    @Override
    public final void onAttachedToWindow() {
        // animation is set only for sections with more than one item, so badges with a single
        // image skip this.
        if (animation != null) {animation.start();}
        super.onAttachedToWindow();
    }
}
