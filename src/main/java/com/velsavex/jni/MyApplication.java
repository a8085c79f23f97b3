/*
 * Application subclass that publishes itself in a static field during onCreate. Each lifecycle
 * callback first runs the superclass handling and then forwards to the matching JNIHelper static
 * method.
 */
package com.velsavex.jni;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

public class MyApplication extends Application {
    /**
     * Set only in onCreate, so it is null before that, including during attachBaseContext.
     */
    public static MyApplication myApplication;

    public MyApplication() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("MyApplication", "native onCreate: doApplication");
        myApplication = this;
        JNIHelper.doApplication(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so myApplication is still null here; the instance is passed
        // directly instead.
        JNIHelper.doAttachBaseContext(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        JNIHelper.doOnTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        JNIHelper.doOnLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The trim level is not forwarded.
        JNIHelper.doOnTrimMemory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        JNIHelper.doOnConfigurationChanged(newConfig);
    }

}
