// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): only the members this project calls.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;

    /**
     * Context unused; the real SDK reads its manifest key through it.
     */
    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    // This stand-in mediates nothing: every provider answers alike.
    public void setMediationProvider(String provider) {
    }

    // The real SDK answers after its network start-up: the answer comes later on the main looper.
    public void initializeSdk(SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }
}
