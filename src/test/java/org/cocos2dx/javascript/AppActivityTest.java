/*
 * Runs the activity under Robolectric against the ad SDK stubs and checks how rewarded videos are
 * shown, reported and reloaded, through logged bridge scripts and FattoyAds log lines. Each test
 * starts with fill on, no skip and a known Android ID.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Script expected after a fully watched video; the ecpm '0' comes from the stub.
     */
    private static final String WATCHED = "FattoyPlatform.showVideoReturn(0,{ecpm:'0',slotId:'YOUR_VIDEO_CODE_ID',transId:''})";

    @Before
    public void start() {
        // Echoes log output to stdout so failures are easier to read.
        ShadowLog.stream = System.out;
        TTAdNative.noFill = false;
        TTRewardVideoAd.skipped = false;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "install-1");
        FattoyAds.initPrivacyCallback();
    }

    private static List<String> logs(String tag, String prefix) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).filter(m -> m.startsWith(prefix)).collect(Collectors.toList());
    }

    @Test
    public void showsWatchedAndSkippedVideos() {
        assertEquals("install-1", FattoyPlatform.getUserId());
        // A video is ready after setup, and another is ready again right after one is shown.
        assertTrue(FattoyAds.checkVideo());
        FattoyAds.showVideo("");
        assertTrue(FattoyAds.checkVideo());
        // A skip makes the second show report code 1 instead of the watched script.
        TTRewardVideoAd.skipped = true;
        FattoyAds.showVideo("");
        assertEquals(List.of(WATCHED, "FattoyPlatform.showVideoReturn(1,'视频播放未完成')"), logs("Cocos2dxJavascriptJavaBridge", ""));
    }

    @Test
    public void retriesFailedLoadsWithGrowingDelay() {
        TTAdNative.noFill = true;
        // This video was loaded during setup, so it plays; the reload that follows gets no fill.
        FattoyAds.showVideo("");
        assertFalse(FattoyAds.checkVideo());
        // No video is loaded, so this call reports code 1 instead of playing.
        FattoyAds.showVideo("");
        List<String> expected = new ArrayList<>();
        for (int i = 0; i <= 31; i++) {
            // Each retry is expected to wait ten seconds more than the last, capped at five
            // minutes: i = 0 gives 0 ms, i = 3 gives 30000, and i = 30 and 31 give 300000.
            int delay = Math.min(i * 10000, 300000);
            expected.add("tryLoadVideo:" + delay);
            // Fill stays off until the last iteration, so only the final scheduled load succeeds.
            TTAdNative.noFill = i < 31;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delay));
        }
        assertTrue(FattoyAds.checkVideo());
        TTAdNative.noFill = true;
        FattoyAds.showVideo("");
        // The ready video still plays, and one immediate reload is expected with delay 0.
        expected.add("tryLoadVideo:0");
        assertEquals(expected, logs("FattoyAds", "tryLoadVideo:"));
        assertEquals(List.of(WATCHED, "FattoyPlatform.showVideoReturn(1,'视频正在准备中')", WATCHED), logs("Cocos2dxJavascriptJavaBridge", ""));
    }
}
