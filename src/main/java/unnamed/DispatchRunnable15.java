package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.view.View;

import androidx.work.impl.utils.futures.AbstractFuture;

import com.facebook.appevents.AppEvent;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;
import com.facebook.login.widget.LoginButton;
import com.google.firebase.perf.util.Timer;
import com.dravorio.maker.instagram.post.fragments.DraftsFragment;
import com.dravorio.maker.instagram.post.fragments.DraftsFragment$mBroadcastReceiver$1;
import com.dravorio.maker.instagram.post.main.StickersActivity;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * Runs one of several deferred actions chosen by kind. target and argument must have the types
 * cast in that case, or run throws ClassCastException.
 */
public final class DispatchRunnable15 implements Runnable {
    public final int kind;

    public final Object target;
    public final Object argument;

    public DispatchRunnable15(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                PendingFutureHolder holder = (PendingFutureHolder) target;
                Future future = (x21) argument;

                if (holder.state.h instanceof AbstractFuture.b) {
                    // cancel(true) may interrupt the thread running the future.
                    future.cancel(true);
                }
                break;
            case 1:
                String applicationId = (String) target;
                AppEvent event = (AppEvent) argument;

                ui1 onDeviceProcessingManager = ui1.a;
                // Every layer first checks CrashLogger.isDisabled and reports any Throwable to
                // CrashLogger, so nothing escapes the runnable. An error in the send is reported
                // against RemoteServiceWrapper, and any other error against ui1.
                if (!CrashLogger.isDisabled(ui1.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                        Intrinsics.checkNotNullParameter(event, "$event");
                        RemoteServiceWrapper remoteServiceWrapper = RemoteServiceWrapper.INSTANCE;
                        // The single event is sent as a list.
                        List<AppEvent> events = AppUtilsKt.eventList(event);

                        if (!CrashLogger.isDisabled(RemoteServiceWrapper.class)) {
                            try {
                                RemoteServiceWrapper.INSTANCE.b(RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS, applicationId, events);
                            } catch (Throwable res) {
                                CrashLogger.handleError(RemoteServiceWrapper.class, res);
                            }
                        }
                    } catch (Throwable res2) {
                        CrashLogger.handleError(ui1.class, res2);
                    }
                }
                break;
            case 2:
                LoginButton loginButton = (LoginButton) target;
                LoginState loginState = (LoginState) argument;
                int i = LoginButton.S;
                Intrinsics.checkNotNullParameter(loginButton, "this$0");

                if (!CrashLogger.isDisabled(loginButton)) {
                    try {
                        if (loginState != null) {
                            // The payload is applied only when a state exists, it asks for the
                            // button, and the button is visible right now.
                            if (loginState.showButton && loginButton.getVisibility() == View.VISIBLE) {
                                loginButton.g(loginState.payload);
                            }
                        }
                    } catch (Throwable th) {
                        CrashLogger.handleError(loginButton, th);
                    }
                }
                break;
            case 3:
                TraceCollector traceCollector = (TraceCollector) target;
                Timer firebasePerfTimer = (Timer) argument;

                Logger2 logger2 = TraceCollector.logger;
                com.google.firebase.perf.v1.b gaugeMetric = traceCollector.buildMetric(firebasePerfTimer);
                // A timer that yields no metric adds nothing.
                if(gaugeMetric != null) {
                    traceCollector.metrics.add(gaugeMetric);
                }
                break;
            case 4:
                AdsManager adsManager = (AdsManager) target;
                String str = (String) argument;

                Intrinsics.checkNotNullParameter(adsManager, "this$0");
                Intrinsics.checkNotNullParameter(str, "$admobAdId");
                adsManager.loadInterstitial(str);
                break;
            case 5:
                Activity activity = (Activity) target;
                DialogCallback dialogCallback = (DialogCallback) argument;

                Intrinsics.checkNotNullParameter(activity, "$this_shareApp");
                // The callback is optional and runs only after the share chooser has been started.
                AppUtilsKt.shareImageToChooser(activity, null);
                if (dialogCallback != null) {
                    dialogCallback.onComplete();
                }
                break;
            case 6:
                DraftsFragment draftsFragment = (DraftsFragment) target;
                ArrayList arrayList = (ArrayList) argument;

                int i3 = DraftsFragment$mBroadcastReceiver$1.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(draftsFragment, "this$0");
                Intrinsics.checkNotNullParameter(arrayList, "$localList");
                FavoritesBinding favoritesBinding = draftsFragment.binding;
                // A null binding never reaches postDelayed, because this branch ends by throwing.
                if (favoritesBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                EventTaskRunnable eventTaskRunnable = new EventTaskRunnable(draftsFragment, 2, arrayList);
                // The list update is posted 120 ms later on the container view, not run
                // immediately.
                favoritesBinding.container.postDelayed(eventTaskRunnable, 120);
                break;
            case 7:
                ActivityStickersBinding activityStickersBinding = (ActivityStickersBinding) target;
                StickersActivity stickersActivity = (StickersActivity) argument;

                Intrinsics.checkNotNullParameter(activityStickersBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(stickersActivity, "this$0");
                // The overlay is hidden before the search fragment is shown with the current input
                // text.
                activityStickersBinding.overlay.hide();
                String query = kotlin.text.b.E0(String.valueOf(activityStickersBinding.searchInput.getText())).toString();
                int i4 = StickersActivity.DEFAULT_STATE;
                stickersActivity.showSearchFragment(query);
                break;
            default:
                // Any kind outside 0 to 7 runs the workspace pending task.
                WorkSpaceActivity.PendingTask pendingTask = (WorkSpaceActivity.PendingTask) target;
                WorkSpaceActivity workSpaceActivity = (WorkSpaceActivity) argument;

                WorkSpaceActivity.PendingTask.run(pendingTask, workSpaceActivity);
                break;
        }
    }
}
