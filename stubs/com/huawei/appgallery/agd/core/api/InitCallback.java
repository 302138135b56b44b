// Stand-in for the ad SDK's init callback (the SDK can't be had here).
package com.huawei.appgallery.agd.core.api;

public interface InitCallback {
    void onInitSuccess();

    void onInitFail(int code, String msg);
}
