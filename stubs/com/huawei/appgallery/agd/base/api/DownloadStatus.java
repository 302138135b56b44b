// Stand-in for the ad SDK's download state (the SDK can't be had here).
package com.huawei.appgallery.agd.base.api;

public class DownloadStatus {
    public String packageName;
    public int status;
    public int progress;
}
