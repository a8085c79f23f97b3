/*
 * Loads the pay, statistics, ad and share SDK adapters named in the app's manifest meta-data and
 * Configs.json, then forwards app lifecycle, Activity lifecycle and ad requests to each of them.
 * doAttachBaseContext must run first: it fills the config lists and creates adapter instances by
 * reflection into four name-keyed maps. init must then receive the running Activity; it stores
 * that Activity as _app, builds the shared localConfig JSON and initializes every adapter. Later,
 * setLocalConfig merges JSON from the client into localConfig, and showInterstitial decides from
 * that JSON and from static counters whether an interstitial is shown. The rest covers the
 * real-name verification dialogs, a praise prompt, device info and small UI helpers.
 */
package com.velsavex.jni;

import aa.b.c.a;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.velsavex.Local.LocalTools;
import com.velsavex.R;
import com.velsavex.common.AcrossDialogEdit;
import com.velsavex.common.AppInfo;
import com.velsavex.common.DialogEdit;
import com.velsavex.common.DialogWait;
import com.velsavex.common.LogUtil;
import com.velsavex.common.Tools;
import com.velsavex.configs.AdConfig;
import com.velsavex.configs.PayConfig;
import com.velsavex.configs.SdkConfig;
import com.velsavex.configs.ShareConfig;
import com.velsavex.configs.StatisticsConfig;
import com.velsavex.sdk.IAd;
import com.velsavex.sdk.IAdListeners;
import com.velsavex.sdk.ILoginListeners;
import com.velsavex.sdk.IPay;
import com.velsavex.sdk.IPayListeners;
import com.velsavex.sdk.IShare;
import com.velsavex.sdk.IShareListeners;
import com.velsavex.sdk.IStatistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state is static, so each process has one set of adapters and one config. Many methods cast
 * _app to Activity and post work through runOnUiThread, so they need init to have run with an
 * Activity context.
 */
public class JNIHelper {
    /**
     * Adapter maps are keyed by the config entry's name, so a second entry with the same name
     * replaces the earlier instance. HashMap iteration order is not defined, so adapters of one
     * kind are called in no fixed order.
     */
    private static HashMap<String, IPay>            _iPays   = new HashMap<>();
    private static HashMap<String, IStatistics>     _iStatistics   = new HashMap<>();
    private static HashMap<String, IAd>             _iAds   = new HashMap<>();
    private static HashMap<String, IShare>          _iShare   = new HashMap<>();

    /**
     * Only entries from Configs.json whose id appears in the matching manifest meta-data list are
     * kept. doAttachBaseContext fills these lists, and the get*Config methods search them by name.
     */
    private static List<AdConfig>               _adConfig = new ArrayList<>();
    private static List<StatisticsConfig>       _statisticsConfig = new ArrayList<>();
    private static List<PayConfig>              _payConfig= new ArrayList<>();
    private static List<ShareConfig>            _shareConfig= new ArrayList<>();

    /**
     * Null until init runs. Every method that casts it to Activity throws a NullPointerException
     * before init, and a ClassCastException if init was given a non-Activity context.
     */
    private static Context _app     = null;
    private static AppInfo _appInfo = null;
    /**
     * Filled in init from the default display; width() and height() read it directly, so they fail
     * if called before init.
     */
    private static DisplayMetrics dm = null;
    private static String TAG       = "JNIHelper";
    public  static boolean isBanner = true;//是否打开横幅
    public  static boolean appwai = false;//是否外显

    /**
     * Replaced with a new object on each initConfig call and extended in place by setLocalConfig.
     * All getLocalConfig* getters and showInterstitial read from this one object.
     */
    private static JSONObject localConfig = null;//配置参数
    /**
     * Parsed in doAttachBaseContext. init writes the app version into it, and initConfig and most
     * logging read adName and channel from it, so doAttachBaseContext has to run before init.
     */
    private static SdkConfig sdkConfig = null;//配置信息
    /**
     * showInterstitial compares these counters with their server* thresholds and resets them to 0
     * when a show is allowed again. No code in this class increments them.
     */
    public static  int intersitialAdCloseCount = 0;//插屏关闭次数
    public static  int intersitialAdClickCount = 0;//插屏点击次数
    /**
     * A value of 0 means the threshold has not been loaded yet. showInterstitial then fetches it
     * from localConfig on its next pass, so a real 0 from config is looked up again on each pass.
     */
    public static  int serverIntersitialAdClickCount=0;//控制全局插屏点击次数0(点击)
    public static  int serverIntersitialAdCloseCount=0;//控制全局插屏关闭次数0（关闭）
    /**
     * While this stays 0, both click and close gating in showInterstitial are skipped. It is
     * loaded once from native_show_insert_ad_interval when that key exists.
     */
    public static  int serverIntersitialAdShowInterval = 0;//控制全局插屏展示与关闭的周期(默认为0,大于0才开启这个功能)
    private static  int lengs = 0;
    /**
     * Makes sure initNativeInterstitial and initNativeBanner run only once. The first
     * setLocalConfig with new data clears it, and so does init when it loads local ad params.
     */
    private static boolean isInitdata = true;
    /**
     * Set by setLocalConfig when the client sends back exactly the config it was given. When init
     * later sees it set, each ad adapter's init is followed by loading ad params from AdParamUtil.
     */
    private static boolean isLocaldata = false;

    //好评
    private static RelativeLayout goodContainer = null;
    /**
     * Views for the praise prompt, built on first use by showGoodView. Either button nulls
     * goodContainer, so the next showGoodView builds a new container and view.
     */
    private static RelativeLayout goodView = null;

    /**
     * Set before the market is opened and never cleared in this class, so it stays true for the
     * rest of the process even if no market app handled the intent.
     */
    public static boolean is_splash_market = false;

    /**
     * Reloaded from delay_level_interstitial on each showInterstitial pass. An interstitial is
     * allowed once the total request count reaches this value.
     */
    private static int delayLevelInterstitial = 0;// 等级控制请求插屏
    /**
     * Counted only on passes where click or close gating applies, or where both thresholds are 0.
     * The modulo check against serverIntersitialAdShowInterval uses it.
     */
    private static int interstitialRequestConut=0;//实际请求插屏计数
    /**
     * The value of interstitialRequestConutNew at which the praise prompt appears. The default 0
     * never matches, because that count is at least 1 by the time it is compared.
     */
    private static int showPraise=0;//第几次请求插屏时显示好评
    /**
     * When true, the first interstitial allowed by the delay gate stores isdelayLevel through
     * LocalTools, so later checks skip the delay.
     */
    private static boolean delay_level_cache=true;
    /**
     * Increased exactly once per showInterstitial call, before any gate, and never reset, so it
     * counts every request since the process started.
     */
    private static int interstitialRequestConutNew=0;//总插屏请求次数

    //实名认证
    public static AcrossDialogEdit landscapeDialogEdit = null;
    /**
     * Whichever orientation's dialog was last created. realNameAuthResult dismisses both when they
     * are non-null.
     */
    public static DialogEdit portraiDialogEdit = null;//横屏和竖屏界面
    /**
     * Set when a verification dialog is shown. It is cleared only by a code 0 or 2 result or by
     * the dialog's exit button, so until then further showIdentificationDialog calls return at
     * once.
     */
    private static boolean realNameAuthIsShow = false;//防止实名认证弹窗弹出多次
    /**
     * The wait dialog shown after a valid submit; realNameAuthResult dismisses it whatever the
     * result code.
     */
    private static DialogWait dialogWait = null;

