/*
 * Declares the contract each SDK integration implements: host lifecycle callbacks to forward, an
 * init call that hands over pay, ad, share and login listeners, and calls for login, logout,
 * sharing, the privacy agreement, the float icon and the various ad formats.
 */
package com.velsavex.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

public interface IAd {
    void doApplication(Context app);

    void doNewIntent(Intent intent);

    void doAttachBaseContext(Context base);

    void doOnLowMemory();

    void doOnTrimMemory();

    void doOnConfigurationChanged(Configuration newConfig);

    void doStart();

    void doStop();

    void doResume();

    void doRestart();

    void doPause();

    void doOnTerminate();

    void doDestroy();

    /**
     * Takes a context and four listener objects, one each for pay, ads, share and login.
     */
    void init(Context context, IPayListeners payInterface, IAdListeners adInterface, IShareListeners shareInterface, ILoginListeners loginInterface);
    //登录
    void login();

    //退出登录
    void loginOut();

    // 分享
    void share();
 void gotoYSIntent();
 void gotoMiniGameIntent();

    void showPrivacyAgreement();

    //广告------------
    void hideFloatIcon();

    void showFloatIcon(int x, int y);

    void gameExit();

    void showVideo();

    void showFullScreenVideo();

    void showBanner(String adId);

    void hideBanner(String adId);

    void initNativeInterstitial();

    void showInterstitial();

    void showNativeIcon(String adId);

    void initNativeBanner();

    void showNativeMoreGame();

}
