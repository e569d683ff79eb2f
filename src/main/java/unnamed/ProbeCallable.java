/*
 * Callable whose id picks one of four actions on the payload. Ids 0 and 2 wrap a Builder's extras
 * or a ListHolder's items in an ExtrasWriter. Id 1 gathers process, package and SDK signals for a
 * DeferredSignalProvider into a ProbeResult. Any other id calls onComplete on a CompletionListener
 * and returns null. The payload type must match the id, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.ads.zzezx;

import java.util.concurrent.Callable;

public final class ProbeCallable implements Callable {

    public final int id;
    public final Object payload;

    public ProbeCallable(int i, Object obj) {
        this.id = i;
        this.payload = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws zzezx {
        int i = this.id;
        Object obj = this.payload;
        switch (i) {
            case 0:
                return new ExtrasWriter(0, ((Builder) obj).extras);
            case 1:
                DeferredSignalProvider deferredSignalProvider = (DeferredSignalProvider) obj;
                boolean flagSet = PackageManagerHelper.forContext(deferredSignalProvider.context).queryFlag();
                SdkInfo sdkInfo = ServiceRegistry.instance.sdkInfo;
                boolean supported = SdkInfo.isSupported(deferredSignalProvider.context);
                String str = deferredSignalProvider.adConfig.identifier;
                int uid = android.os.Process.myUid();
                boolean isSystemUid = false;
                // UIDs 0 and 1000 are root and system on Android; an app process with uid 10123,
                // for example, gets false.
                if (uid == 0 || uid == 1000) {
                    isSystemUid = true;
                }
                ApplicationInfo applicationInfo = deferredSignalProvider.context.getApplicationInfo();
                // A null ApplicationInfo is reported as target SDK 0.
                int targetSdkVersion = applicationInfo == null ? 0 : applicationInfo.targetSdkVersion;
                Context context = deferredSignalProvider.context;
                // Both DynamiteModule lookups use the ads dynamite module name and the provider's
                // context.
                return new ProbeResult(flagSet, supported, str, isSystemUid, targetSdkVersion, DynamiteModule.d(context, "com.google.android.gms.ads.dynamite", false), DynamiteModule.a(context, "com.google.android.gms.ads.dynamite"));
            case 2:
                return new ExtrasWriter(1, ((ListHolder) obj).items);
            default:
                ((CompletionListener) obj).onComplete();
                return null;
        }
    }
}
