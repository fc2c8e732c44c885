// Stand-in for the Pangle ad SDK's config: no setting is read here.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public static class Builder {
        /**
         * Dropped here; the SDK applies each setting.
         */
        public Builder appId(String appId) { return this; }
        public Builder useTextureView(boolean useTextureView) { return this; }
        public Builder appName(String appName) { return this; }
        public Builder supportMultiProcess(boolean supportMultiProcess) { return this; }
        public Builder debug(boolean debug) { return this; }
        public Builder useMediation(boolean useMediation) { return this; }
        public TTAdConfig build() { return new TTAdConfig(); }
    }
}
