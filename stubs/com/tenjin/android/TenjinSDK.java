// Stand-in for the Tenjin attribution SDK (not served here): only the members this project calls, each logging what it received.
package com.tenjin.android;

import android.content.Context;
import android.util.Log;

public class TenjinSDK {
    public enum AppStoreType {
        googleplay
    }

    private static final String TAG = "TenjinSDK";
    private static TenjinSDK instance;
    private final String apiKey;
    private AppStoreType appStore;

    private TenjinSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        if (instance == null) {
            instance = new TenjinSDK(apiKey);
        }
        return instance;
    }

    public void setAppStore(AppStoreType appStoreType) {
        appStore = appStoreType;
    }

    /**
     * Sends nothing, unlike the real connect.
     */
    public void connect() {
        Log.i(TAG, "connect apiKey=" + apiKey + " appStore=" + appStore);
    }
}
