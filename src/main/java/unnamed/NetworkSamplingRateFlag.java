/*
 * Names the network request sampling rate setting: getDescription returns its fpr_vc key and
 * getContentType its Firebase Performance class name, with the base writer built from 0.
 */
package unnamed;

public final class NetworkSamplingRateFlag extends OneDimensionalWriter {
    public static NetworkSamplingRateFlag instance;

    public NetworkSamplingRateFlag() {
        super(0);
    }

    @Override
    public final String getDescription() {
        return "fpr_vc_network_request_sampling_rate";
    }

    @Override
    public final String getContentType() {
        return "com.google.firebase.perf.NetworkRequestSamplingRate";
    }
}
