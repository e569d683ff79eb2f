package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.croppy.ui.ImageCropFragment;
import com.dravorio.maker.instagram.post.main.ProActivity;
import com.dravorio.maker.instagram.post.main.ProSaleActivity;
import com.dravorio.maker.instagram.post.viewmodels.ContentData;

/**
 * One listener for three screens. type picks the action and the class target is cast to; a
 * mismatch throws ClassCastException. (Type 0, the commons library's ContactUsActivity, is in
 * ClickHandler2LibraryParts.java, left out of the build.)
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
            // Runs the skip action if one is set; otherwise the click is ignored.
            case 1:
                Intrinsics.checkNotNullParameter((ImageCropFragment) target, "this$0");
                Function0<Unit> confirmCropListener = ((ImageCropFragment) target).getSkipAction();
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
                    Class cls = MyApplication.InstanceHolder.getInstance().hideSaleIfExcluded() ? ProSaleActivity.class : ProActivity.class;
                    ((CoverDetailsFragment) target).startActivity(new Intent(activity, (Class<?>) cls).putExtra("fromTag", "button_try_now").putExtra("fromValue", "Template - Try Now"));
                    // The screen is already started when these checks run, so a missing event name
                    // or content data throws after navigation.
                    String eventName = ((CoverDetailsFragment) target).getPreferences().getString(Constants.eventKey);
                    Intrinsics.checkNotNull(eventName);
                    ContentData contentData = ((CoverDetailsFragment) target).getContentData();
                    Intrinsics.checkNotNull(contentData);
                    Analytics.logEvent(eventName, contentData.getTitle());
                    return;
                }
                return;
        }
    }
}
