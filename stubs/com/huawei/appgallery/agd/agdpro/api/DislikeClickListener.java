// Stand-in for the ad SDK's dislike listener (the SDK can't be had here).
package com.huawei.appgallery.agd.agdpro.api;

public interface DislikeClickListener {
    void onDislikeClick();
}
