package unnamed;

import android.view.View;

import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.fragments.DownloadedStickersFragment;
import com.dravorio.maker.instagram.post.fragments.PopularFragment;
import com.dravorio.maker.instagram.post.main.StickersActivity;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * One Runnable covers several deferred actions. The kind selects the action, and target and
 * argument must have the types that branch casts to, or run throws ClassCastException.
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // Each kind runs a different deferred action on its target and argument.
        switch (kind) {
            case 0:
                final var ListenerRecord = (WindowLayoutRepository.ListenerRecord)target;
                final var WindowLayoutInfo = (WindowLayoutInfo)argument;
                // These names mark the values as the captured receiver and the captured value; a
                // null is reported here, before any use.
                ParameterChecks.checkNotNullParameter("this$0", ListenerRecord);
                ParameterChecks.checkNotNullParameter("$newLayoutInfo", WindowLayoutInfo);
                ListenerRecord.callback.accept(WindowLayoutInfo);
                return;
            case 1:
                final var Runnable = (Runnable)target;
                final var ErrorCallback = (TaskRunner2.ErrorCallback)argument;
                // Any Exception from the task or from completing the owner future is passed to
                // onFailure instead of escaping run.
                try {
                    Runnable.run();
                    final var Future2 = ((TaskRunner2.TaskCallback)ErrorCallback).owner;
                    // getClass() throws NullPointerException if owner is null, before the future
                    // is touched.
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
                // getClass() is a null check on the recorder.
                recorder.getClass();
                recorder.record(pair.first, pair.second);
                return;
            case 3:
                final BaseDialogFragment stickersFragment = (DownloadedStickersFragment)target;
                final var BindingHolder = (BindingHolder)argument;
                final int downloadedState = DownloadedStickersFragment.DEFAULT_STATE;
                ParameterChecks.checkNotNullParameter("this$0", stickersFragment);
                ParameterChecks.checkNotNullParameter("$this_apply", BindingHolder);
                ((StickersActivity)stickersFragment.getActivityOrThrow()).getBinding().scrollTopButton.h();
                ((RecyclerView)BindingHolder.recyclerView).a0(0);
                final StickersBinding binding = ((StickersActivity)stickersFragment.getActivityOrThrow()).getBinding();
                final WeakHashMap<View, ViewPropertyAnimation> propertyAnimations = ViewUtils3.propertyAnimations;
                ViewUtils3.IMPL.setElevation(binding.appBar, 0.0f);
                ((StickersActivity)stickersFragment.getActivityOrThrow()).getBinding().appBar.d(true, true, true);
                return;
            case 4:
                final var ArrayList = (ArrayList)target;
                final var PopularFragment = (PopularFragment)argument;
                final int defaultState = PopularFragment.DEFAULT_STATE;
                ParameterChecks.checkNotNullParameter("$localList", ArrayList);
                ParameterChecks.checkNotNullParameter("this$0", PopularFragment);
                // Only a list with more than one item loses the item at index 1. A list of 0 or 1
                // items is left as it is and the adapter is not touched.
                if (ArrayList.size() > 1) {
                    ArrayList.remove(1);
                    final var mContentsListAdapter = PopularFragment.mContentsListAdapter;
                    if (mContentsListAdapter != null) {
                        // The same list instance, now one item shorter, is handed to the differ.
                        mContentsListAdapter.differ.b(ArrayList, null);
                    } else {
                        // If the adapter was never set, the call above reports it; throw null ends
                        // the branch either way.
                        ParameterChecks.throwUninitializedPropertyAccessException("mContentsListAdapter");
                        throw null;
                    }
                }
                return;
            default:
                // Every kind other than 0 to 4 lands here.
                final var GraphicsListFragment = (GraphicsListFragment)target;
                final var ArrayList2 = (ArrayList)argument;
                final int defaultCode = GraphicsListFragment.RefreshReceiver.DEFAULT_CODE;
                ParameterChecks.checkNotNullParameter("this$0", GraphicsListFragment);
                ParameterChecks.checkNotNullParameter("$localList", ArrayList2);
                final var mGraphicsListAdapter = GraphicsListFragment.mGraphicsListAdapter;
                if (mGraphicsListAdapter != null) {
                    mGraphicsListAdapter.differ.b(ArrayList2, null);
                } else {
                    ParameterChecks.throwUninitializedPropertyAccessException("mGraphicsListAdapter");
                    throw null;
                }
        }
    }
}
