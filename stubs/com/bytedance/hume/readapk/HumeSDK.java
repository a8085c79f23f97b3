// Stand-in for the HumeSDK channel reader (not served here): this build embeds no channel in its apk.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getChannel(Context context) {
        return null;
    }
}
