/*
 * Static pass-throughs that get and set the tint list and tint mode of a CompoundButton's button
 * drawable by calling the widget's own accessors unchanged.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.CompoundButton;

public final class CompoundButtonTint {

     public static ColorStateList getButtonTintList(CompoundButton button) {
        return button.getButtonTintList();
    }

     public static PorterDuff.Mode getButtonTintMode(CompoundButton button) {
        return button.getButtonTintMode();
    }

     /**
      * List and mode are changed by separate calls.
      */
     public static void setButtonTintList(CompoundButton button,
                                         ColorStateList tint) {
        button.setButtonTintList(tint);
    }

     public static void setButtonTintMode(CompoundButton button, PorterDuff.Mode tintMode) {
        button.setButtonTintMode(tintMode);
    }

}
