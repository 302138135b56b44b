// Stand-in for the ad SDK's download listener (the SDK can't be had here).
package com.huawei.appgallery.agd.agdpro.api;

import com.huawei.appgallery.agd.base.api.DownloadStatus;

public interface DownloadListener {
    void onDownloadStatusChanged(DownloadStatus status);
}
