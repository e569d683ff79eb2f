/*
 * Collects one ad-request signal snapshot on call(), with the mode choosing the kind. Mode 0 reads
 * stored consent data into a ConsentSignal. Any other mode reads telephony and connectivity state
 * into a NetworkSignal. The collector must be a ConsentSignalSource for mode 0 and a
 * NetworkSignalSource otherwise, since each branch casts it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import java.util.concurrent.Callable;

public final class SignalInfoCallable implements Callable {
    public final int mode;
    public final SignalCollector source;

    public SignalInfoCallable(SignalCollector collector, int mode) {
        this.mode = mode;
        this.source = collector;
    }

    @Override
    public final Object call() {
        int mode = this.mode;
        SignalCollector collector = this.source;
        switch (mode) {
            case 0: {
                ConsentSignalSource consentSource = (ConsentSignalSource) collector;
                SdkUtils sdkUtils = AdsSdkState.instance.sdkUtils;
                ClientSettings settings = ClientSettings.instance;
                boolean readConsentString = (Boolean) settings.flags.get(AdsFlags.consentStringEnabled);
                Context context = consentSource.context;
                String fcConsent = "";
                // Each consent string is read only when its ClientSettings flag is on, and
                // otherwise stays empty. Both come from the mobileads_consent preferences file
                // opened in private mode (0).
                String consentString = !readConsentString ? ""
                        : context.getSharedPreferences("mobileads_consent", 0).getString("consent_string", "");
                FlagStore flags = settings.flags;
                if ((Boolean) flags.get(AdsFlags.fcConsentEnabled)) {
                    fcConsent = context.getSharedPreferences("mobileads_consent", 0).getString("fc_consent", "");
                }
                boolean readIabConsent = (Boolean) flags.get(AdsFlags.iabConsentEnabled);
                // bundle stays null when the IAB flag is off. When the flag is on, the bundle
                // holds only the IAB keys present in the default preferences, so absent keys are
                // left out rather than stored with defaults.
                Bundle bundle = null;
                if (readIabConsent) {
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    bundle = new Bundle();
                    // The CMP-present key is copied as a boolean. The four keys below are copied
                    // as strings.
                    if (defaultSharedPreferences.contains("IABConsent_CMPPresent")) {
                        bundle.putBoolean("IABConsent_CMPPresent", defaultSharedPreferences.getBoolean("IABConsent_CMPPresent", false));
                    }
                    String[] keys = {"IABConsent_SubjectToGDPR", "IABConsent_ConsentString", "IABConsent_ParsedPurposeConsents", "IABConsent_ParsedVendorConsents"};
                    for (int index = 0; index < 4; index++) {
                        String key = keys[index];
                        if (defaultSharedPreferences.contains(key)) {
                            bundle.putString(key, defaultSharedPreferences.getString(key, null));
                        }
                    }
                }
                return new ConsentSignal(consentString, fcConsent, bundle);
            }
            default: {
                Context context = ((NetworkSignalSource) collector).context;
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                String networkOperator = telephonyManager.getNetworkOperator();
                int phoneType = telephonyManager.getPhoneType();
                AdsSdkState adsSdkState = AdsSdkState.instance;
                SdkUtils sdkUtils = adsSdkState.sdkUtils;
                boolean metered = false;
                // networkType -1 means the permission is held but no network is active. -2 means
                // ACCESS_NETWORK_STATE is not held, and in that case metered stays false and
                // detailedState is -1.
                int networkType = -1;
                int detailedState;
                if (SdkUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        networkType = activeNetworkInfo.getType();
                        // detailedState is the ordinal of NetworkInfo.DetailedState, so its
                        // meaning follows that enum's declaration order.
                        detailedState = activeNetworkInfo.getDetailedState().ordinal();
                    } else {
                        detailedState = -1;
                    }
                    metered = connectivityManager.isActiveNetworkMetered();
                } else {
                    networkType = -2;
                    detailedState = -1;
                }
                // This value comes from the SDK's device info and is kept separate from the
                // ConnectivityManager type above.
                int deviceNetworkType = adsSdkState.deviceInfo.getNetworkType(context);
                return new NetworkSignal(metered, networkType, deviceNetworkType, networkOperator, phoneType, detailedState);
            }
        }
    }
}
