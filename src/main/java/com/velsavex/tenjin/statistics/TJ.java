/*
 * Starts Tenjin tracking on construction: it gets the Tenjin instance for the configured afId key,
 * sets the Google Play store and connects. The resume and pause hooks do nothing.
 */
package com.velsavex.tenjin.statistics;

import android.content.Context;

import com.tenjin.android.TenjinSDK;
import com.velsavex.common.LogUtil;
import com.velsavex.jni.JNIHelper;

public class TJ {
    public TJ(Context context){
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "instance tenjin>>>>");
        TenjinSDK instance = TenjinSDK.getInstance(context, JNIHelper.getSdkConfig().afId);   // api_key is a string containing your app's api key
        instance.setAppStore(TenjinSDK.AppStoreType.googleplay);
        instance.connect();
    }

    public void doResume(Context app) {
    }

    public void doPause(Context app) {
    }
}
