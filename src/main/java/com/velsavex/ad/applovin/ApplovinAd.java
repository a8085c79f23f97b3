/*
 * Connects the app's IAd ad interface to the AppLovin MAX SDK, covering banner, interstitial,
 * rewarded video and a 300x250 view, with ad unit ids read from JNIHelper local config keys.
 * doApplication sets the mediation provider and starts the SDK; its callback creates and preloads
 * the interstitial, rewarded and banner ads. init must have stored an Activity in _app before that
 * callback runs, because every ad constructor and view operation casts _app to Activity; init also
 * attaches the overlay layout that holds the banner. The show methods report a request event to
 * IAdListeners, then show a ready ad or start a load, and the listeners reload after an ad closes.
 * The "splash_time" value in LocalTools is refreshed by init, showVideo, gameExit and doRestart,
 * and doRestart measures its interval from it.
 */
package com.velsavex.ad.applovin;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.velsavex.Local.LocalTools;
import com.velsavex.ad.topon.R;
import com.velsavex.common.DensityUtil;
import com.velsavex.common.LogUtil;
import com.velsavex.configs.AdConfig;
import com.velsavex.configs.AdEventConfig;
import com.velsavex.jni.JNIHelper;
import com.velsavex.sdk.IAd;
import com.velsavex.sdk.IAdListeners;
import com.velsavex.sdk.ILoginListeners;
import com.velsavex.sdk.IPayListeners;
import com.velsavex.sdk.IShareListeners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApplovinAd implements IAd {
    public static boolean isysxy = false;
    public String name = "ApplovinAd";
    /**
     * Filled in doApplication by looking up this adapter's name in JNIHelper.
     */
    public AdConfig adConfig = null;
    /**
     * The context passed to init; it is cast to Activity throughout, so it must be an Activity.
     */
    public Context _app = null;
    /**
     * Receives request events, reward completion (doComplete) and failures (doFail) for the game
     * side.
     */
    public IAdListeners _iAdListeners = null;
    /**
     * Full-screen overlay added on top of the activity content; it holds bannerContainer and any
     * 300x250 views.
     */
    private RelativeLayout rootContainer = null;
    /**
     * Bottom-aligned holder for defaultBannerAd; its visibility, not the ad view's, decides
     * whether the banner is seen.
     */
    private RelativeLayout bannerContainer = null;
    /**
     * Set true by showBanner and false by hideBanner; load callbacks check it so a banner that
     * finishes loading after a hide is not revealed.
     */
    public boolean isBannerShow = true;
    public boolean isSplash = false;
    public boolean videostate = true;
    Intent mIntent = null;
    /**
     * Counts showInterstitial calls, including ones that find no ready ad.
     */
    int insertAdShowCount = 0;
    private boolean isVideo = false;
    /**
     * Location of the last banner request; it starts empty, so the first showBanner with a
     * non-empty location first calls hideBanner("").
     */
    String _location = "";
    /**
     * Seconds that must pass since "splash_time" before doRestart takes its splash branch; 60 is
     * used when the config read throws.
     */
    public int splash_interval_time = 60;
    private boolean insertVideoIsPlayIng = false;//记录插屏视频广告是否在播放中
    private boolean isExitGameFullScreen = false; //主要判断退出视频后显示
    /**
     * Banner settings keyed by their "location" field, filled by initArrayJsonObject; a later
     * entry with the same location replaces an earlier one.
     */
    Map<String, JSONObject> bannerConfig = new HashMap<>();

    private boolean inload = false;

    /**
     * Close button built lazily by initDefaultCloseView, only when the size key is configured.
     */
    ImageView mCloseView;


    /**
     * Single interstitial instance, replaced whenever initDefaultInterstitialAd runs and reloaded
     * after each close.
     */
    MaxInterstitialAd interstitialAd;

    /**
     * Replaced on every initMrecsIntersititiaAd call.
     */
    MaxAdView mrecsAd;



    /**
     * Obtained through MaxRewardedAd.getInstance for the configured unit id; stays null until
     * initVideo runs.
     */
    private MaxRewardedAd rewardedAd;

    /**
     * Must run before the SDK init callback creates ads. It builds the overlay layout, sets the
     * splash baseline and asks for missing permissions.
     */
    @Override
    public void init(Context context, IPayListeners iPayListeners, IAdListeners iAdListeners, IShareListeners iShareListeners, ILoginListeners iLoginListeners) {
        _app = context;
        _iAdListeners = iAdListeners;

        this.rootContainer = new RelativeLayout(_app);
        this.bannerContainer = new RelativeLayout(_app);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((Activity) _app).addContentView(rootContainer, params);
        // The banner holder wraps its content and sticks to the bottom edge; landscape also adds
        // CENTER_IN_PARENT, and every orientation adds CENTER_HORIZONTAL.
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (_app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            bannerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rootContainer.setGravity(Gravity.CENTER);
        bannerContainer.setLayoutParams(bannerParams);
        rootContainer.addView(bannerContainer);

        // Baseline for the doRestart interval check, so the first splash is timed from startup.
        LocalTools.setLocalDataLong("splash_time", System.currentTimeMillis());
        checkAndRequestPermissions();//需要进行动态权限处理

    }

    @Override
    public void doAttachBaseContext(Context base) {

    }

    /**
     * Runs with an application-level context. It loads this adapter's config and starts the SDK,
     * and all ad objects are created only after the SDK reports it is initialized.
     */
    @Override
    public void doApplication(Context context) {
        adConfig = JNIHelper.getAdConfig(this.name);

        // From Android P, WebView refuses to share one data directory between processes, so a
        // secondary process gets its own suffix named after the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!context.getPackageName().equals(processName))
                WebView.setDataDirectorySuffix(processName);
        }

        // The mediation provider is set before initializeSdk so the SDK starts in MAX mode.
        AppLovinSdk.getInstance(context).setMediationProvider("max");
        AppLovinSdk.getInstance(context).initializeSdk(new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "onSdkInitialized");

                ApplovinAd.this.initDefaultInterstitialAd();

                ApplovinAd.this.initInterstitialVideo();

                ApplovinAd.this.initVideo();

                // showDefaultBanner may already have created the banner before this callback
                // fires; the check avoids adding a second view to the container.
                if (defaultBannerAd == null) {
                    ApplovinAd.this.initDefaultBannerAd();
                }
            }
        });
    }

    /**
     * Created once by initDefaultBannerAd and reused; each showDefaultBanner call reloads it.
     */
    private MaxAdView defaultBannerAd;

    /**
     * Builds the banner view and starts its first load while the container is GONE, so nothing
     * shows until onAdLoaded. The size depends on orientation: landscape uses a fixed 380x80 dp
     * box, portrait uses full width by 50 dp, and any other orientation uses full width with
     * wrapped height.
     */
    private void initDefaultBannerAd() {
        String banner_pos_id = JNIHelper.getLocalConfigStr("banner_pos_id");
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: initDefaultBannerAd >>>> banner_pos_id=" + banner_pos_id);

        RelativeLayout.LayoutParams params;
        int ori = _app.getResources().getConfiguration().orientation;
        if (ori == Configuration.ORIENTATION_LANDSCAPE)
        {
            params = new RelativeLayout.LayoutParams(DensityUtil.dip2px(_app, 380),    DensityUtil.dip2px(_app, 80));
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: initDefaultBannerAd >>>>" + "ORIENTATION_LANDSCAPE");
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(_app, 50));
        } else {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        defaultBannerAd = new MaxAdView( banner_pos_id, (Activity) _app );
        defaultBannerAd.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                // The container is revealed only if a show is still wanted and the ad view is
                // attached; after hideBanner the flag is false and the container stays hidden.
                if (isBannerShow && bannerContainer != null) {
                    if (bannerContainer.getChildCount() > 0) {
                        bannerContainer.setVisibility(View.VISIBLE);
                    }
                }
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "deefaultBannerAd onAdLoaded");
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "deefaultBannerAd onAdDisplayed");
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "deefaultBannerAd onAdHidden");
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "deefaultBannerAd onAdClicked");
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "deefaultBannerAd onAdLoadFailed");
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "deefaultBannerAd onAdDisplayFailed");
            }

            @Override
            public void onAdExpanded(MaxAd maxAd) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "deefaultBannerAd onAdExpanded");
            }

            @Override
            public void onAdCollapsed(MaxAd maxAd) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "deefaultBannerAd onAdCollapsed");
            }
        });
        defaultBannerAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "deefaultBannerAd onAdRevenuePaid");
            }
        });
        // The view is added first and the container hidden second, so the container stays
        // collapsed until a load callback makes it visible.
        bannerContainer.addView(defaultBannerAd, params);
        bannerContainer.setVisibility(View.GONE);
        defaultBannerAd.loadAd();
    }

    /**
     * Does nothing unless "custom_banner_close_size" exists; that value is read in dp and used for
     * both width and height. The view is built once and only gets layout params here; it is not
     * attached to any parent in this method.
     */
    private void initDefaultCloseView() {
        if (JNIHelper.isLocalConfigKey("custom_banner_close_size")) {
            int size = DensityUtil.dip2px(_app, JNIHelper.getLocalConfigInt("custom_banner_close_size"));
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "initDefaultCloseView >>>> custom_banner_close_size" + size);
            if (mCloseView == null) {
                mCloseView = new ImageView(_app);
                mCloseView.setImageResource(R.drawable.ad_close);
                int padding = DensityUtil.dip2px(_app, 5);
                mCloseView.setPadding(padding, padding, padding, padding);
                int bottom = DensityUtil.dip2px(_app, 5);
                int right = DensityUtil.dip2px(_app, 15);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
                params.bottomMargin = bottom;
                params.rightMargin = right;
                // Anchored top-left, with 5 dp bottom and 15 dp right margins and 5 dp padding on
                // every side.
                params.gravity = Gravity.TOP | Gravity.LEFT;
                mCloseView.setLayoutParams(params);
            }
        }
    }

    /**
     * Starts a rewarded video. The reward is reported later by onUserRewarded. If no ad is ready,
     * a load starts and doFail is sent at once, so the caller must ask again once the ad has
     * loaded.
     */
    @Override
    public void showVideo() {
        // Resets the splash baseline, so returning from the video does not count as a long absence
        // in doRestart.
        LocalTools.setLocalDataLong("splash_time", System.currentTimeMillis());
        _iAdListeners.sendEvent(AdEventConfig.key.video_request, AdEventConfig.video_request);

        // Covers calls made before the SDK init callback has created the rewarded ad.
        if (rewardedAd == null) {
            initVideo();
        }

        if (this.rewardedAd.isReady()) {
            this.rewardedAd.showAd();
        } else {
            rewardedAd.loadAd();
            _iAdListeners.doFail("Video", "No video ads");
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "rewardedAd not isReady!");
        }
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "调用视频广告");
    }

    @Override
    public void showPrivacyAgreement() {

    }

    @Override
    public void loginOut() {

    }

    @Override
    public void hideBanner(String location) {
        // The flag is cleared before the visibility change so that a pending load callback sees it
        // and keeps the banner hidden.
        isBannerShow = false;
        if (bannerContainer != null) {
            if (bannerContainer.getChildCount() > 0) {
                // INVISIBLE keeps the container's layout space, unlike the GONE used when the
                // banner is created.
                bannerContainer.setVisibility(View.INVISIBLE);
            }
        }
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: 隐藏Banner广告 >>>> location=" + location);
    }

    public void showNativeBannerAd() {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: showNativeBannerAd >>>>  ");
    }

    @Override
    public void initNativeBanner() {

    }

    @Override
    public void showNativeIcon(String adId) {

    }

    @Override
    public void hideFloatIcon() {

    }

    @Override
    public void showNativeMoreGame() {

    }

    @Override
    public void gotoMiniGameIntent() {

    }

    @Override
    public void gotoYSIntent() {

    }

    /**
     * Expects JSON such as {"location":"home"}. When the location differs from the last one, the
     * old location is hidden first and the flag restored, because hideBanner clears it. Example:
     * _location "" with "home" calls hideBanner(""), sets the flag true, stores "home", then shows
     * the banner. Bad JSON or a missing "location" key skips the location update and still shows
     * the banner.
     */
    @Override
    public void showBanner(String params) {
        isBannerShow = true;
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: showBanner >>>> ");
        _iAdListeners.sendEvent(AdEventConfig.key.banner_request, AdEventConfig.key.banner_request);
        //判断是否需要显示
        if (isBannerShow) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String loc = jsonObject.getString("location");
                if (!_location.equals(loc)) {
                    hideBanner(_location);
                    // hideBanner just set the flag false; without this line the following
                    // showDefaultBanner would leave the container hidden.
                    isBannerShow = true;
                }
                _location = loc;

                showDefaultBanner();
            } catch (Exception e) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: showBanner Exception >>>> " + e.getMessage());
                showDefaultBanner();
                e.printStackTrace();
            }
        }

    }

    @Override
    public void initNativeInterstitial() {

    }

    /**
     * Sends the request event, counts the call and tries to show the interstitial. If the first
     * attempt throws, it tries once more, and an exception from that second attempt leaves the
     * method.
     */
    @Override
    public void showInterstitial() {
        //调用回调
        _iAdListeners.sendEvent(AdEventConfig.key.intersititial_request, AdEventConfig.key.intersititial_request);
        insertAdShowCount++;
        try {
            showDefaultInterstitialAd();

        } catch(Exception e) {
            showDefaultInterstitialAd();
            e.printStackTrace();
        }
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: ShowInterstitial >>>> 调用插屏广告" );

    }


    /**
     * Only reports the request event and logs; no ad is loaded or shown here.
     */
    @Override
    public void showFullScreenVideo() {
        _iAdListeners.sendEvent(AdEventConfig.key.intersititial_video_request, AdEventConfig.key.intersititial_video_request);

        LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: showFullScreenVideo >>>> 调用插屏视频广告");
    }

    @Override
    public void login() {

    }

    @Override
    public void share() {

    }

    @Override
    public void showFloatIcon(int x, int y) {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: showFloatIcon >>>> 显示原生ICON广告");

    }

    /**
     * Exit flow driven by the "exit_ad" config. Nothing happens when the key is absent or
     * insertVideoIsPlayIng is set. Value 1 shows the exit dialog and then calls
     * showFullScreenVideo, which only reports an event. Value 2 shows an interstitial before the
     * dialog. Any other value only refreshes "splash_time". Exceptions are logged and swallowed.
     */
    @Override
    public void gameExit() {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "gameExit >>>> 调用退出游戏");
        try {
            if (JNIHelper.localConfigIsNull("exit_ad") || insertVideoIsPlayIng) {

            } else {
                // Refreshed before any exit ad so that coming back from it does not trigger the
                // splash branch in doRestart.
                LocalTools.setLocalDataLong("splash_time", System.currentTimeMillis());
                int exitType = JNIHelper.getLocalConfigInt("exit_ad");
                switch (exitType) {
                    case 1://退出全屏视频
                        isExitGameFullScreen = true;
                        exitDialog();
                        showFullScreenVideo();
                        LogUtil.debug(JNIHelper.getSdkConfig().adName, "gameExit >>>> 退出弹视频广告");
                        break;
                    case 2://退出弹插屏
                        showInterstitial();
                        exitDialog();
                        LogUtil.debug(JNIHelper.getSdkConfig().adName, "gameExit >>>> 退出弹插屏广告");
                        break;
                }
            }
        } catch (Exception ex) {
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "gameExit >>>> 调用退出游戏广告---异常");
        }


    }

    /**
     * 退出弹框
     * */
   public void exitDialog()
   {
       ((Activity) _app).runOnUiThread(new Runnable() {
           @Override
           public void run() {
               // Runs on the UI thread because dialogs must be built there; any exception while
               // building or showing is printed and swallowed.
               try {
                   AlertDialog.Builder builder = new AlertDialog.Builder(_app);
                   builder.setMessage("确定要退出吗?");
                   builder.setTitle("提示");
                   builder.setPositiveButton("确认",
                           new DialogInterface.OnClickListener() {
                               @Override
                               public void onClick(DialogInterface dialog,
                                                   int which) {
                                   // Confirming finishes the Activity held in _app; cancelling
                                   // only dismisses the dialog.
                                   dialog.dismiss();
                                   ((Activity) _app).finish();
                               }
                           }
                   );

                   builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int which) {
                           dialog.dismiss();
                       }
                   });
                   AlertDialog alertDialog = builder.create();
                   alertDialog.show();
               } catch (Exception exception) {
                   System.out.println("EOORO >>>>>" + exception.getMessage());
                   exception.printStackTrace();
               }
           }
       });
   }


    @Override
    public void doPause() {

    }

    @Override
    public void doStop() {
        // doStop sets this JNIHelper flag; doResume and doRestart clear it.
        JNIHelper.appwai = true;
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void doResume() {
        JNIHelper.appwai = false;
    }

    /**
     * Runs the splash branch when at least splash_interval_time seconds have passed since
     * "splash_time" and "isSplash" is true, or whenever JNIHelper.is_splash_market is set.
     * Example: with an interval of 60 and 90,000 ms elapsed, 90000/1000 = 90 >= 60, so the branch
     * runs. With 59,999 ms, integer division gives 59 and it does not run. An interval of 0 or
     * less turns off the time-based trigger.
     */
    @Override
    public void doRestart() {
        try {
            JNIHelper.appwai = false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Long star_time = LocalTools.getLocalDataLong("splash_time");
        try {

            splash_interval_time = JNIHelper.getLocalConfigInt("splash_interval_time");
        } catch (Exception ex) {
            splash_interval_time = 60;
            ex.printStackTrace();
        }
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "doRestart: " + JNIHelper.getLocalConfigBool("isSplash"));
        if((splash_interval_time > 0 && ((System.currentTimeMillis() - star_time) / 1000) >= splash_interval_time && JNIHelper.getLocalConfigBool("isSplash")) || JNIHelper.is_splash_market){
            // The baseline is reset and the market flag cleared before scheduling, so the next
            // restart starts a fresh interval.
            LocalTools.setLocalDataLong("splash_time", System.currentTimeMillis());
            JNIHelper.is_splash_market = false;
            ((Activity) _app).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                        }
                    };
                    // The Handler is created inside runOnUiThread, so it binds to the main looper
                    // and the runnable runs there 500 ms later.
                    new Handler().postDelayed(runnable, 500);
                }
            });
        }

    }

    @Override
    public void doStart() {

    }

    @Override
    public void doOnConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void doNewIntent(Intent newIntent) {

    }

    @Override
    public void doOnLowMemory() {

    }

    @Override
    public void doOnTerminate() {

    }

    @Override
    public void doOnTrimMemory() {

    }

    /**
     * Reads "native_banner_configs" into bannerConfig. A null array adds nothing. An element that
     * is not an object or lacks "location" stops the loop, and entries already stored are kept.
     */
    public void initArrayJsonObject() {
        try {
            JSONArray array = JNIHelper.getLocalConfigJSONArray("native_banner_configs");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = (JSONObject) array.get(i);
                    bannerConfig.put(object.getString("location"), object);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    /**
     * Shows the interstitial if it is ready; otherwise it only starts a load, and nothing shows
     * that ad later, so a later call is needed. It creates the ad on demand when the SDK callback
     * has not run yet.
     */
    public void showDefaultInterstitialAd() {
        this.inload = false;
        if(this.interstitialAd == null) {
            this.initDefaultInterstitialAd();
        }

        if(this.interstitialAd.isReady()) {
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: showDefaultInterstitialAd is ready >>>> ");
            this.interstitialAd.showAd();
        } else {
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: showDefaultInterstitialAd not is ready >>>> ");
            this.interstitialAd.loadAd();
        }
    }

    /**
     * Creates a new interstitial for "intersititia_pos_id", replacing any previous instance, and
     * preloads it so the first show can be immediate.
     */
    public void initDefaultInterstitialAd() {

        String id = JNIHelper.getLocalConfigStr("intersititia_pos_id");
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "默认插屏广告: initDefaultInterstitialAd >>>> adId:" + id);
        interstitialAd = new MaxInterstitialAd(id, (Activity) _app);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad){
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "defaultInterstitialAd >>>> onAdLoaded:");
            }

            public void onAdDisplayed(MaxAd ad){
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "defaultInterstitialAd >>>> onAdDisplayed:");
            }

            public void onAdHidden(MaxAd ad){
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "defaultInterstitialAd >>>> onAdHidden:");
                // Close and click totals are kept as static counters in JNIHelper.
                JNIHelper.intersitialAdCloseCount++;
                // Reloading on close keeps an ad ready for the next showDefaultInterstitialAd.
                interstitialAd.loadAd();

            }
            public void onAdClicked(MaxAd ad){
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "defaultInterstitialAd >>>> onAdClicked:");
                JNIHelper.intersitialAdClickCount++;

            }
            public void onAdLoadFailed(String adUnitId, MaxError error){
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "defaultInterstitialAd >>>> onAdLoadFailed:");

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "defaultInterstitialAd >>>> onAdDisplayFailed:");

            }
        });
        interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "defaultInterstitialAd >>>> onAdRevenuePaid:");

            }
        });

        interstitialAd.loadAd();
    }

    public void showNativeInsertAd() {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: showNativeInsertAd >>>> 显示原生插屏广告");
    }
    public void initNativeInsertAd() {

    }
    public void initNativeFloatAd() {

    }

    /**
     * Must be callable from any thread, so all view work is posted to the UI thread. When the
     * banner is missing, its creation is posted before the load step, so init runs first. From a
     * background thread the runnables queue in order; on the UI thread runOnUiThread runs each one
     * immediately in the same order.
     */
    public void showDefaultBanner() {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "showDefaultBanner>>>>  ");

        if (defaultBannerAd == null) {
            ((Activity) _app).runOnUiThread(new Runnable() {
                public void run() {
                    initDefaultBannerAd();
                }
            });
        }

        ((Activity) _app).runOnUiThread(new Runnable() {
            public void run() {

                ((Activity) _app).runOnUiThread(new Runnable() {
                    public void run() {
                        // Every show triggers a fresh load of the existing banner view; visibility
                        // still depends on isBannerShow and on the view being attached.
                        defaultBannerAd.loadAd();
                        LogUtil.debug(JNIHelper.getSdkConfig().adName, "bannerContainer.setVisibility(View.VISIBLE);>>>>  " + bannerContainer.getChildCount());
                        if (bannerContainer != null && isBannerShow) {
                            if (bannerContainer.getChildCount() > 0) {
                                bannerContainer.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
        });
    }



    /**
     * Gets the rewarded ad for "video_pos_id", wires its callbacks and starts a preload. A reward
     * sends doComplete("Video") and the reward event. A load or display failure sends the no-data
     * event, with the error code appended to its value, and then doFail. Closing the ad starts a
     * new load.
     */
    public void initVideo() {
        String initVideoID = JNIHelper.getLocalConfigStr("video_pos_id");
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "initVideo 激励视频广告ID:" + initVideoID);
        rewardedAd = MaxRewardedAd.getInstance( initVideoID, (Activity) _app );
        rewardedAd.setListener(new MaxRewardedAdListener() {
            public void onRewardedVideoStarted(MaxAd ad) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "rewardedAd onRewardedVideoStarted:");

            }
            public void onRewardedVideoCompleted(MaxAd ad){
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "rewardedAd onRewardedVideoCompleted:");

            }
            public void onUserRewarded(MaxAd ad, MaxReward reward){
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "rewardedAd onUserRewarded:");
                _iAdListeners.doComplete("Video");
                _iAdListeners.sendEvent(AdEventConfig.key.video_reward, AdEventConfig.key.video_reward);
            }

            @Override
            public void onAdLoaded(MaxAd maxAd) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "rewardedAd onAdLoaded:");

            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "rewardedAd onAdDisplayed:");

            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "rewardedAd onAdHidden:");

                rewardedAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "rewardedAd onAdClicked:");
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "rewardedAd onAdLoadFailed:");

                _iAdListeners.sendEvent(AdEventConfig.key.video_no_data, AdEventConfig.key.video_no_data + maxError.getCode());
                // This also fires for background preloads, including the reload after each close,
                // so doFail can arrive without a showVideo call.
                _iAdListeners.doFail("Video", "No video ads");
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "rewardedAd onAdDisplayFailed:");

                _iAdListeners.sendEvent(AdEventConfig.key.video_no_data, AdEventConfig.key.video_no_data + maxError.getCode());
                _iAdListeners.doFail("Video", "No video ads");
                // After a display failure a new load starts so a later showVideo can succeed.
                rewardedAd.loadAd();
            }
        });
        rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "onAdRevenuePaid:");

            }
        });

        rewardedAd.loadAd();
    }

    /**
     * Each call creates, attaches and loads a new 300x250 view.
     */
    void showMrecsAd() {
        initMrecsIntersititiaAd();
    }

    public void initMrecsIntersititiaAd() {

        String id = JNIHelper.getLocalConfigStr("mrec_intersititia_pos_id");
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "默认插屏广告: initMrecsIntersititiaAd >>>> adId:" + id);
        mrecsAd = new MaxAdView(id, (Activity) _app );
        mrecsAd.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad){
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "MrecsIntersititiaAd >>>> onAdLoaded:");
            }
            public void onAdDisplayed(MaxAd ad){
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "MrecsIntersititiaAd >>>> onAdDisplayed:");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "MrecsIntersititiaAd >>>> onAdHidden:");

            }

            public void onAdClicked(MaxAd ad){
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "MrecsIntersititiaAd >>>> onAdClicked:");
            }
            public void onAdLoadFailed(String adUnitId, MaxError error){
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "MrecsIntersititiaAd >>>> onAdLoadFailed:");
            }
            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "MrecsIntersititiaAd >>>> onAdDisplayFailed:");

            }

            public void onAdExpanded(MaxAd ad){}
            public void onAdCollapsed(MaxAd ad){}
        });
        mrecsAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "MrecsIntersititiaAd >>>> onAdRevenuePaid:");

            }
        });
        // The view gets a generated id. Its size is 300 by 250 dp converted by AppLovinSdkUtils,
        // and the black background covers the space until content arrives.
        mrecsAd.setId(ViewCompat.generateViewId());
        int width = AppLovinSdkUtils.dpToPx(_app, 300);
        int height = AppLovinSdkUtils.dpToPx(_app, 250);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, height);
        mrecsAd.setLayoutParams(layoutParams);
        mrecsAd.setBackgroundColor(Color.BLACK);
        // Repeated calls add another view to rootContainer without removing earlier ones.
        rootContainer.addView(mrecsAd);

        mrecsAd.loadAd();
    }

    /**
     * Reads the "unified_intersititial_video_pos_id" key and logs it; no ad object is created.
     */
    private void initInterstitialVideo() {
        String initFullID = JNIHelper.getLocalConfigStr("unified_intersititial_video_pos_id");
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "initFullScreenVide>>>>  " + initFullID);


    }

    /**
     * Accumulates the permissions found not granted, so they can be requested in one batch.
     */
    private List<String> mNeedRequestPMSList = new ArrayList<>();
    /**
     * Request code used to match the result in the Activity's onRequestPermissionsResult.
     */
    public final int REQUEST_PERMISSIONS_CODE = 100;
    /**
     * Checks four permissions and makes a single runtime request for those not yet granted; no
     * request is made when all are granted.
     */
    public void checkAndRequestPermissions(){
        //收集未授予的权限，统一申请
        if ( ContextCompat.checkSelfPermission(_app,Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ){
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if ( ContextCompat.checkSelfPermission(_app,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ){
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if ( ContextCompat.checkSelfPermission(_app,Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED ){
            mNeedRequestPMSList.add( Manifest.permission.INTERNET);
        }
        if ( ContextCompat.checkSelfPermission(_app, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ){
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if ( mNeedRequestPMSList.size() != 0 ){
            String[] temp = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(temp);
            ActivityCompat.requestPermissions((Activity)_app,temp,REQUEST_PERMISSIONS_CODE);
        }
    }

}
