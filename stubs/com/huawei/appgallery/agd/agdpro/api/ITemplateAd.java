// Stand-in for the ad SDK's feed ad (the SDK can't be had here).
package com.huawei.appgallery.agd.agdpro.api;

public interface ITemplateAd {
    void render();

    void setInteractionListener(InteractionListener listener);

    void setDownloadListener(DownloadListener listener);

    void setDislikeClickListener(DislikeClickListener listener);

    void destroy();
}
