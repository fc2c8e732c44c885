// Stand-in for the Pangle ad SDK's ad request: only the code id is used here.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {
    String codeId;

    public static class Builder {
        private final AdSlot adSlot = new AdSlot();

        public Builder setCodeId(String codeId) { adSlot.codeId = codeId; return this; }
        /**
         * Ignored here; the SDK's builder keeps these.
         */
        public Builder setAdCount(int adCount) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) { return this; }
        public AdSlot build() { return adSlot; }
    }
}
