// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): only the members this project calls.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends AdUnit {
    /**
     * Activity dropped; the real SDK shows the ad in it.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}
