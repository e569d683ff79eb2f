// Case 0 of MultiCaseClickListener.java: the "done" click of the gallery picker screen
// (gallerymodule.MediaActivity), which is not in the sources. Nothing in the build creates a
// MultiCaseClickListener with case 0; this file is left out of the build (pom exclusion list).
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.SystemClock;
import android.view.View;

import com.dravorio.maker.instagram.post.gallerymodule.MediaActivity;

final class MultiCaseClickListenerLeftOutParts implements View.OnClickListener {
    public final int caseId;
    public final BillingBaseActivity activity;

    MultiCaseClickListenerLeftOutParts(BillingBaseActivity billingBaseActivity, int i) {
        this.caseId = i;
        this.activity = billingBaseActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean z2 = true;
        switch (this.caseId) {
            case 0:
                MediaActivity mediaActivity = (MediaActivity) this.activity;
                int i = MediaActivity.COMPANION;
                Intrinsics.checkNotNullParameter("this$0", mediaActivity);
                // This is a 600 ms debounce on Constants.lastClickTime, which every debounced
                // handler shares. A click within 600 ms of the last accepted one anywhere is
                // ignored, and only accepted clicks move the timestamp.
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600) {
                    z2 = false;
                }
                if (z2) {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                    mediaActivity.deliverSelection(mediaActivity.selectedItems);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
