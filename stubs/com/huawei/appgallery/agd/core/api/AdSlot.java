// Stand-in for the ad SDK's ad request (the SDK can't be had here).
package com.huawei.appgallery.agd.core.api;

import org.json.JSONObject;

public class AdSlot {
    public String slotId;
    public int adCount;
    public int darkMode;
    public int acceptedWidth;
    public int acceptedHeight;
    public JSONObject mediaExtra;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder slotId(String slotId) {
            slot.slotId = slotId;
            return this;
        }

        public Builder adCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public Builder darkMode(int darkMode) {
            slot.darkMode = darkMode;
            return this;
        }

        public Builder acceptedSize(int width, int height) {
            slot.acceptedWidth = width;
            slot.acceptedHeight = height;
            return this;
        }

        public Builder mediaExtra(JSONObject mediaExtra) {
            slot.mediaExtra = mediaExtra;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
