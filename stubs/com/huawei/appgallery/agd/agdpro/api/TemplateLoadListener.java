// Stand-in for the ad SDK's load listener (the SDK can't be had here).
package com.huawei.appgallery.agd.agdpro.api;

import java.util.List;

public interface TemplateLoadListener {
    void onAdLoad(List<ITemplateAd> ads);

    void onError(int code, String message);
}
