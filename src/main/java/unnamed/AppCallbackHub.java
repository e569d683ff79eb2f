/*
 * Gathers several unrelated callbacks in one class; each method serves its own interface, and no
 * method shares state with another.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.JsonReader;
import android.view.View;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.dravorio.maker.instagram.post.main.MainActivity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class AppCallbackHub implements Producer, ki2, AsyncResults.Listener, JsonParser.Callback, WindowInsetsListener {

    /**
     * Returns an iterator over a single PreHandlerExceptionHandler; any Throwable while building
     * it is rethrown as ServiceConfigurationError, keeping its message and cause.
     */
    public static Iterator loadServices() {
        try {
            ExceptionHandler[] exceptionHandlers = new ExceptionHandler[] {
                new PreHandlerExceptionHandler()
            };

            return Arrays.asList(exceptionHandlers).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    /**
     * Failures are ignored here; nothing is logged or rethrown.
     */
    @Override
    public void onFailure(Exception exception) {
    }

    public static void throwNull(Object obj) {
        throw (RuntimeException) null;
    }

    @Override
    public String getTargetSdkVersion(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Gives the target SDK level as text, for example 33 becomes "33", or an empty string when
        // the context has no ApplicationInfo.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public Object e(ry1 componentContainer) {
        // Delegates to FirebaseInstallationsRegistrar.a and returns its result unchanged.
        return FirebaseInstallationsRegistrar.a(componentContainer);
    }

    @Override
    public Object parseJson(JsonReader jsonReader) {
        return JsonParser.parse(jsonReader);
    }

    @Override
    public wq2 onApplyWindowInsets(View v, wq2 insets) {
        int i = MainActivity.DEFAULT_ZERO;
        ux0.f("v", v);
        // Only the bottom padding is set to 0; left, top and right keep their current values, and
        // the insets are returned as received.
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), 0);
        return insets;
    }
}
