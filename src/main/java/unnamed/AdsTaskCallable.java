/*
 * Defers building one of two ad objects until call() runs, with the kind picked by the integer
 * mode fixed at construction. Mode 0 reads ad size, signals and context from an AdsInputAdapter
 * and returns a NativeAdBuilder; any other mode reads config, response and an enabled flag from an
 * AdRequestState and returns an InterstitialAdTask.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.client.zzw;
import com.google.android.gms.internal.ads.zzbzu;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AdsTaskCallable
        implements Callable {
    public final int mode;
    public final SignalCollector source;

    public AdsTaskCallable(SignalCollector source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    /**
     * The source is cast to match the mode on every call, so pairing a mode with a source of an
     * incompatible type throws ClassCastException.
     */
    public final Object call() {
        int mode = this.mode;
        zzw config;
        boolean enabled;
        zzbzu response;
        zzq adSize;
        ArrayList signals;
        Context context;
        SignalCollector source = this.source;
        switch (mode) {
            case 0:
                AdsInputAdapter builder = (AdsInputAdapter) source;
                adSize = builder.params.adSize;
                // Signals are fetched when call() runs, not when the callable is built.
                signals = builder.getSignals();
                context = builder.context;
                return new NativeAdBuilder(context, adSize, signals);
            default:
                config = ((AdRequestState) source).request.config;
                enabled = ((AdRequestState) source).settings.enabled;
                response = ((AdRequestState) source).response;

                return new InterstitialAdTask(config, response, enabled);

        }
    }
}
