/*
 * Dialog click listener that cancels the held JavaScript result when its button is pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultCancelListener2 implements DialogInterface.OnClickListener {
    public final JsResult result;

    public JsResultCancelListener2(JsResult jsResult) {
        this.result = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Cancelling tells the page the dialog was dismissed. The button index passed in is
        // ignored.
        this.result.cancel();
    }
}
