// The contact-us screen's "open app settings" dialog button (com.hashone.commons' ContactUsActivity, the
// developer's commons library) that the decompiler merged into ClickHandler4.java. The library is replaced
// by a stand-in with its own listeners, so nothing reaches this; this file is left out of the build (pom
// exclusion list).
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.hashone.commons.contactus.ContactUsActivity;

final class ClickHandler4LibraryParts implements View.OnClickListener {

    public final int clickAction;
    public final Object target;


    ClickHandler4LibraryParts(final int clickAction, final Object target) {
        this.clickAction = clickAction;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {

        switch (clickAction) {
            case 0:
                final Object object121 = target;
                final int e = ContactUsActivity.e0;
                Intrinsics.checkNotNullParameter((ContactUsActivity) object121, "this$0");
                final Uri fromParts = Uri.fromParts("package", ((ContactUsActivity) object121).getPackageName(), (String) null);
                // Opens the system settings page for this app's package, then cancels dialog T if
                // it is set.
                final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", fromParts);
                intent.addFlags(268435456);
                ((ContactUsActivity) object121).startActivity(intent);
                final Dialog t = ((ContactUsActivity) object121).T;
                if (t == null) {
                    return;
                }
                t.cancel();
                return;

        }
    }
}
