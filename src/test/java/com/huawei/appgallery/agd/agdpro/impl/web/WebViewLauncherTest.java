/*
 * Robolectric tests of WebViewLauncher.startWebViewActivity: each case builds click info with the
 * click helper, launches with the test application, and reads back either the intent Robolectric
 * recorded or the lines logged under the WebViewLauncher tag. They cover which page the platform
 * and video URL select, the extras each page gets, and bad input that starts nothing.
 */
package com.huawei.appgallery.agd.agdpro.impl.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.huawei.appgallery.agd.pageframe.api.CardEventInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WebViewLauncherTest {
    private final Application application = RuntimeEnvironment.getApplication();

    /**
     * Fills every field the launcher reads and varies only the platform and the two URLs; the
     * fixed progress 1500 and layout id let assertions trace which fields reach the extras.
     */
    private static CardEventInfo click(int creativePlatform, String adWapUrl, String adVideoUrl) {
        CardEventInfo info = new CardEventInfo();
        info.adId = "ad-1";
        info.creativePlatform = creativePlatform;
        info.adWapUrl = adWapUrl;
        info.adVideoUrl = adVideoUrl;
        info.videoProgress = 1500;
        info.layoutId = "layout-7";
        info.packageName = "com.example.game";
        return info;
    }

    @Test
    public void videoClickStartsTheVideoPageWithItsExtras() throws JSONException {
        WebViewLauncher.startWebViewActivity(application, click(2, "https://example.com/ad", "https://example.com/ad.mp4"));

        // getNextStartedActivity removes the intent from Robolectric's record, so each call sees
        // the next launch, and null once none is left.
        Intent intent = shadowOf(application).getNextStartedActivity();
        assertEquals(VideoPageActivity.class.getName(), intent.getComponent().getClassName());
        // Starting an activity from the application rather than from an activity needs this flag.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("https://example.com/ad", intent.getStringExtra("INTENT_KEY_WEB_URL"));
        assertEquals("agdpro_web", intent.getStringExtra("INTENT_KEY_SOURCE"));
        assertNull(intent.getStringExtra("INTENT_KEY_LAYOUTID"));
        // The card data is a JSON string: an array whose first card has a dataList item that
        // carries videoProgress as video.currenttime and the package name under refs_app.
        JSONObject card = new JSONArray(intent.getStringExtra("INTENT_KEY_CARD_DATA")).getJSONObject(0);
        JSONObject item = card.getJSONArray("dataList").getJSONObject(0);
        assertEquals(1500, item.getJSONObject("video").getLong("currenttime"));
        assertEquals("com.example.game", item.getJSONObject("refs_app").getString("packageName"));
    }

    @Test
    public void platformPicksTheLandingPage() {
        // Platform 2 with an empty video URL opens the plain web page instead of the video page.
        WebViewLauncher.startWebViewActivity(application, click(2, "https://example.com/ad", ""));
        Intent web = shadowOf(application).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), web.getComponent().getClassName());

        // Platform 1 opens the other web view, with a different source value, and unlike the video
        // page it receives the layout id.
        WebViewLauncher.startWebViewActivity(application, click(1, "https://example.com/ad", null));
        Intent pps = shadowOf(application).getNextStartedActivity();
        assertEquals(PpsWebViewActivity.class.getName(), pps.getComponent().getClassName());
        assertEquals("pps_web", pps.getStringExtra("INTENT_KEY_SOURCE"));
        assertEquals("layout-7", pps.getStringExtra("INTENT_KEY_LAYOUTID"));
    }

    @Test
    public void badClickInfoIsLoggedAndStartsNothing() {
        // A null context and a null info log the same message, hence the expected count of 2; the
        // empty URL below is logged as "url is null" too.
        WebViewLauncher.startWebViewActivity(null, click(1, "https://example.com/ad", null));
        WebViewLauncher.startWebViewActivity(application, null);
        WebViewLauncher.startWebViewActivity(application, click(1, "", null));
        WebViewLauncher.startWebViewActivity(application, click(3, "https://example.com/ad", null));

        assertNull(shadowOf(application).getNextStartedActivity());
        assertEquals(2, ShadowLog.getLogsForTag("WebViewLauncher").stream()
                .filter(log -> log.msg.equals("context or info is null")).count());
        assertEquals(1, ShadowLog.getLogsForTag("WebViewLauncher").stream()
                .filter(log -> log.msg.equals("url is null")).count());
        assertEquals(1, ShadowLog.getLogsForTag("WebViewLauncher").stream()
                .filter(log -> log.msg.equals("creativePlatform is invalid")).count());
    }
}
