// Stand-in for com.google.android.ump.UserMessagingPlatform of Google's User Messaging Platform SDK
// (com.google.android.ump:user-messaging-platform, not served). Consent is never required here: the
// update succeeds at once and no consent form is shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static ConsentInformationImpl consentInformation;

    private UserMessagingPlatform() {}

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) consentInformation = new ConsentInformationImpl();
        return consentInformation;
    }

    /** No form is required, so the listener hears at once (on the main thread) that it was dismissed without error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    static final class ConsentInformationImpl implements ConsentInformation {
        private int consentStatus = ConsentStatus.UNKNOWN;

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener successListener,
                                             OnConsentInfoUpdateFailureListener failureListener) {
            consentStatus = ConsentStatus.NOT_REQUIRED;
            new Handler(Looper.getMainLooper()).post(successListener::onConsentInfoUpdateSuccess);
        }

        @Override
        public int getConsentStatus() {
            return consentStatus;
        }

        @Override
        public void reset() {
            consentStatus = ConsentStatus.UNKNOWN;
        }
    }
}
