/*
 * Tests how activity callbacks, application callbacks and tracked events fan out from JNIHelper to
 * its ad and statistics plug-ins. Also checks how a restart decides whether to refresh the splash
 * timestamp. Plug-ins live in JNIHelper's _iAds and _iStatistics maps; one test adds proxy
 * recorders to both and checks the order in which calls arrive.
 */
package com.velsavex.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;

import com.velsavex.Local.LocalTools;
import com.velsavex.sdk.IAd;
import com.velsavex.sdk.IAdListeners;
import com.velsavex.sdk.IStatistics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

    /**
     * Dynamic proxy of an interface that appends "Type.method" for each call, such as
     * "IAd.doPause"; the boolean from add is its return value.
     */
    private static Object recorder(Class<?> type, List<String> calls) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> calls.add(type.getSimpleName() + "." + method.getName()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void callbacksReachEveryPlugin() {
        TestApp.start();
        assertTrue(TestApp.logs("MobclickAgent").contains("onResume MainActivity"));
        // A plug-in of each kind that notes the calls it receives, beside the real ones.
        List<String> calls = new ArrayList<>();
        Map<String, Object> ads = (Map<String, Object>) TestApp.get(JNIHelper.class, null, "_iAds");
        Map<String, Object> statistics = (Map<String, Object>) TestApp.get(JNIHelper.class, null, "_iStatistics");
        ads.put("Recorder", recorder(IAd.class, calls));
        statistics.put("Recorder", recorder(IStatistics.class, calls));
        // The finally block removes the recorders even if an assertion fails, so the shared maps
        // are left as they were found.
        try {
            TestApp.controller.pause().stop();
            // appwai is true while the activity is stopped and false after it resumes.
            assertTrue(JNIHelper.appwai);
            assertTrue(TestApp.logs("MobclickAgent").contains("onPause MainActivity"));
            TestApp.controller.restart().resume().newIntent(new Intent("game"));
            assertFalse(JNIHelper.appwai);
            Application app = RuntimeEnvironment.getApplication();
            app.onLowMemory();
            app.onTrimMemory(Application.TRIM_MEMORY_COMPLETE);
            app.onConfigurationChanged(new Configuration());
            app.onTerminate();
            TestApp.controller.pause().stop().destroy();
        } finally {
            ads.remove("Recorder");
            statistics.remove("Recorder");
        }
        // The activity's callbacks reach the ad plug-ins first, the application's the statistics plug-ins first.
        List<String> expected = new ArrayList<>();
        // Thirteen callbacks in order: pause and stop, then restart through new intent, then four
        // application callbacks, then the final pause, stop and destroy.
        for (String name : new String[]{"doPause", "doStop", "doRestart", "doStart", "doResume", "doNewIntent", "doOnLowMemory",
                "doOnTrimMemory", "doOnConfigurationChanged", "doOnTerminate", "doPause", "doStop", "doDestroy"}) {
            // Names starting with doOn belong to the application and reach statistics before ads;
            // activity callbacks reach ads first.
            boolean application = name.startsWith("doOn");
            expected.add((application ? "IStatistics." : "IAd.") + name);
            expected.add((application ? "IAd." : "IStatistics.") + name);
        }
        assertEquals(expected, calls);
    }

    @Test
    public void restartChecksTheSplashInterval() {
        TestApp.start();
        JNIHelper.setLocalConfig("{\"splash_interval_time\":60}");
        // With splash_interval_time 60, a stamp 30 000 ms old is left alone on restart; moved to
        // 90 000 ms old, it is replaced by a newer time.
        long started = System.currentTimeMillis() - 30_000;
        LocalTools.setLocalDataLong("splash_time", started);
        TestApp.controller.pause().stop().restart();
        assertEquals(started, LocalTools.getLocalDataLong("splash_time"));

        LocalTools.setLocalDataLong("splash_time", started - 60_000);
        TestApp.controller.resume().pause().stop().restart();
        assertTrue(LocalTools.getLocalDataLong("splash_time") > started);

        // After a market visit, the restart clears is_splash_market and refreshes the stamp, even
        // though only 30 000 ms have passed.
        JNIHelper.gotoMarketDetails("com.example.game");
        LocalTools.setLocalDataLong("splash_time", started);
        TestApp.controller.resume().pause().stop().restart();
        assertFalse(JNIHelper.is_splash_market);
        assertTrue(LocalTools.getLocalDataLong("splash_time") > started);
    }

    @Test
    public void eventsReachEveryStatisticsPlugin() {
        TestApp.start();
        JNIHelper.umaTrackEvent("track", "level_up", "{\"level\":3}");
        // Empty params log the event with itself mapped to 1; text that is not JSON logs nothing.
        JNIHelper.umaTrackEvent("track", "game_start", "");
        JNIHelper.umaTrackEvent("track", "broken", "not json");
        new IAdListeners().sendEvent("ad_show", "banner");
        // With engineType "laya", sendEvent logs nothing, so laya_show is missing from both logs.
        JNIHelper.getSdkConfig().engineType = "laya";
        new IAdListeners().sendEvent("laya_show", "banner");
        assertEquals(List.of("onResume MainActivity", "onEventObject level_up {level=3}", "onEventObject game_start {game_start=1}",
                "onEventObject ad_show {event=banner}"), TestApp.logs("MobclickAgent"));
        assertEquals(List.of("doOnEventObject: level_up", "doOnEventObject: game_start", "doOnEventObject: ad_show"),
                TestApp.logs("doOnEventObject"));
    }
}
