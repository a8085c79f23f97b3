/*
 * Builds a config request URL from the app's version and the SDK config held by JNIHelper, then
 * fetches it with HTTP GET on a new background thread. It AES-decrypts the response body and
 * stores it in the "vv" shared preferences under "config". initAdConfig goes through the generic
 * request method and decrypts in its callback, while requestConfig fetches, decrypts and saves
 * inside its own thread before notifying the listener. Readers get the stored text either raw or
 * parsed as JSON. Apart from the synchronous no-network failure, listener callbacks run on the
 * worker thread.
 */
package com.velsavex.jni;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.velsavex.common.EncryptUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class AdParamUtil {
    private static String TAG = AdParamUtil.class.getName();
    /**
     * Ends with "&" so getServerPath can append "app_id=" directly.
     */
    private static String BASE_URL = "https://apps.adconfig.example/gss?m=g&kyx=false&reqv=v1&game_type=2&";

    private static boolean isLog = true;//是否输出日志

    public static String channel = "";
    public static String appKey = "";
    public static String packageName = "";//apk 包名
    public static String version = "";//当前版本号

    /**
     * Overwrites the public static packageName and version fields as a side effect. If the package
     * lookup fails, version stays "" and the URL ends in "game_version=".
     */
    private static String getServerPath(Context context) {
        //apk 包名
        packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        version = "";
        try {
            version = packageManager.getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Example: umId "123", channel "gp" and version "1.2" give BASE_URL +
        // "app_id=123&channel=gp&game_version=1.2". The values are concatenated as they are, with
        // no URL encoding.
        String url = BASE_URL + "app_id=" + JNIHelper.getSdkConfig().umId + "&channel=" + JNIHelper.getSdkConfig().channel + "&game_version=" + version;

        logOut("requestServer URL=" + url);
        return url;
    }

    /**
     * Fire-and-forget: only a non-empty body is decrypted and saved. A decryption or save
     * exception is printed and swallowed, so the previously stored config stays in place. Failures
     * are only logged.
     */
    public static void initAdConfig(final Context mContext) {
        String url = getServerPath(mContext);
        request(mContext, url, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && result.length() > 0) {
                        result = EncryptUtil.aesDecrypt(result, "AES_KEY_PLACEHOLDER");
                        saveConfigParam(mContext, result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int status) {
                logOut("数据请求失败！status=" + status);
            }
        });
    }


    /**
     * Pre-check for both request methods; a null active network counts as disconnected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * When offline, onFail(404) is called synchronously on the caller's thread before any thread
     * starts, so offline looks the same as a server 404.
     */
    public static void requestConfig(final Context context, final RequestListener listener) {
        if (!isNetworkConnected(context)) {
            if (listener != null) {
                listener.onFail(404);
            }
            return;
        }
        new Thread(new Runnable() {

            @Override
            public void run() {
                String requestUrl = getServerPath(context);
                HttpURLConnection conn = null;
                InputStream in = null;
                ByteArrayOutputStream bos = null;
                int responseCode = 0;
                try {
                    conn = (HttpURLConnection) new URL(requestUrl).openConnection();
                    // Connect timeout is 3 s here against 8 s in request; both use a 15 s read
                    // timeout.
                    conn.setConnectTimeout(3000);
                    conn.setReadTimeout(15000);
                    conn.setRequestMethod("GET");
                    conn.setRequestProperty("Connection", "Keep-Alive");
                    // This call performs the request. If it throws, responseCode stays 0, so the
                    // catch reports onFail(0) for connection errors.
                    responseCode = conn.getResponseCode();
                    // Only 404 and 504 are handled here. For other error statuses getInputStream
                    // throws, which lands in the catch with the real code, e.g. onFail(500).
                    if (responseCode == 404 || responseCode == 504) {
                        if (listener != null) {
                            listener.onFail(responseCode);
                        }
                    } else {
                        in = conn.getInputStream();
                        bos = new ByteArrayOutputStream();
                        byte[] buf = new byte[1024];
                        int len = 0;
                        while ((len = in.read(buf)) != -1) {
                            bos.write(buf, 0, len);
                        }
                        // Bytes are decoded with the platform default charset.
                        String result = new String(bos.toByteArray());
                        if (listener != null) {
                            // An empty body skips decryption and saving but still reaches
                            // onSuccess as "".
                            if (result.length() > 0) {
                                result = EncryptUtil.aesDecrypt(result, "AES_KEY_PLACEHOLDER");
                                // Saving happens before onSuccess, so the listener can already
                                // read the new value through getConfigParam. A decryption failure
                                // jumps to the catch and reports onFail with the HTTP code, e.g.
                                // 200, instead of onSuccess.
                                saveConfigParam(context, result);
                            }
                            listener.onSuccess(result);
                        } else if (listener != null) {
                            listener.onFail(responseCode);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onFail(responseCode);
                    }
                } finally {
                    // Cleanup runs after the callback has returned. An exception while closing one
                    // resource skips the closes after it.
                    try {
                        if (in != null) {
                            in.close();
                        }
                        if (bos != null) {
                            bos.close();
                        }
                        if (conn != null) {
                            conn.disconnect();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Generic GET that passes the raw body text to onSuccess without decrypting or saving it.
     */
    public static void request(final Context context, final String requestUrl, final RequestListener listener) {
        if (!isNetworkConnected(context)) {
            if (listener != null) {
                listener.onFail(404);
            }
            return;
        }
        new Thread(new Runnable() {

            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream in = null;
                ByteArrayOutputStream bos = null;
                int responseCode = 0;
                try {
                    conn = (HttpURLConnection) new URL(requestUrl).openConnection();
                    conn.setConnectTimeout(8000);
                    conn.setReadTimeout(15000);
                    conn.setRequestMethod("GET");
                    conn.setRequestProperty("Connection", "Keep-Alive");
                    responseCode = conn.getResponseCode();
                    if (responseCode == 404 || responseCode == 504) {
                        if (listener != null) {
                            listener.onFail(responseCode);
                        }
                    } else {
                        in = conn.getInputStream();
                        bos = new ByteArrayOutputStream();
                        byte[] buf = new byte[1024];
                        int len = 0;
                        while ((len = in.read(buf)) != -1) {
                            bos.write(buf, 0, len);
                        }
                        if (listener != null) {
                            // Any status other than 404 or 504 that yields a stream, even an empty
                            // body, ends up here.
                            listener.onSuccess(new String(bos.toByteArray()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onFail(responseCode);
                    }
                } finally {
                    try {
                        if (in != null) {
                            in.close();
                        }
                        if (bos != null) {
                            bos.close();
                        }
                        if (conn != null) {
                            conn.disconnect();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * 请求监听接口
     */
    public static interface RequestListener {
        /**
         * Receives the body text on the worker thread.
         */
        public void onSuccess(String result);

        /**
         * status is the HTTP code, 404 when there is no network, or 0 when the failure happens
         * before a response code is read.
         */
        public void onFail(int status);
    }


    /**
     * commit writes synchronously, blocking the worker thread that calls it. The full decrypted
     * text is also logged while isLog is set.
     */
    private static void saveConfigParam(Context context, String s) {
        logOut(s);
        SharedPreferences sp = context.getSharedPreferences("vv", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("config", s);
        editor.commit();
    }


    /**
     * Never returns null: it yields an empty JSONObject when nothing is stored or when the stored
     * text is not valid JSON.
     */
    public static JSONObject getConfigParam(Context context) {
        SharedPreferences sp = context.getSharedPreferences("vv", Context.MODE_PRIVATE);
        String config = sp.getString("config", "");
        JSONObject json = new JSONObject();
        if (config != null && !config.equals("")) {
            try {
                json = new JSONObject(config);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }


    /**
     * Returns the stored text unparsed, or "" when nothing has been saved.
     */
    public static String getConfigParamString(Context context) {
        SharedPreferences sp = context.getSharedPreferences("vv", Context.MODE_PRIVATE);
        return sp.getString("config", "");
    }

    /**
     * Debug output tagged with the class name, emitted only while isLog is true.
     */
    private static void logOut(String s) {
        if (isLog) {
            Log.d(TAG, s);
        }
    }
}
