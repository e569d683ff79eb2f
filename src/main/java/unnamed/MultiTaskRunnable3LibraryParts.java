// Facebook SDK and Firebase Performance internals that the decompiler merged into
// MultiTaskRunnable3.java. The app does not use them; this file is left out of the build (pom
// exclusion list).
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.appevents.internal.AppEventsLoggerUtility;
import com.facebook.internal.FetchedAppSettingsManager;
import com.google.firebase.perf.util.Timer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one of five jobs picked by kind, casting target and argument to whatever that job needs;
 * all three fields are final and set once in the constructor, so a job's inputs stay fixed between
 * construction and run.
 */
final class MultiTaskRunnable3LibraryParts implements Runnable {
   public final Object argument;
   /**
    * Chooses the branch in run; any value other than 0 to 4 matches no case, so run returns
    * without doing anything.
    */
   public final int kind;
    public final Object target;

    MultiTaskRunnable3LibraryParts(Object target, int kind, Object argument) {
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
                {
                    Runnable runnable = (Runnable) target;
                    CommandChecks.check(argument);
                    Intrinsics.f("$command", runnable);
                    Intrinsics.f("this$0", null);
                    throw null;
                }
            // Sends an install activity to the Graph API for the given application id and records
            // when the first successful one happened, using the shared preferences file
            // "com.facebook.sdk.attributionTracking".
            case 1:
                {
                    Context context = (Context) target;
                    String applicationId = (String) argument;
                    FacebookSdkHelper sdk = FacebookSdkHelper.INSTANCE;
                    Intrinsics.f("$applicationId", applicationId);
                    Intrinsics.e("applicationContext", context);
                    FacebookSdkHelper sdkInstance = FacebookSdkHelper.INSTANCE;
                    sdkInstance.getClass();
                    // While the crash guard reports this helper as crashing, the install ping is
                    // skipped entirely.
                    if (!CrashGuard.isCrashing(sdkInstance)) {
                        try {
                            try {
                                AttributionIds shared = AttributionIds.shared;
                                AttributionIds identifiers = ((AttributionIds.Loader) null).load(context);
                                SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking",
                                        0);
                                // The key is the application id followed by "ping", for example
                                // "123ping", so each application id keeps its own record in the
                                // same preferences file.
                                String pingKey = Intrinsics.stringPlus(applicationId, "ping");
                                // A stored value of 0 means no install ping has been recorded yet
                                // for this application id.
                                long lastPing = sharedPreferences.getLong(pingKey, 0L);
                                JSONObject object;
                                try {
                                    // keeps the checked JSONException catch below valid
                                    if (false) {
                                        throw (JSONException) null;
                                    }
                                    HashMap activityTypes = AppEventsLoggerUtility.a;
                                    // The install payload is built from the attribution
                                    // identifiers, the anonymous device id and the
                                    // event-usage-limited flag of the context, tagged as a
                                    // MOBILE_INSTALL_EVENT.
                                    object = AppEventsLoggerUtility.a(AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT,
                                            identifiers, DeviceIds.getAnonymousId(context), FacebookSdkHelper.isEventUsageLimited(context), context);
                                } catch (JSONException e1) {
                                    // FacebookException is an Exception, so this rethrow goes no
                                    // further than the handler below, which logs it; the request
                                    // is then never built or sent.
                                    throw new FacebookException("An error occurred while publishing install.", e1);
                                }
                                // For application id "123" the path is "123/activities".
                                String graphPath = String.format("%s/activities", Arrays.copyOf(new Object[]{applicationId}, 1));
                                Intrinsics.e("java.lang.String.format(format, *args)", graphPath);
                                FacebookSdkHelper.configuration.getClass();
                                String tag = GraphRequest.j;
                                GraphRequest request = GraphRequest.c.h(null, graphPath, object, null);
                                // remember the first successful install ping
                                if (lastPing == 0L && request.c().c == null) {
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    // A stored wall-clock time in milliseconds is nonzero, so
                                    // later runs read it as lastPing and never write it again;
                                    // apply() saves the value in the background without blocking
                                    // this thread.
                                    editor.putLong(pingKey, System.currentTimeMillis());
                                    editor.apply();
                                }
                            } catch (Exception e1) {
                                // Any Exception from the steps above, including the
                                // FacebookException wrapped at the JSON step, is logged under
                                // "Facebook-publish" and not rethrown, so the outer Throwable
                                // handler only sees Errors.
                                LogUtils.logException("Facebook-publish", e1);
                            }
                        } catch (Throwable e1) {
                            // Anything that escapes the inner handler is passed to the crash guard
                            // and not rethrown.
                            CrashGuard.handleThrowable(sdkInstance, e1);
                        }
                    }
                    return;
                }
            case 2:
                {
                    // The callback is told of success straight away, and the argument is not used
                    // in this case.
                    FetchedAppSettingsManager.a callback = (FetchedAppSettingsManager.a) target;
                    FetchedAppSettingsManager manager = FetchedAppSettingsManager.a_4;
                    callback.onSuccess();
                    return;
                }
            case 3:
                {
                    // Logs the "fb_mobile_login_heartbeat" event with the given bundle through the
                    // logger's eventLogger. As in case 1, the crash guard can skip the call or
                    // take any Throwable from it.
                    LoginHeartbeatLogger heartbeatLogger = (LoginHeartbeatLogger) target;
                    Bundle bundle = (Bundle) argument;
                    ScheduledExecutorService scheduler = LoginHeartbeatLogger.scheduler;
                    if (!CrashGuard.isCrashing(LoginHeartbeatLogger.class)) {
                        try {
                            Intrinsics.f("this$0", heartbeatLogger);
                            Intrinsics.f("$bundle", bundle);
                            heartbeatLogger.eventLogger.logEvent(bundle, "fb_mobile_login_heartbeat");
                        } catch (Throwable e1) {
                            CrashGuard.handleThrowable(LoginHeartbeatLogger.class, e1);
                        }
                    }
                    return;
                }
            case 4:
                {
                    // Builds a snapshot from the given Timer and appends it to the recorder's
                    // samples.
                    FrameMetricsRecorder recorder = (FrameMetricsRecorder) target;
                    Timer timer = (Timer) argument;
                    PerfLogger logger = FrameMetricsRecorder.logger;
                    // A null snapshot adds nothing, so samples holds only non-null entries.
                    com.google.firebase.perf.v1.d snapshot = recorder.snapshot(timer);
                    if (snapshot != null) {
                        recorder.samples.add(snapshot);
                    }
                    return;
                }
        }
    }
}
