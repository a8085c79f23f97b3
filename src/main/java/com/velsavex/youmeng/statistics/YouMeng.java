/*
 * Statistics adapter for Umeng. doApplication builds a UM, which pre-initialises Umeng, and init
 * stores the context and then fully initialises Umeng after it picks the channel name. Resume and
 * pause reach MobclickAgent through that UM only once it exists. Events go straight to
 * MobclickAgent with the context that init stored.
 */
package com.velsavex.youmeng.statistics;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.bytedance.hume.readapk.HumeSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.velsavex.common.LogUtil;
import com.velsavex.jni.JNIHelper;
import com.velsavex.sdk.ILoginListeners;
import com.velsavex.sdk.IStatistics;

import java.util.Map;

public class YouMeng implements IStatistics {

    /**
     * Null until doApplication, so doResume and doPause do nothing before then.
     */
    private UM _um = null;
    /**
     * Set by init, then passed on by doResume, doPause and doOnEventObject, so before init they
     * hand over null.
     */
    private Context _app = null;

    @Override
    public void init(Context app, ILoginListeners loginListeners) {
        _app = app;
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "umeng >>>>>>>>>>>>>>>init");

        // For the toutiao channel the channel name is asked of HumeSDK: a result of "abc" makes
        // "abc" the init channel, while null or an empty string falls back to "toutiao".
        if(JNIHelper.getSdkConfig().channel.equals("toutiao")){
            //如果是头条的，就用这个工具获取渠道
            String channel = HumeSDK.getChannel(app);
            //获取成功
            if(channel!=null && !"".equals(channel))
                UMConfigure.init(app, JNIHelper.getSdkConfig().umId, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
            else
                UMConfigure.init(app, JNIHelper.getSdkConfig().umId, "toutiao", UMConfigure.DEVICE_TYPE_PHONE, null);
        }else{
            // Any other channel comes straight from the config, the same value UM used for
            // preInit.
            UMConfigure.init(app, JNIHelper.getSdkConfig().umId, JNIHelper.getSdkConfig().channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        }
    }

    @Override
    public void doApplication(Context app) {
        _um = new UM(app);
    }

    @Override
    public void doRestart() {

    }

    @Override
    public void doAttachBaseContext(Context base) {

    }

    @Override
    public void doOnLowMemory() {

    }

    @Override
    public void doOnTrimMemory() {

    }

    @Override
    public void doOnConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void doStart() {

    }

    @Override
    public void doStop() {

    }

    @Override
    public void doResume() {
        if(_um != null){
            _um.doResume(_app);
        }
    }

    @Override
    public void doNewIntent(Intent intent) {

    }

    @Override
    public void doPause() {
        if(_um != null){
            _um.doPause(_app);
        }
    }

    @Override
    public void doOnTerminate() {

    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void doOnEventObject(String key, Map map) {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "umeng 事件上报 #key= " + key);
        // Unlike the resume and pause paths, this call does not depend on doApplication having
        // built the UM.
        MobclickAgent.onEventObject(_app, key, map);
    }
}
