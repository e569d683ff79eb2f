/*
 * Connects a TextView to its emoji helper wrapper: loadFromAttributes reads whether emoji support
 * is enabled from the view's AppCompatTextView style attributes, and the other methods forward
 * filters, all-caps and enabled state to the wrapper's inner helper.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class EmojiTextViewHelper {

    public final TextView textView;

    public final EmojiHelperWrapper emojiHelper;

    public EmojiTextViewHelper(TextView textView) {
        this.textView = textView;
        this.emojiHelper = new EmojiHelperWrapper(textView);
    }

    public final InputFilter[] getFilters(InputFilter[] filters) {
        return this.emojiHelper.helper.getFilters(filters);
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        boolean enabled;
        // Resolves the attribute from the XML set, then from the defStyleAttr theme style, with no
        // default style resource.
        TypedArray typedArray = this.textView.getContext().obtainStyledAttributes(attributeSet, StyleableIds.AppCompatTextView, defStyleAttr, 0);
        try {
            if (typedArray.hasValue(StyleableIds.AppCompatTextView_emojiCompatEnabled)) {
                enabled = typedArray.getBoolean(StyleableIds.AppCompatTextView_emojiCompatEnabled, true);
            } else {
                // Both branches default to enabled, so a missing attribute turns emoji support on.
                enabled = true;
            }
        } finally {
            // Recycling in finally returns the TypedArray even if reading throws; setEnabled runs
            // only after it is recycled.
            typedArray.recycle();
        }
        setEnabled(enabled);
    }

    public final void setAllCaps(boolean allCaps) {
        this.emojiHelper.helper.setAllCaps(allCaps);
    }

    public final void setEnabled(boolean enabled) {
        this.emojiHelper.helper.setEnabled(enabled);
    }
}
