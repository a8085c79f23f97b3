/*
 * Thin Umeng wrapper: construction pre-initialises Umeng with the configured umId and channel, and
 * the resume and pause calls pass the given context to MobclickAgent's session hooks.
 */
package com.velsavex.youmeng.statistics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.velsavex.jni.JNIHelper;

public class UM {
    public UM(Context context){
        UMConfigure.preInit(context, JNIHelper.getSdkConfig().umId, JNIHelper.getSdkConfig().channel);
    }

    public void doResume(Context app) {
        MobclickAgent.onResume(app);
    }

    public void doPause(Context app) {
        MobclickAgent.onPause(app);
    }
}
