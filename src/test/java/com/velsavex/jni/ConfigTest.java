/*
 * Tests of the game's config: the bundled local JSON, merges through setLocalConfig, and the
 * remote fetch from a stub HTTPS server. Each test starts a ConfigServer serving files under
 * stubs/adconfig, routes HTTPS through it as a proxy and installs its socket factory, then
 * restores these JVM-wide settings afterwards. Remote results are observed through AdParamUtil,
 * the "vv" shared preferences, the next activity start and RequestListener callbacks.
 */
package com.velsavex.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import example.adconfig.ConfigServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    /**
     * Video id served by the stub, different from the bundled one, so it shows which config was
     * read.
     */
    private static final String REMOTE_VIDEO_ID = "f7a6b9c8d1e0f3a2";
    /**
     * Captured before the test replaces the JVM-wide default, so stopConfigServer can put it back.
     */
    private final SSLSocketFactory defaultSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
    private ConfigServer server;

    @Before
    public void startConfigServer() throws Exception {
        // Port 0 lets the server pick a free port, which port() reports for the proxy setting.
        server = new ConfigServer(Paths.get("stubs/adconfig"), 0);
        // The proxy properties send HTTPS requests for the config host to the local stub.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.port()));
        // The stub's SSL context makes HttpsURLConnection accept the stub's certificate.
        HttpsURLConnection.setDefaultSSLSocketFactory(server.sslContext().getSocketFactory());
    }

    @After
    public void stopConfigServer() {
        // These properties and the default factory are process-wide, so they are undone before
        // later tests run.
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultSocketFactory);
        server.stop();
    }

    @Test
    public void gameReadsAndMergesTheLocalConfig() throws Exception {
        TestApp.start();
        JSONObject config = new JSONObject(JNIHelper.getLocalConfig());
        assertEquals("a1f0c3d2e5b4a7c6", config.getString("video_pos_id"));
        assertEquals("6571c0de8a5b2d47f3e1a9b0", config.getString("app_id"));

        // Merged into the bundled config: new keys are added and bundled ones such as video_pos_id
        // remain, as the last assertion checks.
        JNIHelper.setLocalConfig("{\"exit_ad\":2,\"tip\":\"hi\",\"sound\":true,\"levels\":[1,2],\"mode\":\"mod\",\"none\":null}");
        assertEquals(2, JNIHelper.getLocalConfigInt("exit_ad"));
        assertEquals("hi", JNIHelper.getLocalConfigStr("tip"));
        assertTrue(JNIHelper.getLocalConfigBool("sound"));
        assertEquals(2, ((JSONArray) JNIHelper.getLocalConfigObj("levels")).length());
        assertEquals(2, JNIHelper.getLocalConfigJSONArray("levels").length());
        // A plain string is wrapped in a one-element array; an absent key gives null.
        assertEquals("[\"mod\"]", JNIHelper.getLocalConfigJSONArray("mode").toString());
        assertNull(JNIHelper.getLocalConfigJSONArray("missing"));
        // A JSON null still counts as a present key.
        assertTrue(JNIHelper.isLocalConfigKey("none") && JNIHelper.localConfigIsNull("none"));
        assertEquals("a1f0c3d2e5b4a7c6", JNIHelper.getLocalConfigStr("video_pos_id"));
    }

    @Test
    public void textThatIsNotJsonRebuildsTheConfig() {
        TestApp.start();
        JNIHelper.setLocalConfig("{\"exit_ad\":2}");
        // Text that is not JSON drops the earlier merged keys and leaves only the bundled config.
        JNIHelper.setLocalConfig("not json");
        assertFalse(JNIHelper.isLocalConfigKey("exit_ad"));
        assertEquals("a1f0c3d2e5b4a7c6", JNIHelper.getLocalConfigStr("video_pos_id"));
    }

    @Test
    public void unchangedConfigFetchesTheRemoteOneForTheNextStart() throws Exception {
        MainActivity activity = TestApp.start();
        // Setting the config to its current value starts the background remote fetch.
        JNIHelper.setLocalConfig(JNIHelper.getLocalConfig());
        // Polls up to 100 times at 50 ms, about 5 s, until AdParamUtil holds a fetched config.
        for (int i = 0; i < 100 && AdParamUtil.getConfigParamString(activity).isEmpty(); i++)
            Thread.sleep(50);
        String saved = activity.getSharedPreferences("vv", Context.MODE_PRIVATE).getString("config", "");
        assertEquals(REMOTE_VIDEO_ID, new JSONObject(saved).getString("video_pos_id"));
        assertTrue(TestApp.logs(AdParamUtil.class.getName()).contains("requestServer URL=https://apps.adconfig.example/gss?m=g&kyx=false&reqv=v1&game_type=2&app_id=6571c0de8a5b2d47f3e1a9b0&channel=googleplay&game_version=1.0.0"));

        // A fresh activity start adopts the saved remote config and logs request_success.
        Robolectric.buildActivity(MainActivity.class).create();
        assertEquals(REMOTE_VIDEO_ID, JNIHelper.getLocalConfigStr("video_pos_id"));
        assertTrue(TestApp.logs("MobclickAgent").contains("onEventObject request_success {index=1}"));
    }

    /**
     * Bridges the listener to a future. Success completes it with the config String and failure
     * with the Integer status, so callers cast according to the outcome.
     */
    private static CompletableFuture<Object> requestConfig(Context context) {
        CompletableFuture<Object> answer = new CompletableFuture<>();
        AdParamUtil.requestConfig(context, new AdParamUtil.RequestListener() {
            @Override
            public void onSuccess(String result) {
                answer.complete(result);
            }

            @Override
            public void onFail(int status) {
                answer.complete(status);
            }
        });
        return answer;
    }

    @Test
    public void requestConfigAnswersDecryptedConfigOr404() throws Exception {
        MainActivity activity = TestApp.start();
        String config = (String) requestConfig(activity).get(10, TimeUnit.SECONDS);
        assertEquals(REMOTE_VIDEO_ID, new JSONObject(config).getString("video_pos_id"));
        assertEquals(REMOTE_VIDEO_ID, AdParamUtil.getConfigParam(activity).getString("video_pos_id"));

        // An umId the stub does not know makes the server answer 404.
        JNIHelper.getSdkConfig().umId = "unknown-app";
        assertEquals(404, requestConfig(activity).get(10, TimeUnit.SECONDS));

        // With no active network, the future is already complete with 404 when requestConfig
        // returns.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        CompletableFuture<Object> offline = requestConfig(activity);
        assertTrue(offline.isDone());
        assertEquals(404, offline.get());
    }
}
