/*
 * Adapts an AdResponseData to dismiss and context-lifecycle callbacks. Only dismissal does any
 * work; the prepare, release and reset hooks are empty.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class ListenerAdapter implements DismissListener, ContextLifecycleListener {
    public final AdResponseData host;

    public ListenerAdapter(AdResponseData adResponseData) {
        this.host = adResponseData;
    }

    @Override
    public final void onPrepare(Context context) {
    }

    @Override
    public final void onDismiss() {
        AdResponseData adResponseData = this.host;
        DismissInfo dismissInfo = adResponseData.dismissInfo;
        // A missing or disabled dismissInfo skips the dismissal work entirely.
        if (dismissInfo != null && dismissInfo.enabled) {
            ArrayList list = new ArrayList<>();
            // Empty targets are not collected.
            if (!adResponseData.dismissInfo.target.isEmpty()) {
                list.add(adResponseData.dismissInfo.target);
            }
        }
    }

    @Override
    public final void onRelease(Context context) {
    }

    @Override
    public final void onReset(Context context) {
    }
}
