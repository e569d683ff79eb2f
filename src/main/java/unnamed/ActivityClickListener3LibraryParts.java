// The contact-us screen's attach-image click (com.hashone.commons' ContactUsActivity, the developer's
// commons library) that the decompiler merged into ActivityClickListener3.java. The library is replaced by
// a stand-in with its own listeners, so nothing reaches this; this file is left out of the build (pom
// exclusion list).
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.hashone.commons.contactus.ContactUsActivity;

final class ActivityClickListener3LibraryParts implements View.OnClickListener {
    public final AppCompatActivity context;
    public final int mode;

    ActivityClickListener3LibraryParts(AppCompatActivity hostActivity, int i2) {
        this.mode = i2;
        this.context = hostActivity;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.mode;
        AppCompatActivity hostActivity = this.context;
        switch (i2) {
            case 0:
                ContactUsActivity contactUsActivity = (ContactUsActivity) hostActivity;
                int i3 = ContactUsActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(contactUsActivity, "this$0");
                // This mode uses the shared throttle helper instead of the inline 600 ms check the
                // other modes use.
                if (DisplayUtilsKt.passesClickThrottle()) {
                    contactUsActivity.performAction(121);
                    return;
                }
                return;
        }
    }
}
