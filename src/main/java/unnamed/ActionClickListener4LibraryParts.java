// The contact-us screen's permission-dialog cancel button (com.hashone.commons' ContactUsActivity, the
// developer's commons library) that the decompiler merged into ActionClickListener4.java. The library is
// replaced by a stand-in with its own listeners, so nothing reaches this; this file is left out of the
// build (pom exclusion list).
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;

import com.hashone.commons.contactus.ContactUsActivity;

final class ActionClickListener4LibraryParts implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    ActionClickListener4LibraryParts(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        Object obj = this.target;
        switch (i) {
            case 1:
                ContactUsActivity contactUsActivity = (ContactUsActivity) obj;
                int i2 = ContactUsActivity.STATE_NONE;
                Intrinsics.checkNotNullParameter(contactUsActivity, "this$0");
                Dialog dialog = contactUsActivity.dialog;
                // With no dialog showing, the click does nothing.
                if (dialog != null) {
                    dialog.cancel();
                    return;
                }
                return;
        }
    }
}
