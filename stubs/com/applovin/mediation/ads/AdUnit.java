// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): the loading and showing that its ad formats share
// (the interstitial and rewarded ads are such units, an ad view holds one).
// Answers come later on the main looper, as the real SDK answers after the network.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

class AdUnit {
    // Error code of a load that found no ad for the unit id.
    static final int NO_FILL = 204;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final MaxAd ad = new MaxAd() {
    };
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    AdUnit(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        mainHandler.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdLoadFailed(adUnitId, () -> NO_FILL);
            } else {
                ready = true;
                listener.onAdLoaded(ad);
            }
        });
    }

    // A shown ad is used up: it is no longer ready until loaded again.
    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        mainHandler.post(() -> {
            listener.onAdDisplayed(ad);
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
            if (listener instanceof MaxRewardedAdListener) {
                ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward() {
                });
            }
            listener.onAdHidden(ad);
        });
    }
}
