/*
 * Routes two unrelated callbacks through one object. A task-completion callback hands a successful
 * review-info result to a BillingBaseActivity, and a permission-result callback updates a
 * SettingsActivity. Each method casts target to its own activity type, so the caller must pair the
 * target with the callback it registers.
 */
package unnamed;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.main.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * One adapter serves several callback interfaces. Each method casts target to its own expected
 * type, so an instance must only receive the callback matching the object it was built with.
 * (Its library roles are in MultiCallbackAdapterLibraryParts.java, left out of the build.)
 */
public final class MultiCallbackAdapter implements OnCompleteListener,
                                                   ActivityResultCallback<Boolean> {
    public final Object target;

    public MultiCallbackAdapter(final Object target) {
        this.target = target;
    }

    @Override
    public void onComplete(final Task request) {
        final BillingBaseActivity self = (BillingBaseActivity) target;

        Intrinsics.checkNotNullParameter(self, "this$0");
        Intrinsics.checkNotNullParameter(request, "request");

        // A failed task is ignored, so the activity keeps whatever review info it already had.
        if (request.isSuccessful()) {
            self.setReviewInfo((ReviewInfo) request.getResult());
        }
    }

    @Override
    public void onActivityResult(Boolean o) {
        final SettingsActivity self = (SettingsActivity) target;
        final Boolean isGranted = (Boolean) o;

        Intrinsics.checkNotNullParameter(self, "this$0");
        Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");

        // On a grant, the status label shows the on string and IS_NOTIFICATION_ENABLED is stored
        // as true. The early return then skips the denied path.
        if (isGranted) {
            final ActivitySettingsBinding binding = self.binding;

            // A binding that is not yet set throws the uninitialized-property exception rather
            // than failing later on the text view.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }

            MyApplication application = MyApplication.instance;
            Context context = MyApplication.Companion.getInstance().appContext;
            Intrinsics.checkNotNull(context);
            String on = context.getString(StringResources.label_on);
            binding.textViewNotificationPermissionStatus.setText(on);
            MyApplication.Companion.getInstance().getUserDataStore().putBoolean("IS_NOTIFICATION_ENABLED", true);
            return;
        }

        // On a denial where no rationale should be shown, DispatchRunnable11 with code 12 is
        // posted to the UI thread. If a rationale is expected, nothing happens here.
        if (!self.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            self.runOnUiThread(new DispatchRunnable11(12, self));
        }
    }
}
