/*
 * Turns the Huawei app market and HiAI packages installed on the device into a comma-separated
 * capability string. getCapabilityCodes checks the market's versionCode through queryPackageInfo
 * first, and only then the HiAI manifest metadata flag. Lookups that fail are logged and read as
 * null or false.
 */
package com.huawei.appgallery.agd.core.impl.store.carddata;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.huawei.appgallery.agd.common.application.ApplicationWrapper;

import common.AgdLog;

/**
 * 激励条件校验。
 */
public abstract class RewardConditionCheck {

    /**
     * 应用市场版本支持
     */
    private static final int SUPPORT_APP_MARKET_VERSION = 130201000;

    /**
     * 获取本地应用信息
     *
     * @param pkg 包名
     * @return 应用信息
     */
    public static PackageInfo queryPackageInfo(String pkg) {
        PackageInfo packageInfo;
        try {
            PackageManager pm = ApplicationWrapper.getInstance().getContext().getPackageManager();
            packageInfo = pm.getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is expected and gives null, as does any other failure below, so
            // callers must null-check the result.
            packageInfo = null;
            AgdLog.LOG.w("RewardConditionCheck", "not found: " + pkg);
        } catch (Exception e) {
            packageInfo = null;
            AgdLog.LOG.w("RewardConditionCheck", "PackageInfo exception " + pkg);
        }
        return packageInfo;
    }

    /**
     * 获得能力代码
     *
     * @return 以逗号分隔的能力代码
     */
    public static String getCapabilityCodes() {
        StringBuilder builder = new StringBuilder();
        // "" when the market is absent or too old, "1" when only the market qualifies, "1,2,3"
        // when the fence is also supported; the fence check never runs without market support.
        if (isAppMarketVersionSupported()) {
            builder.append(1);

            // 华为hiai是否支持应用使用时长围栏
            if (isUsageDurationFenceSupported()) {
                builder.append(",");
                builder.append(2);
                builder.append(",");
                builder.append(3);
            }
        }
        return builder.toString();

    }

    public static boolean isAppMarketVersionSupported() {
        boolean result = false;
        PackageInfo packageInfo = queryPackageInfo("com.huawei.appmarket");
        // Example: versionCode 130200999 gives false, 130201000 or higher gives true, and an
        // uninstalled market (null) gives false.
        if (packageInfo != null && packageInfo.versionCode >= SUPPORT_APP_MARKET_VERSION) {
            result = true;
        }
        return result;
    }

    public static boolean isUsageDurationFenceSupported() {
        boolean result = false;
        try {
            Context context = ApplicationWrapper.getInstance().getContext();
            PackageManager manager = context.getPackageManager();
            ApplicationInfo info =
                manager.getApplicationInfo("com.huawei.hiai", PackageManager.GET_META_DATA);
            if (info != null) {
                // A null metadata bundle throws here, and the catch below leaves the result false;
                // a missing key also reads as false.
                result =
                    info.metaData.getBoolean("awareness_is_support_app_usage_duration_fence");
            } else {
                AgdLog.LOG.w("RewardConditionCheck", "not found: " + "com.huawei.hiai");
            }
        } catch (Exception e) {
            AgdLog.LOG.w("RewardConditionCheck", "com.huawei.hiai get meta info error " + e.getMessage());
        }
        return result;
    }
}
