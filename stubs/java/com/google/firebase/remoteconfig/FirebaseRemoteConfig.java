// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config). Remote config is
// not rebuilt and nothing is ever fetched, so every key reads as the SDK's static default: false, 0, "".
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {}

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key) { return DEFAULT_VALUE_FOR_BOOLEAN; }

    public long getLong(String key) { return DEFAULT_VALUE_FOR_LONG; }

    public String getString(String key) { return DEFAULT_VALUE_FOR_STRING; }
}
