/*
 * Tests JNIHelper's device and navigation helpers against a started activity: the intents they
 * launch, the device facts and actions they report, the views they add and the window flags they
 * set. Started intents are read back with shadowOf(activity), vibration length with ShadowVibrator
 * and toasts with ShadowToast.
 */
package com.velsavex.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void helpersStartTheirIntents() {
        MainActivity activity = TestApp.start();
        // Drops intents started during startup, so the next reads see only the helper's own.
        shadowOf(activity).clearNextStartedActivities();
        // awaken 1 opens the path as an ACTION_VIEW intent; awaken 2 with appid and xcx_id starts
        // no activity.
        JNIHelper.navigateToGame("{\"awaken\":1,\"path\":\"https://games.example/play\"}");
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, game.getAction());
        assertEquals("https://games.example/play", game.getDataString());
        JNIHelper.navigateToGame("{\"awaken\":2,\"appid\":\"wx1\",\"xcx_id\":\"gh_1\"}");
        assertNull(shadowOf(activity).getNextStartedActivity());

        JNIHelper.gotoMarketDetails("com.example.game");
        assertEquals("market://details?id=com.example.game", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(JNIHelper.is_splash_market);
        JNIHelper.setNetworkMethod();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // An unknown class name starts nothing and keeps the current activity; a real one is
        // started and the current activity finishes.
        JNIHelper.curActivityToActivity(activity, "com.velsavex.NoSuchActivity");
        assertFalse(activity.isFinishing());
        JNIHelper.curActivityToActivity(activity, MainActivity.class.getName());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpersReadAndActOnTheDevice() throws Exception {
        MainActivity activity = TestApp.start();
        assertTrue(JNIHelper.isNetworkAvailable());
        assertEquals("Velsavex", JNIHelper.getAppName());
        assertEquals(1, JNIHelper.getMoreGameShowType());
        assertEquals("robolectric", new JSONObject(JNIHelper.getDeviceInfo(activity)).getString("MODEL"));

        ShadowVibrator vibrator = shadowOf(activity.getSystemService(android.os.Vibrator.class));
        // vibrateLong runs for 400 ms and vibrateShort for 50 ms.
        JNIHelper.vibrateLong();
        assertEquals(400, vibrator.getMilliseconds());
        JNIHelper.vibrateShort();
        assertEquals(50, vibrator.getMilliseconds());

        JNIHelper.showToast("欢迎");
        assertEquals("欢迎", ShadowToast.getTextOfLatestToast());

        // False on a fresh app, and true once INTERNET, READ_PHONE_STATE and
        // WRITE_EXTERNAL_STORAGE are granted.
        assertFalse(JNIHelper.hasNecessaryPMSGranted(activity));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(JNIHelper.hasNecessaryPMSGranted(activity));
    }

    @Test
    public void helpersAddViewsAndSetTheWindow() {
        MainActivity activity = TestApp.start();
        ViewGroup content = JNIHelper.viewGroup(activity);
        assertSame(activity.findViewById(android.R.id.content), content);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, JNIHelper.width());
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels, JNIHelper.height());

        // bannerView adds a new FrameLayout to the content view at the bottom, centred
        // horizontally; the overload attaches a given view to the content view instead.
        FrameLayout banner = JNIHelper.bannerView(activity, 300, 50);
        assertSame(content, banner.getParent());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        View own = new View(activity);
        JNIHelper.bannerView(activity, own, 300, 50);
        assertSame(content, own.getParent());
        FrameLayout splash = JNIHelper.SplashView(activity, 320, 470);
        assertSame(content, splash.getParent());

        // fullScreen sets a translucent status bar, lays out into short-edge cutouts and hides the
        // navigation bar.
        JNIHelper.fullScreen(activity);
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        assertTrue((attributes.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, attributes.layoutInDisplayCutoutMode);
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
    }
}
