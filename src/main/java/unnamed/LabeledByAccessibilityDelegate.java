/*
 * Accessibility delegate that, after the default node setup, marks the node as labeled by the
 * EditText inside the owner's TextInputLayout. This ties the view's accessibility node to that
 * text field. When the layout has no EditText, the node keeps what the default setup gave it.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

public final class LabeledByAccessibilityDelegate extends View.AccessibilityDelegate {
    public final TextInputHolder owner;

    public LabeledByAccessibilityDelegate(TextInputHolder textInputHolder) {
        this.owner = textInputHolder;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        // The default setup runs first, so the label is added on top of it rather than overwritten
        // by it.
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        EditText editText = this.owner.textInputLayout.getEditText();
        if (editText != null) {
            accessibilityNodeInfo.setLabeledBy(editText);
        }
    }
}
