// Stand-in for the ad SDK's ad interaction listener (the SDK can't be had here).
package com.huawei.appgallery.agd.agdpro.api;

import android.view.View;

public interface InteractionListener {
    void onRenderSuccess(View view, float width, float height);

    void onRenderFail(View view, int errorCode, String errorMsg);

    void onAdShow(View view);

    void onAdClicked(View view);
}
