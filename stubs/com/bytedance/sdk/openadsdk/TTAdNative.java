// Stand-in for the Pangle ad SDK's loader: each load gives a local ad for the slot, or "no fill" while noFill is set.
package com.bytedance.sdk.openadsdk;

public class TTAdNative {
    public static boolean noFill;

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    /**
     * Answers at once; the SDK loads remotely.
     */
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (noFill) {
            listener.onError(-1, "no fill");
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd(adSlot.codeId);
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached(ad);
    }
}