    /**
     * Expects an Activity context. Must run after doAttachBaseContext has created the adapters and
     * sdkConfig, otherwise the loops below find empty maps.
     */
    public static void init(Context context,IAdListeners iAdListeners,IPayListeners iPayListeners,ILoginListeners iLoginListeners,IShareListeners iShareListeners)
    {
        _app = context;

        // Captures the screen size once; width() and height() do not track later rotation or
        // resizing.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // LocalTools is set up before anything below reads or writes its stored flags.
        LocalTools.creator(context);
        // Throws ClassCastException here if context is not an Activity, before any adapter is
        // initialized.
        hideNavbar((Activity) context);

        // Overwrites the version from Configs.json with the installed versionName, so the
        // "version" key that initConfig writes below holds the real app version.
        try {
            String pkName = context.getPackageName();
            sdkConfig.version = context.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Builds localConfig before the adapters' init runs, so adapters that read it during init
        // see the base values.
        initConfig();//初始化实体类

        for (IPay iPay : _iPays.values())
            iPay.init(context, iPayListeners, iLoginListeners, iShareListeners);

        for (IStatistics iStat : _iStatistics.values())
            iStat.init(context,iLoginListeners);

        // The local-data branch runs once for each ad adapter, so with two ad adapters the params
        // are merged twice and the native loaders are posted twice.
        for(IAd iAd: _iAds.values()){
            iAd.init(context,iPayListeners,iAdListeners,iShareListeners,iLoginListeners);
            //接收本地配置
            if (isLocaldata){
                try {
                    JSONObject adGroupConfig = AdParamUtil.getConfigParam(_app);
                    // Local params are merged and reported as request_success only when they
                    // contain video_pos_id. The native loaders below run either way.
                    if (adGroupConfig.has("video_pos_id")) {
                        localConfig = JNIHelper.putAll(localConfig, adGroupConfig);//广告初始化的回调
                        Map<String,Object> map=new HashMap<>();
                        map.put("index",1);
                        doOnEventObject("request_success", map);
                    }
                    // Clearing isInitdata here stops a later setLocalConfig from posting the
                    // native loads a second time.
                    isInitdata = false;
                    initNativeInterstitial();
                    initNativeBanner();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        for(IShare iShare: _iShare.values())
            iShare.init(context,iLoginListeners,iShareListeners);
    }

    /**
     * Sends the event to every statistics adapter; with none loaded it does nothing. Exceptions
     * from an adapter reach the caller.
     */
    public static void doOnEventObject(String name, Map<String,Object> params) {
        for (IStatistics iStat : _iStatistics.values())
            iStat.doOnEventObject(name, params);
    }

    /**
     * Makes exactly the same calls as doOnEventObject. umaTrackEvent routes through this entry
     * point.
     */
    public static void doOnRegEventObject(String name, Map<String,Object> params) {
        for (IStatistics iStat : _iStatistics.values())
            iStat.doOnEventObject(name, params);
    }

    /**
     * Called from the Application with the adapters already created by doAttachBaseContext; unlike
     * the Activity lifecycle methods, it also reaches pay and share adapters.
     */
    public static void doApplication(Context context)
    {
        for(IPay    iPay : _iPays.values())
            iPay.doApplication(context);
        for (IStatistics iStat : _iStatistics.values())
            iStat.doApplication(context);
        for (IAd iAd : _iAds.values())
            iAd.doApplication(context);
        for (IShare iShare : _iShare.values())
            iShare.doApplication(context);
    }

    /**
     * Runs at attachBaseContext, before any Activity exists. It reads four hyphen-separated id
     * lists, keeps matching Configs.json entries, creates the adapters and forwards
     * attachBaseContext to each. The id lists are local, but the config lists and maps are static,
     * so they build up across calls.
     */
    public static void doAttachBaseContext(Context context)
    {
        List<Integer> payId  = new ArrayList<Integer>();
        List<Integer> sIds  = new ArrayList<Integer>();
        List<Integer> adId   = new ArrayList<Integer>();
        List<Integer> shareAdId   = new ArrayList<Integer>();

        // _appInfo gets a fresh object on every call, even if the package lookup below fails.
        _appInfo = new AppInfo();
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            // Example: meta-data PayIds "1-3-3" gives the ids [1, 3], because duplicates are
            // skipped. A non-numeric part throws NumberFormatException, which the catch below does
            // not handle, so it leaves this method. A missing metaData bundle is null and throws
            // here too.
            Object objPayIds = ai.metaData.get("PayIds");
            if (objPayIds != null) {
                String strpayIds = String.valueOf(objPayIds);
                String[] arrPayIds = strpayIds.split("-");
                for (String strPayId : arrPayIds) {
                    Integer intPayId = Integer.parseInt(strPayId);
                    if (!payId.contains(intPayId))
                        payId.add(intPayId);
                }
            }

            // Same parsing rule as PayIds, for statistics adapters.
            Object objSIds = ai.metaData.get("StatisticsIds");
            if (objSIds != null) {
                String strSIds = String.valueOf(objSIds);
                String[] arrSIds = strSIds.split("-");
                for (String strSId : arrSIds) {
                    Integer intSId = Integer.parseInt(strSId);
                    if (!sIds.contains(intSId))
                        sIds.add(intSId);
                }
            }

            // Same parsing rule, for ad adapters.
            Object objAdIds = ai.metaData.get("AdIds");
            if (objAdIds != null) {
                String strAdIds = String.valueOf(objAdIds);
                String[] arrAdIds = strAdIds.split("-");
                for (String strAdId : arrAdIds) {
                    Integer intAdId = Integer.parseInt(strAdId);
                    if (!adId.contains(intAdId))
                        adId.add(intAdId);
                }
            }

            // Same parsing rule, for share adapters, under the key "Shares".
            Object objShareAdIds = ai.metaData.get("Shares");
            if (objShareAdIds != null) {
                String strShareAdIds = String.valueOf(objShareAdIds);
                String[] arrAdIds = strShareAdIds.split("-");
                for (String strShareAdId : arrAdIds) {
                    Integer intAdId = Integer.parseInt(strShareAdId);
                    if (!shareAdId.contains(intAdId))
                        shareAdId.add(intAdId);
                }
            }

            // App name comes from the app_name string resource through Tools.
            _appInfo.version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            _appInfo.name    = Tools.getAppString(context, "app_name");

        } catch (PackageManager.NameNotFoundException e) {
            e.getLocalizedMessage();
        }

        // Each list below keeps only the entries whose id was listed in the manifest. contains
        // uses each config class's equals to skip entries already added.
        sdkConfig = getConfig(context);
        if (sdkConfig.payConfig != null) {
            for (PayConfig payConfig : sdkConfig.payConfig) {
                if (payId.contains(payConfig.id))
                    if (!_payConfig.contains(payConfig))
                        _payConfig.add(payConfig);
            }
        }
        if (sdkConfig.statisticsConfig != null) {
            for (StatisticsConfig sConfig : sdkConfig.statisticsConfig) {
                if (sIds.contains(sConfig.id))
                    if (!_statisticsConfig.contains(sConfig))
                        _statisticsConfig.add(sConfig);
            }
        }
        if (sdkConfig.adConfig != null) {
            for (AdConfig adConfig : sdkConfig.adConfig) {
                if (adId.contains(adConfig.id))
                    if (!_adConfig.contains(adConfig))
                        _adConfig.add(adConfig);
            }
        }
        if (sdkConfig.shareConfig != null) {
            for (ShareConfig sConfig : sdkConfig.shareConfig) {
                if (shareAdId.contains(sConfig.id))
                    if (!_shareConfig.contains(sConfig))
                        _shareConfig.add(sConfig);
            }
        }

        // path must name a class with a public no-arg constructor. Lookup and construction
        // failures are printed and that entry is skipped, but a class that does not implement IPay
        // throws ClassCastException out of this method.
        if (_payConfig != null)
            for (PayConfig pc : _payConfig)
            {
                try {
                    IPay p = (IPay) Class.forName(pc.path).newInstance();
                    _iPays.put(pc.name, p);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }
            }


        // Same reflective creation for statistics adapters, keyed by name.
        if (_statisticsConfig != null)
            for (StatisticsConfig sc : _statisticsConfig)
            {
                try {
                    IStatistics p = (IStatistics) Class.forName(sc.path).newInstance();
                    _iStatistics.put(sc.name, p);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }
            }

        // Same reflective creation for ad adapters; the names used here are the keys that
        // getAdConfig and the ad calls work with.
        if (_adConfig != null)
            for (AdConfig ac : _adConfig)
            {
                try {
                    IAd p = (IAd) Class.forName(ac.path).newInstance();
                    _iAds.put(ac.name, p);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }
            }

        // Same reflective creation for share adapters.
        if (_shareConfig != null)
            for (ShareConfig sc : _shareConfig)
            {
                try {
                    IShare p = (IShare) Class.forName(sc.path).newInstance();
                    _iShare.put(sc.name, p);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }
            }

        // Forwarded only after all four maps are filled, so each adapter's attachBaseContext runs
        // after every adapter instance exists.
        if (_iPays != null)
            for (IPay iPay : _iPays.values())
                iPay.doAttachBaseContext(context);

        if (_iStatistics != null)
            for (IStatistics iStat : _iStatistics.values())
                iStat.doAttachBaseContext(context);

        if (_iAds != null)
            for (IAd iAd : _iAds.values())
                iAd.doAttachBaseContext(context);

        if (_iShare != null)
            for (IShare iShare : _iShare.values())
                iShare.doAttachBaseContext(context);
    }

    /**
     * Reads Configs.json through Tools and lets Gson map its fields onto SdkConfig. Gson returns
     * null for null or empty text, and doAttachBaseContext dereferences the result right away.
     */
    private static SdkConfig getConfig(Context context) {

        String content = Tools.getFromAssets(context, "Configs.json");
        return new Gson().fromJson(content, SdkConfig.class);
    }

    /**
     * Null until doAttachBaseContext has run.
     */
    public static SdkConfig getSdkConfig() {
        return sdkConfig;
    }

    /**
     * Linear search returning the first entry whose name matches exactly, or null when there is
     * none; a null sdkName just finds no match.
     */
    public static StatisticsConfig getStatisticsConfig(String sdkName){
        for (StatisticsConfig statisticsConfig: _statisticsConfig){
            if (statisticsConfig.name.equals(sdkName))
                return statisticsConfig;
        }
        return null;
    }

    /**
     * initConfig relies on this with sdkConfig.adName; when nothing matches, the null result makes
     * initConfig stop early.
     */
    public static AdConfig getAdConfig(String adName){
        for (AdConfig adConfig: _adConfig){
            if (adConfig.name.equals(adName))
                return adConfig;
        }
        return null;
    }

    /**
     * First match by exact name, or null.
     */
    public static ShareConfig getShareConfig(String shareName){
        for (ShareConfig shareConfig: _shareConfig){
            if (shareConfig.name.equals(shareName))
                return shareConfig;
        }
        return null;
    }

    /**
     * Forwards to pay, statistics and ad adapters; share adapters are not notified of this or of
     * the memory and terminate callbacks below.
     */
    public static void doOnConfigurationChanged(Configuration newConfig)
    {
        for(IPay    iPay : _iPays.values())
            iPay.doOnConfigurationChanged(newConfig);
        for (IStatistics iStat : _iStatistics.values())
            iStat.doOnConfigurationChanged(newConfig);
        for (IAd iAd : _iAds.values())
            iAd.doOnConfigurationChanged(newConfig);
    }

    /**
     * Same fan-out order as the other app callbacks: pay, then statistics, then ad.
     */
    public static void doOnTrimMemory()
    {
        for(IPay    iPay : _iPays.values())
            iPay.doOnTrimMemory();
        for (IStatistics iStat : _iStatistics.values())
            iStat.doOnTrimMemory();
        for (IAd iAd : _iAds.values())
            iAd.doOnTrimMemory();
    }

    public static void doOnLowMemory()
    {
        for(IPay    iPay : _iPays.values())
            iPay.doOnLowMemory();
        for (IStatistics iStat : _iStatistics.values())
            iStat.doOnLowMemory();
        for (IAd iAd : _iAds.values())
            iAd.doOnLowMemory();
    }

    public static void doOnTerminate()
    {
        for(IPay    iPay : _iPays.values())
            iPay.doOnTerminate();
        for (IStatistics iStat : _iStatistics.values())
            iStat.doOnTerminate();
        for (IAd iAd : _iAds.values())
            iAd.doOnTerminate();
    }

    /**
     * Activity lifecycle calls from here through doNewIntent reach only ad adapters, then
     * statistics adapters.
     */
    public static void doDestroy()
    {
        for (IAd iAd : _iAds.values())
            iAd.doDestroy();

        for (IStatistics iStat : _iStatistics.values())
            iStat.doDestroy();
    }

    /**
     * Ad adapters pause before statistics adapters.
     */
    public static void doPause()
    {
        for (IAd iAd : _iAds.values())
            iAd.doPause();

        for (IStatistics iStat : _iStatistics.values())
            iStat.doPause();
    }

    /**
     * Same order as doPause, ads first.
     */
    public static void doResume()
    {
        for (IAd iAd : _iAds.values())
            iAd.doResume();

        for (IStatistics iStat : _iStatistics.values())
            iStat.doResume();
    }

    public static void doStart()
    {
        for (IAd iAd : _iAds.values())
            iAd.doStart();

        for (IStatistics iStat : _iStatistics.values())
            iStat.doStart();
    }

    public static void doStop()
    {
        for (IAd iAd : _iAds.values())
            iAd.doStop();

        for (IStatistics iStat : _iStatistics.values())
            iStat.doStop();
    }

    public static void doRestart()
    {
        for (IAd iAd : _iAds.values())
            iAd.doRestart();

        for (IStatistics iStat : _iStatistics.values())
            iStat.doRestart();
    }

    /**
     * Passes the new Intent unchanged to ad and then statistics adapters.
     */
    public static void doNewIntent(Intent intent)
    {
        for (IAd iAd : _iAds.values())
            iAd.doNewIntent(intent);

        for (IStatistics iStat : _iStatistics.values())
            iStat.doNewIntent(intent);
    }

    //初始化配置表
    public static void initConfig(){
        // The whole body is one try block, so the first exception stops filling and leaves only
        // the keys put before it. If getAdConfig finds no entry, adConfig is null and only
        // intersititia_delay_show_time is set. A non-JSON-array string in any field parsed below
        // does the same.
        localConfig = new JSONObject();
        try {
            //从适配器取出对应配置
            AdConfig adConfig = getAdConfig(JNIHelper.getSdkConfig().adName);
            //配置SDK共用参数
            localConfig.put("intersititia_delay_show_time", sdkConfig.intersititia_delay_show_time);//插屏展示间隔
            // For OppoAd, the position ids are stored in config as JSON array text and put as
            // arrays; the polling and over-ban values are fixed at 0.
            if (getSdkConfig().adName.equals("OppoAd")){
                JSONArray video_pos_id = new JSONArray(adConfig.video_pos_id);
                localConfig.put("video_pos_id", video_pos_id);
                JSONArray unified_intersititial_video_pos_id = new JSONArray(adConfig.unified_intersititial_video_pos_id);
                localConfig.put("unified_intersititial_video_pos_id", unified_intersititial_video_pos_id);
                JSONArray intersititia_pos_id = new JSONArray(adConfig.intersititia_pos_id);
                localConfig.put("intersititia_pos_id", intersititia_pos_id);
                JSONArray banner_pos_id = new JSONArray(adConfig.banner_pos_id);
                localConfig.put("banner_pos_id", banner_pos_id);
                JSONArray splash_pos_id = new JSONArray(adConfig.splash_pos_id);
                localConfig.put("splash_pos_id", splash_pos_id);
                localConfig.put("polling_interval_time", 0);
                localConfig.put("over_ban_time", 0);
            }else if (getSdkConfig().adName.equals("HuaweiAd")){
                // For HuaweiAd, three id lists are parsed as arrays, while video_pos_id is kept as
                // the raw string.
                JSONArray intersititia_pos_id = new JSONArray(adConfig.intersititia_pos_id);
                localConfig.put("intersititia_pos_id", intersititia_pos_id);
                JSONArray banner_pos_id = new JSONArray(adConfig.banner_pos_id);
                localConfig.put("banner_pos_id", banner_pos_id);
                JSONArray native_float_win_pos_id = new JSONArray(adConfig.native_float_win_pos_id);
                localConfig.put("native_float_win_pos_id", native_float_win_pos_id);

                localConfig.put("video_pos_id", adConfig.video_pos_id);
            }else {
                // For every other ad name, the ids are copied as plain strings without parsing.
                localConfig.put("video_pos_id", adConfig.video_pos_id);
                //广告通用格式
                localConfig.put("unified_intersititial_video_pos_id", adConfig.unified_intersititial_video_pos_id);//实际为广告平台alias值
                localConfig.put("intersititia_pos_id", adConfig.intersititia_pos_id);//实际为广告平台alias值
                localConfig.put("banner_pos_id", adConfig.banner_pos_id);//实际为广告平台alias值
            }
            //原生插屏
            if (adConfig.native_intersititial_pos_id!=null && !adConfig.native_intersititial_pos_id.equals("")){
                // A value containing '[' is parsed as an array, e.g. ["a","b"] gives two entries;
                // anything else, e.g. abc, is stored as a string. getLocalConfigJSONArray later
                // wraps such a string in a one-element array.
                if(adConfig.native_intersititial_pos_id.indexOf("[")>-1){//原生插屏(数组格式)
                    JSONArray native_intersititial_pos_id = new JSONArray(adConfig.native_intersititial_pos_id);
                    localConfig.put("native_intersititial_pos_id", native_intersititial_pos_id);
                }else {//原生插屏
                    localConfig.put("native_intersititial_pos_id", adConfig.native_intersititial_pos_id);//实际为广告平台alias值
                }
            }
            //原生banner
            if (adConfig.native_banner_pos_id!=null && !adConfig.native_banner_pos_id.equals("")) {
                // Unlike the native interstitial id, this field is always parsed as an array, so a
                // plain string throws and ends initConfig at this point.
                JSONArray native_banner_pos_id = new JSONArray(adConfig.native_banner_pos_id);
                localConfig.put("native_banner_pos_id", native_banner_pos_id);//实际为广告平台alias值
            }
            //原生默认banner上下位置
            if (adConfig.default_banner_configs!=null && !adConfig.default_banner_configs.equals("")){
                // Parsed only when non-empty; an empty string leaves the key absent, so
                // localConfigIsNull reports true for it.
                JSONArray default_banner_configs = new JSONArray(adConfig.default_banner_configs);
                localConfig.put("default_banner_configs", default_banner_configs);
            }
            //广点通默认插屏
            if (adConfig.default_insert_ad_configs!=null && !adConfig.default_insert_ad_configs.equals("")){
                // Same rule as above: the key is set only for a non-empty array string.
                JSONArray default_insert_ad_configs = new JSONArray(adConfig.default_insert_ad_configs);
                localConfig.put("default_insert_ad_configs", default_insert_ad_configs);
            }
            //广点通原生插屏
            if (adConfig.native_insert_ad_configs!=null && !adConfig.native_insert_ad_configs.equals("")){
                // Same non-empty and array rule.
                JSONArray native_insert_ad_configs = new JSONArray(adConfig.native_insert_ad_configs);
                localConfig.put("native_insert_ad_configs", native_insert_ad_configs);
            }

            //xiaomiAd、vivoAd新原生格式
            if (getSdkConfig().adName.equalsIgnoreCase("xiaomiAd") || getSdkConfig().adName.equalsIgnoreCase("vivoAd")){
                // The name check ignores case, so xiaomiAd, XiaomiAd and vivoad all take this
                // branch.
                if (adConfig.new_native_intersititial_pos_id!=null && !adConfig.new_native_intersititial_pos_id.equals(""))
                {//插屏原生
                    JSONArray native_intersititial_pos_id = new JSONArray(adConfig.new_native_intersititial_pos_id);
                    localConfig.put("new_native_intersititial_pos_id", native_intersititial_pos_id);//实际为广告平台alias值
                }
                if (adConfig.new_native_banner_pos_id!=null && !adConfig.new_native_banner_pos_id.equals(""))
                {//banner原生
                    JSONArray native_banner_pos_id = new JSONArray(adConfig.new_native_banner_pos_id);
                    localConfig.put("new_native_banner_pos_id", native_banner_pos_id);//实际为广告平台alias值
                }
            }
            // From here, values are copied even when null. Putting null into org.json removes the
            // key, so null config fields leave their keys absent.
            localConfig.put("intersititial_first_ad", sdkConfig.intersititial_first_ad);//插屏首选平台
            localConfig.put("intersititia_new_pos_id", adConfig.intersititia_new_pos_id);
            localConfig.put("mrec_intersititia_pos_id", adConfig.mrec_intersititia_pos_id);
            localConfig.put("native_insertad_config", adConfig.native_insertad_config);//是否使用原生插屏
            localConfig.put("native_floaticon_pos_id", adConfig.native_floaticon_pos_id);
            localConfig.put("banner_first_ad", sdkConfig.banner_first_ad);//banner首选平台
            // hidden_banner is written twice; the put below replaces this true with the value from
            // sdkConfig.
            localConfig.put("hidden_banner", true);//是否隐藏banner
            localConfig.put("default_banner_refresh_time", sdkConfig.default_banner_refresh_time);//默认banner刷新时间
            localConfig.put("refresh_ad_time", sdkConfig.refresh_ad_time);//代码中ad广告刷新间隔时间
            localConfig.put("is_native_refresh", sdkConfig.is_native_refresh);//是否自动切换并刷新广点通原生插屏
            localConfig.put("hidden_banner", sdkConfig.hidden_banner);//是否隐藏banner(以配置为准)
            localConfig.put("is_privacy", sdkConfig.is_privacy);//是否开启隐私政策
            localConfig.put("float_ad", sdkConfig.float_ad);//是否开启悬浮广告
            localConfig.put("float_x", sdkConfig.float_x);//悬浮广告x坐标
            localConfig.put("float_y", sdkConfig.float_y);//悬浮广告y坐标
            localConfig.put("intersititia_delay_time", sdkConfig.intersititia_delay_time);//插屏延时时间
            localConfig.put("is_show_log_view", sdkConfig.is_show_log_view);//是否开启日志打印
            localConfig.put("is_more_game", sdkConfig.is_more_game);//是否开启更多游戏
            localConfig.put("version", sdkConfig.version);//应用版本名字
            localConfig.put("app_id", sdkConfig.umId);//应用ID
            localConfig.put("channel", sdkConfig.channel);//渠道
            localConfig.put("isSplash", sdkConfig.isSplash);//开关闪屏
            localConfig.put("cd", sdkConfig.cd);
            // The device info is stored as a JSON string, not as a nested object, so readers must
            // parse it again.
            localConfig.put("device_info", getDeviceInfo(_app));//获取设备信息
            localConfig.put("show_game_exit_dialog", sdkConfig.show_game_exit_dialog);//游戏退出弹窗
            localConfig.put("more_game_type", sdkConfig.more_game_type);//更多游戏类型
            localConfig.put("app_list", sdkConfig.app_list);//更多游戏列表
            // Same non-empty array rule as the other optional arrays.
            if (adConfig.native_banner_configs!=null && !adConfig.native_banner_configs.equals("")){
                JSONArray native_banner_configs = new JSONArray(adConfig.native_banner_configs);
                localConfig.put("native_banner_configs", native_banner_configs);
            }
            localConfig.put("isInterstitalhideBanner", adConfig.isInterstitalhideBanner);//插屏时是否隐藏Banner
            localConfig.put("isSceneRefresh", adConfig.isSceneRefresh);//有云控时是否刷新
            localConfig.put("is_Over_Ban", adConfig.is_Over_Ban);//切后台是否刷新
            localConfig.put("refresh_banner_ad_time", adConfig.refresh_banner_ad_time);//代码中banner广告刷新间隔时间

            // One JSONArray instance is stored under both sort keys, so changing it through one
            // key also changes the other.
            JSONArray ad_sort = new JSONArray("['mod','diy']");
            localConfig.put("interstitial_ad_sort", ad_sort);//插屏展示类型顺序
            localConfig.put("banner_ad_sort", ad_sort);//banner展示类型顺序
            // The values from here on are defaults that setLocalConfig can replace. For example,
            // delay_level_interstitial 0 lets the first request pass showInterstitial's delay
            // gate, and show_praise 0 never triggers the praise prompt.
            localConfig.put("native_style_level", 3);//自定义原生大小
            localConfig.put("delay_level_interstitial", 0);//系统控制请求插屏
            localConfig.put("show_praise", 0);//第几次请求插屏时显示好评
            localConfig.put("delay_level_cache", true);//系统默认展示周期控制缓存
            JSONArray native_style_mod = new JSONArray("[2,0,1]");
            localConfig.put("native_style_mod", native_style_mod);//是否更换banner原生模板
            localConfig.put("regLevel", 5);//控制获取注册时间时间参数
            localConfig.put("show_default_interval", 0);//默认插屏展示间隔
            localConfig.put("show_insert_interval", 0);//插入插屏展示间隔

            // Set here but not read anywhere in this class.
            localConfig.put("request_interstitial_count", 0);

            JSONArray native_style_mod2 = new JSONArray("[3,4]");
            localConfig.put("native_style_mod2", native_style_mod2);//是否更banner原生新模板

            // Stored only for readers of localConfig; this class does not use it.
            localConfig.put("wai_interval_time",50);//外显时间间隔

            localConfig.put("isInterval_receive",false);//外显领奖开关
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //返回到客户端
    public static String getLocalConfig() {
        //初始化配置
        initConfig();
        // initConfig runs just above, so values merged earlier by setLocalConfig are dropped and
        // the string returned is the base config. setLocalConfig compares against this exact text
        // to detect an echo.
        LogUtil.debug(getSdkConfig().adName + ":返回给到客户端数据>>>>" + localConfig);
        return localConfig.toString();
    }

    /**
     * Returns null when the key is absent, or when localConfig is still null, since that exception
     * is caught as well.
     */
    public static String getLocalConfigStr(String key)
    {
        String value = null;
        try {
            value = localConfig.getString(key);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Returns false when the key is absent or its value cannot be read as a boolean, so callers
     * cannot tell a missing key from a false value.
     */
    public static boolean getLocalConfigBool(String key)
    {
        boolean value = false;
        try {
            value = localConfig.getBoolean(key);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Returns -1 when the key is absent or not numeric. showInterstitial therefore gets -1, not 0,
     * for a missing close-count key.
     */
    public static int getLocalConfigInt(String key){
        int value = -1;
        try {
            value = localConfig.getInt(key);
        }catch (Exception e){
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Returns the raw value, or null when the key is absent.
     */
    public static Object getLocalConfigObj(String key){
        Object value = null;
        try {
            value = localConfig.get(key);
        }catch (Exception e){
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Returns an array value as is. A string value is wrapped, so "abc" becomes ["abc"]. A missing
     * key makes getString throw, which is silently caught, so the result is null.
     */
    public static JSONArray getLocalConfigJSONArray(String key){
        JSONArray jsonArray = null;
        try {
            jsonArray = localConfig.optJSONArray(key);
            if (jsonArray == null)
            {
                String strValue = localConfig.getString(key);
                if(strValue != null){
                    jsonArray = new JSONArray().put(strValue);
                }
            }
        }catch (Exception e){
        }
        return jsonArray;
    }

    /**
     * True even when the stored value is JSONObject.NULL.
     */
    public static boolean isLocalConfigKey(String key)
    {
        return localConfig.has(key);
    }

    /**
     * True both when the key is absent and when its value is JSON null.
     */
    public static boolean localConfigIsNull(String key){
        return localConfig.isNull(key);
    }

    //接收到客户端传入的数据
    public static void setLocalConfig(String strLocalParames){

        // Called with the JSON the client sends back. An exact echo of the base config means no
        // server values, and the local fallback is used. Any other JSON is merged over
        // localConfig.
        LogUtil.debug(getSdkConfig().adName + "：接收到Native客户端数据>>>>" + strLocalParames ," localConfig.toString().equals(data)==",localConfig.toString().equals(strLocalParames));

        try {
            // Plain string equality, so the same keys in a different order or with other spacing
            // count as new data.
            if (localConfig.toString().equals(strLocalParames)){
                // isLocaldata is read by init, so this path only changes init's behavior when it
                // runs before init.
                isLocaldata = true;
                //请求本地配置广告
                AdParamUtil.initAdConfig(_app);
                Map<String,Object> map=new HashMap<>();
                map.put("index",1);
                doOnEventObject("request_error", map);
            }else {
                // Client keys replace existing ones in localConfig; keys the client does not send
                // keep their base values.
                isLocaldata = false;
                JSONObject mLocalConfig = new JSONObject(strLocalParames);
                localConfig = putAll(localConfig,mLocalConfig);
                // The native interstitial and banner loads are posted only on the first real
                // merge; later updates only change localConfig.
                if (isInitdata){
                    isInitdata = false;
                    initNativeInterstitial();
                    initNativeBanner();
                }

            }
        } catch (Exception e) {
            // If the text is not valid JSON, or localConfig is null, the base config is rebuilt
            // and nothing is merged.
            getLocalConfig();
            e.printStackTrace();
        }

    }

    //json数据合并
    public static JSONObject putAll(JSONObject bean, JSONObject config) throws JSONException{
        // Shallow merge into bean, which is changed in place and returned. Example: bean {a:1,b:2}
        // with config {b:3} gives {a:1,b:3}. A null config leaves bean unchanged.
        if(config!=null) {
            for (Iterator<String> it = config.keys(); it.hasNext(); ) {
                String key = it.next();
                bean.put(key, config.get(key));
            }
        }
        return bean;
    }

    /**
     * Both values come from the DisplayMetrics captured in init, in pixels.
     */
    public static int width() { return dm.widthPixels; }
    public static int height() { return dm.heightPixels; }

    /**
     * Adds a new, empty FrameLayout of the given size at the bottom center of the Activity's
     * content view and returns it for an adapter to fill. The layout is created with _app, not the
     * context argument.
     */
    public static FrameLayout bannerView(Context context, int width, int height)
    {
        ViewGroup parent = ((Activity)context).findViewById(android.R.id.content);
        //当前平台banner的容器
        FrameLayout bannerView = new FrameLayout(_app);
        FrameLayout.LayoutParams Params = new FrameLayout.LayoutParams(width, height);
        Params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        parent.addView(bannerView, Params);
        return bannerView;
    }

    /**
     * Adds a caller-built view with the same bottom-center placement. A view that already has a
     * parent makes addView throw IllegalStateException.
     */
    public static void bannerView(Context context, View root, int width, int height)
    {
        ViewGroup parent = ((Activity)context).findViewById(android.R.id.content);
        //当前平台banner的容器
        FrameLayout.LayoutParams Params = new FrameLayout.LayoutParams(width, height);
        Params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        parent.addView(root, Params);
    }

    /**
     * No gravity is set, so the FrameLayout places the splash container at the top-left of the
     * content view.
     */
    public static FrameLayout SplashView(Context context, int width, int height) {
        ViewGroup parent = ((Activity)context).findViewById(android.R.id.content);
        FrameLayout splashView = new FrameLayout(context);
        FrameLayout.LayoutParams Params = new FrameLayout.LayoutParams(width, height);
        parent.addView(splashView, Params);
        return splashView;
    }

    /**
     * The Activity's content root, where the banner and splash containers are attached.
     */
    public static ViewGroup viewGroup(Context context) {
        return ((Activity)context).findViewById(android.R.id.content);
    }

    //获取设备信息
    public static String getDeviceInfo(Context context) {
        // Builds a JSON string of build fields, then for some channels adds operator, SIM, device
        // ids and screen data. Any exception is caught, and only the keys gathered so far are
        // returned.
        JSONObject deviceInfo = new JSONObject();
        try {
            /***** 获取设备以及系统相关信息 ******/
            // 型号
            deviceInfo.put("MODEL", android.os.Build.MODEL);
            // 手机制造商
            deviceInfo.put("MANUFACTURER", android.os.Build.MANUFACTURER);
            // 手机品牌
            deviceInfo.put("BRAND",  android.os.Build.BRAND);
            // 当前使用的设备名
            deviceInfo.put("PRODUCT", android.os.Build.PRODUCT);
            // CPU 架构
            deviceInfo.put("CPU_ABI", android.os.Build.CPU_ABI);
            // android 当前版本信息
            deviceInfo.put("VERSION_RELEASE", android.os.Build.VERSION.RELEASE);
            //sdk版本
            deviceInfo.put("req_sdk_version", 102);

            // The huaweihy channel adds only the system language, and xiaomi adds nothing more;
            // both return before the telephony calls below. A null channel throws here, which the
            // catch handles.
            if(JNIHelper.getSdkConfig().channel.equalsIgnoreCase("huaweihy")){
                    //华为语言 中文(zh)
                    deviceInfo.put("Language", Locale.getDefault().getLanguage());
                    return deviceInfo.toString();
            }else if(JNIHelper.getSdkConfig().channel.equalsIgnoreCase("xiaomi")){
                return deviceInfo.toString();
            }

            // Uses the stored _app rather than the context argument, so this needs init to have
            // set _app.
            TelephonyManager tm = (TelephonyManager) _app.getSystemService(Context.TELEPHONY_SERVICE);
            WindowManager wm = (WindowManager) _app.getSystemService(Context.WINDOW_SERVICE);

            // 获取网络运行商名字
            deviceInfo.put("NETWORK_OPERATOR", tm.getNetworkOperatorName());
            //sim卡序列号
            deviceInfo.put("SIM_SERIAL", tm.getSimSerialNumber());

            // These telephony calls need READ_PHONE_STATE, and recent Android versions block them
            // for ordinary apps; the SecurityException is caught, so the result then has no IMEI,
            // IMSI or screen fields.
            String imei = tm.getDeviceId();
            String imsi = tm.getSubscriberId();
            deviceInfo.put("IMEI", imei);
            //用户识别码
            deviceInfo.put("IMSI", imsi);

            //获取屏幕信息
            DisplayMetrics dm = new DisplayMetrics();
            // The local dm hides the static field, so this reading does not change what width()
            // and height() return.
            wm.getDefaultDisplay().getMetrics(dm);
            // 屏幕分辨率大小（宽*高）
            deviceInfo.put("WIDTH_HEIGH", dm.widthPixels + "*" + dm.heightPixels);
            deviceInfo.put("DISPALY_DENSITY", dm.density);
            return deviceInfo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceInfo.toString();
    }

    /**
     * Only on API 28 and later: makes the status bar translucent and lets content extend into
     * short-edge display cutouts. Older versions are left unchanged.
     */
    public static void fullScreen(Activity activity){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
    }

    //获取当前时间戳
    public static long getNowTime(){
        return System.currentTimeMillis();
    }

    /**
     * Builds the container and inflated prompt once, as long as both are present, then rebinds
     * both button listeners on every call. goodContainerparams is shared by the container and
     * goodView, so the rule added for goodView also applies to the container.
     */
    public static void showGoodView(String packageName){
        if (goodContainer == null || goodView==null){
            goodContainer = new RelativeLayout(_app);
            RelativeLayout.LayoutParams goodContainerparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            goodContainerparams.addRule(RelativeLayout.CENTER_IN_PARENT);
            goodContainer.setGravity(Gravity.CENTER);
            ((Activity) _app).addContentView(goodContainer, goodContainerparams); //把好评容器加入到当前界面

            goodView = (RelativeLayout) LayoutInflater.from(_app).inflate(R.layout.good_layout, null);
            goodView.setGravity(Gravity.CENTER);
            goodContainerparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            goodView.setLayoutParams(goodContainerparams);
            goodContainer.addView(goodView);
        }

        // Cancel hides the prompt, empties and forgets the container, reports good_quxiao and
        // stores show_praise_click as false. The emptied container itself stays in the content
        // view.
        goodContainer.findViewById(R.id.quxiao_but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodView!=null)
                    goodView.setVisibility(View.INVISIBLE);
                if (goodContainer!=null){
                    goodContainer.removeAllViews();
                    goodContainer = null;
                }
                try{
                    Map<String,Object> map=new HashMap<>();
                    map.put("index",1);
                    doOnEventObject("good_quxiao", map);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // With false stored, the prompt can still appear in a later session when
                // show_praise matches the request count.
                LocalTools.setLocalDataBool("show_praise_click",false);


            }
        });

        // Praise does the same cleanup, reports good_haopin, stores show_praise_click as true so
        // showInterstitial no longer offers the prompt, and then opens the store page.
        goodContainer.findViewById(R.id.haopin_but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodView!=null)
                    goodView.setVisibility(View.INVISIBLE);
                if (goodContainer!=null){
                    goodContainer.removeAllViews();
                    goodContainer = null;
                }
                try{
                    Map<String,Object> map=new HashMap<>();
                    map.put("index",1);
                    doOnEventObject("good_haopin", map);
                }catch (Exception e) {
                    e.printStackTrace();
                }
                LocalTools.setLocalDataBool("show_praise_click",true);
                //去应用市场好评
                gotoMarketDetails(packageName);
            }
        });


    }

    public static void gotoMarketDetails(String packageName) {
        is_splash_market = true;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            _app.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * awaken 1 opens path as a VIEW intent; an unhandled URI throws ActivityNotFoundException,
     * which the JSON catch does not cover. awaken 2 calls openWxXcx, which does nothing and
     * returns false. Any other value does nothing.
     */
    public static void navigateToGame(String jsonStr){

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            int awaken = jsonObject.getInt("awaken");
            if (awaken == 1){
                String path = jsonObject.getString("path");
                Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(path));
                _app.startActivity(intent);
            }else if (awaken == 2){
                String appid = jsonObject.getString("appid");
                String xcx_id = jsonObject.getString("xcx_id");
                openWxXcx(_app,appid,xcx_id,"");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //微信开启小程序，此处不做处理
    private static boolean openWxXcx(Context context, String appId, String sourceId, String path){
        return false;
    }


    /**
     * Returns true as soon as any interface reports CONNECTED; otherwise result keeps its initial
     * false.
     */
    public static boolean isNetworkAvailable()
    {
        boolean result = false;
        ConnectivityManager cm = (ConnectivityManager) _app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null)
        {
            //Returns a list of NetworkInfo objects representing all network interfaces in the device regardless of the connection state.
            NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
            if (networkInfo != null)
            {
                for (int i = 0; i < networkInfo.length; i++)
                {
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        return true;
                    }
                }
            }
        }
        return result;
    }

    //跳转到设置页
    public static void setNetworkMethod() {
        // Above API 10 it uses the wireless settings action; older versions target the settings
        // app's component directly. A missing settings screen throws ActivityNotFoundException to
        // the caller.
        Intent intent;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        } else {
            intent = new Intent();
            ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_VIEW);
        }
        _app.startActivity(intent);
    }

    //界面跳转
    public static void curActivityToActivity(Activity curActivity, String clsName){

        // The current Activity is finished only after the new one is started; if clsName is not
        // found, nothing changes.
        try {
            Class otherClass = Class.forName(clsName);
            curActivity.startActivity(new Intent(curActivity, otherClass));
            curActivity.finish();
        }catch (ClassNotFoundException e){
            e.printStackTrace();
        }

    }

    /**
     * Hides the navigation bar with immersive mode and lays content out behind it; init calls this
     * for its Activity.
     */
    public static void hideNavbar(Activity aActivity) {
        aActivity.getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
        aActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    /**
     * Returns null on any failure. A label set as literal text has labelRes 0, so getString throws
     * and the result is null.
     */
    public static String getAppName() {
        try {
            PackageManager packageManager = _app.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(_app.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return _app.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //长震动
    public static void vibrateLong(){
        // Passes 400 to Tools.vibrations, against 50 for vibrateShort.
        Tools.vibrations(_app,400);
    }

    //短震动
    public static void vibrateShort(){
        Tools.vibrations(_app,50);
    }

    /**
     * Posts to the UI thread, so it can be called from any thread; shows a long toast centered on
     * the screen.
     */
    public static void showToast(String mag){
        ((Activity)_app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(_app, mag, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                // 显示Toast
                toast.show();
            }
        });

    }

    /**
     * True only if all three permissions are granted; one missing permission makes it false.
     */
    public static boolean hasNecessaryPMSGranted(Activity activity) {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
            return true;
        }else {
            return false;
        }
    }

    // region--------------------------------- ad interface
    //退出游戏
    public static void gameExit(){
        // Runs on the calling thread, not posted to the UI thread, and reaches every ad adapter.
        LogUtil.debug(getSdkConfig().adName, ">>>>:退出游戏");
        for(IAd iAd: _iAds.values())
            iAd.gameExit();
    }

    //获取更多游戏显示类型
    public static int getMoreGameShowType(){
        // Always returns 1 whatever the config holds.
        LogUtil.debug(getSdkConfig().adName, ">>>>:获取更多游戏显示的类型");
        return 1;
    }

    //显示浮动广告
    public static void showFloatIcon(double x, double y){
        ((Activity)_app).runOnUiThread(new Runnable(){
            @Override
            public void run() {
            // The double coordinates are cut toward zero by the int cast, e.g. 12.9 becomes 12 and
            // -0.5 becomes 0.
            for(IAd iAd: _iAds.values())
                iAd.showFloatIcon((int)x,(int)y);
            }
        });
    }

    //显示浮动广告
    public static void showFloatIcon(float x, float y){
        ((Activity)_app).runOnUiThread(new Runnable(){
            @Override
            public void run() {
                // Same truncation as the double overload, applied to float input.
                for(IAd iAd: _iAds.values())
                    iAd.showFloatIcon((int)x,(int)y);
            }
        });
    }

    //显示原生icon
    public static void showNativeIcon(String placementId){
        ((Activity)_app).runOnUiThread(new Runnable(){
            @Override
            public void run() {
                // The placementId is passed unchanged to every ad adapter on the UI thread.
                for(IAd iAd: _iAds.values())
                    iAd.showNativeIcon(placementId);
            }
        });
    }

    //隐藏icon
    public static void hideFloatIcon(){
        ((Activity)_app).runOnUiThread(new Runnable(){
            @Override
            public void run() {
                // Hides the float icon in every ad adapter, posted to the UI thread.
                for(IAd iAd: _iAds.values())
                    iAd.hideFloatIcon();
            }
        });
    }

    public static void showNativeMoreGame(){
        LogUtil.debug(getSdkConfig().adName, ">>>>:更多游戏");

        ((Activity)_app).runOnUiThread(new Runnable(){
            @Override
            public void run() {
                // Runs on the UI thread for every ad adapter.
                for (IAd iAd:_iAds.values())
                    iAd.showNativeMoreGame();
            }
        });
    }

    //原生互推
    public static void showMutualGame(){
        LogUtil.debug(getSdkConfig().adName, ">>>>:showMutualGame");
        try {
            // initConfig never sets mutual, so it exists only after setLocalConfig merges it. When
            // it is missing the JSONException is caught and nothing happens. Values other than
            // native or mini are ignored, and the calls run on the calling thread.
            String mutual = localConfig.getString("mutual");
            if (mutual.equals("native")){
                for (IAd iAd:_iAds.values())
                    iAd.gotoYSIntent();
            }else if(mutual.equals("mini")){
                for (IAd iAd:_iAds.values())
                    iAd.gotoMiniGameIntent();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void showPrivacyAgreement() {
        LogUtil.debug(getSdkConfig().adName, ">>>>:隐私政策");

        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each ad adapter is asked to show its privacy agreement on the UI thread.
                for (IAd iAd : _iAds.values())
                    iAd.showPrivacyAgreement();
            }
        });
    }

    public static void login(){
        LogUtil.debug(getSdkConfig().adName, ">>>>:登陆");
        // Login is forwarded to ad adapters only, on the calling thread.
        for (IAd iAd:_iAds.values())
            iAd.login();
    }

    //显示视频广告，有奖励
    public static void showVideo(){
        LogUtil.debug(getSdkConfig().adName, ">>>>:11视频广告"  +_app);
        ((Activity)_app).runOnUiThread(new Runnable(){
            @Override
            public void run() {
                // Every ad adapter gets showVideo, so with several ad adapters loaded each of them
                // is asked to show.
                for(IAd iAd: _iAds.values())
                {
                    Log.i("ceshi", "run: "+iAd);
                    iAd.showVideo();
                }
            }
        });
    }

    public static void showFullScreenVideo(){
        LogUtil.debug(getSdkConfig().adName, ">>>>:显示全屏视频");
        ((Activity)_app).runOnUiThread(new Runnable(){
            @Override
            public void run() {
                // Posted to the UI thread like the other show calls.
                for(IAd iAd: _iAds.values())
                    iAd.showFullScreenVideo();
            }
        });
    }

    /**
     * Each call first increases the total request count, then for each ad adapter applies, in
     * order, the click and close interval gates, the praise check and the delay gate. A return
     * inside the loop ends the whole pass, so later adapters are skipped for that call.
     */
    public static void showInterstitial(){
        LogUtil.debug(getSdkConfig().adName, ">>>>:显示插屏");
        ((Activity)_app).runOnUiThread(new Runnable(){
            @Override
            public void run() {
                interstitialRequestConutNew++;
                for(IAd iAd: _iAds.values()){
                    //系统控制展示插屏
                    try{
                        // The three values are reloaded from localConfig on every pass. The
                        // getters catch their own errors, so a missing key yields -1, 0 or false
                        // rather than the fallbacks in these catch blocks.
                        delayLevelInterstitial = JNIHelper.getLocalConfigInt("delay_level_interstitial");
                    }catch (Exception e){
                        delayLevelInterstitial = 0;
                        e.printStackTrace();
                    }

                    try{
                        showPraise =  JNIHelper.getLocalConfigInt("show_praise");
                    }catch (Exception e) {
                        showPraise = 0;
                        e.printStackTrace();
                    }

                    //系统默认展示周期控制缓存
                    try{
                        delay_level_cache =  JNIHelper.getLocalConfigBool("delay_level_cache");
                    }catch (Exception e) {
                        delay_level_cache = true;
                        e.printStackTrace();
                    }

                    try {
                        if (serverIntersitialAdShowInterval==0 && isLocalConfigKey("native_show_insert_ad_interval")){
                            serverIntersitialAdShowInterval = getLocalConfigInt("native_show_insert_ad_interval");
                        }
                    // requestCountBefore lets the close gate below count this request only if the
                    // click gate has not already counted it.
                    if (serverIntersitialAdShowInterval > 0){
                        int requestCountBefore = interstitialRequestConut;//每次请求只计数一次

                        if (serverIntersitialAdClickCount==0 && isLocalConfigKey("native_insert_ad_click_count")){
                            serverIntersitialAdClickCount = getLocalConfigInt("native_insert_ad_click_count");
                        }
                        LogUtil.debug(getSdkConfig().adName, "服务器控制插屏点击:"+ serverIntersitialAdClickCount + "次后，开启间隔：" + serverIntersitialAdShowInterval + "次，才能显示插屏！" + " 当前点击次数："+intersitialAdClickCount);
                        // Example: interval 3, click threshold 2, clicks 2, count 0. The first
                        // call makes the count 1; 1 % 3 is not 0, so it returns. The next makes 2
                        // and returns. The third makes 3, and 3 % 3 == 0, so the click count
                        // resets to 0 and showing continues.
                        if (serverIntersitialAdClickCount > 0){
                            //服务器控制点击
                            if (intersitialAdClickCount >= serverIntersitialAdClickCount){
                                interstitialRequestConut++;
                                if (interstitialRequestConut % serverIntersitialAdShowInterval ==0){
                                    //开启展现设置 初始化点击次数一次
                                   intersitialAdClickCount =0;
                                }else {
                                    LogUtil.debug(getSdkConfig().adName, "服务器控制插屏点击:" + serverIntersitialAdClickCount + "次后，开启间隔：" + serverIntersitialAdShowInterval + "次，才能显示插屏！");
                                    return;
                                }

                            }
                        }

                        // Loaded without checking the key, so a missing
                        // native_insert_ad_close_count gives -1. That value is not 0, so it is
                        // never fetched again, and it also disables the close gate.
                        if (serverIntersitialAdCloseCount==0){
                            serverIntersitialAdCloseCount = getLocalConfigInt("native_insert_ad_close_count");
                        }
                        //服务器控制关闭
                        LogUtil.debug(getSdkConfig().adName, "服务器控制插屏关闭:"+ serverIntersitialAdCloseCount + "次后，开启间隔：" + serverIntersitialAdShowInterval + "次，才能显示插屏！" + " 当前关闭次数："+intersitialAdCloseCount);

                        // The same modulo rule as the click gate, driven by the close counter.
                        // When both gates apply in one pass, the count still rises only once.
                        if (serverIntersitialAdCloseCount > 0){
                            //服务器控制关闭
                            if (intersitialAdCloseCount >= serverIntersitialAdCloseCount){
                                if (interstitialRequestConut == requestCountBefore)
                                    interstitialRequestConut++;
                                if (interstitialRequestConut % serverIntersitialAdShowInterval ==0){
                                    //开启展现设置 初始化关闭次数一次
                                    intersitialAdCloseCount =0;
                                }else {
                                    LogUtil.debug(getSdkConfig().adName, "服务器控制插屏关闭:" + serverIntersitialAdCloseCount + "次后，开启间隔：" + serverIntersitialAdShowInterval + "次，才能显示插屏！");
                                    return;
                                }
                            }
                        }


                    }

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // With both thresholds at 0, every pass counts as a request. A -1 close
                    // threshold stops this increment.
                    if (serverIntersitialAdCloseCount==0 && serverIntersitialAdClickCount==0){
                        //关闭全局插屏点击0次时，请求次数累加
                        interstitialRequestConut++;
                    }
                    //评论等级是否是当前插屏次数
                    if (showPraise == interstitialRequestConutNew && !LocalTools.getLocalDataBool("show_praise_click") && !LocalTools.getLocalDataBool("isdelayLevel")){
                        // The prompt is posted to the UI thread again, so it appears after this
                        // pass ends, while the delay gate below still runs in the same pass.
                        try{
                            ((Activity)_app).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    JNIHelper.showGoodView(_app.getPackageName());//直接展示好评框
                                    try{
                                        Map<String,Object> map=new HashMap<>();
                                        map.put("index",1);
                                        doOnEventObject("good_show",map);
                                    }catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                    // Example: delay_level_interstitial 3. Calls 1 and 2 log and return without
                    // showing, and call 3 shows. Once isdelayLevel is stored, every later pass
                    // skips the delay and the praise check.
                    if (delayLevelInterstitial <= interstitialRequestConutNew || LocalTools.getLocalDataBool("isdelayLevel")){
                        if (delay_level_cache){
                            LocalTools.setLocalDataBool("isdelayLevel",true);
                        }

                        iAd.showInterstitial();
                    }else {
                     LogUtil.debug(getSdkConfig().adName, "服务器控制请求:" + delayLevelInterstitial + "次后，才能显示插屏！");
                     return;
                    }
                }
            }
        });
    }

    /**
     * The place string is passed unchanged to every ad adapter on the UI thread.
     */
    public static void showBanner(String place){
        LogUtil.debug(getSdkConfig().adName, ">>>>:调用banner");
        ((Activity)_app).runOnUiThread(new Runnable(){
            @Override
            public void run() {
                LogUtil.debug(getSdkConfig().adName, ">>>>:调用banner:"+_iAds.size());
                for(IAd iAd: _iAds.values())
                    iAd.showBanner(place);
            }
        });
    }

    /**
     * Hides the banner for the given place in every ad adapter, on the UI thread.
     */
    public static void hideBanner(String place){
        LogUtil.debug(getSdkConfig().adName, ">>>>:隐藏banner");
        ((Activity)_app).runOnUiThread(new Runnable(){
            @Override
            public void run() {
                for(IAd iAd: _iAds.values())
                    iAd.hideBanner(place);
            }
        });
    }

    /**
     * Called only from the first setLocalConfig merge or from init's local-data path, both guarded
     * by isInitdata.
     */
    private static void initNativeInterstitial(){
        LogUtil.debug(getSdkConfig().adName, ">>>>:加载原生插屏");
        ((Activity)_app).runOnUiThread(new Runnable(){
            @Override
            public void run() {
                for(IAd iAd: _iAds.values())
                    iAd.initNativeInterstitial();
            }
        });
    }
    /**
     * Paired with initNativeInterstitial and started at the same two points.
     */
    private static void initNativeBanner(){
        LogUtil.debug(getSdkConfig().adName, ">>>>:加载原生banner");
        ((Activity)_app).runOnUiThread(new Runnable(){
            @Override
            public void run() {
                for(IAd iAd: _iAds.values())
                    iAd.initNativeBanner();
            }
        });
    }

    /**
     * The dialog cannot be dismissed by back press or an outside tap, and only OK is wired,
     * leading to gameExit. It creates views directly, so callers run it on the UI thread.
     */
    public static void showOffLineDialog(){
        LogUtil.debug(getSdkConfig().adName, ">>>>:showOffLineDialog");
        final Dialog  dialog = new Dialog(_app, R.style.Dialog);
        dialog.setContentView(R.layout.layout_rest_dialog_ll);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        TextView tv_ok = dialog.findViewById(R.id.tv_ok);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        tv_ok.setOnClickListener(new View.OnClickListener() {// ok
            @Override
            public void onClick(View v)
            {
                gameExit();
            }
        });
        dialog.show();
    }



    // endregion ---------------------------------------------

// region-----实名认证


    //实名认证
    public static void showRealNameAuthPanel(final String msg){
        // A msg of "-2" shows the offline dialog; any other value opens verification. A null msg
        // throws on the UI thread.
        Log.w(getSdkConfig().adName, "showRealNameAuthPanel ======== ");
        ((Activity)_app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (msg.equals("-2")){
                    showOffLineDialog();
                }else {
                    showIdentificationDialog();
                }
            }
        });
    }

    /**
     * realNameAuthIsShow stops a second dialog while one is open. The orientation at call time
     * picks the landscape or the portrait dialog.
     */
    private static void showIdentificationDialog() {
        if (realNameAuthIsShow){
            LogUtil.debug("Toponad","当前窗口已经显示了>>>>");
            return;
        }
        realNameAuthIsShow = true;
        //检测是否横屏
        if (_app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            showLandScapeRealNameAuthPanel();
        }else {
            //竖屏
            showPortraitRealNameAuthPanel();
        }
    }

    //实名认证结果
    public static void realNameAuthResult(String jsonStr){
        // Closes the wait dialog from the calling thread, then acts on code. With 2, the
        // verification dialogs close and the offline dialog appears; with 0, they just close. Any
        // other code, or a missing code, leaves them open. Exceptions are swallowed.
        LogUtil.debug("Toponad","realNameAuthResult>>>>" + jsonStr);
        try{
            if (dialogWait!=null){
                dialogWait.dismiss();
            }
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("code")){
                int code =  jsonObject.getInt("code");
                if (code == 2){
                    //未成年直接下线
                    ((Activity)_app).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.debug("Toponad","未成年直接下线");
                            if (portraiDialogEdit != null ){
                                portraiDialogEdit.dismiss();
                            }
                            if (landscapeDialogEdit != null){
                                landscapeDialogEdit.dismiss();
                            }
                            realNameAuthIsShow = false;
                            showOffLineDialog();
                        }
                    });
                }else if (code == 0){
                    ((Activity)_app).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (portraiDialogEdit != null ){
                                LogUtil.debug("Toponad","认证成功，关闭弹窗");
                                portraiDialogEdit.dismiss();
                            }
                            if (landscapeDialogEdit != null){
                                LogUtil.debug("Toponad","认证成功，关闭弹窗");
                                landscapeDialogEdit.dismiss();
                            }
                            realNameAuthIsShow = false;
                        }
                    });

                }
            }
        }catch (Exception e){

        }
    }

    /**
     * Sets the window to fullscreen before building a non-cancelable landscape dialog; a fresh
     * dialog object replaces landscapeDialogEdit on each call.
     */
    private static void showLandScapeRealNameAuthPanel(){
        setFullScreen();
        landscapeDialogEdit = new AcrossDialogEdit(_app);
        landscapeDialogEdit.setCancelable(false);
        landscapeDialogEdit.setCanceledOnTouchOutside(false);
        landscapeDialogEdit.setOk("快速认证", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick is true when at least 1500 ms have passed since the last tap, so a
                // quick second tap is ignored.
                if (isFastClick()) {
                    // The length check runs before the empty check, so a name over 8 characters is
                    // rejected first.
                    if (landscapeDialogEdit.getDialogUserName().length() > 8) {
                        Toast.makeText(_app, "真实姓名不能超过四个字", Toast.LENGTH_LONG).show();
                        return;
                    }
                    //提交按钮，传入姓名和身份证号码
                    if (TextUtils.isEmpty(landscapeDialogEdit.getDialogUserName())) {
                        Toast.makeText(_app, "真实姓名不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (TextUtils.isEmpty(landscapeDialogEdit.getDialogUserId())) {
                        Toast.makeText(_app, "身份证号不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Only the ID's length is checked: 15 or 18 characters pass, and anything else
                    // shows the failure toast.
                    if (landscapeDialogEdit.getDialogUserId().length() != 15 && landscapeDialogEdit.getDialogUserId().length() != 18) {
                        Toast.makeText(_app, "校验失败,请重新输入姓名和身份证", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // This wait dialog is left cancelable, unlike the portrait one.
                    // realNameAuthResult dismisses it after the entered ID and name are handed to
                    // a.postRealNameAuth.
                    dialogWait = new DialogWait(_app);
                    dialogWait.show();
                    a.postRealNameAuth(landscapeDialogEdit.getDialogUserId(), landscapeDialogEdit.getDialogUserName());
                }
            }
        });
        // Exit closes the verification dialog, clears the guard and shows a confirm dialog. Its
        // cancel button leads to gameExit; its OK button reopens verification, which builds a new
        // dialog.
        landscapeDialogEdit.setCancel("退出游戏", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                landscapeDialogEdit.dismiss();
                realNameAuthIsShow = false;

                //显示退出游戏dialog
                final Dialog dialog = new Dialog(_app, R.style.Dialog);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(R.layout.layout_cancel_identification_dialog_ll);
                TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
                TextView tv_ok = dialog.findViewById(R.id.tv_ok);

                tv_cancel.setOnClickListener(new View.OnClickListener() {// 取消
                    @Override
                    public void onClick(View v) {
                        gameExit();
                    }
                });
                tv_ok.setOnClickListener(new View.OnClickListener() {// ok
                    @Override
                    public void onClick(View v) {
                        //重新开启验证界面
                        showIdentificationDialog();
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        landscapeDialogEdit.show();
    }

    /**
     * Same flow as the landscape panel, without the fullscreen switch, and with a wait dialog that
     * cannot be cancelled.
     */
    private static void showPortraitRealNameAuthPanel(){
        portraiDialogEdit = new DialogEdit(_app);
        portraiDialogEdit.setCancelable(false);
        portraiDialogEdit.setCanceledOnTouchOutside(false);
        portraiDialogEdit.setOk("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same debounce and input rules as the landscape submit handler.
                if (isFastClick()) {
                    if (portraiDialogEdit.getDialogUserName().length() > 8) {
                        Toast.makeText(_app, "真实姓名不能超过四个字", Toast.LENGTH_LONG).show();
                        return;
                    }
                    //提交按钮，传入姓名和身份证号码
                    if (TextUtils.isEmpty(portraiDialogEdit.getDialogUserName())) {
                        Toast.makeText(_app, "真实姓名不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (TextUtils.isEmpty(portraiDialogEdit.getDialogUserId())) {
                        Toast.makeText(_app, "身份证号不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (portraiDialogEdit.getDialogUserId().length() != 15 && portraiDialogEdit.getDialogUserId().length() != 18) {
                        Toast.makeText(_app, "校验失败,请重新输入姓名和身份证", Toast.LENGTH_LONG).show();
                        return;
                    }

                    dialogWait = new DialogWait(_app);
                    dialogWait.setCancelable(false);
                    dialogWait.show();
                    a.postRealNameAuth(portraiDialogEdit.getDialogUserId(),portraiDialogEdit.getDialogUserName());
                }
            }
        });
        // Same exit and confirm flow as the landscape cancel handler.
        portraiDialogEdit.setCancel("退出游戏", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 portraiDialogEdit.dismiss();
                realNameAuthIsShow = false;

                //显示退出游戏dialog
                final Dialog dialog = new Dialog(_app, R.style.Dialog);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(R.layout.layout_cancel_identification_dialog_ll);
                TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
                TextView tv_ok = dialog.findViewById(R.id.tv_ok);

                tv_cancel.setOnClickListener(new View.OnClickListener() {// 取消
                    @Override
                    public void onClick(View v) {
                        gameExit();
                    }
                });
                tv_ok.setOnClickListener(new View.OnClickListener() {// ok
                    @Override
                    public void onClick(View v) {
                        //重新开启验证界面
                        showIdentificationDialog();
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        portraiDialogEdit.show();
    }

    /**
     * Starts at 0, so the first tap of the session always passes.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1500;
    //距上次点击已超过间隔时返回true
    public static boolean isFastClick() {
        // Example: taps at t=10000, 10800 and 12500 give true, false and true. The last time is
        // updated even on rejected taps, so steady rapid tapping keeps being rejected.
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    //退出全屏

    private static void quitFullScreen(){
        // Clears the FLAG_FULLSCREEN bit in the window attributes and removes the no-limits flag.
        final  WindowManager.LayoutParams attrs = ((Activity)_app).getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((Activity)_app).getWindow().setAttributes(attrs);
        ((Activity)_app).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Sets only FLAG_FULLSCREEN; the landscape verification panel calls this before it appears.
     */
    private static void setFullScreen() {
        ((Activity)_app).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    /**
     * amount is used as the event name, and name only appears in the log. Example: amount "win"
     * with propertyList {"level":3} sends event win with {level:3}. An empty or null list sends
     * {win:"1"}. Invalid JSON is caught, and no event is sent.
     */
    public static void umaTrackEvent(String name, String amount, String propertyList) {
        try {

            LogUtil.debug(getSdkConfig().adName, ">>>>:友盟事件上报: #eventType="+name+" #eventId="+amount+" #parmes"+propertyList);
            Map<String, Object> map = new HashMap<>();
            if(propertyList!=null && !propertyList.equals("")){
                    JSONObject strParmes = new JSONObject(propertyList);
                    Iterator<String> iter = strParmes.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        map.put(key, strParmes.get(key));
                    }
                    doOnRegEventObject(amount, map);
            }else {
                    map.put(amount, "1");
                    doOnRegEventObject(amount, map);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    public static void main(String[] args) {


    }
}
