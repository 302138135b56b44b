/*
 * Decides whether a package name is trusted: true for three fixed package names, or for any name
 * when the flavor config reports media-manager mode.
 */
package com.huawei.appgallery.agd.core.impl.store.base;

import com.huawei.appgallery.agd.common.FlavorApi;

/**
 * 受信包名检查器.
 */
public abstract class TrustedPackageCheck {

    /**
     * 校验是否为受信包名.
     * 
     * @param pkg 包名
     * @return 是否受信
     */
    public static boolean isTrustedPackage(String pkg) {
        return "com.huawei.fastapp".equals(pkg) || "com.huawei.fastapp.dev".equals(pkg)
                || "com.huawei.hwid".equals(pkg) || FlavorApi.getConfig().isMediaManager();
    }

}
