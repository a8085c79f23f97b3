// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): a banner or MREC view that layouts hold; only the members this project calls.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final AdUnit unit;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        unit = new AdUnit(adUnitId);
    }

    public void setListener(MaxAdViewAdListener listener) {
        unit.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        unit.setRevenueListener(listener);
    }

    public void loadAd() {
        unit.loadAd();
    }
}
