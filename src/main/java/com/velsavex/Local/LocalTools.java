/*
 * Stores longs and booleans in a private SharedPreferences file named local_data. Every method
 * uses the static sp, so creator must run before any getter or setter.
 */
package com.velsavex.Local;

import android.content.Context;
import android.content.SharedPreferences;

//本地数据存储
public class LocalTools {
    private static SharedPreferences sp = null;

    public static void creator(Context context) {
        sp = context.getSharedPreferences("local_data", Context.MODE_PRIVATE);
    }

    public static void setLocalDataLong(String key, long value) {
        // commit writes to disk before returning, so a read right after sees the value.
        sp.edit().putLong(key, value).commit();
    }

    public static long getLocalDataLong(String key) {
        // A missing key reads as 0 here and as false in getLocalDataBool.
        return sp.getLong(key, 0);
    }

    public static void setLocalDataBool(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }

    public static boolean getLocalDataBool(String key) {
        return sp.getBoolean(key, false);
    }
}
