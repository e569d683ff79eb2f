// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (play-services-ads); the app reads none of it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
