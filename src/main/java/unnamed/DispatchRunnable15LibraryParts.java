// WorkManager futures, Facebook app-events/login and Firebase Performance internals that the decompiler
// merged into DispatchRunnable15.java. The app does not use them; this file is left out of the build
// (pom exclusion list).
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.work.impl.utils.futures.AbstractFuture;

import com.facebook.appevents.AppEvent;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;
import com.facebook.login.widget.LoginButton;
import com.google.firebase.perf.util.Timer;

import java.util.List;
import java.util.concurrent.Future;

/**
 * The kind picks which casts of target and argument apply. Values outside 0 to 3 fall through the
 * switch and do nothing.
 */
final class DispatchRunnable15LibraryParts implements Runnable {
    public final int kind;

    public final Object target;
    public final Object argument;

    /**
     * The constructor takes target first and kind second, unlike the order in which the fields are
     * declared.
     */
    DispatchRunnable15LibraryParts(Object target, int kind, Object argument) {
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

                // The argument future is cancelled, with interruption, only when the holder's
                // state object is an AbstractFuture.b. In every other case it is left to run.
                if (holder.state.h instanceof AbstractFuture.b) {
                    future.cancel(true);
                }
                break;
            case 1:
                String applicationId = (String) target;
                AppEvent event = (AppEvent) argument;

                ui1 onDeviceProcessingManager = ui1.a;
                // Two nested guards check CrashLogger.isDisabled before working. A Throwable from
                // the send is recorded against RemoteServiceWrapper, and one from the outer steps
                // against ui1, so neither reaches the caller.
                if (!CrashLogger.isDisabled(ui1.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                        Intrinsics.checkNotNullParameter(event, "$event");
                        RemoteServiceWrapper remoteServiceWrapper = RemoteServiceWrapper.INSTANCE;
                        // The single event is wrapped in a list because the send call takes a list
                        // of events.
                        List<AppEvent> events = AppUtilsKt.eventList(event);

                        if (!CrashLogger.isDisabled(RemoteServiceWrapper.class)) {
                            try {
                                // The events are sent as CUSTOM_APP_EVENTS under the given
                                // applicationId.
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
                        // g receives the payload only when the state is non-null, its showButton
                        // is true and the button is VISIBLE. Any other combination leaves the
                        // button as it is.
                        if (loginState != null) {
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
                // The metric built from the timer is appended only when buildMetric returns
                // non-null. A null result is dropped without notice.
                if(gaugeMetric != null) {
                    traceCollector.metrics.add(gaugeMetric);
                }
                break;
        }
    }
}
