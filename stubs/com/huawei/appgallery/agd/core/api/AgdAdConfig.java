// Stand-in for the ad SDK's configuration (the SDK can't be had here).
package com.huawei.appgallery.agd.core.api;

public class AgdAdConfig {
    public boolean debug;

    public static class Builder {
        private final AgdAdConfig config = new AgdAdConfig();

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public AgdAdConfig build() {
            return config;
        }
    }
}
