/*
 * Plug-in contract: init with a context plus login and share listeners, and two context hooks.
 */
package com.velsavex.sdk;

import android.content.Context;

public interface IShare {
    void init(Context context, ILoginListeners loginInterface, IShareListeners shareInterface);

    void doApplication(Context app);

    void doAttachBaseContext(Context base);
}
