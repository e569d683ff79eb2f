// Library internals that R8 merged into the app's MultiCallbackAdapter (a Play Tasks bridge, an
// androidx fragment special-effects cancel listener, a task-to-completer continuation and a Facebook
// SDK error-report writer). The app uses only the review-info and notification-permission roles;
// these are kept here, out of the build (pom exclusion list).
package unnamed;

import androidx.fragment.app.SpecialEffectsController;

import com.facebook.FacebookException;
import com.facebook.internal.FeatureManager;

import java.util.concurrent.ExecutorService;

final class MultiCallbackAdapterLibraryParts implements FeatureManager.Callback,
                                                   TaskCompleteListener,
                                                   CancelSignal.CancelListener,
                                                   TaskContinuation {
    public final Object target;

    MultiCallbackAdapterLibraryParts(final Object target) {
        this.target = target;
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
