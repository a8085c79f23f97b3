/*
 * Wraps Log.d for debug messages, under either the fixed LogUtil tag or a tag the caller supplies.
 */
package com.velsavex.common;

import android.util.Log;

public class LogUtil {
    private static String TAG = "LogUtil";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg, Object value) {
        // The value is appended by string concatenation, so null prints as the text null.
        Log.d(tag, msg + value);
    }
}
