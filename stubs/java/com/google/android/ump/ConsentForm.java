// Stand-in for com.google.android.ump.ConsentForm of Google's User Messaging Platform SDK (not served).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
