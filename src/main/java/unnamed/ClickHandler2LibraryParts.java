// The contact-us screen's "remove third attachment" click (com.hashone.commons' ContactUsActivity, the
// developer's commons library) that the decompiler merged into ClickHandler2.java. The library is replaced
// by a stand-in with its own listeners, so nothing reaches this; this file is left out of the build (pom
// exclusion list).
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.hashone.commons.contactus.ContactUsActivity;

/**
 * Handles a click by its type: only type 0 is handled, and it clears the third attachment slot of
 * the ContactUsActivity passed as target; any other type does nothing.
 */
final class ClickHandler2LibraryParts implements View.OnClickListener {
    public final Object target;
    public final int type;

    ClickHandler2LibraryParts(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter((ContactUsActivity) target, "this$0");
                // Nothing happens unless passesClickThrottle returns true, so a tap that fails
                // that check leaves the attachment in place.
                if (DisplayUtilsKt.passesClickThrottle()) {
                    ((ContactUsActivity) target).attachment3 = null;
                    ViewBinding binding = ((ContactUsActivity) target).binding;
                    // The binding is read again before each use; if it is unset, this throws an
                    // uninitialized-property error naming "binding" instead of a plain
                    // NullPointerException.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The slot's picture is cleared only after attachment3 is set to null, so the
                    // view and the state stay in step.
                    binding.imageViewAttachment3.setImageBitmap(null);
                    ViewBinding binding2 = ((ContactUsActivity) target).binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View imageView = binding2.imageViewThumb3;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageViewThumb3");
                    // 0 is View.VISIBLE and 8 is View.GONE: imageViewThumb3 shows again and
                    // imageViewDelete3 is hidden, and refreshAttachments then runs on the updated
                    // views.
                    imageView.setVisibility(0);
                    ViewBinding binding4 = ((ContactUsActivity) target).binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View imageView2 = binding4.imageViewDelete3;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "binding.imageViewDelete3");
                    imageView2.setVisibility(8);
                    ((ContactUsActivity) target).refreshAttachments();
                    return;
                }
                return;
        }
    }
}
