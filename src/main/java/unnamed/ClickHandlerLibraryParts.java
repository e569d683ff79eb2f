// The contact-us screen's attach-image permission click (com.hashone.commons' ContactUsActivity, the
// developer's commons library) that the decompiler merged into ClickHandler.java. The library is replaced
// by a stand-in with its own listeners, so nothing reaches this; this file is left out of the build (pom
// exclusion list).
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.hashone.commons.contactus.ContactUsActivity;

final class ClickHandlerLibraryParts implements View.OnClickListener {
    public final int mode;
    public final Object target;

    ClickHandlerLibraryParts(int mode, Object object) {
        this.mode = mode;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ContactUsActivity contactUsActivity = (ContactUsActivity) this.target;
                int contactState = ContactUsActivity.COMPANION_STATE;
                Intrinsics.checkNotNullParameter(contactUsActivity, "this$0");
                // Taps that fail the throttle are ignored. The 123 passed on is the request code
                // the permission result must match.
                if (DisplayUtilsKt.passesClickThrottle()) {
                    contactUsActivity.requestPermission(123);
                    return;
                }
                return;
        }
    }
}
