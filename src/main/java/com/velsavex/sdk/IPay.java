/*
 * Contract for a payment component. It is initialized with payment, login and share listeners, and
 * it receives application-level events: attach, configuration change, memory pressure and
 * termination.
 */
package com.velsavex.sdk;

import android.content.Context;
import android.content.res.Configuration;

public interface IPay {
    void init(Context context, IPayListeners payInterface, ILoginListeners loginInterface, IShareListeners shareInterface);

    void doApplication(Context app);

    void doAttachBaseContext(Context base);

    void doOnConfigurationChanged(Configuration newConfig);

    void doOnTrimMemory();

    void doOnLowMemory();

    void doOnTerminate();
}
