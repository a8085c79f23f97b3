/*
 * Contract for a statistics component. It is initialized with a context and a login listener, and
 * it receives each application and activity lifecycle event through its own do method. It also
 * reports named events whose attributes come as a map from name to value.
 */
package com.velsavex.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import java.util.Map;

public interface IStatistics {
    void init(Context app, ILoginListeners loginListeners);

    void doApplication(Context app);

    void doRestart();

    void doAttachBaseContext(Context base);

    void doOnLowMemory();

    void doOnTrimMemory();

    void doOnConfigurationChanged(Configuration newConfig);

    void doStart();

    void doStop();

    void doResume();

    void doNewIntent(Intent intent);

    void doPause();

    void doOnTerminate();

    void doDestroy();

    //事件上报
    void doOnEventObject(String key, Map<String, Object> map);
}
