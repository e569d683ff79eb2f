// Part of the stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): the SDK is
// not rebuilt, so every ad request ends with "no fill", reported on the main thread as the SDK reports it.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    private NoFill() {}

    static LoadAdError error() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN);
    }

    static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
