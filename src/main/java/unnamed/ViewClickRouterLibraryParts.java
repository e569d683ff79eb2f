// Mode 0 of ViewClickRouter.java: a click handler of the contact-us screen of the developer's commons
// library (clears the first attachment), which the decompiler merged into the app's router. Nothing in
// the app creates a ViewClickRouter with mode 0, and the stand-in contact-us screen under stubs/ has its
// own handlers; this file is left out of the build (pom exclusion list).
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.hashone.commons.contactus.ContactUsActivity;

final class ViewClickRouterLibraryParts implements View.OnClickListener {
    public final int mode;
    public final Object target;

    ViewClickRouterLibraryParts(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ContactUsActivity contactUsActivity = (ContactUsActivity) this.target;
                Intrinsics.checkNotNullParameter(contactUsActivity, "this$0");
                // This mode is gated by canClick instead of the shared 600 ms check used by the
                // other debounced modes.
                if (DisplayUtilsKt.canClick()) {
                    // Clears the first attachment and resets its preview. The thumbnail is shown
                    // (0 is VISIBLE) and the delete icon is hidden (8 is GONE), and then the
                    // attachments are refreshed.
                    contactUsActivity.firstAttachment = null;
                    ContactUsBinding contactUsBinding = contactUsActivity.binding;
                    if (contactUsBinding != null) {
                        contactUsBinding.imageViewPreview1.setImageBitmap(null);
                        ContactUsBinding contactUsBinding2 = contactUsActivity.binding;
                        if (contactUsBinding2 != null) {
                            View imageView = contactUsBinding2.imageViewThumb1;
                            Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageViewThumb1");
                            imageView.setVisibility(0);
                            ContactUsBinding contactUsBinding3 = contactUsActivity.binding;
                            if (contactUsBinding3 != null) {
                                View imageView2 = contactUsBinding3.imageViewDelete1;
                                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.imageViewDelete1");
                                imageView2.setVisibility(8);
                                contactUsActivity.refreshAttachments();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            default:
                return;
        }
    }
}
