/*
 * Opens an ad landing page by checking a CardEventInfo, choosing one of three activity classes
 * from its creativePlatform value and whether a video URL is present, copying the ad fields into
 * an intent Bundle and starting that activity. Alongside the flat extras it builds a one-element
 * JSON card list (card, quick card reference, data item, app refs) and stores it as a string under
 * INTENT_KEY_CARD_DATA. Rejected input and a failed launch are logged and reported through
 * ClickReporter with the same error code, and the method returns without throwing.
 */
package com.huawei.appgallery.agd.agdpro.impl.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.appgallery.agd.pageframe.api.CardEventInfo;

import common.AgdLog;
import common.ClickReporter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动落地页WebViewActivity
 */
public class WebViewLauncher
{
    public static final int TYPE_VIDEO_COMPLETE = 1;

    public static final int TYPE_CLICK_CARD = 0;

    private static final String TAG = "WebViewLauncher";

    /**
     * Checks run in order: non-null context and info, a non-empty adWapUrl, then creativePlatform
     * equal to 1 or 2. The first failure logs, reports and returns before any Bundle or Intent is
     * built.
     */
    public static void startWebViewActivity(Context context, CardEventInfo info) {
        if (context == null || info == null) {
            AgdLog.LOG.e(TAG, "context or info is null");
            ClickReporter.reportClickError(info, "4010100201", "context or info is null", "");
            return;// 检查参数;
        }

        if (TextUtils.isEmpty(info.adWapUrl)) {
            AgdLog.LOG.e(TAG, "url is null");
            ClickReporter.reportClickError(info, "4010100201", "url is null", info.adWapUrl);
            return;
        }

        // Only values 1 and 2 are mapped to an activity below, so rejecting every other value here
        // keeps webPageClass from staying null in the isAssignableFrom calls and the Intent
        // constructor.
        if (info.creativePlatform != 1 &&
                info.creativePlatform != 2) {
            AgdLog.LOG.e(TAG, "creativePlatform is invalid");
            ClickReporter.reportClickError(info, "4010100201", "creativePlatform is invalid", info.adWapUrl);
            return;// 检查参数;
        }

        AgdLog.LOG.i(TAG, "start to launch webview, creativePlatform = " + info.creativePlatform);
        Class webPageClass = null;
        // Example: creativePlatform 2 with an empty adVideoUrl gives WebPageActivity, and with a
        // video URL gives VideoPageActivity. Value 1 gives PpsWebViewActivity whatever adVideoUrl
        // holds.
        if (info.creativePlatform == 2) {
            // 根据图片类素材和视频类素材的情况选择对应的Activity处理；
            if (TextUtils.isEmpty(info.adVideoUrl)) {
                webPageClass = WebPageActivity.class;
            } else {
                webPageClass = VideoPageActivity.class;
            }
        } else if (info.creativePlatform == 1) {
            webPageClass = PpsWebViewActivity.class;
        }
        // Flat extras for the launched activity, copied straight from info without checks or
        // defaults.
        Bundle data = new Bundle();
        data.putString("INTENT_KEY_AD_UNIQUE_ID", info.uniqueId);
        data.putString("INTENT_KEY_AD_ID", info.adId);
        data.putString("INTENT_KEY_WEB_URL", info.adWapUrl);
        data.putString("INTENT_KEY_VIDEO_URL", info.adVideoUrl);
        data.putLong("INTENT_KEY_VIDEO_PROGRESS", info.videoProgress);
        data.putInt("INTENT_KEY_JUMP_TYPE", info.jumpType);
        data.putString("INTENT_KEY_PACKET_NAME", info.packageName);
        data.putString("INTENT_KEY_INSTALL_TYPE", info.installType);
        data.putString("INTENT_KEY_DOWNLOAD_PARAM", info.downloadParams);
        data.putInt("INTENT_KEY_DOWNLOAD_FLAG", info.downloadFlag);
        data.putString("INTENT_KEY_SLOT_ID", info.slotId);

        JSONObject cardObj = new JSONObject();
        JSONObject quickcardObj = new JSONObject();
        JSONObject refsAppObj = new JSONObject();
        JSONObject dataItemObj = new JSONObject();

        JSONArray dataListObj = new JSONArray();
        JSONArray cardObjList = new JSONArray();
        // Builds [{quickUri, quickCard, dataList:[item], layoutName}], where the single item
        // carries the ad texts and ids plus a nested refs_app object.
        try {
            String quickCardUrl = "";
            String quickCardId = "";
            refsAppObj.put("packageName", info.packageName);
            refsAppObj.put("name", info.appName);
            refsAppObj.put("version", info.version);
            refsAppObj.put("ctype", info.cType);

            // isAssignableFrom is true when webPageClass is the named class or a supertype of it.
            // If neither branch matches, quickCardUrl and quickCardId stay empty strings.
            if (webPageClass.isAssignableFrom(PpsWebViewActivity.class)) {
                quickCardUrl = "fastView://com.huawei.appgallery.agd.wap.bottom?ver=6&minPlatformVer=1008&sign=CEBC846316C7953EDF0EB9D7CFAD6D1BC452BCA7F51B360AB625FAEEB609CB62";
                quickCardId = "com.huawei.appgallery.agd.wap.bottom";
            } else if (webPageClass.isAssignableFrom(VideoPageActivity.class)) {
                quickCardUrl = "fastView://com.huawei.appgallery.agd.videopreset?ver=104&minPlatformVer=1005&sign=EFB1D79357138ACE01891F1AB3CCCB7DD618C477D64AE9B735927494C58815ED";
                quickCardId = "com.huawei.appgallery.agd.quickcard.video.preset";
                // Only the video page's item gets a video object, holding the clip URL and
                // videoProgress under currenttime.
                JSONObject videoObj = new JSONObject();
                videoObj.put("url", info.adVideoUrl);
                videoObj.put("currenttime", info.videoProgress);
                dataItemObj.put("video", videoObj);
            }
            quickcardObj.put("quickCardId", quickCardId);
            quickcardObj.put("url", quickCardUrl);

            dataItemObj.put("title", info.slogan);
            dataItemObj.put("interactType", info.interactType);
            dataItemObj.put("adWapUrl", info.adWapUrl);
            dataItemObj.put("adId", info.adId);
            dataItemObj.put("uniqueId", info.uniqueId);
            dataItemObj.put("detailId", info.detailId);
            dataItemObj.put("downloadParams", info.downloadParams);
            dataItemObj.put("refs_app", refsAppObj);
            dataListObj.put(dataItemObj);
            // cardObj
            cardObj.put("quickUri", quickCardUrl);
            cardObj.put("quickCard", quickcardObj);
            cardObj.put("dataList", dataListObj);
            cardObj.put("layoutName", "qlayout");
            cardObjList.put(cardObj);
        } catch (JSONException e) {
            AgdLog.LOG.e(TAG, "get data error");
        }
        data.putString("INTENT_KEY_CARD_DATA", cardObjList.toString());

        // The source tag differs by platform value, and only value 1 also sends layoutId.
        if (info.creativePlatform == 2) {
            data.putString("INTENT_KEY_SOURCE", "agdpro_web");
        } else if (info.creativePlatform == 1) {
            data.putString("INTENT_KEY_SOURCE", "pps_web");
            data.putString("INTENT_KEY_LAYOUTID", info.layoutId);
        }

        data.putString("INTENT_KEY_ICON_URI", info.iconUri);
        data.putString("INTENT_KEY_APP_NAME", info.appName);
        data.putString("INTENT_KEY_APP_VERSION", info.version);
        data.putString("INTENT_KEY_SLOGAN", info.slogan);
        data.putInt("INTENT_KEY_INTERACT_TYPE", info.interactType);
        data.putInt("INTENT_KEY_CTYPE", info.cType);
        data.putString("INTENT_KEY_DETAILID", info.detailId);
        data.putString("INTENT_KEY_DEEPLINK", info.adDeeplink);
        data.putString("INTENT_KEY_FASTLINK", info.adFastLink);

        Intent intent = new Intent(context, webPageClass);
        intent.putExtras(data);

        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an application or service context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // 启动WebViewActivity
        try {
            context.startActivity(intent);
        } catch (Exception exception) {
            AgdLog.LOG.w(TAG, "startActivity Exception " + exception.getMessage());
            ClickReporter.reportClickError(info, "4010100201", exception.getMessage(), info.adWapUrl);
        }
    }
}
