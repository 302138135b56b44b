// Stand-in for the ad SDK's card click info: the fields the landing-page launcher reads.
package com.huawei.appgallery.agd.pageframe.api;

public class CardEventInfo {
    public String uniqueId;
    public String adId;
    public String slotId;
    public String layoutId;
    public int creativePlatform;
    public String adWapUrl;
    public String adVideoUrl;
    public long videoProgress;
    public String adDeeplink;
    public String adFastLink;
    public int jumpType;
    public int interactType;
    public String packageName;
    public String appName;
    public String version;
    public int cType;
    public String iconUri;
    public String slogan;
    public String detailId;
    public String installType;
    public String downloadParams;
    public int downloadFlag;
}
