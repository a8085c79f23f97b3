/*
 * Boots the app through TestApp and reads JNIHelper's private statics by reflection to check which
 * ad and statistics plug-ins it built from its configs, that a banner view sits in the content
 * tree, that the interstitial and rewarded ads finished loading, and what the statistics SDKs
 * logged. The second test puts a config whose path names no class at the head of the list and
 * reruns the attach step, checking that this entry is skipped while the later ones still load.
 */
package com.velsavex.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.velsavex.ad.applovin.ApplovinAd;
import com.velsavex.configs.StatisticsConfig;
import com.velsavex.sdk.IStatistics;
import com.velsavex.tenjin.statistics.TenJin;
import com.velsavex.youmeng.statistics.YouMeng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

// The start: run alone, it prints what the app loaded.
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startLoadsPluginsAndMakesTheAds() {
        // start() idles the main looper after resume, so the posted SDK start-up answer and ad
        // loads have already run; isReady only turns true once the looper runs a posted load.
        MainActivity activity = TestApp.start();

        Map<?, ?> ads = (Map<?, ?>) TestApp.get(JNIHelper.class, null, "_iAds");
        Map<?, ?> statistics = (Map<?, ?>) TestApp.get(JNIHelper.class, null, "_iStatistics");
        Object applovin = ads.get("ApplovinAd");
        // Searches from the content root, so a null here means no MaxAdView was added anywhere
        // under it.
        MaxAdView banner = TestApp.find(activity.findViewById(android.R.id.content), MaxAdView.class);
        // The printouts only help a reader of the run; the assertions below decide the result.
        System.out.println("SdkConfig: " + JNIHelper.getSdkConfig());
        System.out.println("ad plug-ins: " + ads + "\nstatistics plug-ins: " + statistics);
        System.out.println("banner view: " + banner);
        System.out.println("local config: " + JNIHelper.getLocalConfig());

        assertEquals("ApplovinAd", JNIHelper.getSdkConfig().adName);
        assertEquals("65f0bf0dcd2e5c05239587a2", JNIHelper.getSdkConfig().umId);
        assertTrue(applovin instanceof ApplovinAd);
        assertTrue(statistics.get("YouMeng") instanceof YouMeng);
        assertTrue(statistics.get("TenJin") instanceof TenJin);
        assertNotNull(banner);
        // Both units come from ApplovinAd's private fields; isReady stays true from a successful
        // load until the next showAd.
        assertTrue(((MaxInterstitialAd) TestApp.get(ApplovinAd.class, applovin, "interstitialAd")).isReady());
        assertTrue(((MaxRewardedAd) TestApp.get(ApplovinAd.class, applovin, "rewardedAd")).isReady());
        assertEquals("a1f0c3d2e5b4a7c6", JNIHelper.getLocalConfigStr("video_pos_id"));
        // Matching uses the whole message text, so it must equal what UMConfigure.init logs for
        // these arguments.
        assertTrue(TestApp.logs("UMConfigure").contains("init appKey=65f0bf0dcd2e5c05239587a2 channel=googleplay deviceType=1"));
        assertTrue(TestApp.logs("TenjinSDK").contains("connect apiKey=tenjin-velsavex appStore=googleplay"));
    }

    @Test
    public void configPathNamingNoClassIsSkipped() {
        TestApp.start();
        @SuppressWarnings("unchecked")
        List<StatisticsConfig> configs = (List<StatisticsConfig>) TestApp.get(JNIHelper.class, null, "_statisticsConfig");
        Map<?, ?> statistics = (Map<?, ?>) TestApp.get(JNIHelper.class, null, "_iStatistics");
        // Placed at index 0, so the bad entry is met before the real ones and the test shows it
        // does not stop the later entries.
        StatisticsConfig missing = new StatisticsConfig();
        missing.id = 3;
        missing.name = "Missing";
        missing.path = "com.velsavex.missing.statistics.Missing";
        configs.add(0, missing);
        // Cleared so the entries checked below must come from this rerun rather than from start().
        statistics.clear();
        try {
            JNIHelper.doAttachBaseContext(RuntimeEnvironment.getApplication());
        } finally {
            configs.remove(missing);
        }
        assertFalse(statistics.containsKey("Missing"));
        assertTrue(statistics.get("YouMeng") instanceof IStatistics);
        assertTrue(statistics.get("TenJin") instanceof IStatistics);
    }
}
