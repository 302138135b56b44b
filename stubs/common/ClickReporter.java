// Stand-in for the ad SDK's click-error report: with no report service here, it logs the report.
package common;

import android.util.Log;

import com.huawei.appgallery.agd.pageframe.api.CardEventInfo;

public final class ClickReporter {
    private ClickReporter() {
    }

    public static void reportClickError(CardEventInfo info, String errorCode, String message, String url) {
        String adId = info == null ? null : info.adId;
        Log.w("ClickReporter", "click error " + errorCode + " ad " + adId + ": " + message + " url " + url);
    }
}
