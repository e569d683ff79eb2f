/*
 * Builds flat maps of device and SDK signals for reporting. eventMeta makes the base map of
 * version, integrity, upload state, a fresh Throwable and optional TCF counters; eventAt starts
 * from that map and adds device, network and video entries. Each task-backed value is taken from
 * its task only when the task succeeded, and otherwise comes from the source's DEFAULT. Optional
 * collaborators (network monitor, video stats, TCF counters) add their keys only when they are
 * non-null.
 */
package unnamed;

import android.net.NetworkCapabilities;

import java.util.HashMap;

public final class SignalsCollector {
    public final TimeSource clockSource;
    public final NetworkMonitor networkInfo;
    public final AppInfoProvider appInfo;
    public final DeviceSignalsStore adConfig;
    public final SdkInfo sdkInfo;
    public final AnrReportUploader systemInfo;
    public final VideoStats videoStats;
    public final TcfCounters tcfStats;

    public SignalsCollector(DefaultAppInfoProvider appInfoProvider, DeviceSignalsStore signalsStore, SdkInfo sdk, AnrReportUploader uploader, NetworkMonitor networkMonitor, VideoStats stats, TcfCounters counters, TimeSource timeSource) {
        appInfo = appInfoProvider;
        adConfig = signalsStore;
        sdkInfo = sdk;
        systemInfo = uploader;
        networkInfo = networkMonitor;
        videoStats = stats;
        tcfStats = counters;
        clockSource = timeSource;
    }

    /**
     * Extends eventMeta's map. Note that reading the video frame count resets it, so this call is
     * not free of side effects.
     */
    public final HashMap eventAt() {
        HashMap eventData = eventMeta();
        DeviceSignalsStore signalsStore = adConfig;
        ResultTask deviceInfoTask = signalsStore.deviceInfoTask;
        // getClass serves only as a null check on the source before its DEFAULT is used.
        signalsStore.deviceInfoSource.getClass();
        com.google.android.gms.internal.ads.k info = DeviceInfoSource.DEFAULT;
        // An unfinished or failed device-info task leaves DEFAULT in place rather than blocking.
        if (deviceInfoTask.isSuccessful()) {
            info = (com.google.android.gms.internal.ads.k) deviceInfoTask.getResult();
        }
        eventData.put("gai", appInfo.getGai());
        eventData.put("did", info.v0());
        eventData.put("dst", info.j0() - 1);
        eventData.put("doo", info.g0());
        NetworkMonitor monitor = networkInfo;
        if (monitor != null) {
            long networkType = -1L;
            // Capabilities are read while holding the NetworkMonitor class lock, and that lock is
            // held across every hasTransport check.
            synchronized (NetworkMonitor.class) {
                NetworkCapabilities capabilities = monitor.capabilities;
                // Example: a VPN carried over Wi-Fi reports 2 because VPN is tested first; null
                // capabilities, or none of the three transports, leave -1.
                if (capabilities != null) {
                    // VPN, then Wi-Fi, then cellular
                    if (capabilities.hasTransport(4)) {
                        networkType = 2L;
                    } else if (monitor.capabilities.hasTransport(1)) {
                        networkType = 1L;
                    } else if (monitor.capabilities.hasTransport(0)) {
                        networkType = 0L;
                    }
                }
            }
            // nt is present whenever a monitor exists, even when its value is the -1 fallback.
            eventData.put("nt", networkType);
        }
        VideoStats stats = videoStats;
        if (stats != null) {
            // vs is -1 until started is set; otherwise it is the span, e.g. a firstTime of 1000
            // and a lastTime of 4500 give 3500.
            eventData.put("vs", stats.started ? stats.lastTime - stats.firstTime : -1L);
            long videoFrames = stats.frames;
            // The frame count is read and then reset to -1, so a second call with no update in
            // between reports -1.
            stats.frames = -1L;
            eventData.put("vf", videoFrames);
        }
        return eventData;
    }

    /**
     * Builds the base map that eventAt extends. Integrity comes from the task's result only when
     * the task succeeded, and from IntegritySource.DEFAULT otherwise.
     */
    public final HashMap eventMeta() {
        HashMap hashMap = new HashMap();
        DeviceSignalsStore signalsStore = adConfig;
        ResultTask integrityTask = signalsStore.integrityTask;
        signalsStore.integritySource.getClass();
        com.google.android.gms.internal.ads.k integrity = IntegritySource.DEFAULT;
        if (integrityTask.isSuccessful()) {
            integrity = (com.google.android.gms.internal.ads.k) integrityTask.getResult();
        }
        AppInfoProvider provider = appInfo;
        hashMap.put("v", provider.getVersion());
        hashMap.put("gms", provider.getGmsVersion());
        hashMap.put("int", integrity.w0());
        hashMap.put("up", systemInfo.uploading);
        // A new Throwable records the stack trace of whoever called this method, without throwing
        // anything.
        hashMap.put("t", new Throwable());
        TcfCounters counters = tcfStats;
        // All eight TCF counters are added together, or none are when no counters object was
        // supplied.
        if (counters != null) {
            hashMap.put("tcq", counters.tcqCount);
            hashMap.put("tpq", counters.tpqCount);
            hashMap.put("tcv", counters.tcvCount);
            hashMap.put("tpv", counters.tpvCount);
            hashMap.put("tchv", counters.tchvCount);
            hashMap.put("tphv", counters.tphvCount);
            hashMap.put("tcc", counters.tccCount);
            hashMap.put("tpc", counters.tpcCount);
        }
        return hashMap;
    }
}
