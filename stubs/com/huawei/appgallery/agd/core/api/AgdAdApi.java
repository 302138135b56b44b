// Stand-in for the ad SDK (it can't be had here): init answers at once.
package com.huawei.appgallery.agd.core.api;

import android.content.Context;

public class AgdAdApi {
    public static void init(Context context, AgdAdConfig config, InitCallback callback) {
        callback.onInitSuccess();
    }
}
