/*
 * Reports whether any activity can handle an Intent by asking the PackageManager of a Context
 * supplied once at construction; both the Context and the Intent must be non-null or a
 * NullPointerException is thrown.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import java.util.List;

public final class IntentResolver {

    public final Context context;

    public IntentResolver(Context context) {
        if (context == null) {
            throw new NullPointerException("Context can not be null");
        }
        this.context = context;
    }

    public final boolean canResolveIntent(Intent intent) {
        if (intent == null) {
            throw new NullPointerException("Intent can not be null");
        }
        PackageManager packageManager = context.getPackageManager();
        // Flags 0 adds no extra matching options; an empty result list means no activity matched,
        // so the method returns false.
        List<ResolveInfo> resolveInfoList =
                packageManager.queryIntentActivities(intent, 0);
        return !resolveInfoList.isEmpty();
    }
}
