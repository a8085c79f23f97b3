/*
 * Small Context helpers. One looks up a string resource by its name, one reads an asset file as
 * UTF-8 text, and one vibrates the device.
 */
package com.velsavex.common;

import android.content.Context;
import android.os.Vibrator;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class Tools {
    //按名字读取字符串资源
    public static String getAppString(Context context, String name) {
        // getIdentifier returns 0 when no string resource has that name, and that case gives a
        // null result.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    //读取assets下的文件
    public static String getFromAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len;
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            while ((len = in.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
            return bos.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure to open or read the asset ends here with an empty string instead of an
        // exception. Try-with-resources still closes the stream.
        return "";
    }

    //震动
    public static void vibrations(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // getSystemService can return null, and then the call does nothing.
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }
}
