// Stand-in for the ad SDK's build-flavor config; this build is not the media-manager flavor.
package com.huawei.appgallery.agd.common;

public final class FlavorApi {
    private static final FlavorApi CONFIG = new FlavorApi(false);

    private final boolean mediaManager;

    private FlavorApi(boolean mediaManager) {
        this.mediaManager = mediaManager;
    }

    public static FlavorApi getConfig() {
        return CONFIG;
    }

    public boolean isMediaManager() {
        return mediaManager;
    }
}
