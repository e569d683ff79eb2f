package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.hashone.commons.contactus.ContactUsActivity;
import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.croppy.ui.ImageCropFragment;
import com.dravorio.maker.instagram.post.main.ProActivity;
import com.dravorio.maker.instagram.post.main.ProSaleActivity;
import com.dravorio.maker.instagram.post.viewmodels.ContentData;

/**
 * One listener for three screens. type picks the action and the class target is cast to; a
 * mismatch throws ClassCastException.
 */
public final class ClickHandler2 implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ClickHandler2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            // Clears the third attachment only when the click throttle passes. The thumb is shown,
            // the delete button hidden, then attachments refresh.
            case 0:
                Intrinsics.checkNotNullParameter((ContactUsActivity) target, "this$0");
                if (DisplayUtilsKt.passesClickThrottle()) {
                    ((ContactUsActivity) target).attachment3 = null;
                    ViewBinding binding = ((ContactUsActivity) target).binding;
                    // A missing binding throws here, so the following throw is never reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.imageViewAttachment3.setImageBitmap(null);
                    ViewBinding binding2 = ((ContactUsActivity) target).binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View imageView = binding2.imageViewThumb3;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageViewThumb3");
                    // 0 is View.VISIBLE.
                    imageView.setVisibility(0);
                    ViewBinding binding4 = ((ContactUsActivity) target).binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View imageView2 = binding4.imageViewDelete3;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "binding.imageViewDelete3");
                    // 8 is View.GONE.
                    imageView2.setVisibility(8);
                    ((ContactUsActivity) target).refreshAttachments();
                    return;
                }
                return;
            // Runs the confirm-crop listener if one is set; otherwise the click is ignored.
            case 1:
                Intrinsics.checkNotNullParameter((ImageCropFragment) target, "this$0");
                Action<Unit> confirmCropListener = ((ImageCropFragment) target).confirmCropListener;
                if (confirmCropListener != null) {
                    confirmCropListener.invoke();
                    return;
                }
                return;
            // Opens the upgrade screen and logs the click. Accepted clicks share one timestamp, so
            // the window covers clicks from other screens too.
            default:
                Intrinsics.checkNotNullParameter((CoverDetailsFragment) target, "this$0");
                // Ignore clicks that come within 600 ms of the previous one.
                boolean clickThrottle = SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600;
                // Only an accepted click moves the timestamp, so the 600 ms window starts at the
                // last accepted click.
                if (clickThrottle) {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                }
                if (clickThrottle) {
                    Activity activity = ((CoverDetailsFragment) target).requireActivity();
                    MyApplication application = MyApplication.instance;
                    // Chooses the sale screen or the regular one.
                    Class cls = MyApplication.instance.hideSaleIfExcluded() ? ProSaleActivity.class : ProActivity.class;
                    ((CoverDetailsFragment) target).startActivity(new Intent(activity, (Class<?>) cls).putExtra("fromTag", "button_try_now").putExtra("fromValue", "Template - Try Now"));
                    // The screen is already started when these checks run, so a missing event name
                    // or content data throws after navigation.
                    String eventName = ((CoverDetailsFragment) target).getPreferences().getString(Constants.eventKey);
                    Intrinsics.checkNotNull(eventName);
                    ContentData contentData = ((CoverDetailsFragment) target).contentData;
                    Intrinsics.checkNotNull(contentData);
                    Analytics.trackEvent(eventName, contentData.getTitle());
                    return;
                }
                return;
        }
    }
}
