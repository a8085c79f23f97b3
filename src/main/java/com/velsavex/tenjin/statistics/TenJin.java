/*
 * Statistics adapter for Tenjin. init only stores the context and logs the configured id, while
 * tracking starts when doApplication builds a TJ, which connects at once. Resume and pause are
 * forwarded to that TJ only once it exists, using the context saved by init. Events are logged by
 * key and not sent anywhere, and the other lifecycle hooks are empty.
 */
package com.velsavex.tenjin.statistics;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.velsavex.common.LogUtil;
import com.velsavex.jni.JNIHelper;
import com.velsavex.sdk.ILoginListeners;
import com.velsavex.sdk.IStatistics;

import java.util.Map;

public class TenJin implements IStatistics {

    /**
     * Stays null until doApplication runs, so doResume and doPause before that are skipped.
     */
    private TJ _tj = null;
    /**
     * Set by init and handed to TJ on resume and pause, so it is null if init has not run yet.
     */
    private Context _app = null;

    @Override
    public void init(Context app, ILoginListeners loginListeners) {
        _app = app;
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "init TenJin id = : "+JNIHelper.getSdkConfig().afId );
    }

    @Override
    public void doApplication(Context app) {
        _tj = new TJ(app);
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
        if(_tj != null){
            _tj.doResume(_app);
        }
    }

    @Override
    public void doNewIntent(Intent intent) {

    }

    @Override
    public void doPause() {
        if(_tj != null){
            _tj.doPause(_app);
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
        // Only the key is logged; the map is ignored.
        Log.i("doOnEventObject", "doOnEventObject: "+key);
    }
}
