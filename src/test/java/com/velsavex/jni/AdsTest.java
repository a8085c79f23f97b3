/*
 * Robolectric tests that start the game activity, swap the ApplovinAd plug-in's listener for a
 * recorder, and drive ads through JNIHelper's static entry points. Each test calls a JNIHelper
 * show or config method and may run pending work with TestApp.idle. It then checks recorder calls,
 * logged MobclickAgent events, ad readiness and the counters JNIHelper keeps. Keys passed to
 * setLocalConfig change how many interstitial calls are held back, whether a review prompt or exit
 * dialog appears, and which ad the exit uses.
 */
package com.velsavex.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.velsavex.R;
import com.velsavex.ad.applovin.ApplovinAd;
import com.velsavex.sdk.IAdListeners;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    // What reaches the game's ad listener.
    static class Recorder extends IAdListeners {
        /**
         * Ordered log of listener callbacks, each a word then the key, such as "complete Video";
         * failure messages are dropped.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void doComplete(String key) {
            calls.add("complete " + key);
        }

        @Override
        public void doFail(String key, String msg) {
            calls.add("fail " + key);
        }
    }

    private final Recorder recorder = new Recorder();
    private MainActivity activity;

    /**
     * Starts the activity, takes the "ApplovinAd" entry from JNIHelper's _iAds map and points its
     * _iAdListeners at the recorder, so later ad callbacks land in calls. Passing false skips the
     * idle, so a test can change the config before pending work runs; videoFailedLoadSendsNoData
     * relies on this.
     */
    private ApplovinAd boot(boolean idle) {
        activity = TestApp.create();
        ApplovinAd applovin = (ApplovinAd) ((Map<?, ?>) TestApp.get(JNIHelper.class, null, "_iAds")).get("ApplovinAd");
        applovin._iAdListeners = recorder;
        if (idle)
            TestApp.idle();
        return applovin;
    }

    /**
     * Fetches a named field of the given plug-in through TestApp.get.
     */
    private static Object field(ApplovinAd applovin, String name) {
        return TestApp.get(ApplovinAd.class, applovin, name);
    }

    /**
     * Counts logged events whose single property repeats the id: events("video_reward") matches
     * "onEventObject video_reward {event=video_reward}".
     */
    private static int events(String eventId) {
        return Collections.frequency(TestApp.logs("MobclickAgent"), "onEventObject " + eventId + " {event=" + eventId + "}");
    }

    @Test
    public void rewardedVideoRewardsAndReloads() {
        ApplovinAd applovin = boot(true);
        JNIHelper.showVideo();
        MaxRewardedAd rewarded = (MaxRewardedAd) field(applovin, "rewardedAd");
        // Showing consumes the loaded ad, so it reports not ready until the idle lets the reward
        // callback fire and a reload finish.
        assertFalse(rewarded.isReady());
        TestApp.idle();
        assertEquals(List.of("complete Video"), recorder.calls);
        assertEquals(1, events("video_reward"));
        assertTrue(TestApp.logs("doOnEventObject").contains("doOnEventObject: video_reward"));
        assertTrue(rewarded.isReady());
    }

    @Test
    public void videoNotReadyFailsAndLoads() {
        ApplovinAd applovin = boot(true);
        JNIHelper.showVideo();
        // The second call comes before the first show has been idled, finds no ready ad and fails
        // at once; at this point only that failure has been recorded.
        JNIHelper.showVideo();
        assertEquals(List.of("fail Video"), recorder.calls);
        TestApp.idle();
        assertTrue(((MaxRewardedAd) field(applovin, "rewardedAd")).isReady());
    }

    @Test
    public void videoFailedLoadSendsNoData() {
        boot(false);
        // An empty video_pos_id set before idling makes the pending rewarded load fail, which
        // records "fail Video" and logs a video_no_data event with a suffixed value.
        JNIHelper.setLocalConfig("{\"video_pos_id\":\"\"}");
        TestApp.idle();
        assertEquals(List.of("fail Video"), recorder.calls);
        assertTrue(TestApp.logs("MobclickAgent").contains("onEventObject video_no_data {event=video_no_data204}"));
    }

    @Test
    public void interstitialShownWhenReadyLoadedWhenNot() {
        ApplovinAd applovin = boot(true);
        MaxInterstitialAd interstitial = (MaxInterstitialAd) field(applovin, "interstitialAd");
        JNIHelper.showInterstitial();
        assertFalse(interstitial.isReady());
        TestApp.idle();
        assertTrue(TestApp.logs("ApplovinAd").contains("defaultInterstitialAd >>>> onAdDisplayed:"));
        assertEquals(1, JNIHelper.intersitialAdCloseCount);
        assertTrue(interstitial.isReady());
        // Back-to-back shows: the first displays the reloaded ad, and the second finds it consumed
        // and logs the not-ready line.
        JNIHelper.showInterstitial();
        JNIHelper.showInterstitial();
        TestApp.idle();
        assertEquals(2, Collections.frequency(TestApp.logs("ApplovinAd"), "defaultInterstitialAd >>>> onAdDisplayed:"));
        assertTrue(TestApp.logs("ApplovinAd").contains("Native: showDefaultInterstitialAd not is ready >>>> "));
        // One intersititial_request event per showInterstitial call, shown or not: 1 + 2 = 3.
        assertEquals(3, events("intersititial_request"));
    }

    @Test
    public void delayLevelHoldsInterstitialsAndPraiseOpensReview() {
        boot(true);
        // With delay_level_interstitial 3 and show_praise 2, calls one and two send no request.
        // The second call also opens the review prompt and logs good_show, and call three is the
        // first to send a request.
        JNIHelper.setLocalConfig("{\"delay_level_interstitial\":3,\"show_praise\":2}");
        JNIHelper.showInterstitial();
        assertNull(activity.findViewById(R.id.haopin_but));
        JNIHelper.showInterstitial();
        assertNotNull(activity.findViewById(R.id.haopin_but));
        assertTrue(TestApp.logs("MobclickAgent").contains("onEventObject good_show {index=1}"));
        assertEquals(0, events("intersititial_request"));
        JNIHelper.showInterstitial();
        assertEquals(1, events("intersititial_request"));
    }

    @Test
    public void clickCountHoldsInterstitialsBetweenIntervals() {
        ApplovinAd applovin = boot(true);
        JNIHelper.setLocalConfig("{\"native_show_insert_ad_interval\":3,\"native_insert_ad_click_count\":1}");
        JNIHelper.showInterstitial();
        TestApp.idle();
        Object interstitial = field(applovin, "interstitialAd");
        ((MaxAdListener) TestApp.get(interstitial.getClass().getSuperclass(), interstitial, "listener")).onAdClicked(null);
        assertEquals(1, JNIHelper.intersitialAdClickCount);
        // With interval 3 and click count 1, the two calls after the click are held. The third
        // call requests again and resets the click counter to 0.
        JNIHelper.showInterstitial();
        JNIHelper.showInterstitial();
        assertEquals(1, events("intersititial_request"));
        JNIHelper.showInterstitial();
        assertEquals(2, events("intersititial_request"));
        assertEquals(0, JNIHelper.intersitialAdClickCount);
    }

    @Test
    public void closeCountHoldsInterstitialsBetweenIntervals() {
        boot(true);
        JNIHelper.setLocalConfig("{\"native_show_insert_ad_interval\":2,\"native_insert_ad_close_count\":1}");
        JNIHelper.showInterstitial();
        TestApp.idle();
        assertEquals(1, JNIHelper.intersitialAdCloseCount);
        // Interval 2 holds a single call after the close; the next call requests and resets the
        // close counter.
        JNIHelper.showInterstitial();
        assertEquals(1, events("intersititial_request"));
        JNIHelper.showInterstitial();
        assertEquals(2, events("intersititial_request"));
        assertEquals(0, JNIHelper.intersitialAdCloseCount);
    }

    @Test
    public void bannerShowsHidesAndMovesLocation() {
        ApplovinAd applovin = boot(true);
        // Visibility is checked on the banner view's parent container.
        View container = (View) ((MaxAdView) field(applovin, "defaultBannerAd")).getParent();
        JNIHelper.showBanner("{\"location\":\"bottom\"}");
        TestApp.idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        JNIHelper.hideBanner("{\"location\":\"bottom\"}");
        assertEquals(View.INVISIBLE, container.getVisibility());
        // Showing at another location first hides the banner at the old one, as the log shows, and
        // leaves the container visible.
        JNIHelper.showBanner("{\"location\":\"top\"}");
        assertTrue(TestApp.logs("ApplovinAd").contains("Native: 隐藏Banner广告 >>>> location=bottom"));
        assertEquals(View.VISIBLE, container.getVisibility());
        // Arguments that are not JSON leave the banner visible.
        JNIHelper.hideBanner("top");
        JNIHelper.showBanner("not json");
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void fullScreenVideoSendsItsRequest() {
        boot(true);
        JNIHelper.showFullScreenVideo();
        // The full-screen video path sends its own request event, separate from the interstitial
        // one.
        assertEquals(1, events("intersititial_video_request"));
    }

    @Test
    public void gameExitWithInterstitialThenConfirmFinishes() {
        boot(true);
        // With the default config, exiting shows no confirmation dialog.
        JNIHelper.gameExit();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // exit_ad 2 requests an interstitial and opens a confirm dialog whose positive button
        // finishes the activity.
        JNIHelper.setLocalConfig("{\"exit_ad\":2}");
        JNIHelper.gameExit();
        assertEquals(1, events("intersititial_request"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gameExitWithFullScreenVideoThenCancelCloses() {
        boot(true);
        // exit_ad 1 uses the full-screen video instead; the negative button only closes the
        // dialog.
        JNIHelper.setLocalConfig("{\"exit_ad\":1}");
        JNIHelper.gameExit();
        assertEquals(1, events("intersititial_video_request"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestApp.idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void callsApplovinLeavesEmptyReturn() {
        boot(true);
        JNIHelper.setLocalConfig("{\"mutual\":\"native\"}");
        // The double and float overloads each log once, which gives the two matching lines checked
        // below.
        JNIHelper.showFloatIcon(1.0, 2.0);
        JNIHelper.showFloatIcon(1f, 2f);
        JNIHelper.showNativeIcon("icon");
        JNIHelper.hideFloatIcon();
        JNIHelper.showNativeMoreGame();
        JNIHelper.showPrivacyAgreement();
        JNIHelper.showMutualGame();
        JNIHelper.login();
        assertEquals(2, Collections.frequency(TestApp.logs("ApplovinAd"), "Native: showFloatIcon >>>> 显示原生ICON广告"));
        // None of these calls produces a complete or fail callback.
        assertTrue(recorder.calls.isEmpty());
    }
}
