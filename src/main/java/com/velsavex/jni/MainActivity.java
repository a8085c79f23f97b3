/*
 * An Activity that hands its creation and each lifecycle callback to JNIHelper's static methods.
 * onCreate initializes JNIHelper with this activity and a new IAdListeners, so this happens before
 * any later callback is forwarded. Every override calls the base method first and then the
 * matching JNIHelper method.
 */
package com.velsavex.jni;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velsavex.sdk.IAdListeners;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The last three arguments are passed as null.
        JNIHelper.init(this, new IAdListeners(), null, null, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        JNIHelper.doStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JNIHelper.doResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JNIHelper.doPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        JNIHelper.doStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        JNIHelper.doRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JNIHelper.doDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards intents delivered to this already running activity, which do not pass through
        // onCreate.
        JNIHelper.doNewIntent(intent);
    }
}
