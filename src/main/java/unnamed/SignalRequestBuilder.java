/*
 * Builds an asynchronous request in two stages on one TaskRunner. buildSignalsRequest starts a
 * SIGNALS stage from what requestFactory makes out of a fresh empty Bundle. It then starts a
 * REQUEST_PARCEL stage that joins that task with the AdFuture from signalsProvider. The result is
 * mapped through a SignalRequestMapper built with this builder, 0 and the signals task.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzbzu;
import com.google.android.gms.internal.ads.zzfdp;

import java.util.ArrayList;
import java.util.List;

public final class SignalRequestBuilder {
    public final zzbzu adSettings;
    public final ApplicationInfo appInfo;
    public final List assets;
    public final VideoPlayerState clock;
    public final ResponseData configReader;
    public final String packageName;
    public final PackageInfo packageInfo;
    public final Lazy2 signalsProvider;
    public final TaskRunner requestConfig;
    public final String requestId;
    public final SignalsRequestFactory requestFactory;

    public SignalRequestBuilder(TaskRunner taskRunner, zzbzu adSettings, ApplicationInfo applicationInfo, String str, ArrayList arrayList, PackageInfo packageInfo, Lazy2 lazy2, VideoPlayerStateImpl playerState, String str2, SignalsRequestFactory signalsRequestFactory, ResponseData responseData) {
        this.requestConfig = taskRunner;
        this.adSettings = adSettings;
        this.appInfo = applicationInfo;
        this.packageName = str;
        this.assets = arrayList;
        this.packageInfo = packageInfo;
        this.signalsProvider = lazy2;
        this.requestId = str2;
        this.requestFactory = signalsRequestFactory;
        this.clock = playerState;
        this.configReader = responseData;
    }

    public final TaskFuture buildSignalsRequest() {
        zzfdp stage = zzfdp.SIGNALS;
        Bundle bundle = new Bundle();
        // Each call makes its own Bundle, so repeated builds share no bundle.
        com.google.android.gms.internal.ads.d3 signals = this.requestFactory.create(bundle);
        TaskRunner taskRunner = this.requestConfig;
        TaskFuture signalsTask = TaskChains.start(signals, stage, taskRunner).build();
        // signalsProvider.get() must yield an AdFuture or the cast throws ClassCastException.
        // signalsTask goes both to then and to the mapper.
        return taskRunner.then(zzfdp.REQUEST_PARCEL, signalsTask, (AdFuture) this.signalsProvider.get()).map(new SignalRequestMapper(this, 0, signalsTask)).build();
    }
}
