package unnamed;

import android.content.Context;

import androidx.fragment.app.SpecialEffectsController;

import com.facebook.FacebookException;
import com.facebook.internal.FeatureManager;
import com.google.android.play.core.review.ReviewInfo;
import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.main.SettingsActivity;

import java.util.concurrent.ExecutorService;

/**
 * One adapter serves several callback interfaces. Each method casts target to its own expected
 * type, so an instance must only receive the callback matching the object it was built with.
 */
public final class MultiCallbackAdapter implements FeatureManager.Callback,
                                                   ReviewTaskListener,
                                                   TaskCompleteListener,
                                                   CancelSignal.CancelListener,
                                                   TaskContinuation,
                                                   ResultCallback {
    public final Object target;

    public MultiCallbackAdapter(final Object target) {
        this.target = target;
    }

    @Override
    public void storeReviewInfo(final PlayTask request) {
        final BillingBaseActivity self = (BillingBaseActivity) target;
        int classFlags = BillingBaseActivity.classFlags;

        NullChecks.checkParameter("this$0", self);
        NullChecks.checkParameter("request", request);

        // On a failed request, reviewInfo keeps its previous value.
        if (request.isSuccessful()) {
            self.reviewInfo = (ReviewInfo) request.getResult();
        }
    }

    @Override
    public void onNotificationPermissionResult(Object o) {
        final SettingsActivity self = (SettingsActivity) target;
        final Boolean isGranted = (Boolean) o;
        int classFlags = SettingsActivity.classFlags;

        NullChecks.checkParameter("this$0", self);
        NullChecks.checkExpression("isGranted", isGranted);

        // When granted, shows the localized "on" label and stores the enabled flag in user data.
        if (isGranted) {
            final ActivitySettingsBinding binding = self.binding;

            if (binding == null) {
                NullChecks.throwUninitialized("mBinding");
                throw null;
            }

            MyApplication application = MyApplication.instance;
            Context context = MyApplication.Companion.getInstance().context;
            NullChecks.checkNotNull(context);
            String on = context.getString(StringIds.label_on);
            binding.notificationStatus.setText(on);
            MyApplication.Companion.getInstance().getUserDataStore().putBoolean("IS_NOTIFICATION_ENABLED", true);
            return;
        }

        // When denied and the system will no longer show a rationale, a follow-up runnable is
        // posted to the UI thread.
        if (!self.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            self.runOnUiThread(new DispatchRunnable11(12, self));
        }
    }

    @Override
    public void onTaskFinished(GmsTask task) {
        ((TaskBridge.Holder) target).completer.setResult(null);
    }

    @Override
    public void onOperationEnd() {
        final SpecialEffectsController.Operation self = (SpecialEffectsController.Operation) target;
        NullChecks.checkParameter("this$0", self);

        self.cancel();
    }

    @Override
    public Object handleTaskResult(GmsTask task) {
        final Completer completer = (Completer) target;
        ExecutorService executor = SharedExecutors.executor;

        // A failed task that carries no exception leaves the completer without a result or an
        // exception.
        if (task.isSuccessful()) {
            completer.setResult(task.getResult());
        } else if (task.getException() != null){
            completer.setException(task.getException());
        }
        return null;
    }

    @Override
    public void onCompleted(boolean enabled) {
        final String message = (String) target;
        FacebookException.Companion companion = FacebookException.Companion;

        // Nothing is built or written while the feature is disabled.
        if (!enabled) {
            return;
        }
        try {
            final ErrorReport attribute = new ErrorReport(message);

            // Only reports with both a message and a timestamp are written. Any exception while
            // building or writing is swallowed.
            if (attribute.message != null && attribute.timestamp != null) {
                Logger3.writeFile(attribute.fileName, attribute.toString());
            }
        } catch (final Exception ignored) {}
    }
}
