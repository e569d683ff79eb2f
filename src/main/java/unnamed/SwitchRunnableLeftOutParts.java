// Kinds of SwitchRunnable.java that the build leaves out (pom exclusion list): 0 to 2 are library
// internals that R8 merged into the app's runnable (androidx.window layout-info delivery, an
// androidx.concurrent task runner, a metrics recorder); 3 (the saved-stickers page scrolling back to
// the top) is posted by nothing in the sources and needs members its hosts do not have.
package unnamed;

import android.view.View;

import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.fragments.DownloadedStickersFragment;
import com.dravorio.maker.instagram.post.main.StickersActivity;

import java.util.WeakHashMap;

/**
 * Runs one of several unrelated actions chosen by kind, with target and argument cast to the types
 * that kind expects; a mismatched pair throws ClassCastException from run.
 */
final class SwitchRunnableLeftOutParts implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Both objects are stored as given and cast only in run, so a wrong type surfaces there and
     * not at construction.
     */
    SwitchRunnableLeftOutParts(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                final var ListenerRecord = (WindowLayoutRepository.ListenerRecord)target;
                final var WindowLayoutInfo = (WindowLayoutInfo)argument;
                ParameterChecks.checkNotNullParameter("this$0", ListenerRecord);
                ParameterChecks.checkNotNullParameter("$newLayoutInfo", WindowLayoutInfo);
                // Kind 0 hands the new layout info straight to the callback of the listener
                // record, on whatever thread runs this runnable.
                ListenerRecord.callback.accept(WindowLayoutInfo);
                return;
            case 1:
                final var Runnable = (Runnable)target;
                final var ErrorCallback = (TaskRunner2.ErrorCallback)argument;
                try {
                    // Kind 1 runs the wrapped task first; only if it returns normally is the task
                    // callback's owner looked up and passed on, and any Exception from the task or
                    // those steps goes to onFailure instead.
                    Runnable.run();
                    final var Future2 = ((TaskRunner2.TaskCallback)ErrorCallback).owner;
                    // getClass on a null owner throws NullPointerException, which the catch below
                    // also routes to onFailure.
                    Future2.getClass();
                    if (AbstractResolvableFuture.A.b(Future2, null, AbstractResolvableFuture.B)) {
                        AbstractResolvableFuture.h(Future2);
                    }
                } catch (final Exception e) {
                    ((TaskRunner2.TaskCallback)ErrorCallback).onFailure(e);
                }
                return;
            case 2:
                final var recorder = (MetricsRecorder)target;
                final var pair = (ValuePair)argument;
                final RecorderConfig defaultConfig = MetricsRecorder.DEFAULT_CONFIG;
                recorder.getClass();
                // Kind 2 records the pair's two values; the getClass call above makes a null
                // recorder fail with NullPointerException before record is reached.
                recorder.record(pair.first, pair.second);
                return;
            case 3:
                // Kind 3 casts the target to DownloadedStickersFragment but works with it as a
                // BaseDialogFragment, reaching the hosting StickersActivity and its binding
                // through getActivityOrThrow.
                final BaseDialogFragment stickersFragment = (DownloadedStickersFragment)target;
                final var BindingHolder = (BindingHolder)argument;
                final int downloadedState = DownloadedStickersFragment.DEFAULT_STATE;
                ParameterChecks.checkNotNullParameter("this$0", stickersFragment);
                ParameterChecks.checkNotNullParameter("$this_apply", BindingHolder);
                ((StickersActivity)stickersFragment.getActivityOrThrow()).getBinding().scrollTopButton.h();
                ((RecyclerView)BindingHolder.recyclerView).a0(0);
                final StickersBinding binding = ((StickersActivity)stickersFragment.getActivityOrThrow()).getBinding();
                final WeakHashMap<View, ViewPropertyAnimation> propertyAnimations = ViewUtils3.propertyAnimations;
                // The app bar's elevation is set to 0 through ViewUtils3.IMPL, on the binding
                // fetched just above.
                ViewUtils3.IMPL.setElevation(binding.appBar, 0.0f);
                ((StickersActivity)stickersFragment.getActivityOrThrow()).getBinding().appBar.d(true, true, true);
                return;
            // Any other kind does nothing.
            default:
                return;
        }
    }
}
