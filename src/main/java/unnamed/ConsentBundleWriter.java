/*
 * Stores three consent values at construction. When accept is handed a Bundle, it writes them into
 * it under fixed keys, replacing any values already stored under those keys.
 */
package unnamed;

import android.os.Bundle;

public final class ConsentBundleWriter implements ResultCallback5 {

    public final String consentString;

    public final String fcConsent;

    public final Bundle iabConsentInfo;

    public ConsentBundleWriter(String consentString, String fcConsent, Bundle iabConsentInfo) {
        this.consentString = consentString;
        this.fcConsent = fcConsent;
        this.iabConsentInfo = iabConsentInfo;
    }

    @Override
    public final void accept(Object obj) {
        // The argument must be a Bundle. Anything else fails here with a ClassCastException,
        // before any key is written.
        Bundle bundle = (Bundle) obj;
        bundle.putString("consent_string", this.consentString);
        bundle.putString("fc_consent", this.fcConsent);
        bundle.putBundle("iab_consent_info", this.iabConsentInfo);
    }
}
